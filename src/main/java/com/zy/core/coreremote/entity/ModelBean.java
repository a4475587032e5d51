/*
 * Holds one model record, id and bn, mapped from JSON by Gson or fastjson, plus a lazily derived
 * upper-cased pinyin string and a one-character index letter, with the same logic as BrandBean.
 * getLetter builds on getPinyin, and compareTo sorts models by pinyin. equals and hashCode look
 * only at id and name. The name must be non-null and non-empty before any pinyin-based method
 * runs.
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
 * 型号信息
 */
public class ModelBean implements Comparable<ModelBean>, Serializable {
    /**
     * Cached index letter that neither annotation lets JSON read or write; only getLetter or
     * setLetter sets it.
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
        // The letter is derived once from the first pinyin character: kept when
        // Remote.LETTER_PATTERN finds a match, otherwise replaced by Remote.LETTER_OTHER.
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
        // An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException and a null
        // name throws NullPointerException, so mName needs at least one character.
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
        // The cached pinyin wins after the first call, so a later setName has no effect here
        // unless setPinyin(null) clears it. Characters outside U+4E00 to U+9FA5, A-Z, a-z and 0-9
        // are dropped first, so 重 X-5 becomes 崇X5.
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
    public int compareTo(ModelBean o) {
        return getPinyin().compareTo(o.getPinyin());
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        // super.equals is Object identity; otherwise another ModelBean is equal when both id and
        // name match, nulls included, the same two fields that hashCode combines.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof ModelBean && Objects.equals(mId, ((ModelBean) obj).getId()) && Objects.equals(mName, ((ModelBean) obj).getName())) {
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
