/*
 * Returns the id stored under "sp_device_id", or makes a random UUID and saves it the first time
 * the stored value is missing or empty.
 */
package com.by.zhangying.adhelper.helper;

import java.util.UUID;

import app.permission.SpStore;

/** This install's device id: made once and kept. */
public class DeviceIdHelper {
    public static String getDeviceId() {
        String id = SpStore.getInstance().getString("sp_device_id");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpStore.getInstance().putString("sp_device_id", id);
        }
        return id;
    }
}
