/*
 * Stand-in, not the real Pangle/CSJ ad SDK: the SDK settings; the stand-in needs only the app id
 * and keeps data (the personalised-ad setting), which changes nothing in its placeholder ads.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private final String appId;
    private final String data;

    private TTAdConfig(String appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static final class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** Kept for the call; the placeholder ads look the same for every app. */
        public Builder appName(String appName) {
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, data);
        }
    }
}
