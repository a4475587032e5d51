package com.zy.app.archiver.enums;

/**
 * Sort orders in the order of the sort popups: name, size up, size down, time up, time down.
 */
public enum SortMethod {
    name, size_asc, size_desc, date_asc, date_desc;

    public static SortMethod getSort(int index) {
        if (index < 0 || index >= values().length) {
            return name;
        }
        return values()[index];
    }
}
