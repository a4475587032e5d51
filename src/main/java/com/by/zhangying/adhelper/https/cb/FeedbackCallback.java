package com.by.zhangying.adhelper.https.cb;

/** The answer of a feedback submit: the feedback's id. */
public abstract class FeedbackCallback extends FeedbackCheckCallback {
}
