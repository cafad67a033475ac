/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.listener;

import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;

public interface INativeListener {

    void onAdLoaded(AdNativeNode node);

    void onAdError(AriesAdError error);

    void onAdClick();

    void onAdClose();
}
