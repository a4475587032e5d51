/*
 * Wires an IPTVActivity to its layout. The constructor copies six views, including the
 * RoundMenuView, into the activity's fields. It then attaches a debounced click listener to six
 * rows, each forwarding to onViewClicked, which IPTVActivity annotates with @OnClick for the same
 * ids. ButterKnife.bind in the activity's onCreate creates this object, and unbind undoes both
 * steps and may run only once.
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

public class IPTVActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound fields; cleared by unbind, which also uses it to detect a repeat
   * call.
   */
  public IPTVActivity target;

  /**
   * This view field and the ones below are held only so unbind can remove their click listeners.
   */
  public View viewRlPower;

  public View viewRlBack;

  public View viewRlMain;

  public View viewRlModel;

  public View viewTvReduce;

  public View viewTvAdd;

  @UiThread
  public IPTVActivity_ViewBinding(final IPTVActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar views get no listener here; IPTVActivity.initToolBar sets its own back and
    // settings listeners after binding.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // Looks up and type-checks in one step; a missing view or one of another class throws during
    // onCreate, before initRoundMenus can use roundView.
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewRlPower = view;
    // The debounced listener drops a click that arrives before the main thread has run again after
    // an earlier click, so a double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
    viewRlMain = view;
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
    IPTVActivity target = this.target;
    // A second unbind finds target null and throws rather than touching view fields already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.toolBarSetting = null;
    target.frameAd = null;
    target.roundView = null;

    // The anonymous listeners capture target, so removing them stops a view that outlives the
    // activity from keeping it reachable.
    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlMain.setOnClickListener(null);
    viewRlMain = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
