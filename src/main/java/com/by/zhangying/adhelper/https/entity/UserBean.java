package com.by.zhangying.adhelper.https.entity;

/** A signed-in user as the server answers it. */
public class UserBean {
    private String uname;
    private String dtoken;

    public String getUname() {
        return uname;
    }

    public String getDtoken() {
        return dtoken;
    }
}
