/*
 * Holds the looks of a permission page as public fields, filled through ConfigBuilder, which
 * changes one PageConfig in place and returns that same object from build(); ints left unset stay
 * 0 and dialogConfig stays null.
 */
package com.by.zhangying.adhelper.config;

/** Looks of a page of the ad layer (permission pages): title bar, colours, icon, button, dialog. */
public class PageConfig {
    public boolean immersive;
    public int titleRes;
    public int titleTextColor;
    public int buttonTextRes;
    public int buttonTextColor;
    public int background;
    public int titleBarBackground;
    public int icon;
    public DialogConfig dialogConfig;

    public static ConfigBuilder Builder() {
        return new ConfigBuilder();
    }

    public static class ConfigBuilder {
        private final PageConfig config = new PageConfig();

        public ConfigBuilder setImmersive(boolean immersive) {
            config.immersive = immersive;
            return this;
        }

        /**
         * Sets text and colour together, while setTitleTextColor changes only the colour;
         * whichever of the two runs later decides the colour.
         */
        public ConfigBuilder setTitle(int res, int color) {
            config.titleRes = res;
            config.titleTextColor = color;
            return this;
        }

        public ConfigBuilder setTitleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public ConfigBuilder setButtonText(int res, int color) {
            config.buttonTextRes = res;
            config.buttonTextColor = color;
            return this;
        }

        public ConfigBuilder setButtonTextColor(int color) {
            config.buttonTextColor = color;
            return this;
        }

        public ConfigBuilder setBackground(int res) {
            config.background = res;
            return this;
        }

        public ConfigBuilder setTitleBarBackground(int res) {
            config.titleBarBackground = res;
            return this;
        }

        public ConfigBuilder setIcon(int res) {
            config.icon = res;
            return this;
        }

        /**
         * The dialog config is held by reference, so later changes to that DialogConfig still
         * show.
         */
        public ConfigBuilder setDialogConfig(DialogConfig dialogConfig) {
            config.dialogConfig = dialogConfig;
            return this;
        }

        public PageConfig build() {
            // Not a copy: further setter calls on this builder change the page config already
            // returned.
            return config;
        }
    }
}
