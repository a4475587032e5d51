/*
 * Wraps the archive_ex_uncompress_sort layout, whose FrameLayout root holds a TextView with the id
 * date_sort. Both inflate overloads end in bind, which requires that child. If it is absent, bind
 * throws a NullPointerException naming the id.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.app.archiver.R;

public final class ArchiveExUncompressSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateSort;

  private ArchiveExUncompressSortBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateSort) {
    this.rootView = rootView;
    this.dateSort = dateSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveExUncompressSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveExUncompressSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_ex_uncompress_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveExUncompressSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can report which view was not found.
      id = R.id.date_sort;
      TextView dateSort = ViewBindings.findChildViewById(rootView, id);
      if (dateSort == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked; a root of another type throws ClassCastException.
      return new ArchiveExUncompressSortBinding((FrameLayout) rootView, dateSort);
    }
    // Resolves date_sort's numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
