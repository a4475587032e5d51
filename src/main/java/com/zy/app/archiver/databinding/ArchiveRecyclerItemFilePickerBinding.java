/*
 * Binds one archive_recycler_item_file_picker row: a ConstraintLayout root holding description and
 * name TextViews, an icon typed as ScaleImageView and a RadioButton for selection. inflate creates
 * the root and hands it to bind, which finds the four children in order and builds the instance
 * only when all are present; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.last.view.scale.ScaleImageView;
import com.zy.app.archiver.R;

public final class ArchiveRecyclerItemFilePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pickerRecyclerItemDesc;

  /**
   * Typed as ScaleImageView, so the view under this id must be that class or a subclass; a plain
   * ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ScaleImageView pickerRecyclerItemIcon;

  @NonNull
  public final TextView pickerRecyclerItemName;

  @NonNull
  public final RadioButton pickerRecyclerItemSelect;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ArchiveRecyclerItemFilePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pickerRecyclerItemDesc, @NonNull ScaleImageView pickerRecyclerItemIcon,
      @NonNull TextView pickerRecyclerItemName,
      @NonNull RadioButton pickerRecyclerItemSelect) {
    this.rootView = rootView;
    this.pickerRecyclerItemDesc = pickerRecyclerItemDesc;
    this.pickerRecyclerItemIcon = pickerRecyclerItemIcon;
    this.pickerRecyclerItemName = pickerRecyclerItemName;
    this.pickerRecyclerItemSelect = pickerRecyclerItemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveRecyclerItemFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveRecyclerItemFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.archive_recycler_item_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveRecyclerItemFilePickerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.picker_recycler_item_desc;
      TextView pickerRecyclerItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerItemDesc == null) {
        break missingId;
      }

      id = R.id.picker_recycler_item_icon;
      ScaleImageView pickerRecyclerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerItemIcon == null) {
        break missingId;
      }

      id = R.id.picker_recycler_item_name;
      TextView pickerRecyclerItemName = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerItemName == null) {
        break missingId;
      }

      id = R.id.picker_recycler_item_select;
      RadioButton pickerRecyclerItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerItemSelect == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ArchiveRecyclerItemFilePickerBinding((ConstraintLayout) rootView,
          pickerRecyclerItemDesc, pickerRecyclerItemIcon, pickerRecyclerItemName,
          pickerRecyclerItemSelect);
    }
    // Example: if the icon and the radio button are both missing, the icon is looked up first, so
    // the message names picker_recycler_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
