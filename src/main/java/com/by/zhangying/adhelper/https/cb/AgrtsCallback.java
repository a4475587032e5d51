/*
 * Answer whose result is the envelope's data as text.
 */
package com.by.zhangying.adhelper.https.cb;

public abstract class AgrtsCallback extends ZYBaseCallback<String> {
}
