/*
 * Wraps a UserCallback for a profile change so the request trace always ends: with the returned
 * user's Dtoken on success, or without one on error. It ends the trace before calling the caller's
 * callback, which may be null.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.helper.RequestTracker;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;

public class ModifyObserver extends UserCallback
{
    public final HttpClient client;

    public final RequestTracker.RequestTrace requestTrace;

    public final UserCallback callback;

    public ModifyObserver(HttpClient p, RequestTracker.RequestTrace requestTrace, UserCallback callback)
    {
        client = p;
        this.requestTrace = requestTrace;
        this.callback = callback;
    }


    @Override
    public void onError(int code, Throwable cause)
    {
        requestTrace.end();
        if (callback!=null)callback.onError(code, cause);
    }

    @Override
    public void onUser(UserBean bean)
    {
        // bean must not be null, because its token is read before the result is forwarded.
        requestTrace.endWithToken(bean.getDtoken());
        if (callback!=null)callback.onUser(bean);
    }
}
