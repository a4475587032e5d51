/*
 * Turns the screen-capture consent passed in a start intent into a MediaProjection while running
 * as a foreground service. onStartCommand first posts the notification, then reads the result code
 * and data intent and asks MediaProjectionManager for the projection. It stores the projection in
 * the static mMediaProjection and hands it to the static callback if setCallback was called first.
 * Both fields are static, so they are shared by all instances and outlast any one start.
 */
package com.zy.screenrecord.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zy.screenrecord.R;

import java.util.Objects;

import app.util.AppGlobals;

public class CaptureScreenService extends Service {

    public static MediaProjection mMediaProjection;
    public MediaProjectionManager projectionManager;
    public Intent dataIntent;
    public int resultCode;
    public static final String NOTIFICATION_ID = "notification_id";

    /**
     * Only a callback set before onStartCommand runs is told; one set later must read
     * mMediaProjection.
     */
    public static ProjectionCallback projectionCallback;

    public static void setCallback(ProjectionCallback callbacks) {
        projectionCallback = callbacks;
    }

    /**
     * Builds a low-importance notification whose tap opens AppGlobals.mainActivity, then moves the
     * service to the foreground.
     */
    public final void showForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        Intent notificationIntent = new Intent(this, AppGlobals.mainActivity);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT < 31) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon))
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentText(getString(R.string.permission_file_screen_hint_notifaction))
                    .setWhen(System.currentTimeMillis());
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon))
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentText(getString(R.string.permission_file_screen_hint_notifaction))
                    .setWhen(System.currentTimeMillis());
        }
        // On API 26 and later the notification goes to the channel with this id, made here if a
        // screenshot comes before any recording made it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(NOTIFICATION_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(NOTIFICATION_ID);
        }
        Notification notification = builder.build();
        notification.defaults = 1;
        // startForeground needs a nonzero id; reusing one id makes repeated starts update a single
        // notification.
        startForeground(110, notification);
    }


    @Override
    public void onDestroy() {
        // True also removes the notification.
        stopForeground(true);
        Log.e("TAG", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The foreground state must come first, since newer Android versions let
        // getMediaProjection work only from a running foreground service.
        showForegroundNotification();
        // The caller supplies the consent result as extras "code" and "data"; without data,
        // requireNonNull throws after the notification is already up.
        resultCode = intent.getIntExtra("code", -1);
        dataIntent = intent.getParcelableExtra("data");
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Objects.requireNonNull(dataIntent);
        mMediaProjection = projectionManager.getMediaProjection(resultCode, dataIntent);
        // getMediaProjection may return null, so the callback fires only for a real projection.
        if (projectionCallback != null && mMediaProjection != null) {
            projectionCallback.onProjectionReady(mMediaProjection);
        }
        // Not sticky: the consent dies with the process, and a restart would come without an
        // intent.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null allows only starting the service, not binding to it.
        return null;
    }

    public interface ProjectionCallback {
        void onProjectionReady(MediaProjection mediaProjection);
    }


}
