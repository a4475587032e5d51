/*
 * Wraps the archive_fragment_compress_bck layout, a LinearLayout root with ten required children.
 * Six are ImageViews (audio, document, lately, other, picture, video), two are TextViews, one is
 * the EditText searchStr and one is a plain View named holder. Inflating or binding an existing
 * root both go through bind. bind looks the children up in alphabetical field order and stops at
 * the first absent one. The constructor runs only after all ten lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveFragmentCompressBckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView document;

  /**
   * Typed as plain View, so any widget type with this id passes the lookup.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final ImageView lately;

  @NonNull
  public final ImageView other;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ImageView video;

  /**
   * Argument order must match the order of the lookups in bind; each parameter is filled by its
   * own lookup there.
   */
  private ArchiveFragmentCompressBckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audio, @NonNull ImageView document, @NonNull View holder,
      @NonNull ImageView lately, @NonNull ImageView other, @NonNull ImageView picture,
      @NonNull TextView search, @NonNull EditText searchStr, @NonNull TextView typeTitle,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.document = document;
    this.holder = holder;
    this.lately = lately;
    this.other = other;
    this.picture = picture;
    this.search = search;
    this.searchStr = searchStr;
    this.typeTitle = typeTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentCompressBckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentCompressBckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the next step, which adds the view to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.archive_fragment_compress_bck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentCompressBckBinding bind(@NonNull View rootView) {
    // On any failed lookup, id still holds that view's id, e.g. if lately is missing, the later
    // lookups from other through video are skipped and the error names lately.
    int id;
    missingId: {
      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.document;
      ImageView document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.lately;
      ImageView lately = ViewBindings.findChildViewById(rootView, id);
      if (lately == null) {
        break missingId;
      }

      id = R.id.other;
      ImageView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_str;
      // search and searchStr are distinct children with separate ids; both must be present.
      EditText searchStr = ViewBindings.findChildViewById(rootView, id);
      if (searchStr == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ArchiveFragmentCompressBckBinding((LinearLayout) rootView, audio, document, holder,
          lately, other, picture, search, searchStr, typeTitle, video);
    }
    // Reached only by a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
