/* Stand-in for the CSJ (Pangle) ad SDK, which no public registry serves: it starts at once and
 * answers every ad request with its "no fill" error through the listener given. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
