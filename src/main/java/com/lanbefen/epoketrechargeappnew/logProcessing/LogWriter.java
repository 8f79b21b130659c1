/*
 * Passes info, error, debug and warning messages to android.util.Log only while isTesting is true
 * and both the tag and the message are non-null and not blank; any other call is dropped silently.
 */
package com.lanbefen.epoketrechargeappnew.logProcessing;

import android.util.Log;

public class LogWriter {
    /**
     * Setting this to false silences all four methods at once.
     */
    boolean isTesting = true;

    /**
     * Uses trim, so a tag or message made only of spaces counts as empty.
     */
    private boolean isValid(String tag, String print) {
        if (tag == null) {
            return false;
        }
        if (tag.trim().length() <= 0) {
            return false;
        }
        if (print == null) {
            return false;
        }
        if (print.trim().length() > 0)
            return true;
        return false;
    }

    public void i(String tag, String print) {
        if (isTesting && isValid(tag, print)) {
            Log.i(tag, print);
        }
    }

    public void e(String tag, String print) {
        if (isTesting && isValid(tag, print)) {
            Log.e(tag, print);
        }
    }

    public void d(String tag, String print) {
        if (isTesting && isValid(tag, print)) {
            Log.d(tag, print);
        }
    }

    public void w(String tag, String print) {
        if (isTesting && isValid(tag, print)) {
            Log.w(tag, print);
        }
    }
}
