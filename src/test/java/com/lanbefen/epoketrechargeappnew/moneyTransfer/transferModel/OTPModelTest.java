package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

/**
 * OTPModel against the stand-in: each reply reaches the interface of its call (IOTP for the
 * manual OTP, IOTPRefund for the refund OTP) and the method of its branch, the body decrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class OTPModelTest {

    private final Cryptography_Android crypto = new Cryptography_Android();
    private final String key = new KeyDataReader().get();
    /** "interface.method: argument" of every call that reached the model's two interfaces. */
    private final List<String> calls = new ArrayList<>();
    private StandIn server;
    private OTPModel model;

    @Before
    public void setUp() throws Exception {
        server = standIn();
        model = new OTPModel();
        model.iotp = new IOTP() {
            public void getOTPResponse(String response) {
                calls.add("iotp.getOTPResponse: " + decrypt(response));
            }

            public void errorMsg(String error) {
                calls.add("iotp.errorMsg: " + error);
            }

            public void getOTPFailResponse(String response) {
                calls.add("iotp.getOTPFailResponse: " + decrypt(response));
            }

            public void getVerifyOTPResponse(String response) {
                calls.add("iotp.getVerifyOTPResponse: " + decrypt(response));
            }
        };
        model.iotpRefund = new IOTPRefund() {
            public void resendOTPResponse(String response) {
                calls.add("iotpRefund.resendOTPResponse: " + decrypt(response));
            }

            public void errorMsg(String error) {
                calls.add("iotpRefund.errorMsg: " + error);
            }

            public void getOTPFailResponse(String response) {
                calls.add("iotpRefund.getOTPFailResponse: " + decrypt(response));
            }

            public void getVerifyOTPResponse(String response) {
                calls.add("iotpRefund.getVerifyOTPResponse: " + decrypt(response));
            }
        };
    }

    private String decrypt(String body) {
        try {
            return crypto.Decrypt(body);
        } catch (Exception e) {
            return "unreadable " + body;
        }
    }

    /** Waits for the next call to reach an interface. */
    private void awaitCalls(final int count) throws Exception {
        waitUntil(count + " calls on the interfaces", 10000, () -> calls.size() >= count);
    }

    @Test
    public void theRefundOtpIsSentThenAWrongOneFailsAndTheRightOneIsVerified() throws Exception {
        server.transaction("5005").status = "FAILED";

        model.resendOTP(crypto.Encrypt("{\"SenderNo\":\"9811111111\",\"MoneyTransferID\":\"5005\",\"TransactionID\":\"5005\"}"), key);
        awaitCalls(1);
        String code = server.lastSms("9811111111").code;
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        model.verifyRefundOTP(crypto.Encrypt("{\"APIID\":\"1\",\"MoneyTransferID\":\"5005\",\"OTP\":\"" + wrong + "\"}"), key);
        awaitCalls(2);
        model.verifyRefundOTP(crypto.Encrypt("{\"APIID\":\"1\",\"MoneyTransferID\":\"5005\",\"OTP\":\"" + code + "\"}"), key);
        awaitCalls(3);

        assertEquals(Arrays.asList(
                "iotpRefund.resendOTPResponse: {\"Message\":\"Otp sent on your mobile\"}",
                "iotpRefund.getOTPFailResponse: {\"Message\":\"Invalid OTP\"}",
                "iotpRefund.getVerifyOTPResponse: {\"Message\":\"OTP Verified\"}"), calls);
        assertEquals("verified", server.transaction("5005").extra.get("RefundOtp"));
    }

    @Test
    public void theManualOtpReachesIOTPAndAnswersWithoutABodyReachErrorMsg() throws Exception {
        server.row("senders", "Mobile", "9811111111").addProperty("Pending", "REGISTRATION");

        model.getManualOTP(crypto.Encrypt("{\"MobileNo\":\"9811111111\",\"BeneficiaryID\":\"0\",\"ActionType\":\"REGISTRATION\"}"), key);
        awaitCalls(1);
        // a key the server doesn't know: its status comes without a body
        model.verifyManualOTP(crypto.Encrypt("{\"Otp\":\"123456\",\"SenderID\":\"3001\",\"BeneficiaryID\":\"0\"}"), "NO-SUCH-KEY");
        awaitCalls(2);
        // a request the server can't read: not a 200
        model.resendOTP("not encrypted", key);
        awaitCalls(3);

        assertEquals(Arrays.asList(
                "iotp.getOTPResponse: OTP sent to your mobile",
                "iotp.errorMsg: Invalid Keydata",
                "iotpRefund.errorMsg: " + AllMessages.wrongResponce), calls);
        assertTrue(server.otps.containsKey("mt:3001:0"));
    }
}
