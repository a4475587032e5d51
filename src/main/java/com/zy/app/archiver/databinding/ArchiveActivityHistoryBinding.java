/*
 * Turns the archive_activity_history layout into an object that holds typed references to its
 * eleven named views and to its LinearLayout root. Both inflate overloads end in bind. bind looks
 * up each view by id in a fixed order and, once all are found, passes them to the private
 * constructor. The first id with no matching view stops the lookup and is reported by its resource
 * name in a NullPointerException. Callers then read the public final fields directly and use
 * getRoot for the whole tree.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.app.archiver.R;

/**
 * Every field is final and is set only by the constructor, so a binding stays tied to the views it
 * was built from. No field is ever null, because bind never constructs an instance while a lookup
 * has failed.
 */
public final class ArchiveActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View holder;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final LinearLayout noFile;

  @NonNull
  public final TextView noFileHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView sort;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPermission;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given, in
   * the same order bind collects them.
   */
  private ArchiveActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull View holder, @NonNull RelativeLayout menu, @NonNull LinearLayout noFile,
      @NonNull TextView noFileHint, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView sort,
      @NonNull RelativeLayout sortLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.delete = delete;
    this.holder = holder;
    this.menu = menu;
    this.noFile = noFile;
    this.noFileHint = noFileHint;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.sort = sort;
    this.sortLayout = sortLayout;
    this.titleBar = titleBar;
    this.tvPermission = tvPermission;
  }

  /**
   * Returns the same view that was handed to bind, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and has no LayoutParams built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets LayoutParams suited to that parent, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.archive_activity_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated, not only one from inflate. rootView must
   * itself be a LinearLayout, but that is checked only by the cast once every lookup has
   * succeeded.
   */
  @NonNull
  public static ArchiveActivityHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step writes its id into id before the lookup, so when a check fails id still names the
    // missing view. Example: if delete is found but holder is not, the block exits at the holder
    // check with id equal to R.id.holder, and menu and the later views are never looked up.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.no_file;
      LinearLayout noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.no_file_hint;
      TextView noFileHint = ViewBindings.findChildViewById(rootView, id);
      if (noFileHint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ArchiveActivityHistoryBinding((LinearLayout) rootView, delete, holder, menu,
          noFile, noFileHint, recyclerView, smartRefresh, sort, sortLayout, titleBar,
          tvPermission);
    }
    // getResourceName yields the full package:type/entry name of the failing id, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
