/* Stand-in for the UMeng one-tap login SDK, which no public registry serves: no phone number
 * can be verified here, so every token request fails through the listener given. */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"no cellular network\"}";
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void checkEnvAvailable(int serviceType) {
        listener.onTokenFailed(UNAVAILABLE);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener l) {
        l.onTokenFailed("", UNAVAILABLE);
    }

    public void getLoginToken(Context context, int timeout) {
        listener.onTokenFailed(UNAVAILABLE);
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }
}
