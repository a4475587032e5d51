/*
 * Connects a ScreenPictureActivity to its layout. It looks up the recycler, the empty-state image,
 * the select label and the back button, stores them in the activity's fields, and routes clicks on
 * the last two to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.zy.screenrecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.screenrecord.R;

public class ScreenPictureActivity_ViewBinding implements Unbinder {
  public ScreenPictureActivity target;

  public View ivChoosePicView;

  public View ivBackView;

  @UiThread
  public ScreenPictureActivity_ViewBinding(final ScreenPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a mismatched layout fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // A single lookup both fills the field and receives the click listener, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_choose_pic, "field 'ivChoosePic' and method 'onViewClicked'");
    target.ivChoosePic = Utils.castView(view, R.id.iv_choose_pic, "field 'ivChoosePic'", TextView.class);
    ivChoosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the two buttons apart by id,
        // since both listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    ScreenPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    this.target = null;

    // Nulling the activity's view fields leaves it holding no references to the old layout.
    target.recycler = null;
    target.ivEmpty = null;
    target.ivChoosePic = null;
    target.ivBack = null;

    ivChoosePicView.setOnClickListener(null);
    ivChoosePicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
