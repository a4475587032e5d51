/*
 * Holds one file's id, path, name, size and modification time, and returns them by MediaStore
 * column name, as a cursor row would. getLong answers _ID, SIZE and DATE_MODIFIED; getString
 * answers DATA and DISPLAY_NAME.
 */
package com.zy.app.archiver.entity;

import android.provider.MediaStore;

/**
 * One MediaStore row as collected by MediaFiles.collectFiles; the adapters read it back by column
 * name.
 */
public class FileBean {
    private final int id;
    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;

    public FileBean(int id, String path, String name, long size, long dateModified) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
    }

    public Long getLong(String column) {
        switch (column) {
            case MediaStore.Files.FileColumns._ID:
                // The int id is widened to long so that every getLong column shares one return
                // type.
                return (long) id;
            case MediaStore.Files.FileColumns.SIZE:
                return size;
            case MediaStore.Files.FileColumns.DATE_MODIFIED:
                return dateModified;
        }
        // Any column not listed returns null rather than throwing, so callers must handle null.
        return null;
    }

    public String getString(String column) {
        switch (column) {
            case MediaStore.Files.FileColumns.DATA:
                return path;
            case MediaStore.Files.FileColumns.DISPLAY_NAME:
                return name;
        }
        return null;
    }
}
