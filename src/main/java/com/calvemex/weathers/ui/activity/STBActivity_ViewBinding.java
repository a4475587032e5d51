/*
 * Connects STBActivity's layout to its fields and click handler. The constructor looks up five
 * views into the activity's fields. It also attaches a debounced listener to each of eleven button
 * views, and all of them route to onViewClicked. References to the button views stay in this
 * object so unbind can later detach their listeners. unbind clears the activity's view fields and
 * these references, and it may run only once.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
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

public class STBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public STBActivity target;

  /**
   * Each of these button fields exists only so unbind can remove the listener and drop the
   * reference.
   */
  public View viewRlPower;

  public View viewRlPingxian;

  public View viewRlHuikan;

  public View viewRlModel;

  public View viewTvReduce;

  public View viewTvAdd;

  public View viewRlJingyin;

  public View viewRl123;

  public View viewRlBack;

  public View viewTvVolumeAdd;

  public View viewTvVolumeReduce;

  @UiThread
  public STBActivity_ViewBinding(final STBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so layout ids and field types must agree.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    // The description string ends up in the exception message if rl_power is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewRlPower = view;
    // Every listener calls the same onViewClicked, which tells buttons apart by view id.
    // DebouncingOnClickListener ignores a click that follows another before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingxian, "method 'onViewClicked'");
    viewRlPingxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huikan, "method 'onViewClicked'");
    viewRlHuikan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
    viewRlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyin, "method 'onViewClicked'");
    viewRlJingyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_123, "method 'onViewClicked'");
    viewRl123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The volume buttons are bound last; since each view gets its own listener, the binding order
    // does not change dispatch.
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    viewTvVolumeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    viewTvVolumeReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    STBActivity target = this.target;
    // A second call throws instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in STBActivity
    // would fail.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // old target.
    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewRlPingxian.setOnClickListener(null);
    viewRlPingxian = null;
    viewRlHuikan.setOnClickListener(null);
    viewRlHuikan = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewRlJingyin.setOnClickListener(null);
    viewRlJingyin = null;
    viewRl123.setOnClickListener(null);
    viewRl123 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvVolumeAdd.setOnClickListener(null);
    viewTvVolumeAdd = null;
    viewTvVolumeReduce.setOnClickListener(null);
    viewTvVolumeReduce = null;
  }
}
