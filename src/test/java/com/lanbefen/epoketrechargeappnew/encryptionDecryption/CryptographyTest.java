package com.lanbefen.epoketrechargeappnew.encryptionDecryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptographyTest {

    private final Cryptography_Android crypto = new Cryptography_Android();

    @Test
    public void decryptGivesBackWhatEncryptWrote() throws Exception {
        String request = "{\"MobileNo\":\"9876543210\",\"Name\":\"Zoë Ärger ₹ नमस्ते 😀\"}";

        String encrypted = crypto.Encrypt(request);

        assertNotEquals("", encrypted);
        assertNotEquals(request, encrypted);
        assertEquals(request, crypto.Decrypt(encrypted));
    }

    @Test
    public void decryptThrowsOnTextThatIsNotBase64() {
        try {
            crypto.Decrypt("Otp Sent to your mobile.");
            fail("plain text was read as encrypted");
        } catch (Exception expected) {
        }
    }

    @Test
    public void decryptThrowsOnAlteredCipherText() {
        String encrypted = crypto.Encrypt("{\"Amount\":\"100\"}");
        // change one character in the middle, keeping valid Base64
        int i = encrypted.length() / 2;
        char changed = encrypted.charAt(i) == 'A' ? 'B' : 'A';
        String altered = encrypted.substring(0, i) + changed + encrypted.substring(i + 1);
        try {
            crypto.Decrypt(altered);
            fail("altered text was decrypted");
        } catch (Exception expected) {
        }
    }
}
