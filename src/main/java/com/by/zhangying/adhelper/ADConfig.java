/*
 * Describes one ad position by module, page and ad kind, plus an index into the platform list that
 * AD.platforms() returns. The platform, its name, the slot id and availability are all worked out
 * from that index when asked, and getNext copies the position onto the next index to walk the
 * fallback chain until the list ends. Most other getters are aliases that return module, page, the
 * ad kind's name or the index.
 */
package com.by.zhangying.adhelper;

import com.by.zhangying.adhelper.config.AD;

/**
 * One ad position (module, page, ad kind) on one platform. The platforms AD switches on form the
 * fallback chain: getFallbackConfig is the same position on the next platform.
 */
public class ADConfig {
    public enum Ad {BANNER, COOPEN, INFO, LINFO, SCREEN, VIDEO}

    public enum PageType {NORMAL, DIALOG, DIALOG_EXIT, LIST}

    private String module;
    private String page;
    private Ad ad;
    private PageType pageType = PageType.NORMAL;
    private int listIndex;
    private String tag;
    private int pageIndex;
    // index into AD.platforms()
    private int order;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The builder fills a single ADConfig and build returns that same object, so setting the
         * builder after build changes the config already handed out. It has no ad setter; setAd
         * sets the kind.
         */
        private final ADConfig config = new ADConfig();

        public Builder module(String module) {
            config.module = module;
            return this;
        }

        public Builder page(String page) {
            config.page = page;
            return this;
        }

        public Builder pageType(PageType pageType, int listIndex) {
            config.pageType = pageType;
            config.listIndex = listIndex;
            return this;
        }

        public Builder tag(String tag) {
            config.tag = tag;
            return this;
        }

        public Builder pageIndex(int pageIndex) {
            config.pageIndex = pageIndex;
            return this;
        }

        public ADConfig build() {
            return config;
        }
    }

    public ADConfig setModule(String module) {
        this.module = module;
        return this;
    }

    public ADConfig setPage(String page) {
        this.page = page;
        return this;
    }

    public ADConfig setAd(Ad ad) {
        this.ad = ad;
        return this;
    }

    public ADConfig setPageType(PageType pageType) {
        this.pageType = pageType;
        return this;
    }

    public ADConfig setListIndex(int listIndex) {
        this.listIndex = listIndex;
        return this;
    }

    public ADConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ADConfig setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public String getModule() {
        return module;
    }

    public String getPage() {
        return page;
    }

    public Ad getAd() {
        return ad;
    }

    public PageType getPageType() {
        return pageType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public String getTag() {
        return tag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** 1 CSJ, 2 GDT, 3 KS, 4 HW; 0 when AD switches no platform on. */
    public int getPlatform() {
        // The list is read on each call, so a config follows whatever AD returns now; with
        // platforms {2, 1}, order 0 gives 2, order 1 gives 1, order 2 gives 0.
        int[] platforms = AD.platforms();
        return order < platforms.length ? platforms[order] : 0;
    }

    public String getName() {
        switch (getPlatform()) {
            case 1: return "csj";
            case 2: return "tx";
            case 3: return "ks";
            case 4: return "hw";
            default: return "none";
        }
    }

    public String getPlatformName() {
        return getName();
    }

    public boolean hasNext() {
        // With three platforms, order 1 has a next and order 2 does not.
        return order + 1 < AD.platforms().length;
    }

    public ADConfig getNext() {
        if (!hasNext()) return null;
        // A new object is built so the current config keeps its platform; every field is copied
        // and only order moves up by one.
        ADConfig next = new ADConfig();
        next.module = module;
        next.page = page;
        next.ad = ad;
        next.pageType = pageType;
        next.listIndex = listIndex;
        next.tag = tag;
        next.pageIndex = pageIndex;
        next.order = order + 1;
        return next;
    }

    public ADConfig next() {
        return getNext();
    }

    public boolean hasFallback() {
        return hasNext();
    }

    public ADConfig getFallbackConfig() {
        return getNext();
    }

    public boolean isAvailable() {
        // Needs both a platform at this order and the position switched on in AD for its module
        // and page.
        return getPlatform() != 0 && AD.isPositionOpen(module, page);
    }

    public boolean isEnabled() {
        return isAvailable();
    }

    /** The slot id on the platform: the position's number, with the platform as its first digit. */
    public String getCodeId() {
        // Platform 2 with a hash of -48213 gives "248213"; with no platform the id starts with 0.
        return getPlatform() + String.valueOf(Math.abs((module + "/" + page).hashCode()));
    }

    public String getAdId() {
        return getCodeId();
    }

    public String getRealAdId() {
        return getCodeId();
    }

    public long getSlotId() {
        // Parses the getCodeId string, so a leading 0 from a missing platform is dropped: "0123"
        // becomes 123.
        return Long.parseLong(getCodeId());
    }

    public long getPosId() {
        return getSlotId();
    }

    public long getCodeIdAsLong() {
        return getSlotId();
    }

    public String getCustomId() {
        return page;
    }

    public String getCustomAdId() {
        return getCustomId();
    }

    /**
     * An unset ad kind gives an empty label rather than null.
     */
    public String getLabel() {
        return ad == null ? "" : ad.name();
    }

    public String getPositionName() {
        return getLabel();
    }

    public String getSlotName() {
        return getLabel();
    }

    public String getAdSize() {
        return getLabel();
    }

    public String getGroup() {
        return module;
    }

    public String getSource() {
        return module;
    }

    public String getAdType() {
        return module;
    }

    public String getShowType() {
        return page;
    }

    public String getPosition() {
        return module;
    }

    public String getStyle() {
        return page;
    }

    public String getScene() {
        return page;
    }

    public String getWidth() {
        return module;
    }

    public String getHeight() {
        return page;
    }

    /**
     * The index is boxed as a Long, and getConfigId, getLocalId and getTimeout all return this
     * same number.
     */
    public Long getOrder() {
        return (long) order;
    }

    public Long getConfigId() {
        return getOrder();
    }

    public Long getLocalId() {
        return getOrder();
    }

    public Long getTimeout() {
        return getOrder();
    }

    @Override
    public String toString() {
        // Shows the position, the ad kind and the platform name at the current order, e.g.
        // ADConfig{home/main BANNER tx}.
        return "ADConfig{" + module + "/" + page + " " + ad + " " + getName() + "}";
    }
}
