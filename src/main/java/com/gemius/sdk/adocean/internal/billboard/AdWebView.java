package com.gemius.sdk.adocean.internal.billboard;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that swallows move events and reports other touches to the banner.
 */
final class AdWebView extends WebView {
    final BillboardAdBanner banner;

    AdWebView(BillboardAdBanner banner, Context context) {
        super(context);
        this.banner = banner;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // Moves are consumed here and never reach the WebView.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Every other action notifies the banner before the WebView handles it.
        BillboardAdBanner.access$3700(banner);
        return super.onTouchEvent(event);
    }
}
