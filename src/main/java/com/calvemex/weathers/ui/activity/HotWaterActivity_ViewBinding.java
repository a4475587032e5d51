/*
 * Connects a HotWaterActivity to its inflated layout. The constructor looks up the toolbar views
 * and the ad frame by resource id and stores them in the activity's fields. It also attaches a
 * debounced click listener to eleven views, and each listener forwards to the activity's
 * onViewClicked. Every clickable view is also kept in a field of this object so unbind can detach
 * its listener later. The constructor runs on the UI thread once per activity instance, and unbind
 * may be called only once after it.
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

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  public HotWaterActivity target;

  /**
   * This view field and the ones below are held only so unbind can remove their click listeners.
   */
  public View viewToolBarOnBack;

  public View viewToolBarSetting;

  public View viewRlPower;

  public View viewRlDingshi;

  public View viewRlSetting;

  public View viewRlModel;

  public View viewRlTiming;

  public View viewRlBaowen;

  public View viewRlSure;

  public View viewTvReduce;

  public View viewTvAdd;

  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string if source has
    // no view with this id, so a layout missing it fails at bind time rather than with a later
    // null dereference.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    // castView checks the view's class and throws if it is not an ImageView, naming the field in
    // the message.
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    viewToolBarOnBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after an earlier click on any such listener, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    viewToolBarSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // No activity field receives the row views; only a listener is attached, and onViewClicked
    // gets the clicked view as its argument so it can tell the source by id.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewRlPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingshi, "method 'onViewClicked'");
    viewRlDingshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
    viewRlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onViewClicked'");
    viewRlTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baowen, "method 'onViewClicked'");
    viewRlBaowen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onViewClicked'");
    viewRlSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's view fields can still
    // be nulled below.
    HotWaterActivity target = this.target;
    // On a second call target is already null, so this throws instead of calling
    // setOnClickListener on view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they are not reachable through it
    // after unbind.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // activity from holding the activity reachable.
    viewToolBarOnBack.setOnClickListener(null);
    viewToolBarOnBack = null;
    viewToolBarSetting.setOnClickListener(null);
    viewToolBarSetting = null;
    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewRlDingshi.setOnClickListener(null);
    viewRlDingshi = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewRlTiming.setOnClickListener(null);
    viewRlTiming = null;
    viewRlBaowen.setOnClickListener(null);
    viewRlBaowen = null;
    viewRlSure.setOnClickListener(null);
    viewRlSure = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
