/*
 * Answer whose envelope data arrives as text, with primitives unquoted.
 */
package com.by.zhangying.adhelper.https.cb;

public abstract class FeedbackCheckCallback extends ZYBaseCallback<String> {
}
