package com.by.zhangying.adhelper.https.cb;

/**
 * Receives a put upload's whole response body as a String.
 */
public abstract class PutObjectCallback extends ZYBaseCallback<String> {
}
