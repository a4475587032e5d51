/*
 * Shows an icon in its own overlay window through the WindowManager and, when a menu size is
 * given, a horizontal bar of item icons beside it. open adds the ball window or asks for the
 * overlay permission, show builds the bar from the current items, and a tap on the ball adds or
 * removes the bar. The ballShowing and menuShowing flags track which windows are attached, so each
 * add and remove happens once; close removes the bar before the ball.
 */
package ballmanager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ballmenu.FloatBallSize;
import ballmenu.FloatMenuItem;
import screen.floatball.FloatBallCfg;

/**
 * The floating ball: an icon in its own overlay window on a screen edge. With a menu size, a tap
 * on the ball opens a bar with the menu items beside it.
 */
public class BallManager {
    private final Context context;
    private final FloatBallCfg ballCfg;
    private final FloatBallSize menuSize;
    private final WindowManager windowManager;
    private final List<FloatMenuItem> menuItems = new ArrayList<>();
    private PermissionCallback permissionCallback;
    private ImageView ball;
    private LinearLayout menu;
    private boolean ballShowing;
    private boolean menuShowing;

    public interface PermissionCallback {
        boolean hasPermission(Context context);

        boolean requestPermission();
    }

    public BallManager(Context context, FloatBallCfg ballCfg) {
        this(context, ballCfg, null);
    }

    public BallManager(Context context, FloatBallCfg ballCfg, FloatBallSize menuSize) {
        // Only the application context is kept, so the views and the window service built from it
        // don't hold on to the caller's activity.
        this.context = context.getApplicationContext();
        this.ballCfg = ballCfg;
        this.menuSize = menuSize;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public BallManager setMenuItems(List<FloatMenuItem> items) {
        // Clearing first makes each call replace the list; the bar itself changes only at the next
        // show().
        menuItems.clear();
        menuItems.addAll(items);
        return this;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Builds the menu bar from the items as they are now, so a changed icon shows.
     */
    public void show() {
        boolean wasShowing = menuShowing;
        // The old bar must leave the window before menu points at a new layout, or it could no
        // longer be removed; wasShowing puts the new bar back in its place.
        hideMenu();
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        for (FloatMenuItem item : menuItems) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.icon);
            icon.setOnClickListener(v -> item.onClick());
            // Without a menu size the icons take the ball's size, though showMenu never adds such
            // a bar. Width 0 with weight 1 splits the bar evenly between the items.
            int side = menuSize == null ? ballCfg.size : menuSize.height;
            menu.addView(icon, new LinearLayout.LayoutParams(0, side, 1));
        }
        if (wasShowing) showMenu();
    }

    /**
     * Shows the ball, or asks for the overlay permission when it is missing.
     */
    public void open() {
        if (ballShowing) return;
        // With no callback the ball is shown unchecked; when permission is missing nothing is
        // added, so open must be called again once it is granted.
        if (permissionCallback != null && !permissionCallback.hasPermission(context)) {
            permissionCallback.requestPermission();
            return;
        }
        ball = new ImageView(context);
        ball.setImageDrawable(ballCfg.icon);
        ball.setOnClickListener(v -> {
            if (menuShowing) hideMenu();
            else showMenu();
        });
        windowManager.addView(ball, params(ballCfg.size, ballCfg.size, 0));
        ballShowing = true;
    }

    public void close() {
        hideMenu();
        if (ballShowing) {
            windowManager.removeView(ball);
            ballShowing = false;
        }
    }

    public boolean isBallShowing() {
        return ballShowing;
    }

    public void hideMenu() {
        if (menuShowing) {
            windowManager.removeView(menu);
            menuShowing = false;
        }
    }

    private void showMenu() {
        // Returns unless show() has built the bar, the ball is up and the bar isn't attached yet;
        // adding the same view twice to the window manager throws.
        if (menuSize == null || menu == null || !ballShowing || menuShowing) return;
        windowManager.addView(menu, params(menuSize.width, menuSize.height, ballCfg.size));
        menuShowing = true;
    }

    private WindowManager.LayoutParams params(int width, int height, int x) {
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older levels use
        // TYPE_PHONE. Not focusable lets keys reach the app underneath, and no layout limits lets
        // the window reach past the screen edge.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        lp.gravity = ballCfg.gravity.value;
        // Off the edge, windows shift a quarter ball inward: with size 120 the ball sits at x 30
        // and the bar at 150; with edge set they sit at 0 and 120.
        lp.x = ballCfg.edge ? x : x + ballCfg.size / 4;
        return lp;
    }

}
