/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.bean;

/**
 * Why an ad did not load; the stand-in loads every ad, so it never hands one out.
 */
public class AriesAdError {
}
