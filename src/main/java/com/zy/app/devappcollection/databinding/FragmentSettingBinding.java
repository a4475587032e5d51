/*
 * inflate turns fragment_setting into views and passes the root to bind. bind looks up four views
 * by id and either returns them in a binding or throws, naming the first id it could not find. The
 * one-argument inflate does the same with no parent.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.devappcollection.R;

/**
 * Holds the views of the fragment_setting layout that SettingFragment binds. bind makes an
 * instance only when all of them are found.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View feedback;

  @NonNull
  public final View perManage;

  @NonNull
  public final View permissionManage;

  @NonNull
  public final TextView version;

  /**
   * Private, so every instance comes through bind.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull View feedback,
      @NonNull View perManage, @NonNull View permissionManage, @NonNull TextView version) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.perManage = perManage;
    this.permissionManage = permissionManage;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have nothing to build params
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in field order, so when both per_manage and version are absent the error names
    // per_manage; a break skips the constructor call with id still holding the failed id.
    missingId: {
      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.per_manage;
      View perManage = ViewBindings.findChildViewById(rootView, id);
      if (perManage == null) {
        break missingId;
      }

      id = R.id.permission_manage;
      View permissionManage = ViewBindings.findChildViewById(rootView, id);
      if (permissionManage == null) {
        break missingId;
      }

      id = R.id.version;
      // findChildViewById returns the found view cast to the assigned type, so a view with this id
      // that is not a TextView throws ClassCastException here.
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, feedback, perManage,
          permissionManage, version);
    }
    // Turns the integer id into its full resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
