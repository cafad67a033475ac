/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.listener.IBannerListener;
import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.ads.normal.special.listener.INativeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers onAdLoaded at once; the ads shown are held until destroy().
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final List<View> views = new ArrayList<>();
    private final List<Dialog> dialogs = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadInters(Context context, String placementId, IIntersListener listener) {
        listener.onAdLoaded(new AdIntersNode(context, listener));
    }

    public void loadNative(Context context, String placementId, int layoutId, INativeListener listener) {
        listener.onAdLoaded(new AdNativeNode(context, layoutId));
    }

    public void loadBanner(Context context, String placementId, IBannerListener listener) {
        listener.onAdLoaded(new AdBannerNode(context));
    }

    public void hold(View view) {
        views.add(view);
    }

    public void hold(Dialog dialog) {
        dialogs.add(dialog);
    }

    /**
     * Takes every ad shown off its screen and lets go of it.
     */
    public void destroy() {
        for (View view : views) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        views.clear();
        dialogs.clear();
    }
}
