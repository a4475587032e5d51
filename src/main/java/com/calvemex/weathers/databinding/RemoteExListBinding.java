package com.calvemex.weathers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.weathers.R;

/**
 * The layout's root is itself the list, so recyclerView and listRecyclerView always refer to the
 * same RecyclerView.
 */
public final class RemoteExListBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recyclerView.
     */
    @NonNull
    public final RecyclerView listRecyclerView;

    /**
     * Constructs a new instance of RemoteExListBinding.
     *
     * @param recyclerView     The root view.
     * @param listRecyclerView The recyclerView.
     */
    public RemoteExListBinding(
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView listRecyclerView) {
        this.recyclerView = recyclerView;
        this.listRecyclerView = listRecyclerView;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return value {@link RecyclerView}
     */
    @NonNull
    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    /**
     * Inflate a new instance of RemoteExListBinding.
     *
     * @param inflater The inflater.
     * @return value {@link RemoteExListBinding}
     */
    @NonNull
    public static RemoteExListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflate a new instance of RemoteExListBinding.
     *
     * @param inflater The inflater.
     * @param parent   The parent.
     * @param attach   Whether to add the inflated view to the parent.
     * @return value {@link RemoteExListBinding}
     */
    @NonNull
    public static RemoteExListBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // Always inflated with attachToRoot false, so the inflated root (not the parent) is
        // returned and handed to bind.
        View root = inflater.inflate(R.layout.remote_ex_list, parent, false);
        // With attach true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new instance of RemoteExListBinding.
     *
     * @param rootView The root view.
     * @return value {@link RemoteExListBinding}
     */
    @NonNull
    public static RemoteExListBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass the cast below and end up stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root of the given view is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // The same view fills both fields because it is both the root and the list.
        return new RemoteExListBinding(recyclerView, recyclerView);
    }
}
