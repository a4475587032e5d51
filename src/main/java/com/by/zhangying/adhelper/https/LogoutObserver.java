/*
 * Wraps the caller's BooleanCallback for a logout. It ends the request trace on either outcome
 * and, on a true result, removes the stored SP_LOGIN_PRE_UNAME entry before forwarding.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.helper.RequestTracker;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;

import java.util.Objects;

import app.permission.SpStore;

public class LogoutObserver extends BooleanCallback
{
    public final HttpClient client;

    public final RequestTracker.RequestTrace requestTrace;

    public final BooleanCallback callback;

    public LogoutObserver(HttpClient p, RequestTracker.RequestTrace requestTrace, BooleanCallback callback)
    {
        client = p;
        this.requestTrace = requestTrace;
        this.callback = callback;
    }


    @Override
    public void onError(int code, Throwable cause)
    {
        // The trace ends before forwarding, so it is closed even if the caller's callback throws.
        requestTrace.end();
        if (callback!=null)callback.onError(code, cause);
    }

    @Override
    public void onSuccess(Boolean result)
    {
        requestTrace.end();

        // Objects.equals treats a null result as not true without unboxing it, so only an explicit
        // true clears the stored entry.
        if (Objects.equals(result,true)) {
            SpStore.getInstance().remove("SP_LOGIN_PRE_UNAME");
        }

        if (callback!=null) callback.onSuccess(result);
    }
}
