package com.lanbefen.epoketrechargeappnew.encryptionDecryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the money-transfer requests and reads the replies.
 * <p>
 * Scheme (the server side uses the same): AES/GCM/NoPadding, 128-bit tag, with the 128-bit app
 * key {@link #APP_KEY} (its 16 ASCII characters as UTF-8 bytes). The key is named on the wire by
 * {@link KeyDataReader#KEY_ID}, which travels beside each request as Keydata. Every Encrypt draws
 * a fresh random 12-byte IV; the text is the UTF-8 bytes of the JSON. The result is standard
 * Base64 (RFC 4648 alphabet with '=' padding, no line breaks) of IV followed by ciphertext and tag.
 */
public class Cryptography_Android {

    /**
     * The app's AES key: exactly 16 characters.
     */
    public static final String APP_KEY = "MoneyTransferKey";

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static final SecureRandom random = new SecureRandom();

    /**
     * Returns the Base64 text, or "" when it cannot be encrypted.
     */
    public String Encrypt(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Throws when the text is not Base64 or was not encrypted with the app key.
     */
    public String Decrypt(String encryptedBase64) throws Exception {
        byte[] data = Base64.decode(encryptedBase64, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key() {
        return new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
