/*
 * Gives typed, non-null access to the child views of the archive_fragment_uncompress layout.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves eleven child ids one after another and builds the binding only
 * if all of them are present; otherwise it throws with the name of the first absent id. The root
 * is kept so that getRoot can return it as a LinearLayout.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ArchiveFragmentUncompressBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so the layout's root element
   * must be that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSort;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView history;

  /**
   * Typed as FrameLayout here, so the view under R.id.holder must be a FrameLayout or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView noFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scanning;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPermission;

  /**
   * Private, so every instance comes through bind with all eleven child views already confirmed
   * non-null.
   */
  private ArchiveFragmentUncompressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateSort, @NonNull ImageView delete, @NonNull TextView edit,
      @NonNull ImageView history, @NonNull FrameLayout holder, @NonNull ImageView noFile,
      @NonNull RecyclerView recyclerView, @NonNull ImageView scanning, @NonNull EditText searchStr,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.dateSort = dateSort;
    this.delete = delete;
    this.edit = edit;
    this.history = history;
    this.holder = holder;
    this.noFile = noFile;
    this.recyclerView = recyclerView;
    this.scanning = scanning;
    this.searchStr = searchStr;
    this.smartRefresh = smartRefresh;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentUncompressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the three-argument one with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentUncompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root. The
    // parent, when given, still supplies layout params, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.archive_fragment_uncompress, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentUncompressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.date_sort;
      // A null result means no view under rootView carries the id, and the block is left with id
      // still holding it.
      TextView dateSort = ViewBindings.findChildViewById(rootView, id);
      if (dateSort == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.no_file;
      ImageView noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanning;
      ImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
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

      // The last lookup in the order. If this view alone is missing, every earlier view has still
      // been looked up first.
      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Every local here is non-null at this point, since each null check before it would
      // otherwise have left the block.
      return new ArchiveFragmentUncompressBinding((LinearLayout) rootView, dateSort, delete, edit,
          history, holder, noFile, recyclerView, scanning, searchStr, smartRefresh, tvPermission);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the exception
    // names the view that is missing, such as one ending in id/tv_permission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
