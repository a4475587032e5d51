/*
 * Wires AirPurgeActivity to its layout. The constructor fills the activity's five bound view
 * fields from the source view and attaches a click listener to each of seven key views, all of
 * which forward to onViewClicked. It keeps its own references to those seven views because unbind
 * must detach their listeners after it clears the activity's fields. ButterKnife.bind in onCreate
 * builds it after setContentView, and unbind may run only once, since a second call throws.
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

public class AirPurgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  public AirPurgeActivity target;

  public View viewRlPower;

  public View viewRlModel;

  public View viewTvAdd;

  public View viewTvReduce;

  public View viewRlTiming;

  public View viewRlSleep;

  public View viewRlLight;

  @UiThread
  public AirPurgeActivity_ViewBinding(final AirPurgeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing from the layout or has
    // another view type, so the layout and these fields must stay in step.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // The description names a method rather than a field because this view is kept only to hold
    // its click listener.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewRlPower = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onViewClicked'");
    viewRlTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sleep, "method 'onViewClicked'");
    viewRlSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light, "method 'onViewClicked'");
    viewRlLight = view;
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
    AirPurgeActivity target = this.target;
    // Guards against a second unbind; target is copied before the field is nulled so the activity
    // fields below can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewRlTiming.setOnClickListener(null);
    viewRlTiming = null;
    viewRlSleep.setOnClickListener(null);
    viewRlSleep = null;
    viewRlLight.setOnClickListener(null);
    viewRlLight = null;
  }
}
