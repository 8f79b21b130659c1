/*
 * Stand-in for the crash-report service's Crashlytics kit (com.crashlytics.android, not rebuilt
 * here): a kit that Fabric.with accepts; it reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
