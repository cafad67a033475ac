/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.bean;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.ads.normal.special.mgr.AdManager;

public class AdBannerNode {
    private final Context context;

    public AdBannerNode(Context context) {
        this.context = context;
    }

    /**
     * Adds a plain view with the word Ad to the container.
     */
    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdManager.getInstance().hold(view);
    }
}
