package com.zy.core.coreremote.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of the IR-code server: the parsed data of a brands, models, keys or key-event
 * request.
 */
public class NetResultBean<T> {
    @SerializedName("data")
    @JSONField(name = "data")
    private T data;

    public NetResultBean() {
    }

    public NetResultBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
