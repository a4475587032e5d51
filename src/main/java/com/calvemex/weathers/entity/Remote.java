/*
 * Plain data holder for one saved remote row, with a no-argument constructor and a full
 * constructor that takes every field.
 */
package com.calvemex.weathers.entity;

/**
 * A saved remote: its device type, title, brand, model key (bn) and key file id (kfid). Rows are
 * listed by sort, and a pinned row takes a sort below all others.
 */
public class Remote {
    /**
     * Boxed Long, so a row without an id yet holds null.
     */
    private Long RemoteId;
    /**
     * An int device-type code; its values are not defined here.
     */
    private int type;
    private String title;
    private String brandId;
    private String bn;
    private boolean isTop;
    private long sort;
    private String kfid;

    public Remote() {
    }

    /**
     * Parameters follow the field order, id first and kfid last, so callers that build rows must
     * pass them in that order.
     */
    public Remote(Long RemoteId, int type, String title, String brandId, String bn, boolean isTop, long sort, String kfid) {
        this.RemoteId = RemoteId;
        this.type = type;
        this.title = title;
        this.brandId = brandId;
        this.bn = bn;
        this.isTop = isTop;
        this.sort = sort;
        this.kfid = kfid;
    }

    public Long getRemoteId() {
        return RemoteId;
    }

    public void setRemoteId(Long RemoteId) {
        this.RemoteId = RemoteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getKfid() {
        return kfid;
    }

    public void setKfid(String kfid) {
        this.kfid = kfid;
    }
}
