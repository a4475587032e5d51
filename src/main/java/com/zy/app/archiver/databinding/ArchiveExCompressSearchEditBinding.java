/*
 * Wraps the archive_ex_compress_search_edit layout, whose root view is itself the EditText.
 * Instead of looking up a child, bind checks that the root is non-null and reuses it as searchStr.
 * Both inflate overloads end in bind.
 */
package com.zy.app.archiver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.app.archiver.R;

public final class ArchiveExCompressSearchEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText searchStr;

  private ArchiveExCompressSearchEditBinding(@NonNull EditText rootView,
      @NonNull EditText searchStr) {
    this.rootView = rootView;
    this.searchStr = searchStr;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveExCompressSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveExCompressSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_ex_compress_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveExCompressSearchEditBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no child lookup here to catch a null root; the message
    // names the argument rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchStr and getRoot() return the same object, so changing one changes the other.
    EditText searchStr = (EditText) rootView;

    // A root of any other type fails the cast with ClassCastException.
    return new ArchiveExCompressSearchEditBinding((EditText) rootView, searchStr);
  }
}
