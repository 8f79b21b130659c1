package com.lanbefen.epoketrechargeappnew.encryptionDecryption;

/**
 * Gives the Keydata that travels beside each money-transfer request: the id of the app key with
 * which Cryptography_Android encrypts the request (and the server its reply). The server looks
 * the key up by this id; the key itself never travels.
 */
public class KeyDataReader {

    /**
     * Names Cryptography_Android.APP_KEY.
     */
    public static final String KEY_ID = "APP-KEY-1";

    public String get() {
        return KEY_ID;
    }
}
