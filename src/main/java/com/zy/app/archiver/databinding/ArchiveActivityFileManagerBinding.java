/*
 * Typed view references for the archive_activity_file_manager layout: a LinearLayout root and
 * fourteen child views found by id. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required view in turn and only then calls the private constructor, so
 * every field of a built instance is non-null. If any lookup fails, bind throws instead of
 * returning a partial binding.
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

import pl.droidsonroids.gif.GifImageView;

public final class ArchiveActivityFileManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compress;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View holder;

  @NonNull
  public final TextView latelyHint;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final LinearLayout noFile;

  @NonNull
  public final TextView noFileHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GifImageView scanning;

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
   * Private so that bind is the only way in; it just stores the views bind has already found and
   * checked.
   */
  private ArchiveActivityFileManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compress, @NonNull ImageView delete, @NonNull View holder,
      @NonNull TextView latelyHint, @NonNull RelativeLayout menu, @NonNull LinearLayout noFile,
      @NonNull TextView noFileHint, @NonNull RecyclerView recyclerView,
      @NonNull GifImageView scanning, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView sort, @NonNull RelativeLayout sortLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.compress = compress;
    this.delete = delete;
    this.holder = holder;
    this.latelyHint = latelyHint;
    this.menu = menu;
    this.noFile = noFile;
    this.noFileHint = noFileHint;
    this.recyclerView = recyclerView;
    this.scanning = scanning;
    this.smartRefresh = smartRefresh;
    this.sort = sort;
    this.sortLayout = sortLayout;
    this.titleBar = titleBar;
    this.tvPermission = tvPermission;
  }

  /**
   * Returns the layout's outer LinearLayout, the view to set as content or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params
    // while still returning the root itself; attaching is then done by hand below. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.archive_activity_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveActivityFileManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: each lookup that comes back null breaks out to the throw below; only when
    // every check passes is the return inside reached.
    missingId: {
      id = R.id.compress;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which the check below turns into a break.
      TextView compress = ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
        break missingId;
      }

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

      id = R.id.lately_hint;
      TextView latelyHint = ViewBindings.findChildViewById(rootView, id);
      if (latelyHint == null) {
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

      id = R.id.scanning;
      GifImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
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

      // The cast assumes the layout's root is a LinearLayout; binding any other root view throws
      // ClassCastException here.
      return new ArchiveActivityFileManagerBinding((LinearLayout) rootView, compress, delete,
          holder, latelyHint, menu, noFile, noFileHint, recyclerView, scanning, smartRefresh, sort,
          sortLayout, titleBar, tvPermission);
    }
    // getResourceName turns the failing id into its full resource name, e.g.
    // com.zy.app.archiver:id/delete when the delete view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
