/*
 * Holds the fifteen views of one archive_item_zip_manager row. It has the same shape as
 * ArchiveItemManagerBinding, but an uncompress label takes the place of compress, and it has no
 * shade, thumbnail or grid views. Control runs one way: inflate produces the root, bind looks up
 * all fourteen children in order, and the private constructor runs only once every lookup has
 * returned a view. A missing child stops binding with a NullPointerException that names its id.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveItemZipManagerBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it receives to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView categoryPic;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final EditText fileName;

  @NonNull
  public final TextView fileNameTxt;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout menu;

  /**
   * Fills the TextView slot that the item binding gives to compress; bind looks it up last, so a
   * layout lacking it passes every other check before failing here.
   */
  @NonNull
  public final TextView uncompress;

  private ArchiveItemZipManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CardView cardView,
      @NonNull ImageView categoryPic, @NonNull ImageView check,
      @NonNull LinearLayout contentLayout, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull TextView fileDate, @NonNull EditText fileName, @NonNull TextView fileNameTxt,
      @NonNull TextView fileSize, @NonNull View line, @NonNull RelativeLayout menu,
      @NonNull TextView uncompress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.categoryPic = categoryPic;
    this.check = check;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.edit = edit;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileNameTxt = fileNameTxt;
    this.fileSize = fileSize;
    this.line = line;
    this.menu = menu;
    this.uncompress = uncompress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveItemZipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; use the three-argument form with the list as parent when
    // the row's layout_ attributes must be honoured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveItemZipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always this layout's root and can
    // be handed straight to bind.
    View root = inflater.inflate(R.layout.archive_item_zip_manager, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveItemZipManagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The view type comes from the assignment target; a view of another class under this id
      // throws ClassCastException rather than reporting a missing id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category_pic;
      ImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_name;
      EditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_name_txt;
      TextView fileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTxt == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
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

      id = R.id.uncompress;
      TextView uncompress = ViewBindings.findChildViewById(rootView, id);
      if (uncompress == null) {
        break missingId;
      }

      // Built only on the success path; the cast fails with ClassCastException if rootView is not
      // a RelativeLayout.
      return new ArchiveItemZipManagerBinding((RelativeLayout) rootView, adContainer, cardView,
          categoryPic, check, contentLayout, delete, edit, fileDate, fileName, fileNameTxt,
          fileSize, line, menu, uncompress);
    }
    // Example: if both file_size and uncompress are missing, checking stops at file_size, which
    // comes first, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
