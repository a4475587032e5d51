/*
 * Binds the archive_activity_watch layout to a set of thirteen typed view references, among them
 * an EditText title, a VideoPlayer videoTrack and several plain View entries, all under a
 * LinearLayout root. Either inflate overload inflates the layout and defers to bind. bind fetches
 * each id in turn, builds the instance through the private constructor only when all thirteen are
 * present, and otherwise throws a NullPointerException carrying the resource name of the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.iplayer.widget.VideoPlayer;
import com.zy.app.archiver.R;

/**
 * Fields are public and final so callers reach views without further lookups. Views declared only
 * as View (holder, line, shade) give access to base View methods alone unless callers cast them.
 */
public final class ArchiveActivityWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView compress;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final TextView rename;

  @NonNull
  public final View shade;

  @NonNull
  public final EditText title;

  @NonNull
  public final VideoPlayer videoTrack;

  /**
   * Kept private so that no instance can exist with a missing view; bind is its only caller.
   */
  private ArchiveActivityWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView compress, @NonNull TextView date, @NonNull ImageView delete,
      @NonNull TextView edit, @NonNull View holder, @NonNull ImageView img, @NonNull View line,
      @NonNull RelativeLayout menu, @NonNull TextView rename, @NonNull View shade,
      @NonNull EditText title, @NonNull VideoPlayer videoTrack) {
    this.rootView = rootView;
    this.back = back;
    this.compress = compress;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.holder = holder;
    this.img = img;
    this.line = line;
    this.menu = menu;
    this.rename = rename;
    this.shade = shade;
    this.title = title;
    this.videoTrack = videoTrack;
  }

  /**
   * Returns the root LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivityWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflating with a null parent and attachToParent false; the result
    // is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivityWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, when given, only influences the
    // LayoutParams created for the root.
    View root = inflater.inflate(R.layout.archive_activity_watch, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true, or a
      // NullPointerException occurs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere as long as it contains all thirteen ids and its root is a
   * LinearLayout.
   */
  @NonNull
  public static ArchiveActivityWatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order back, compress, date, delete, edit, holder, img, line, menu,
    // rename, shade, title, video_track. Example: if both img and video_track are absent, id stops
    // at R.id.img and only img is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.compress;
      TextView compress = ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_track;
      VideoPlayer videoTrack = ViewBindings.findChildViewById(rootView, id);
      if (videoTrack == null) {
        break missingId;
      }

      // Runs only after the last lookup succeeds; the LinearLayout cast is the one check left, and
      // it fails with ClassCastException instead of the missing-view message.
      return new ArchiveActivityWatchBinding((LinearLayout) rootView, back, compress, date, delete,
          edit, holder, img, line, menu, rename, shade, title, videoTrack);
    }
    // Translates the stored id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
