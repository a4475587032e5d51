/*
 * Binds the archive_item_file layout, whose root is a RelativeLayout, to twelve typed fields
 * covering both a grid and a linear arrangement of a file entry. inflate builds the tree and
 * passes it to bind, or bind is used on a root inflated by other code. bind requires every one of
 * the twelve ids to be present, whichever arrangement is on screen, and throws naming the first id
 * it cannot find. The finished binding only holds these references, with the root returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveItemFileBinding implements ViewBinding {
  /**
   * Comes from the view given to bind after a cast to RelativeLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView fileDate;

  /**
   * fileGridLayout and fileLinearLayout are both required by bind, so the layout must contain both
   * containers even when only one is meant to show.
   */
  @NonNull
  public final RelativeLayout fileGridLayout;

  @NonNull
  public final LinearLayout fileLinearLayout;

  @NonNull
  public final TextView fileName;

  /**
   * Plain View type, so any class of view under R.id.file_shade is accepted.
   */
  @NonNull
  public final View fileShade;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileThumbnails;

  /**
   * check and gridCheck are separate views under separate ids, and bind needs both to exist.
   */
  @NonNull
  public final ImageView gridCheck;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private and reached only from bind, after every one of the twelve lookups has succeeded.
   */
  private ArchiveItemFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull TextView fileDate, @NonNull RelativeLayout fileGridLayout,
      @NonNull LinearLayout fileLinearLayout, @NonNull TextView fileName, @NonNull View fileShade,
      @NonNull TextView fileSize, @NonNull ImageView fileThumbnails, @NonNull ImageView gridCheck,
      @NonNull LinearLayout infoLayout, @NonNull ImageView play, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.check = check;
    this.fileDate = fileDate;
    this.fileGridLayout = fileGridLayout;
    this.fileLinearLayout = fileLinearLayout;
    this.fileName = fileName;
    this.fileShade = fileShade;
    this.fileSize = fileSize;
    this.fileThumbnails = fileThumbnails;
    this.gridCheck = gridCheck;
    this.infoLayout = infoLayout;
    this.play = play;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item's own root, which bind
    // needs. A parent, if passed, still lends its layout params to that root.
    View root = inflater.inflate(R.layout.archive_item_file, parent, false);
    // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveItemFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.check;
      // Each lookup here returns null when the id is not found under rootView. The generic result
      // is cast to the local's type at the assignment, so a view of the wrong class throws
      // ClassCastException rather than breaking out of the block.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_grid_layout;
      RelativeLayout fileGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileGridLayout == null) {
        break missingId;
      }

      id = R.id.file_linear_layout;
      LinearLayout fileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLinearLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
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

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Runs only when the block finishes without a break, that is with all twelve views found.
      return new ArchiveItemFileBinding((RelativeLayout) rootView, check, fileDate, fileGridLayout,
          fileLinearLayout, fileName, fileShade, fileSize, fileThumbnails, gridCheck, infoLayout,
          play, typeIcon);
    }
    // The exception text is the fixed prefix plus the full resource name of the first missing id.
    // For instance, if check and file_date are found but file_grid_layout is not, the text ends
    // with id/file_grid_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
