/*
 * Holds typed, non-null references to the twenty-one child views of the archive_item_history
 * layout under a RelativeLayout root. The path is the same as for the other bindings: inflate
 * builds the view tree and passes its root to bind, and bind can also take a root that is already
 * inflated. bind looks up the ids in a fixed order, building the binding only when all twenty-one
 * are found and otherwise throwing with the name of the first missing one. Callers then use the
 * public fields and getRoot, and the binding keeps no other state.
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

public final class ArchiveItemHistoryBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to RelativeLayout, so the layout root must be that
   * class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must exist for bind to succeed, so the layout needs a view under R.id.ad_container whether or
   * not anything is ever placed in it.
   */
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

  /**
   * fileName is an EditText while fileNameTxt is a TextView under a different id, and both are
   * required, so the layout must carry both views at once.
   */
  @NonNull
  public final EditText fileName;

  @NonNull
  public final TextView fileNameTxt;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout insideLayout;

  /**
   * insideLine, line, line1 and line2 are typed as plain View, so a view of any class under each
   * of these ids passes bind.
   */
  @NonNull
  public final View insideLine;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final ImageView share;

  /**
   * txt1, txt2 and txt3 must all be present under their own ids, since each has its own lookup in
   * bind.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  private ArchiveItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CardView cardView,
      @NonNull ImageView categoryPic, @NonNull ImageView check,
      @NonNull LinearLayout contentLayout, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull TextView fileDate, @NonNull EditText fileName, @NonNull TextView fileNameTxt,
      @NonNull TextView fileSize, @NonNull LinearLayout insideLayout, @NonNull View insideLine,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull RelativeLayout menu,
      @NonNull ImageView share, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3) {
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
    this.insideLayout = insideLayout;
    this.insideLine = insideLine;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.menu = menu;
    this.share = share;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the item's root rather than the parent, even
    // when the caller wants it attached. Any given parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.archive_item_history, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveItemHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // A null result from findChildViewById means no view under rootView has this id. The value
      // is cast to FrameLayout at this assignment, so a view of another class throws
      // ClassCastException here rather than falling into the null check.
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
      // The cast target is EditText, so a plain TextView under R.id.file_name would fail here with
      // ClassCastException, not with the missing-view error.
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

      id = R.id.inside_layout;
      LinearLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      id = R.id.inside_line;
      View insideLine = ViewBindings.findChildViewById(rootView, id);
      if (insideLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Runs only when none of the twenty-one checks above has broken out of the block.
      return new ArchiveItemHistoryBinding((RelativeLayout) rootView, adContainer, cardView,
          categoryPic, check, contentLayout, delete, edit, fileDate, fileName, fileNameTxt,
          fileSize, insideLayout, insideLine, line, line1, line2, menu, share, txt1, txt2, txt3);
    }
    // The failed lookup left its id behind, and getResourceName turns it into the full name. With
    // all views up to inside_layout present but inside_line missing, the message ends with
    // id/inside_line; later ids are not checked, so only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
