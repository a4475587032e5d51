package com.calvemex.weathers.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this class assigns rootView, so getRoot returns null until the field is set from
 * outside.
 */
public final class RemoteFragment62ZhinengBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    public ScrollView rootView;

    /**
     * Returns the root view of the layout.
     *
     * @return value {@link ScrollView}
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the field unchecked; no view lookup or inflation happens here.
        return rootView;
    }
}
