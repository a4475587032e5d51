/*
 * Wraps one inflated archive_item_manager layout: a RelativeLayout root and eighteen child views,
 * held as final fields so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves each child id in a fixed order and only then calls the private
 * constructor, so no instance exists with a missing view. A caller either inflates a fresh layout
 * or hands an already inflated root to bind, and getRoot returns that root for attaching. A
 * missing child shows up at once as a NullPointerException naming the absent id, not as a later
 * null dereference.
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

public final class ArchiveItemManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind,
   * narrowed to RelativeLayout.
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
  public final TextView compress;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView fileDate;

  /**
   * Unlike fileNameTxt this is an EditText, so the view with id file_name must be editable or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText fileName;

  @NonNull
  public final TextView fileNameTxt;

  @NonNull
  public final View fileShade;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileThumbnails;

  @NonNull
  public final ImageView gridCheck;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout menu;

  /**
   * Private so that only bind, after all eighteen lookups have returned views, can build an
   * instance; it stores the references as given and checks nothing itself.
   */
  private ArchiveItemManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CardView cardView,
      @NonNull ImageView categoryPic, @NonNull ImageView check, @NonNull TextView compress,
      @NonNull LinearLayout contentLayout, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull TextView fileDate, @NonNull EditText fileName, @NonNull TextView fileNameTxt,
      @NonNull View fileShade, @NonNull TextView fileSize, @NonNull ImageView fileThumbnails,
      @NonNull ImageView gridCheck, @NonNull RelativeLayout gridLayout, @NonNull View line,
      @NonNull RelativeLayout menu) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.categoryPic = categoryPic;
    this.check = check;
    this.compress = compress;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.edit = edit;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileNameTxt = fileNameTxt;
    this.fileShade = fileShade;
    this.fileSize = fileSize;
    this.fileThumbnails = fileThumbnails;
    this.gridCheck = gridCheck;
    this.gridLayout = gridLayout;
    this.line = line;
    this.menu = menu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the layout root itself rather than
    // the parent; the parent is still passed so that the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.archive_item_manager, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveItemManagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // A view that exists but has the wrong class for its id does not take the missing-id path;
      // the assignment throws ClassCastException instead.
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

      id = R.id.compress;
      TextView compress = ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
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

      id = R.id.file_shade;
      View fileShade = ViewBindings.findChildViewById(rootView, id);
      if (fileShade == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_thumbnails;
      ImageView fileThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (fileThumbnails == null) {
        break missingId;
      }

      id = R.id.grid_check;
      ImageView gridCheck = ViewBindings.findChildViewById(rootView, id);
      if (gridCheck == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ArchiveItemManagerBinding((RelativeLayout) rootView, adContainer, cardView,
          categoryPic, check, compress, contentLayout, delete, edit, fileDate, fileName,
          fileNameTxt, fileShade, fileSize, fileThumbnails, gridCheck, gridLayout, line, menu);
    }
    // Example: if card_view and menu are both absent, the block exits at card_view, so only
    // card_view's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
