/*
 * Wraps an account request: track makes a random UUID sign, starts a RequestTrace timer and runs
 * the request with both. The request calls end, or endWithToken when a token came back, and that
 * call logs the elapsed milliseconds and whether a token arrived.
 */
package com.by.zhangying.adhelper.helper;

import java.util.UUID;

import app.permission.AppLogger;

/** Gives an account request its sign (a one-off id) and a trace that logs how it ended. */
public class RequestTracker {

    public interface TrackedRequest {
        void run(String sign, RequestTrace trace);
    }

    public static class RequestTrace {
        private final String sign;
        private final long start = System.currentTimeMillis();

        RequestTrace(String sign) {
            this.sign = sign;
        }

        public void end() {
            endWithToken(null);
        }

        public void endWithToken(String token) {
            AppLogger.debug("RequestTracker", sign + " took " + (System.currentTimeMillis() - start) + " ms"
                    + (token == null ? "" : ", token received"));
        }
    }

    public static void track(TrackedRequest request) {
        String sign = UUID.randomUUID().toString();
        request.run(sign, new RequestTrace(sign));
    }
}
