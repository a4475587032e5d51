/*
 * Wires the iv_back view of a PlayVideoActivity to its onViewClicked method through a debouncing
 * click listener. unbind undoes this by clearing the listener and both references, and a binding
 * can be unbound only once.
 */
package com.zy.screenrecord.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.screenrecord.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  public View ivBackView;

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A cleared target marks a binding that has already been unbound, so a second call fails
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
