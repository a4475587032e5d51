package com.by.zhangying.adhelper.https.entity;

import java.util.Map;

/** The app's offline settings as the server syncs them: a time stamp and named values. */
public class ZYOFF {
    private long time;
    private Map<String, String> values;

    public long getTime() {
        return time;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
