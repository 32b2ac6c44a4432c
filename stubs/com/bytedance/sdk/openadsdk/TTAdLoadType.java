/*
 * Stand-in, not the real Pangle/CSJ ad SDK: how an ad slot is loaded.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
