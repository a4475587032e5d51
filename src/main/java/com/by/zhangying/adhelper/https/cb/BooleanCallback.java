/*
 * Answer whose envelope data is parsed by Gson as a Boolean.
 */
package com.by.zhangying.adhelper.https.cb;

public abstract class BooleanCallback extends ZYBaseCallback<Boolean> {
}
