/*
 * Pairs one album image file with a selection flag that the album adapter flips while in edit
 * mode.
 */
package com.zy.screenrecord.ui.entity;

import java.io.File;

public class Picture {
    private File file;
    private boolean isCheck;

    public File getFile() {
        return file;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
