// Stand-in for the ad SDK's AdSettings (an ad service is not rebuilt here): nothing to set.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
