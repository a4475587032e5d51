/*
 * Inflates or wraps the archive_activity_search layout and exposes its ten named views, including
 * the EditText searchStr and the RecyclerView inside a SmartRefreshLayout, as typed fields beside
 * the LinearLayout root. The inflate overloads delegate to bind, which resolves the ids one after
 * another. bind hands the views to the private constructor only when every one exists; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.app.archiver.R;

/**
 * Instances are immutable holders. Each field points at a view inside the tree returned by getRoot
 * and is never reassigned after construction.
 */
public final class ArchiveActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View holder;

  @NonNull
  public final LinearLayout noFile;

  @NonNull
  public final TextView noFileHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scanning;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPermission;

  /**
   * Only bind calls this constructor, and it does so after checking every argument for null, so
   * the stored references are always present.
   */
  private ArchiveActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View holder, @NonNull LinearLayout noFile, @NonNull TextView noFileHint,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scanning, @NonNull TextView search,
      @NonNull EditText searchStr, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.back = back;
    this.holder = holder;
    this.noFile = noFile;
    this.noFileHint = noFileHint;
    this.recyclerView = recyclerView;
    this.scanning = scanning;
    this.search = search;
    this.searchStr = searchStr;
    this.smartRefresh = smartRefresh;
    this.tvPermission = tvPermission;
  }

  /**
   * Gives back the root view passed to bind, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached tree to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Supplying the parent still lets it create matching
    // LayoutParams for the root, and attaching happens in the next step only when requested.
    View root = inflater.inflate(R.layout.archive_activity_search, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true; otherwise this call throws before
      // any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is back, holder, no_file, no_file_hint, recycler_view, scanning, search,
   * search_str, smart_refresh, tv_permission. When several views are missing, only the earliest
   * one in this order is reported.
   */
  @NonNull
  public static ArchiveActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress. Example: if scanning is absent, the break
    // leaves id set to R.id.scanning, and search, search_str and the later views are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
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

      id = R.id.scanning;
      LinearLayout scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_str;
      EditText searchStr = ViewBindings.findChildViewById(rootView, id);
      if (searchStr == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, even though every child was found.
      return new ArchiveActivitySearchBinding((LinearLayout) rootView, back, holder, noFile,
          noFileHint, recyclerView, scanning, search, searchStr, smartRefresh, tvPermission);
    }
    // The resource name, not the numeric id, goes into the message, so the missing view can be
    // found by name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
