/*
 * Binds remote_fragment_remote. inflate builds the layout and casts its root to LinearLayout. The
 * constructor then looks up by id the list container, the seven device tiles, remoteMore and
 * llNull. There is no bind method, so a binding can only be made through inflate.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.app.devappcollection.R;

/**
 * View binding of remote_fragment_remote: the device tiles, the empty-state view and the place
 * the list of saved remotes goes into.
 */
public final class RemoteFragmentRemoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout listParent;
    @NonNull
    public final View ivAir;
    @NonNull
    public final View ivMovie;
    @NonNull
    public final View ivDvd;
    @NonNull
    public final View ivJidinghe;
    @NonNull
    public final View ivSound;
    @NonNull
    public final View ivIptv;
    @NonNull
    public final View ivProjctor;
    @NonNull
    public final View remoteMore;
    @NonNull
    public final View llNull;

    /**
     * Each field is looked up once, here, with findViewById, which searches the whole tree below
     * the root; no result is checked for null.
     */
    private RemoteFragmentRemoteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // listParent is typed RelativeLayout, so the view with id list_parent must be one, or this
        // assignment throws ClassCastException.
        listParent = rootView.findViewById(R.id.list_parent);
        ivAir = rootView.findViewById(R.id.iv_air);
        ivMovie = rootView.findViewById(R.id.iv_movie);
        ivDvd = rootView.findViewById(R.id.iv_dvd);
        ivJidinghe = rootView.findViewById(R.id.iv_jidinghe);
        ivSound = rootView.findViewById(R.id.iv_sound);
        ivIptv = rootView.findViewById(R.id.iv_iptv);
        ivProjctor = rootView.findViewById(R.id.iv_projctor);
        remoteMore = rootView.findViewById(R.id.remote_more);
        llNull = rootView.findViewById(R.id.ll_null);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoteFragmentRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; the root is added
        // explicitly when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.remote_fragment_remote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new RemoteFragmentRemoteBinding((LinearLayout) root);
    }
}
