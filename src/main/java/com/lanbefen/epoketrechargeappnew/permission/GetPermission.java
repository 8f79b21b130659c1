/*
 * Checks the runtime permissions for reading phone state and receiving SMS, and either asks the
 * user for them or, when already granted, runs a hook. CheckPermission and CheckSMSPermission are
 * the entry points. Each one falls through to doPermissionGrantedStuffs or
 * doPermissionGrantedStuffsSMS, which call getPermission or getSmsReadPermission. Those are empty
 * here, so a subclass that overrides them supplies the action. The stored context must be an
 * Activity, because both request paths cast it.
 */
package com.lanbefen.epoketrechargeappnew.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class GetPermission implements IGetPermission {
    /**
     * Used as given for the permission checks and cast to Activity for the requests, so a
     * non-Activity context makes the request path throw ClassCastException.
     */
    Context context;

    public GetPermission(Context context) {
        this.context = context;
    }

    /**
     * When a request is made, no hook runs here; the user's answer goes to the Activity's
     * onRequestPermissionsResult under request code 0.
     */
    public void CheckPermission() {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestReadPhoneStatePermission();
        } else
        {
            doPermissionGrantedStuffs();
        }
    }

    private void requestReadSMSPermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.RECEIVE_SMS)) {
            // Request code 10 keeps this result apart from the phone-state request, which uses
            // code 0.
            ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.RECEIVE_SMS},
                    10);
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.RECEIVE_SMS},
                    10);
        }
    }

    public void doPermissionGrantedStuffsSMS() {
        getSmsReadPermission();
    }
    public void CheckSMSPermission() {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.RECEIVE_SMS) !=
                PackageManager.PERMISSION_GRANTED) {
            requestReadSMSPermission();
        } else
        {
            doPermissionGrantedStuffsSMS();
        }
    }
    private void requestReadPhoneStatePermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.READ_PHONE_STATE},
                    0);
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.READ_PHONE_STATE},
                    0);
        }
    }
    public void doPermissionGrantedStuffs() {
        getPermission();
    }
    @Override
    public void getPermission() {

    }
    @Override
    public void getSmsReadPermission() {

    }

}
