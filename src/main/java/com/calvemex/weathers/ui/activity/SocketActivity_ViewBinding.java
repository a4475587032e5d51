/*
 * Looks up SocketActivity's toolbar and ad views from a source view, stores them in the activity's
 * fields, and attaches a debounced click listener to eight more views that all forward the clicked
 * view to the activity's onViewClicked. Each click view is also kept in a field of this binder so
 * that unbind can detach its listener later. The constructor needs the inflated layout and runs on
 * the UI thread. unbind may be called only once; a second call throws.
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

public class SocketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public SocketActivity target;

  /**
   * The click views below are held only here, not in the activity, because unbind needs them to
   * remove the listeners.
   */
  public View viewRlPower;

  public View viewBtnModel;

  public View viewBtnSure;

  public View viewBtnGonglv;

  public View viewBtnDianneng;

  public View viewBtnSetting;

  public View viewBtnLast;

  public View viewBtnNext;

  @UiThread
  public SocketActivity_ViewBinding(final SocketActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw, with the quoted field description in the
    // message, so the layout has to contain every id bound here.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // The single local view is reused for each click target. It is looked up, saved in its own
    // field, then given its listener before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    viewRlPower = view;
    // All eight listeners call the same target.onViewClicked, so the activity can tell the buttons
    // apart only by the view it receives. DebouncingOnClickListener drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onViewClicked'");
    viewBtnModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gonglv, "method 'onViewClicked'");
    viewBtnGonglv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianneng, "method 'onViewClicked'");
    viewBtnDianneng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "method 'onViewClicked'");
    viewBtnLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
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
    SocketActivity target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind fail here
    // instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    // Removing each listener drops the anonymous classes' hold on the activity, which they
    // captured through target.
    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewBtnModel.setOnClickListener(null);
    viewBtnModel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnGonglv.setOnClickListener(null);
    viewBtnGonglv = null;
    viewBtnDianneng.setOnClickListener(null);
    viewBtnDianneng = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnLast.setOnClickListener(null);
    viewBtnLast = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
