package com.calvemex.weathers.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this class assigns rootView, so getRoot returns null until the field is set from
 * outside.
 */
public final class RemoteInfo52KnownBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * Returns the root view of the layout.
     *
     * @return value {@link RelativeLayout}
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the field unchecked; no view lookup or inflation happens here.
        return rootView;
    }
}
