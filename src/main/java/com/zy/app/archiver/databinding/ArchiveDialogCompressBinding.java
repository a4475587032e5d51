/*
 * Wraps the archive_dialog_compress layout, giving typed access to its seventeen named views.
 * Among them are three EditText inputs (name, psd, subSize), a CheckBox, a RadioGroup named type
 * and three RadioButton views (rar, sevenZ, zip). Both inflate overloads inflate the layout and
 * pass its root to bind. bind fetches the views in a fixed order and constructs the binding only
 * when all exist. The first missing id ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

/**
 * All seventeen view fields and the root are final and non-null once an instance exists, because
 * construction happens only after bind has found every view.
 */
public final class ArchiveDialogCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView folder;

  @NonNull
  public final Button folderSelect;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameType;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final EditText psd;

  @NonNull
  public final CheckBox psdCheckbox;

  @NonNull
  public final RadioButton rar;

  @NonNull
  public final RadioButton sevenZ;

  @NonNull
  public final EditText subSize;

  @NonNull
  public final ImageView subSizeMore;

  @NonNull
  public final ImageView subUnitMore;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RadioGroup type;

  @NonNull
  public final TextView unit;

  @NonNull
  public final RadioButton zip;

  /**
   * Private constructor that receives the root and all seventeen views from bind and stores them
   * as given.
   */
  private ArchiveDialogCompressBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView folder, @NonNull Button folderSelect, @NonNull EditText name,
      @NonNull TextView nameType, @NonNull ImageView ok, @NonNull EditText psd,
      @NonNull CheckBox psdCheckbox, @NonNull RadioButton rar, @NonNull RadioButton sevenZ,
      @NonNull EditText subSize, @NonNull ImageView subSizeMore, @NonNull ImageView subUnitMore,
      @NonNull LinearLayout topContainer, @NonNull RadioGroup type, @NonNull TextView unit,
      @NonNull RadioButton zip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.folder = folder;
    this.folderSelect = folderSelect;
    this.name = name;
    this.nameType = nameType;
    this.ok = ok;
    this.psd = psd;
    this.psdCheckbox = psdCheckbox;
    this.rar = rar;
    this.sevenZ = sevenZ;
    this.subSize = subSize;
    this.subSizeMore = subSizeMore;
    this.subUnitMore = subUnitMore;
    this.topContainer = topContainer;
    this.type = type;
    this.unit = unit;
    this.zip = zip;
  }

  /**
   * Returns the root that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveDialogCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveDialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A non-null parent only supplies LayoutParams for the root,
    // and adding it to the parent is handled explicitly below.
    View root = inflater.inflate(R.layout.archive_dialog_compress, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, or addView throws
      // before bind is called.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all seventeen ids and that is itself a LinearLayout. The
   * lookup searches the whole tree under rootView, so the radio buttons are fetched directly by id
   * and do not go through the type RadioGroup field.
   */
  @NonNull
  public static ArchiveDialogCompressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The ids are tried in the order cancel, folder, folder_select, name, name_type, ok, psd,
    // psd_checkbox, rar, seven_z, sub_size, sub_size_more, sub_unit_more, top_container, type,
    // unit, zip. id is assigned before every lookup, so a break always leaves the id of the failed
    // view.
    missingId: {
      // Example: if cancel is present but the layout lacks psd_checkbox, six lookups succeed, the
      // seventh and eighth set id to R.id.psd and then R.id.psd_checkbox, and the break at the
      // psd_checkbox check makes that name appear in the error. rar and the remaining views are
      // then never looked up.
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_type;
      TextView nameType = ViewBindings.findChildViewById(rootView, id);
      if (nameType == null) {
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

      id = R.id.psd_checkbox;
      CheckBox psdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (psdCheckbox == null) {
        break missingId;
      }

      id = R.id.rar;
      RadioButton rar = ViewBindings.findChildViewById(rootView, id);
      if (rar == null) {
        break missingId;
      }

      id = R.id.seven_z;
      RadioButton sevenZ = ViewBindings.findChildViewById(rootView, id);
      if (sevenZ == null) {
        break missingId;
      }

      id = R.id.sub_size;
      EditText subSize = ViewBindings.findChildViewById(rootView, id);
      if (subSize == null) {
        break missingId;
      }

      id = R.id.sub_size_more;
      ImageView subSizeMore = ViewBindings.findChildViewById(rootView, id);
      if (subSizeMore == null) {
        break missingId;
      }

      id = R.id.sub_unit_more;
      ImageView subUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (subUnitMore == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.type;
      RadioGroup type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.zip;
      RadioButton zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Executed only when all seventeen views exist. If the root is some other ViewGroup, the
      // LinearLayout cast throws ClassCastException at this point.
      return new ArchiveDialogCompressBinding((LinearLayout) rootView, cancel, folder, folderSelect,
          name, nameType, ok, psd, psdCheckbox, rar, sevenZ, subSize, subSizeMore, subUnitMore,
          topContainer, type, unit, zip);
    }
    // The numeric id is converted to its full resource name so the exception message identifies
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
