/*
 * ButterKnife binding for ZhinengActivity. It finds the five icon views in source and gives each a
 * debouncing listener that forwards clicks to onViewClicked. It keeps the views so unbind can
 * remove the listeners. ZhinengActivity has no @BindView fields, so nothing on the activity itself
 * is assigned or cleared.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;

public class ZhinengActivity_ViewBinding implements Unbinder {
  public ZhinengActivity target;

  public View sweepView;
  public View hotWaterView;
  public View airPurgeView;
  public View bulbView;
  public View socketView;

  @UiThread
  public ZhinengActivity_ViewBinding(ZhinengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, citing the onViewClicked description, if the layout
    // lacks this id. The same holds for the four lookups below.
    view = Utils.findRequiredView(source, R.id.iv_sweep, "method 'onViewClicked'");
    sweepView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so a double tap opens
    // AddRemoteActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hotwater, "method 'onViewClicked'");
    hotWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_airPurge, "method 'onViewClicked'");
    airPurgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bulb, "method 'onViewClicked'");
    bulbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_socket, "method 'onViewClicked'");
    socketView = view;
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
    // With no activity fields to clear, the reference is checked and nulled directly. A second
    // unbind throws IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners come off before the references are dropped, so the icons stop forwarding clicks to
    // the released activity.
    sweepView.setOnClickListener(null);
    sweepView = null;
    hotWaterView.setOnClickListener(null);
    hotWaterView = null;
    airPurgeView.setOnClickListener(null);
    airPurgeView = null;
    bulbView.setOnClickListener(null);
    bulbView = null;
    socketView.setOnClickListener(null);
    socketView = null;
  }
}
