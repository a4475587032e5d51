/*
 * Holds the parsed tab configuration: a TabsBean wraps the list of child tabs, each with an id and
 * a ShowBean whose int value is read as it stands.
 */
package com.by.zhangying.adhelper.https.entity;

import java.util.ArrayList;
import java.util.List;

/** The app's tab configuration: which tabs show. */
public class Tabs {
    private TabsBean tabs = new TabsBean();

    public TabsBean getTabs() {
        return tabs;
    }

    public static class TabsBean {
        /**
         * Starts empty rather than null, as tabs above does, so a freshly built Tabs has no
         * children to walk.
         */
        private List<ChildrenBean> children = new ArrayList<>();

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String tid;
            private ShowBean show;

            public String getTid() {
                return tid;
            }

            public ShowBean getShow() {
                return show;
            }
        }

        public static class ShowBean {
            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
