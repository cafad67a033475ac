/*
 * Stand-in for the ad SDK, which no registry serves: it shows a plain placeholder in place of real ads.
 */
package com.mopub.ads.normal.special.bean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.ads.normal.special.mgr.AdManager;

public class AdIntersNode {
    private final Context context;
    private final IIntersListener listener;

    public AdIntersNode(Context context, IIntersListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows a plain dialog with the word Ad; closing it tells the listener.
     */
    public void show() {
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onAdClose();
                    }
                })
                .show();
        AdManager.getInstance().hold(dialog);
    }
}
