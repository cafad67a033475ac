/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.ads.normal.special.mgr.AdManager;

public class AdNativeNode {
    private final Context context;
    private final int layoutId;

    public AdNativeNode(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Inflates the layout given at load time into the container.
     */
    public void show(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(layoutId, container, false);
        container.addView(view);
        AdManager.getInstance().hold(view);
    }
}
