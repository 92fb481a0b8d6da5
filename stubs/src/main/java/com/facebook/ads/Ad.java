// Stand-in for the ad SDK's Ad (an ad service is not rebuilt here): a plain interface.
package com.facebook.ads;

public interface Ad {
}
