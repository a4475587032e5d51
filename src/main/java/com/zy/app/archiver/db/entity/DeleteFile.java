package com.zy.app.archiver.db.entity;

/**
 * A path the user removed from the lists without deleting it from disk. The id stays null until
 * the row is inserted.
 */
public class DeleteFile {
    private Long id;

    private String path;

    public DeleteFile(String path) {
        this.path = path;
    }

    public DeleteFile(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
