/*
 * Reports whether the mobile or Wi-Fi network is currently connected, using the per-type network
 * info from ConnectivityManager. Any other network type, or a missing connectivity service, gives
 * false.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {

    public static boolean isNetworkConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean connection = false;
        // Without the connectivity service the method returns false instead of failing.
        if (connectivityManager != null) {
            final NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            final NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // a device may lack either network type, in which case its info is null
            if ((mobileNetworkInfo != null && mobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiNetworkInfo != null && wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                // A connection on either type is enough; a network that is still connecting or is
                // suspended counts as not connected.
                connection = true;
            } else {
                connection = false;
            }
        }

        return connection;
    }
}
