/*
 * Attaches ScreenRecordFragment to its layout: the constructor finds each required view in source,
 * stores it in the fragment's fields, and gives five of them click listeners that all forward to
 * onViewClicked. Those five views are also kept here so that unbind can detach their listeners. An
 * instance lives from the constructor to a single unbind call, and a second call throws.
 */
package com.zy.screenrecord.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.app.view.ZYGridLayout;
import com.zy.screenrecord.R;

public class ScreenRecordFragment_ViewBinding implements Unbinder {
  public ScreenRecordFragment target;

  public View finishView;

  public View hengpingView;

  public View shupingView;

  public View pictureView;

  public View videoView;

  /**
   * Runs on the main thread once the view hierarchy exists; a missing id makes the lookup throw
   * with the quoted description, so layout and fragment must agree.
   */
  @UiThread
  public ScreenRecordFragment_ViewBinding(final ScreenRecordFragment fragment, View source) {
    this.target = fragment;

    fragment.tvLupingTime = Utils.findRequiredViewAsType(source, R.id.tv_luping_time, "field 'tvLupingTime'", ZYGridLayout.class);
    View view;
    // The view is looked up untyped and then cast, because the raw view is needed again for the
    // listener and for finishView.
    view = Utils.findRequiredView(source, R.id.zy_iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    fragment.ivFinish = Utils.castView(view, R.id.zy_iv_finish, "field 'ivFinish'", ZYGridLayout.class);
    finishView = view;
    // The debouncing listener drops a click that comes before the last one was handled, so a quick
    // double tap reaches onViewClicked once; each bound view calls that one method with itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hengping, "field 'llHengping' and method 'onViewClicked'");
    fragment.llHengping = Utils.castView(view, R.id.ll_hengping, "field 'llHengping'", ZYGridLayout.class);
    hengpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuping, "field 'llShuping' and method 'onViewClicked'");
    fragment.llShuping = Utils.castView(view, R.id.ll_shuping, "field 'llShuping'", ZYGridLayout.class);
    shupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ivSd = Utils.findRequiredViewAsType(source, R.id.iv_sd, "field 'ivSd'", ZYGridLayout.class);
    fragment.ivHd = Utils.findRequiredViewAsType(source, R.id.iv_hd, "field 'ivHd'", ZYGridLayout.class);
    fragment.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ZYGridLayout.class);
    fragment.mIvBall = Utils.findRequiredViewAsType(source, R.id.iv_ball, "field 'mIvBall'", ZYGridLayout.class);
    fragment.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ZYGridLayout.class);
    fragment.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", ZYGridLayout.class);
    // Picture and video get no fragment field; they are bound only for their click listener.
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before anything else makes a repeat unbind fail with IllegalStateException
    // instead of touching cleared views.
    ScreenRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be freed while the fragment
    // object lives on.
    target.tvLupingTime = null;
    target.ivFinish = null;
    target.llHengping = null;
    target.llShuping = null;
    target.ivSd = null;
    target.ivHd = null;
    target.mIvVoice = null;
    target.mIvBall = null;
    target.ivCircle = null;
    target.tvTime = null;

    // Each anonymous listener holds the fragment, so it is removed from its view before that view
    // is let go.
    finishView.setOnClickListener(null);
    finishView = null;
    hengpingView.setOnClickListener(null);
    hengpingView = null;
    shupingView.setOnClickListener(null);
    shupingView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
