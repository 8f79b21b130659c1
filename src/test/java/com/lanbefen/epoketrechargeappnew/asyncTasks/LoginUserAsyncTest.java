/*
 * Hands login reply bodies straight to LoginUserAsync.parseJSON, with no network or looper
 * involved, and reports which of the four ILoginUser callbacks fired as a string naming the
 * callback and its argument. The tests pin which Status text leads to OTP, update, login details
 * or an error.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;

import com.lanbefen.epoketrechargeappnew.Interface.ILoginUser;
import com.lanbefen.epoketrechargeappnew.json.LoginDetailsPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The reply branches of the login call that jobs 1 and 2 rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginUserAsyncTest {

    /** Which callback the reply reached, and with what. */
    private static String answer(String reply) {
        // A one-element array lets the anonymous delegate write the result; it stays null if no
        // callback fires, which assertEquals would then show.
        final String[] answer = new String[1];
        LoginUserAsync task = new LoginUserAsync();
        task.delegate = new ILoginUser() {
            @Override
            public void getLoginDetails(ArrayList<LoginDetailsPojo> details) {
                answer[0] = "details " + details.get(0).getUserName() + " " + details.get(0).getUserType();
            }

            @Override
            public void getLoginErrorMessage(String msg) {
                answer[0] = "error " + msg;
            }

            @Override
            public void OTPSuccessMsg() {
                answer[0] = "otp";
            }

            @Override
            public void updateVersionMsg(String msg) {
                answer[0] = "update " + msg;
            }
        };
        // parseJSON calls the delegate on this thread, so answer is already set when it returns.
        task.parseJSON(reply);
        return answer[0];
    }

    @Test
    public void theOtpAndUpdateRepliesAreKnownByTheirText() {
        assertEquals("otp", answer("[{\"Status\":\"Otp Sent to your mobile.\"}]"));
        assertEquals("update Please Update latest android app from play store",
                answer("[{\"Status\":\"Please Update latest android app from play store\"}]"));
    }

    @Test
    public void onlyAnEmptyStatusLogsIn() {
        assertEquals("details retailer1 RETAILER",
                answer("[{\"Status\":\"\",\"UserType\":\"RETAILER\",\"UserName\":\"retailer1\"}]"));
        // A non-empty Status that is neither the OTP nor the update text reaches the error
        // callback wrapped in double quotes.
        assertEquals("error \"Your account is deactivated.\"",
                answer("[{\"Status\":\"Your account is deactivated.\"}]"));
    }

    @Test
    public void anUnreadableOrMissingReplyIsAWrongLogin() {
        // An empty body and an empty list both give the wrong-username-or-password message rather
        // than an exception.
        assertEquals("error " + AllMessages.wrongUsernamePassword, answer(""));
        assertEquals("error " + AllMessages.wrongUsernamePassword, answer("[]"));
    }
}
