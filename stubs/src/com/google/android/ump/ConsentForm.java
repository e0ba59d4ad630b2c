// Stand-in for the User Messaging Platform's consent form (see UserMessagingPlatform.java): the
// stand-in never loads one.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
