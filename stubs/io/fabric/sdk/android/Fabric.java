/*
 * Stand-in for the crash-report service's Fabric (io.fabric.sdk.android, not rebuilt here): with()
 * starts nothing and sends nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
