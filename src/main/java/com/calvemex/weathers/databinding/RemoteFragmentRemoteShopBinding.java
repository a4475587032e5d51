package com.calvemex.weathers.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this class assigns rootView, so getRoot returns null until the field is set from
 * outside.
 */
public final class RemoteFragmentRemoteShopBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * Returns the root view of the layout.
     *
     * @return value {@link FrameLayout}
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the field unchecked; no view lookup or inflation happens here.
        return rootView;
    }
}
