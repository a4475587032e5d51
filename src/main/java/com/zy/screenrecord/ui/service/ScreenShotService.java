package com.zy.screenrecord.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ballmanager.BallManager;

/**
 * Keeps the screen-capture consent and the floating ball that uses it.
 */
public class ScreenShotService extends Service {
    public static Intent resultData;
    public static BallManager ballManager;

    public static void setupFloatBall(Intent data, BallManager manager) {
        resultData = data;
        ballManager = manager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
