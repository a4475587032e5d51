package com.zy.app.archiver.enums;

/**
 * The MediaStore query of a list: indices 0 to 4 are FileManagerActivity's types, 5 the zips and 6
 * all files; -1 (lately) has no table of its own and lists all files.
 */
public enum FileCategory {
    Audio, Picture, Video, Doc, Other, Zip, All;

    public static FileCategory getCategory(int index) {
        if (index < 0 || index >= values().length) {
            return All;
        }
        return values()[index];
    }
}
