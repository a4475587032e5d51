/*
 * Wraps the archive_dialog_uncompress layout: a LinearLayout root holding an ad container, a
 * folder TextView with a folderSelect Button, an EditText psd inside psdLayout, and two ImageViews
 * named ok and cancel. Inflating or binding an existing root both go through bind. bind checks
 * that each of the seven children exists before any field is set, so a built instance never holds
 * a null view.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveDialogUncompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView folder;

  @NonNull
  public final Button folderSelect;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final EditText psd;

  @NonNull
  public final LinearLayout psdLayout;

  /**
   * Only bind calls this, so every view passed here has already been found.
   */
  private ArchiveDialogUncompressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView cancel, @NonNull TextView folder,
      @NonNull Button folderSelect, @NonNull ImageView ok, @NonNull EditText psd,
      @NonNull LinearLayout psdLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancel = cancel;
    this.folder = folder;
    this.folderSelect = folderSelect;
    this.ok = ok;
    this.psd = psd;
    this.psdLayout = psdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveDialogUncompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveDialogUncompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent supplies only layout params at this point.
    View root = inflater.inflate(R.layout.archive_dialog_uncompress, parent, false);
    // Needs a non-null parent when true; the null-parent overload always passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveDialogUncompressBinding bind(@NonNull View rootView) {
    int id;
    // A missing child jumps straight to the throw below; id still holds that child's id, so
    // lookups after it are never tried.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.folder;
      TextView folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.folder_select;
      Button folderSelect = ViewBindings.findChildViewById(rootView, id);
      if (folderSelect == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.psd;
      EditText psd = ViewBindings.findChildViewById(rootView, id);
      if (psd == null) {
        break missingId;
      }

      // psdLayout is checked separately from psd, so the layout must contain both ids even though
      // one may sit inside the other.
      id = R.id.psd_layout;
      LinearLayout psdLayout = ViewBindings.findChildViewById(rootView, id);
      if (psdLayout == null) {
        break missingId;
      }

      return new ArchiveDialogUncompressBinding((LinearLayout) rootView, adContainer, cancel, folder,
          folderSelect, ok, psd, psdLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
