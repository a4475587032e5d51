/*
 * Holds one brand record, id and bn, mapped from JSON by Gson or fastjson, plus two values derived
 * lazily from the name: an upper-cased pinyin string and a one-character index letter. getLetter
 * builds on getPinyin, and compareTo orders brands by that pinyin, so sorting a list of BrandBean
 * orders it by pinyin. Equality and hash code use only id and name, never the cached fields. The
 * name must be set and non-empty before getPinyin, getLetter or compareTo is called.
 */
package com.zy.core.coreremote.entity;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zy.core.coreremote.Remote;

import pinyin.PinyinUtil;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;

/**
 * 品牌信息
 */
public class BrandBean implements Comparable<BrandBean>, Serializable {
    /**
     * Cached index letter; both annotations turn off reading and writing it, so only getLetter or
     * setLetter fills it.
     */
    @Expose(deserialize = false, serialize = false)
    @JSONField(deserialize = false, serialize = false)
    private String mLetter;

    @Expose(deserialize = false, serialize = false)
    @JSONField(deserialize = false, serialize = false)
    private String mPinyin;
    @SerializedName("id")
    @JSONField(name = "id")
    private String mId;
    @SerializedName("bn")
    @JSONField(name = "bn")
    private String mName;

    /**
     * Returns the id
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

    /**
     * Returns the letter
     */
    @JSONField(deserialize = false, serialize = false)
    public String getLetter() {
        // Computed once: the first pinyin character is kept if Remote.LETTER_PATTERN finds a match
        // in it, otherwise Remote.LETTER_OTHER is stored; a value given through setLetter is
        // returned unchanged.
        if (mLetter == null) {
            mLetter = getPinyin().substring(0, 1);
            Matcher matcher = Remote.LETTER_PATTERN.matcher(mLetter);
            if (!matcher.find()) {
                mLetter = Remote.LETTER_OTHER;
            }
        }
        return mLetter;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setLetter(String letter) {
        mLetter = letter;
    }

    /**
     * Returns the name
     */
    @JSONField(name = "bn")
    public String getName() {
        return mName;
    }

    @JSONField(name = "bn")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns the pinyin
     */
    @JSONField(deserialize = false, serialize = false)
    public String getPinyin() {
        // Polyphonic first characters are swapped for a homophone with the wanted reading
        String name = mName;
        // substring(0, 1) throws on an empty name and a null name throws NullPointerException, so
        // mName must hold at least one character.
        String key = name.substring(0, 1);
        switch (key) {
            case "长":
                name = "常" + name.substring(1);
                break;
            case "重":
                name = "崇" + name.substring(1);
                break;
            case "单":
                name = "善" + name.substring(1);
                break;
            case "厦":
                name = "下" + name.substring(1);
                break;
            case "沈":
                name = "神" + name.substring(1);
                break;
            case "曾":
                name = "增" + name.substring(1);
                break;
            case "埔":
                name = "铺" + name.substring(1);
                break;
        }
        // Only the first call stores a result, so a later setName leaves mPinyin unchanged until
        // setPinyin(null). The regex keeps CJK ideographs U+4E00 to U+9FA5, ASCII letters and
        // digits, so 长虹-A1 becomes 常虹A1 before conversion.
        if (mPinyin == null) {
            mPinyin = PinyinUtil.toPinyin(name.replaceAll("[^\u4E00-\u9FA5A-Za-z0-9]", "")).toUpperCase();
        }
        return mPinyin;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setPinyin(String pinyin) {
        mPinyin = pinyin;
    }

    @Override
    public int compareTo(BrandBean o) {
        return getPinyin().compareTo(o.getPinyin());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // super.equals is Object identity; otherwise another BrandBean counts as equal when both
        // id and name match, with null equal to null through Objects.equals, which keeps equals
        // consistent with hashCode.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof BrandBean && Objects.equals(mId, ((BrandBean) obj).getId()) && Objects.equals(mName, ((BrandBean) obj).getName())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mName);
    }
}
