/*
 * Concrete data binding for the file picker layout. The constructor maps twelve views into slots,
 * builds four click dispatchers and marks everything dirty. Setting either variable, or a change
 * reported by the observed FilePickerUiParams, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only views whose inputs changed:
 * the path text from currentFile, the title from currentName and, on full invalidation, the click
 * listeners.
 */
package com.zy.app.archiver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.last.view.scale.ScaleImageView;
import com.zy.app.archiver.R;
import com.zy.app.archiver.view.picker.file.FilePickerUiParams;
import com.zy.app.archiver.view.picker.file.FilePickerViewModel;

import bindings.BindingVariables;
import listeners.ClickDispatcher;

import java.io.File;

public class ArchiveActivityFilePickerBindingImpl extends ArchiveActivityFilePickerBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 11 are views found by id only, with no expressions; slots 0 to 6 are filled
        // from the layout's binding tags and read by the constructor by index.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picker_search, 7);
        sViewsWithIds.put(R.id.picker_path_hor_scroll, 8);
        sViewsWithIds.put(R.id.picker_recycler, 9);
        sViewsWithIds.put(R.id.picked_desc, 10);
        sViewsWithIds.put(R.id.tv_permission, 11);
    }

    /**
     * Pending-work bits: 0x1 the params object itself, 0x2 the view model, 0x4 currentName, 0x8
     * currentFile, 0x10 full invalidation, which also covers the listeners.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ArchiveActivityFilePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 0 to 11, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ArchiveActivityFilePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for fpUiParams.
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (ScaleImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (HorizontalScrollView) bindings[8]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[9]
                , (SearchView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickerBack.setTag(null);
        this.pickerConfirm.setTag(null);
        this.pickerExtraBtn.setTag(null);
        this.pickerPathBack.setTag(null);
        this.pickerPathText.setTag(null);
        this.pickerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Marks everything dirty so the first executeBindings sets the listeners and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough: every mask tested in executeBindings includes it, so all views
            // refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout doesn't declare, so callers can tell the value
     * was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.vmFilePicker == variableId) {
            setVmFilePicker((FilePickerViewModel) variable);
        }
        else if (BindingVariables.fpUiParams == variableId) {
            setFpUiParams((FilePickerUiParams) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks checked in executeBindings, so this changes no view; the
     * click callbacks read mVmFilePicker when a click happens.
     */
    public void setVmFilePicker(@Nullable FilePickerViewModel VmFilePicker) {
        this.mVmFilePicker = VmFilePicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.vmFilePicker);
        super.requestRebind();
    }
    public void setFpUiParams(@Nullable FilePickerUiParams FpUiParams) {
        // Moves the slot-0 observer from the old params object to the new one, so property changes
        // on it arrive in onFieldChange.
        updateRegistration(0, FpUiParams);
        this.mFpUiParams = FpUiParams;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.fpUiParams);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other id reports no change.
            case 0 :
                return onChangeFpUiParams((FilePickerUiParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFpUiParams(FilePickerUiParams FpUiParams, int fieldId) {
        // Returning true tells the base class to schedule a rebind. _all marks the whole object,
        // currentName and currentFile mark one property each, and any other property id is
        // ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.currentName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.currentFile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File fpUiParamsCurrentFile = null;
        String fpUiParamsCurrentFileAbsolutePath = null;
        FilePickerUiParams fpUiParams = mFpUiParams;
        String fpUiParamsCurrentName = null;

        // 0x1d is 0x10|0x8|0x4|0x1, every bit that feeds a text; 0x2 is left out because the view
        // model drives no text.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is 0x10|0x8|0x1, so the path text is refreshed on full invalidation, a new
            // params object or a currentFile change. If only currentName changed, dirtyFlags is
            // 0x4: this test gives 0, the 0x15 test gives 0x4, and only the title is read and set.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read fpUiParams.currentFile
                    fpUiParamsCurrentFile = (fpUiParams != null) ? fpUiParams.getCurrentFile() : null;

                    // A null params object or a null current file leaves the path text set to
                    // null.
                    if (fpUiParamsCurrentFile != null) {
                        // read fpUiParams.currentFile.absolutePath
                        fpUiParamsCurrentFileAbsolutePath = fpUiParamsCurrentFile.getAbsolutePath();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (fpUiParams != null) {
                        // read fpUiParams.currentName
                        fpUiParamsCurrentName = fpUiParams.getCurrentName();
                    }
            }
        }
        // Listeners are attached only on full invalidation, which in this class comes only from
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.pickerBack.setOnClickListener(mCallback1);
            this.pickerConfirm.setOnClickListener(mCallback4);
            this.pickerExtraBtn.setOnClickListener(mCallback3);
            this.pickerPathBack.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.pickerPathText, fpUiParamsCurrentFileAbsolutePath);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.pickerTitle, fpUiParamsCurrentName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each ClickDispatcher was built with: 1 back, 2 path back, 3 extra
        // button, 4 confirm, matching the listeners set in executeBindings. Each branch reads the
        // view model once and ignores the click when it is null; only the extra button passes the
        // clicked view on.
        if (sourceId == 1) {
            // localize variables for thread safety
            // vmFilePicker
            FilePickerViewModel vmFilePicker = mVmFilePicker;
            // vmFilePicker != null
            boolean vmFilePickerJavaLangObjectNull = false;

            vmFilePickerJavaLangObjectNull = (vmFilePicker) != (null);
            if (vmFilePickerJavaLangObjectNull) {

                vmFilePicker.onBackClick();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // vmFilePicker
            FilePickerViewModel vmFilePicker = mVmFilePicker;
            // vmFilePicker != null
            boolean vmFilePickerJavaLangObjectNull = false;

            vmFilePickerJavaLangObjectNull = (vmFilePicker) != (null);
            if (vmFilePickerJavaLangObjectNull) {

                vmFilePicker.onPathBackClick();
            }
        }
        else if (sourceId == 3) {
            // localize variables for thread safety
            // vmFilePicker
            FilePickerViewModel vmFilePicker = mVmFilePicker;
            // vmFilePicker != null
            boolean vmFilePickerJavaLangObjectNull = false;

            vmFilePickerJavaLangObjectNull = (vmFilePicker) != (null);
            if (vmFilePickerJavaLangObjectNull) {

                vmFilePicker.onExtraClick(callbackArg_0);
            }
        }
        else if (sourceId == 4) {
            // localize variables for thread safety
            // vmFilePicker
            FilePickerViewModel vmFilePicker = mVmFilePicker;
            // vmFilePicker != null
            boolean vmFilePickerJavaLangObjectNull = false;

            vmFilePickerJavaLangObjectNull = (vmFilePicker) != (null);
            if (vmFilePickerJavaLangObjectNull) {

                vmFilePicker.onConfirmClick();
            }
        }
    }
}
