package com.by.zhangying.adhelper.https.cb;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The answer of a request: onSuccess with the body read as T, or onError with a code. */
public abstract class ZYBaseCallback<T> {
    private String tag;

    public abstract void onError(int code, Throwable cause);

    public abstract void onSuccess(T result);

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** T, as the subclass names it. */
    public Type getType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != ZYBaseCallback.class) c = c.getSuperclass();
        Type t = c.getGenericSuperclass();
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : String.class;
    }
}
