/*
 * Data holder for one history entry: path, title, isZip flag, creation time, size and a list of
 * contained names. Neither constructor sets insides, so it stays null until setInsides is called.
 * The four-argument constructor stamps ctime with the current time, while the six-argument one
 * takes every value as given.
 */
package com.zy.app.archiver.db.entity;

import java.util.List;

public class HistoryInfo {
    private Long id;

    private String path;

    private String title;

    /**
     * Primitive, so it is false when the no-argument constructor is used.
     */
    private boolean isZip;

    private Long ctime;

    private Long size;

    private List<String> insides;

    public Long getCtime() {
        return ctime;
    }

    public Long getId() {
        return id;
    }

    public List<String> getInsides() {
        return insides;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public String getPath() {
        return path;
    }

    public Long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInsides(List<String> insides) {
        this.insides = insides;
    }

    public void setIsZip(boolean isZip) {
        this.isZip = isZip;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HistoryInfo(String path, String title, boolean isZip, Long size) {
        this.path = path;
        this.title = title;
        this.isZip = isZip;
        // This ctime drives sort orders 3 and 4 in the history listing.
        this.ctime = System.currentTimeMillis();
        this.size = size;
    }

    public HistoryInfo(Long id, String path, String title, boolean isZip, Long ctime, Long size) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.isZip = isZip;
        this.ctime = ctime;
        this.size = size;
    }

    public HistoryInfo() {
    }
}
