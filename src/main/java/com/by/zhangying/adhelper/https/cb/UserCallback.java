package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.https.entity.UserBean;

/** The answer of a login or profile change: the user. */
public abstract class UserCallback extends ZYBaseCallback<UserBean> {
    public abstract void onUser(UserBean user);

    @Override
    public void onSuccess(UserBean user) {
        onUser(user);
    }
}
