/*
 * Wraps the child views of the archive_fragment_uncompress_bck layout in typed, non-null fields,
 * so callers reach them without their own id lookups. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind called directly on a root that is
 * already inflated. bind looks up every required child id in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Once
 * built, the binding holds no other state, and getRoot hands back the LinearLayout the fields were
 * found under.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.app.archiver.R;

import pl.droidsonroids.gif.GifImageView;

public final class ArchiveFragmentUncompressBckBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other class fails with ClassCastException once the lookups have passed.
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
   * Kept as a plain View, so a view of any class under R.id.holder satisfies bind.
   */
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
  public final GifImageView scanning;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ArchiveFragmentUncompressBckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateSort, @NonNull ImageView delete, @NonNull TextView edit,
      @NonNull ImageView history, @NonNull View holder, @NonNull RelativeLayout menu,
      @NonNull LinearLayout noFile, @NonNull TextView noFileHint,
      @NonNull RecyclerView recyclerView, @NonNull GifImageView scanning,
      @NonNull EditText searchStr, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.dateSort = dateSort;
    this.delete = delete;
    this.edit = edit;
    this.history = history;
    this.holder = holder;
    this.menu = menu;
    this.noFile = noFile;
    this.noFileHint = noFileHint;
    this.recyclerView = recyclerView;
    this.scanning = scanning;
    this.searchStr = searchStr;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentUncompressBckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentUncompressBckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when the caller asks to attach, so it uses parent only to build
    // layout params and returns the layout's own root rather than the parent; bind needs that
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.archive_fragment_uncompress_bck, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentUncompressBckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.date_sort;
      // findChildViewById returns null when no view under rootView carries this id. The result is
      // cast to TextView at this assignment, so a view of another class under the id throws
      // ClassCastException rather than reaching the null check.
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

      id = R.id.scanning;
      GifImageView scanning = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve lookups have found their view.
      return new ArchiveFragmentUncompressBckBinding((LinearLayout) rootView, dateSort, delete,
          edit, history, holder, menu, noFile, noFileHint, recyclerView, scanning, searchStr,
          smartRefresh);
    }
    // getResourceName gives the full resource name, for example one ending in id/delete when
    // date_sort was found but delete was not. Because the lookups run in the order above, only the
    // first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
