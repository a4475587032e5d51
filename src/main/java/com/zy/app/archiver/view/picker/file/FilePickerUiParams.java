/*
 * Observable holder of the folder being listed. Setting it notifies both currentFile and
 * currentName, so bound views refresh the path and the name together.
 */
package com.zy.app.archiver.view.picker.file;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.File;

import app.archiver.util.MediaFiles;
import bindings.BindingVariables;

/** What the picker's header shows: the folder being listed, by path and by name. */
public class FilePickerUiParams extends BaseObservable {
    private File currentFile;

    @Bindable
    public File getCurrentFile() {
        return currentFile;
    }

    @Bindable
    public String getCurrentName() {
        // A null folder yields a null name, and displayName is not called.
        return currentFile == null ? null : MediaFiles.displayName(currentFile);
    }

    public void setCurrentFile(File currentFile) {
        this.currentFile = currentFile;
        notifyPropertyChanged(BindingVariables.currentFile);
        notifyPropertyChanged(BindingVariables.currentName);
    }
}
