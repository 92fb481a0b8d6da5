// Stand-in for the ad SDK's AdError (an ad service is not rebuilt here).
package com.facebook.ads;

public class AdError {
}
