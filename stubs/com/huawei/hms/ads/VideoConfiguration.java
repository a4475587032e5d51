/* Stand-in for the Huawei ads kit, which no public registry serves: every ad request ends in its
 * "no ad" error (3) through the listener given. */
package com.huawei.hms.ads;

public class VideoConfiguration {
    public int autoPlayNetwork;

    public static class Builder {
        private final VideoConfiguration configuration = new VideoConfiguration();

        public Builder setAutoPlayNetwork(int network) {
            configuration.autoPlayNetwork = network;
            return this;
        }

        public VideoConfiguration build() {
            return configuration;
        }
    }
}
