/*
 * Listens for incoming SMS broadcasts, rebuilds each PDU as a message, cuts a pin out of its text
 * and passes the pin to the static listener. The listener is registered through forSmsListener and
 * must be set before a matching message arrives. A message whose text lacks the expected markers
 * throws inside the inner try and is skipped silently, so later PDUs in the same broadcast are
 * still handled.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;

public class IncomingSms extends BroadcastReceiver {


    /**
     * Static, so each receiver instance the system creates for a broadcast reaches the listener
     * registered through forSmsListener.
     */
    public static ISmsListener iSmsListener;
    final SmsManager sms = SmsManager.getDefault();

    public static void forSmsListener(ISmsListener isms) {
        iSmsListener = isms;
    }

    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs;
        if (bundle != null) {
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String fromAddr = msgs[i].getDisplayOriginatingAddress();
                    String body = msgs[i].getDisplayMessageBody();
                    try {
                        // the pin sits between "is:" and "Treat" in the message body
                        String fen_pin = body.split("is:")[1].trim();
                        // For a body "Your code is: 1234 Treat it", the first split leaves "1234
                        // Treat it" and this split keeps "1234".
                        String pin = fen_pin.split("Treat")[0].trim();
                        iSmsListener.messageReceived(pin);

                    } catch (Exception e) {

                    }


                }

            } catch (Exception e) {
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }
}
