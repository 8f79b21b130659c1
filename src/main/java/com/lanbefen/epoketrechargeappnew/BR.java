/*
 * Numbers binding variables; only _all, with id 0, is defined here.
 */
package com.lanbefen.epoketrechargeappnew;

public class BR {
    public static final int _all = 0;
}
