/*
 * Binds WallpaperActivity's views by looking up the pager into mImagePagerView and attaching
 * debounced click listeners to the close and set buttons, both forwarding to onViewClicked. Each
 * lookup throws if the view is missing or of the wrong type, naming the field or method. unbind
 * undoes all of this once.
 */
package com.zy.wallpaper.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.wallpaper.R;
import com.zy.wallpaper.view.FlexibleScrollViewPager;

public class WallpaperActivity_ViewBinding implements Unbinder {
  public WallpaperActivity target;

  /**
   * Kept so unbind can detach the close listener.
   */
  public View closeView;

  /**
   * Kept so unbind can detach the set listener.
   */
  public View setView;

  @UiThread
  public WallpaperActivity_ViewBinding(final WallpaperActivity target, View source) {
    this.target = target;

    View view;
    target.mImagePagerView = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'mImagePagerView'", FlexibleScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    setView = view;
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
    WallpaperActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePagerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
