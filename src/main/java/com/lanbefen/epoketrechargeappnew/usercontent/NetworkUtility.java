package com.lanbefen.epoketrechargeappnew.usercontent;

import android.content.Context;

import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;

/**
 * The network check under the name ActivationActivity uses; mainpackage.NetworkState holds it.
 */
public class NetworkUtility {

    public boolean isNetworkAvailable(Context context) {
        return NetworkState.isNetworkConnectionAvailable(context);
    }
}
