/*
 * Connects ProjctorActivity's layout to its fields and click handler. The constructor looks up
 * each view by id, assigns five activity fields, and attaches a DebouncingOnClickListener to nine
 * views, forwarding each click to onViewClicked. The views with listeners are also kept here so
 * unbind can detach the listeners and drop the references. After unbind, the activity's bound
 * fields are null.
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

public class ProjctorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a non-null value means the bindings are still live.
   */
  public ProjctorActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose.
   */
  public View viewToolBarOnBack;

  public View viewToolBarSetting;

  public View viewPower;

  public View viewModel;

  public View viewAdd;

  public View viewReduce;

  public View viewVolumeAdd;

  public View viewVolumeReduce;

  public View viewBack;

  @UiThread
  public ProjctorActivity_ViewBinding(final ProjctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw with the quoted description when an id is missing from
    // the layout or has another type, so a layout change fails here at bind time.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    viewToolBarOnBack = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    // ProjctorActivity.setupToolBar later calls setOnClickListener on this view and on the setting
    // view, which replaces this listener.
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
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
    // rl_power and the ids after it have no activity field; only the listener is wired, and
    // onViewClicked reads the id back to choose its branch.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    viewVolumeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    viewVolumeReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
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
    ProjctorActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundView = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the unbound activity.
    viewToolBarOnBack.setOnClickListener(null);
    viewToolBarOnBack = null;
    viewToolBarSetting.setOnClickListener(null);
    viewToolBarSetting = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewVolumeAdd.setOnClickListener(null);
    viewVolumeAdd = null;
    viewVolumeReduce.setOnClickListener(null);
    viewVolumeReduce = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
