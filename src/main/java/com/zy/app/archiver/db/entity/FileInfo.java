/*
 * Plain data holder for an indexed file: path, display title, category, modification stamp, size
 * and creation time. The five-argument constructor stamps ctime with the current time. The
 * seven-argument one restores every column exactly as given. update refreshes path, stamp and
 * title from a file on disk.
 */
package com.zy.app.archiver.db.entity;

import java.io.File;

public class FileInfo {
    private Long id;

    private String path;

    private String title;

    private Integer category;

    private Long stamp;

    private Long size;

    private Long ctime;

    public Integer getCategory() {
        return category;
    }

    public Long getCtime() {
        return ctime;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Long getSize() {
        return size;
    }

    public Long getStamp() {
        return stamp;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setStamp(Long stamp) {
        this.stamp = stamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FileInfo(String path, String title, Integer category, Long stamp, Long size) {
        this.path = path;
        this.title = title;
        this.category = category;
        this.stamp = stamp;
        this.size = size;
        // ctime is the moment the object is built, not the file's own time; the seven-day filter
        // in the file listing compares against it.
        this.ctime = System.currentTimeMillis();
    }

    public FileInfo update(File src) {
        // A missing path or a directory leaves the entity unchanged; size and category are never
        // refreshed here.
        if (src != null && src.exists() && src.isFile()) {
            setStamp(src.lastModified());
            setPath(src.getAbsolutePath());

            String name = src.getName();
            // Only the last extension is cut: "a.tar.gz" becomes "a.tar", and ".hidden" becomes an
            // empty title.
            if (name.contains(".")) {
                name = name.substring(0, name.lastIndexOf("."));
            }

            setTitle(name);
        }
        return this;
    }

    public FileInfo(Long id, String path, String title, Integer category,
            Long stamp, Long size, Long ctime) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.category = category;
        this.stamp = stamp;
        this.size = size;
        this.ctime = ctime;
    }

    public FileInfo() {
    }
}
