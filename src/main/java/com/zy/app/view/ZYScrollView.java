/*
 * A NestedScrollView that builds one ZYGridLayout from its own XML attributes, takes its
 * background from that grid's settings, and keeps the grid as its only direct child, so every
 * addView overload here adds to the grid instead. After each layout it posts a one-time
 * registration with AppLogger.VisibilityWatcher, whose callbacks pass visibility into the grid
 * through setVisibleState. An optional TouchInterceptor can veto dispatch, interception and touch
 * handling. A static AdShowBridge, replaceable through setADShowBridge, wraps the AdFacade calls
 * that show an ad in a container.
 */
package com.zy.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.helper.AdShowGate;

import java.util.Comparator;

import app.permission.AppLogger;
import callback.AdInfoCallback;

public class ZYScrollView extends NestedScrollView {

    public interface AdShowBridge {
        /**
         * Both defaults call AdShowGate.prepare before building the AdFacade page with page index
         * 1, and differ only in the final show call; an override that leaves out prepare skips
         * that step.
         */
        default void showAd(String pageKey, String adId, Activity activity, ViewGroup adContainer, AdInfoCallback adInfoCb) {
            AdShowGate.prepare(activity);
            AdFacade.getInstance()
                    .createPage(pageKey, adId)
                    .setPageIndex(1)
                    .showInfoWithListener(activity, adContainer, adInfoCb);
        }

        default void showAdCustom(String pageKey, String adId, Activity activity, ViewGroup adContainer, AdInfoCallback adInfoCb) {
            AdShowGate.prepare(activity);
            AdFacade.getInstance()
                    .createPage(pageKey, adId)
                    .setPageIndex(1)
                    .showInfoLinearListener(activity, adContainer, adInfoCb);
        }
    }

    /**
     * Returning true from any of these swallows the event: the view then reports it as not handled.
     */
    public interface TouchInterceptor {
        default boolean consumeTouch(MotionEvent event) {
            return false;
        }

        default boolean consumeIntercept(MotionEvent event) {
            return false;
        }

        default boolean consumeDispatch(MotionEvent event) {
            return false;
        }
    }

    public static final int STATUS_UNKNOWN = -1;

    public static final int STATUS_RESUMING = 0;

    public static final int STATUS_PAUSE_DELAY = 1;

    public static final int STATUS_PAUSED = 2;

    public static final int STATUS_PAUSED_RESUMING = 3;

    /**
     * Captured once when the class loads; IS_RUNTIME is false only when this thread is named
     * "Layoutlib Render Thread", the renderer thread of the IDE layout preview.
     */
    public static final Thread initThread = Thread.currentThread();

    public static final boolean IS_RUNTIME = null == initThread || null == initThread.getName() || !"Layoutlib Render Thread".equals(initThread.getName());

    @NonNull
    public ZYGridLayout gridLayout;
    @Nullable
    public Activity activity;
    /**
     * Cleared by the first registerVisibilityListener call; onLayout posts that call after every
     * layout pass, and this flag turns all but the first into no-ops.
     */
    public boolean visibilityPending = true;

    public TouchInterceptor interceptor;

    /**
     * Views that are not a ZYGridLayout count as order 0: a grid with order 3 against a plain view
     * compares 3 with 0 and sorts after it.
     */
    public static final Comparator<View> ORDER_COMPARATOR = (ov1, ov2) -> compareOrder(ov1, ov2);

    public static int compareOrder(View ov1, View ov2) {
        return Integer.compare(ov1 instanceof ZYGridLayout ? ((ZYGridLayout) ov1).getOrderValue() : 0,
                ov2 instanceof ZYGridLayout ? ((ZYGridLayout) ov2).getOrderValue() : 0);
    }

    public ZYScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ZYScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean visible;

