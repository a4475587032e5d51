/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public boolean autoPlayMuted;
    public boolean detailPageMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
