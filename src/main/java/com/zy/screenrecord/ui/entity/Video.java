package com.zy.screenrecord.ui.entity;

import java.io.File;

/**
 * A recording file plus its selection flag. Type 1 marks an ad row that the video list inserts.
 */
public class Video {
    private File file;
    private boolean isCheck;
    private int type;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getType() {
        return type;
    }

    public Video setType(int type) {
        this.type = type;
        return this;
    }
}
