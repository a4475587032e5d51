package com.by.zhangying.adhelper.config;

/** One permission the app asks for, as the permission list page shows it. */
public class PermissionItem {
    public final String permission;
    public final String name;
    public final String desc;

    public PermissionItem(String permission, String name, String desc) {
        this.permission = permission;
        this.name = name;
        this.desc = desc;
    }
}
