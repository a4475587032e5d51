/*
 * Wraps the archive_dialog_video_play layout, whose LinearLayout root holds a single VideoPlayer
 * named video_track. Both inflate paths end in bind, which requires that child and throws with its
 * resource name if it is absent.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.iplayer.widget.VideoPlayer;
import com.zy.app.archiver.R;

public final class ArchiveDialogVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayer videoTrack;

  private ArchiveDialogVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayer videoTrack) {
    this.rootView = rootView;
    this.videoTrack = videoTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveDialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveDialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_dialog_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveDialogVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root itself can never match this
      // id.
      id = R.id.video_track;
      VideoPlayer videoTrack = ViewBindings.findChildViewById(rootView, id);
      if (videoTrack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ArchiveDialogVideoPlayBinding((LinearLayout) rootView, videoTrack);
    }
    // Reached only through the break above, so id is always video_track here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
