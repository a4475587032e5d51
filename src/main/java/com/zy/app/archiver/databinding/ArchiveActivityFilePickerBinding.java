/*
 * Abstract data-binding class for the archive_activity_file_picker layout, holding typed
 * references to eleven of its views and two bindable variables, a FilePickerViewModel and a
 * FilePickerUiParams. Its static inflate and bind helpers all go through ViewDataBinding, which
 * looks up the concrete binding generated for the layout. That subclass supplies the two setters
 * and the work of pushing variable values into the views.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.last.view.scale.ScaleImageView;
import com.zy.app.archiver.R;
import com.zy.app.archiver.view.picker.file.FilePickerUiParams;
import com.zy.app.archiver.view.picker.file.FilePickerViewModel;

public abstract class ArchiveActivityFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView pickedDesc;

  @NonNull
  public final ScaleImageView pickerBack;

  @NonNull
  public final TextView pickerConfirm;

  @NonNull
  public final TextView pickerExtraBtn;

  @NonNull
  public final TextView pickerPathBack;

  @NonNull
  public final HorizontalScrollView pickerPathHorScroll;

  @NonNull
  public final TextView pickerPathText;

  @NonNull
  public final RecyclerView pickerRecycler;

  @NonNull
  public final SearchView pickerSearch;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView tvPermission;

  /**
   * Read by the getter below but written by the subclass setter, which also marks the binding
   * dirty and requests a rebind.
   */
  @Bindable
  public FilePickerViewModel mVmFilePicker;

  @Bindable
  public FilePickerUiParams mFpUiParams;

  /**
   * localFieldCount is the number of observable slots the base class tracks for this binding; the
   * view arguments arrive already found by the subclass.
   */
  public ArchiveActivityFilePickerBinding(Object bindingComponent,
      View root, int localFieldCount, TextView pickedDesc, ScaleImageView pickerBack,
      TextView pickerConfirm, TextView pickerExtraBtn, TextView pickerPathBack,
      HorizontalScrollView pickerPathHorScroll, TextView pickerPathText,
      RecyclerView pickerRecycler, SearchView pickerSearch, TextView pickerTitle,
      TextView tvPermission) {
    super(bindingComponent, root, localFieldCount);
    this.pickedDesc = pickedDesc;
    this.pickerBack = pickerBack;
    this.pickerConfirm = pickerConfirm;
    this.pickerExtraBtn = pickerExtraBtn;
    this.pickerPathBack = pickerPathBack;
    this.pickerPathHorScroll = pickerPathHorScroll;
    this.pickerPathText = pickerPathText;
    this.pickerRecycler = pickerRecycler;
    this.pickerSearch = pickerSearch;
    this.pickerTitle = pickerTitle;
    this.tvPermission = tvPermission;
  }

  @Nullable
  public FilePickerViewModel getVmFilePicker() {
    return mVmFilePicker;
  }

  /**
   * Abstract so the subclass can record which variable changed before scheduling a rebind;
   * assigning the field directly would skip that.
   */
  public abstract void setVmFilePicker(@Nullable FilePickerViewModel vmFilePicker);

  @Nullable
  public FilePickerUiParams getFpUiParams() {
    return mFpUiParams;
  }

  public abstract void setFpUiParams(@Nullable FilePickerUiParams fpUiParams);

  @NonNull
  public static ArchiveActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, as does the other non-deprecated inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArchiveActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the matching generated binding, attached
    // to root when attachToRoot is true.
    return ViewDataBinding.<ArchiveActivityFilePickerBinding>inflateInternal(inflater, R.layout.archive_activity_file_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArchiveActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root is neither given container layout params nor
    // attached.
    return ViewDataBinding.<ArchiveActivityFilePickerBinding>inflateInternal(inflater, R.layout.archive_activity_file_picker, null, false, component);
  }

  public static ArchiveActivityFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchiveActivityFilePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id, so the cast expects a view
    // inflated from archive_activity_file_picker.
    return (ArchiveActivityFilePickerBinding)bind(component, view, R.layout.archive_activity_file_picker);
  }
}
