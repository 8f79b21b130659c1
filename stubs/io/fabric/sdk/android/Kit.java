/*
 * Stand-in for the crash-report service's Kit (io.fabric.sdk.android, not rebuilt here): a kit that
 * Fabric.with can start.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
