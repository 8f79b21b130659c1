/*
 * Checks that IncomingSms pulls the OTP out of a received SMS. The test registers a listener,
 * wraps a PDU built by deliverPdu in an SMS_RECEIVED intent, calls onReceive directly and compares
 * what the listener got. deliverPdu puts the sender's digits as swapped semi-octets and the text
 * as packed 7-bit septets between fixed header and tail bytes.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTP that IncomingSms reads from an SMS for the OTP dialog (job 2). */
@RunWith(RobolectricTestRunner.class)
public class IncomingSmsTest {

    @Test
    public void theOtpIsTheTextBetweenIsAndTreat() {
        // A one-element array lets the anonymous listener hand back the message, since it cannot
        // assign to a local variable of the test.
        final String[] received = new String[1];
        IncomingSms.forSmsListener(new ISmsListener() {
            @Override
            public void messageReceived(String message) {
                received[0] = message;
            }
        });
        // The intent carries the platform's SMS_RECEIVED extras: "pdus" as an Object[] of byte[]
        // PDUs, and "format", which says how to parse each one.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {deliverPdu("9800000000",
                        "Dear Ramesh Kumar, your login OTP is: 482913 Treat it as confidential.")})
                .putExtra("format", "3gpp");

        new IncomingSms().onReceive(RuntimeEnvironment.getApplication(), sms);

        assertEquals("482913", received[0]);
    }

    /** A GSM SMS-DELIVER PDU from a 10-digit number, its text in the 7-bit default alphabet. */
    private static byte[] deliverPdu(String from, String text) {
        byte[] head = {0x00, 0x04, (byte) from.length(), (byte) 0x81};
        // Two digits go into each byte, the first in the low nibble. For "98…", i=0 gives 0x09 and
        // i=1 ORs in 8<<4, so byte 0 is 0x89. An odd count leaves the last high nibble 0.
        byte[] address = new byte[(from.length() + 1) / 2];
        for (int i = 0; i < from.length(); i++) {
            address[i / 2] |= (from.charAt(i) - '0') << (i % 2 * 4);
        }
        byte[] tail = {0x00, 0x00, 0x52, 0x60, 0x01, 0x21, 0x43, 0x00, 0x00, (byte) text.length()};
        // Rounds 7 bits per character up to whole bytes; for 8 characters, (56+7)/8 = 7 bytes.
        byte[] septets = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7, c = text.charAt(i) & 0x7f;
            septets[bit / 8] |= (byte) (c << (bit % 8));
            // At bit offsets 0 and 1 in a byte, all seven bits fit. From offset 2 on, the (byte)
            // cast drops the high bits, so they are ORed into the next byte. For example, at i=1
            // (bit 7), only the lowest bit fits in byte 0, and c>>1 goes to byte 1.
            if (bit % 8 > 1) {
                septets[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        byte[] pdu = new byte[head.length + address.length + tail.length + septets.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(address, 0, pdu, head.length, address.length);
        System.arraycopy(tail, 0, pdu, head.length + address.length, tail.length);
        System.arraycopy(septets, 0, pdu, head.length + address.length + tail.length, septets.length);
        return pdu;
    }
}
