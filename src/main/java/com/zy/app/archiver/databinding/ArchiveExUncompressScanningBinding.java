/*
 * Wraps the archive_ex_uncompress_scanning layout, whose FrameLayout root holds a single ImageView
 * with the id scanning. Callers inflate through either overload or bind an existing root. bind
 * requires the scanning child and throws with its resource name if it is absent.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveExUncompressScanningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView scanning;

  private ArchiveExUncompressScanningBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView scanning) {
    this.rootView = rootView;
    this.scanning = scanning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveExUncompressScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveExUncompressScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_ex_uncompress_scanning, parent, false);
    // attachToParent true with a null parent would fail at addView, so the one-argument overload
    // always passes null and false together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveExUncompressScanningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches children of the root only, so the root cannot stand in for scanning.
      id = R.id.scanning;
      ImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a FrameLayout.
      return new ArchiveExUncompressScanningBinding((FrameLayout) rootView, scanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
