/*
 * Receives an append upload's whole response body as a String.
 */
package com.by.zhangying.adhelper.https.cb;

public abstract class AppendObjectCallback extends ZYBaseCallback<String> {
}
