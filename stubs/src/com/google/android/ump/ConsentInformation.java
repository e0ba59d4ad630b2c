// Stand-in for the User Messaging Platform's consent information (see UserMessagingPlatform.java):
// the app only declares a field of this type.
package com.google.android.ump;

public interface ConsentInformation {
}
