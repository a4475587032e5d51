/*
 * Connects DVDActivity to its layout in the form ButterKnife's bind looks up by class name. The
 * constructor finds each required view in source, stores six of them in the activity's fields, and
 * attaches a listener to nine control views that forwards to onViewClicked. Back and settings
 * clicks on the toolbar are not wired here; DVDActivity.initToolbar sets those. unbind undoes the
 * constructor and may run only once.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;

public class DVDActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a second unbind is detected.
     */
    public DVDActivity target;

    /**
     * Held only so that unbind can detach their listeners. The activity has no fields for these
     * views.
     */
    public View viewPower;
    public View viewMenu;
    public View viewLast;
    /**
     * Holds the rl_kuaitui view.
     */
    public View viewRewind;
    public View viewSpeed;
    public View viewNext;
    public View viewStop;
    public View viewPlay;
    public View viewPause;

    @UiThread
    public DVDActivity_ViewBinding(final DVDActivity target, View source) {
        // Each findRequired call throws IllegalStateException, naming the field or method from its
        // description, when the id is missing from source. The AsType variant also throws when the
        // view has a different class, so a layout mismatch fails at bind time.
        this.target = target;
        //返回
        target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        //标题
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        //菜单
        target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
        //标题栏
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
        target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);

        //开关
        viewPower = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
        // DebouncingOnClickListener drops any click that lands before the main thread re-enables
        // it after the previous click, which guards against double taps sending a command twice.
        viewPower.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine controls end in the same onViewClicked, which tells them apart by view
                // id.
                target.onViewClicked(v);
            }
        });

        //菜单
        viewMenu = Utils.findRequiredView(source, R.id.rl_menu, "method 'onViewClicked'");
        viewMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//上一首
        viewLast = Utils.findRequiredView(source, R.id.rl_last, "method 'onViewClicked'");
        viewLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//快退
        viewRewind = Utils.findRequiredView(source, R.id.rl_kuaitui, "method 'onViewClicked'");
        viewRewind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//快进
        viewSpeed = Utils.findRequiredView(source, R.id.rl_speed, "method 'onViewClicked'");
        viewSpeed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//下一首
        viewNext = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//停止
        viewStop = Utils.findRequiredView(source, R.id.rl_stop, "method 'onViewClicked'");
        viewStop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
//播放
        viewPlay = Utils.findRequiredView(source, R.id.rl_play, "method 'onViewClicked'");
        viewPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //暂停
        viewPause = Utils.findRequiredView(source, R.id.rl_pause, "method 'onViewClicked'");
        viewPause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DVDActivity target = this.target;
        // The target is first copied to a local and then the field is cleared. A repeat unbind
        // therefore hits this check and throws instead of clearing everything a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBarSetting = null;
        target.toolBar = null;
        target.roundMenuView = null;
        target.frameAd = null;

        // Each listener is removed before its reference is dropped, so none of these views calls
        // into the activity after unbind.
        viewPower.setOnClickListener(null);
        viewPower = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewRewind.setOnClickListener(null);
        viewRewind = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewStop.setOnClickListener(null);
        viewStop = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewPause.setOnClickListener(null);
        viewPause = null;
    }
}
