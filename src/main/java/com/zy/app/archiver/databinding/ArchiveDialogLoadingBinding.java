/*
 * Binds the archive_dialog_loading layout, a LinearLayout root holding a TextView desc and a
 * GifImageView img. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves desc and then img, builds the binding only when both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Immutable holder whose two view fields and root are set once by the private constructor.
 */
public final class ArchiveDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GifImageView img;

  private ArchiveDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull GifImageView img) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a given parent shapes only the root's LayoutParams.
    View root = inflater.inflate(R.layout.archive_dialog_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveDialogLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // desc is checked first, so if both views are absent only desc is reported; if only img is
    // absent, id ends as R.id.img.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      GifImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayout.
      return new ArchiveDialogLoadingBinding((LinearLayout) rootView, desc, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
