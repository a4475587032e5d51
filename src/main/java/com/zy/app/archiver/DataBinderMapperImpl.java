/*
 * Resolves data-binding classes for this module. A layout resource id is first mapped to a small
 * local constant, and the view's tag then picks the concrete binding class. Tag strings and BR ids
 * are translated through two static lookup tables. Only archive_activity_file_picker is registered
 * here, and every other layout falls through to null. collectDependencies returns three further
 * mappers for other modules.
 */
package com.zy.app.archiver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.archiver.databinding.ArchiveActivityFilePickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ARCHIVEACTIVITYFILEPICKER = 1;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so local constants start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_activity_file_picker, LAYOUT_ARCHIVEACTIVITYFILEPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARCHIVEACTIVITYFILEPICKER: {
          // The tag must match exactly, including the _0 suffix. Any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/archive_activity_file_picker_0".equals(tag)) {
            return new ArchiveActivityFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_activity_file_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For a registered layout, the first view's tag is checked
    // only for presence, and null is returned in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same not-found value that the id lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrolor.last.DataBinderMapperImpl());
    result.add(new com.zy.app.devappcollection.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentFile");
      sKeys.put(2, "currentName");
      sKeys.put(3, "fpUiParams");
      sKeys.put(4, "vmFilePicker");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/archive_activity_file_picker_0", R.layout.archive_activity_file_picker);
    }
  }
}
