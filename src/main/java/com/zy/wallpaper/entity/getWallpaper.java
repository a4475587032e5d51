/*
 * Holds one page of a wallpaper list as DataBean items, each carrying id, type and icon strings.
 * The fields have getters only, and no code here sets them.
 */
package com.zy.wallpaper.entity;

import java.util.List;

/** The answer of /zy/v1/app/wp/list: one page of wallpapers. */
public class getWallpaper {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String icon;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }
    }
}
