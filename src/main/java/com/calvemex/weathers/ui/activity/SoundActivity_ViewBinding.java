/*
 * Binds SoundActivity's toolbar views, ad frame, round menu and three RelativeLayout buttons from
 * a source view into the activity's fields. It also attaches debounced click listeners to five
 * views, and each one calls the activity's onViewClicked. Views with a listener are kept here as
 * well, so unbind can clear them. Construction happens on the UI thread after the layout exists;
 * unbind clears everything and throws if called again.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;

public class SoundActivity_ViewBinding implements Unbinder {
  public SoundActivity target;

  public View viewRlPower;

  public View viewRlJingyin;

  public View viewRlModel;

  public View viewTvReduce;

  public View viewTvAdd;

  @UiThread
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBarLl = Utils.findRequiredViewAsType(source, R.id.toolBar_ll, "field 'toolBarLl'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and cast into the field,
    // then kept here and given its listener, so the field and the listener refer to the same view.
    // castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    viewRlPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyin, "field 'rlJingyin' and method 'onViewClicked'");
    target.rlJingyin = Utils.castView(view, R.id.rl_jingyin, "field 'rlJingyin'", RelativeLayout.class);
    viewRlJingyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_model fills the activity field rlXinhao, while this binder keeps the same view as
    // viewRlModel.
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlXinhao' and method 'onViewClicked'");
    target.rlXinhao = Utils.castView(view, R.id.rl_model, "field 'rlXinhao'", RelativeLayout.class);
    viewRlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frameAd and roundView are bound here, before onCreate shows the ad and calls initRoundMenus,
    // both of which read these fields.
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
    // tv_reduce and tv_add have no activity field. Only this binder holds them, for unbind.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than touch views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.toolBarSetting = null;
    target.toolBarLl = null;
    // Clearing the activity's view fields as well as the listeners leaves no bound view reachable
    // through the activity.
    target.rlPower = null;
    target.rlJingyin = null;
    target.rlXinhao = null;
    target.frameAd = null;
    target.roundView = null;

    viewRlPower.setOnClickListener(null);
    viewRlPower = null;
    viewRlJingyin.setOnClickListener(null);
    viewRlJingyin = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
