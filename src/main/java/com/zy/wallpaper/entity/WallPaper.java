/*
 * Holds one wallpaper entry (database id, icon string, category type and lock flag) and writes it
 * to and reads it from an Android Parcel, so lists of entries can travel inside Intent bundles.
 */
package com.zy.wallpaper.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WallPaper implements Parcelable {
    /**
     * Boxed so that null can mean a row not yet inserted, leaving the database to assign the id.
     */
    private Long id;

    private String icon;
    private int type;
    private boolean lock;

    public WallPaper(Long id, String icon, int type, boolean lock) {
        this.id = id;
        this.icon = icon;
        this.type = type;
        this.lock = lock;
    }


    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public boolean getLock() {
        return lock;
    }

    public int getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first because writeLong cannot carry null: a null id writes only
        // 0, and a set id writes 1 and then the long. WallPaper(Parcel) must read the fields in
        // exactly this order.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(icon);
        dest.writeInt(type);
        // Lock goes into the parcel as byte 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (lock ? 1 : 0));
    }

    public WallPaper() {
    }

    public WallPaper(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        icon = in.readString();
        type = in.readInt();
        lock = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; the framework calls it to rebuild single instances and arrays when
     * it reads a bundle.
     */
    public static final Creator<WallPaper> CREATOR = new Creator<WallPaper>() {
        @Override
        public WallPaper createFromParcel(Parcel in) {
            return new WallPaper(in);
        }

        @Override
        public WallPaper[] newArray(int size) {
            return new WallPaper[size];
        }
    };
}
