// Stand-in for the Gemius SDK's billboard ad view (the SDK is not served here), with the fields and
// synthetic accessors its tasks use. Nothing starts its tasks; it shows and sends nothing.
package com.gemius.sdk.adocean.internal.billboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.gemius.sdk.adocean.internal.common.AdResponse;

public class BillboardAd extends FrameLayout {
    public interface Listener {
        void onClosed();
        void setIsAdVisible(boolean visible);
    }

    View adView;
    Object adRequest;
    AdResponse adResponse;
    Listener adListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable showAdTask = new AdShowTask(this);

    public BillboardAd(Context context) { super(context); }

    void afterAdClosed() {}

    // The display step: there is never an ad to show.
    static void access$3400(BillboardAd ad) {}

    // A failed request or display.
    static void access$3800(BillboardAd ad, Throwable error) {}

    // The end of a request, and of a closed ad.
    static void access$5200(BillboardAd ad) {}

    static void access$5500(BillboardAd ad) {}
}
