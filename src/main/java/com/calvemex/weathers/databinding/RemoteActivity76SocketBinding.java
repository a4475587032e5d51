package com.calvemex.weathers.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this class assigns rootView, so getRoot returns null until the field is set from
 * outside.
 */
public final class RemoteActivity76SocketBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * Returns the root view of the layout.
     *
     * @return value {@link LinearLayout}
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the field unchecked; no view lookup or inflation happens here.
        return rootView;
    }
}