    public ZYScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The grid gets this view's attributes and style, so it must exist before the background
        // switch reads it; createChildView is overridable and runs during construction, before a
        // subclass's own fields are initialized.
        gridLayout = createChildView(context, attrs, defStyleAttr, 0, true);
        // Type 1 uses the image, type 2 sets the color and then replaces it with the image only
        // when the resource id is above 0, type 0 uses the color alone, and any other type is
        // transparent.
        switch (gridLayout.getBgType()) {
            case 1:
                setBackgroundResource(gridLayout.getBgImg());
                break;
            case 2:
                int bgColor = gridLayout.getBgColor();
                int bgDrawable = gridLayout.getBgImg();
                setBackgroundColor(bgColor);
                if (bgDrawable > 0) {
                    setBackgroundResource(bgDrawable);
                }
                break;
            case 0:
                setBackgroundColor(gridLayout.getBgColor());
                break;
            default:
                setBackgroundColor(Color.TRANSPARENT);
        }
        activity = AppLogger.ActivityHolder.fromContext(getContext());
        // This goes through super.addView because this class's own addView overloads forward into
        // the grid, which would add the grid to itself. It leaves the grid as the scroll view's
        // only direct child, whether the view is inflated or built in code.
        super.addView(gridLayout, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public ZYGridLayout createChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean fromZyView) {
        return new ZYGridLayout(context, attrs, defStyleAttr, defStyleRes, fromZyView);
    }

    @NonNull
    public ZYGridLayout getChildView() {
        return gridLayout;
    }

    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the interceptor returns true, super is skipped, so neither the children nor
        // scrolling see the event, and false is returned; a null interceptor keeps normal
        // handling.
        return (null != interceptor && interceptor.consumeDispatch(ev)) ? false : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (null != interceptor && interceptor.consumeIntercept(ev)) ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (null != interceptor && interceptor.consumeTouch(ev)) ? false : super.onTouchEvent(ev);
    }

    /**
     * Missing params come from the grid's generateDefaultLayoutParams because the child ends up in
     * the grid; a null child or null default params throws IllegalArgumentException.
     */
    @Override
    public void addView(View child, int index) {
        if (child == null) {
            throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
        } else {
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = gridLayout.generateDefaultLayoutParams();
                if (layoutParams == null) {
                    throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
                }
            }
            addView(child, index, layoutParams);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // children go into the inner grid layout, not into the scroll view itself
        gridLayout.addView(child, index, params);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Posting waits until this layout pass has finished before registering.
        post(this::deferRegisterVisibility);
    }


    /**
     * A visible report applies only on a change from not visible; a hidden report clears the state
     * only when isActivityAlive returns false for the activity, which may be null.
     */
    private void onVisibilityChanged(View view, boolean isVisible) {
        if (isVisible) {
            if (!visible) {
                AppLogger.log("ZYScrollView_" + gridLayout.getName(), "setOnVisibilityChangedListener: isVisible " + isVisible + " todo");
                visible = true;
                gridLayout.setVisibleState(true);
            }
        } else {
            if (!AppLogger.ActivityHolder.isActivityAlive(activity)) {
                AppLogger.log("ZYScrollView_" + gridLayout.getName(), "setOnVisibilityChangedListener: isVisible " + isVisible + " todo");
                visible = false;
                gridLayout.setVisibleState(visible);
            }
        }
    }

    private void deferRegisterVisibility() {
        registerVisibilityListener();

    }

    public final void registerVisibilityListener() {
        if (!visibilityPending) {
            return;
        }

        visibilityPending = false;
        ZYScrollView view = this;
        // The rule counts the view as on screen when the visible rect is no larger than its
        // measured size in both dimensions: a 1080x2000 view with a 1080x800 visible rect passes.
        AppLogger.VisibilityWatcher.watch(view, (v, isVisible) -> onVisibilityChanged(v, isVisible), new AppLogger.VisibilityWatcher.ScreenRule() {
            @Override
            public boolean isInScreen(View child, Rect visibleRect) {
                return visibleRect.width() <= child.getMeasuredWidth()
                        && visibleRect.height() <= child.getMeasuredHeight();
            }
        });
    }

    public void setInterceptMoreTouchEvent(TouchInterceptor interceptor){
        this.interceptor = interceptor;
    }

    public static AdShowBridge defaultAdShowBridge = new AdShowBridge() {
    };
    public static AdShowBridge adShowBridge;

    /**
     * Falls back to the default, which runs the interface's own methods, when no bridge was set or
     * null was set.
     */
    public static AdShowBridge getADShowBridge() {
        if (null == adShowBridge) {
            return defaultAdShowBridge;
        }
        return adShowBridge;
    }

    public static void setADShowBridge(AdShowBridge bridge) {
        adShowBridge = bridge;
    }
}
