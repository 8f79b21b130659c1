/*
 * Stand-in server calls of logging in (jobs 1 to 3), as LoginUserAsync, VerifyOTPAsync and
 * ForgetPasswordAsync send and read them: LoginUser.asmx/CheckUser, LoginUser.asmx/VerifyOTP and
 * LoginUser.asmx/ForgetPassword.
 */
package standin;

import java.util.Collections;

class LoginCalls {

    static void register(final StandIn s) {
        // userName, password, IP (the device id), AndroidVersion. A device that hasn't verified an
        // OTP of this user gets one by SMS; a known device gets the LoginDetailsPojo row.
        s.on("LoginUser.asmx/CheckUser", r -> {
            StandIn.User u = s.user(r.param("userName"));
            String device = r.param("IP");
            if (!r.param("AndroidVersion").isEmpty()
                    && older(r.param("AndroidVersion"), s.data.get("appVersion").getAsString())) {
                r.status("Please Update latest android app from play store");
            } else if (u == null || !u.userName.equalsIgnoreCase(r.param("userName"))
                    || !u.password.equals(r.param("password"))) {
                r.status("Please enter valid User name or Password");
            } else if (!u.active) {
                r.status("Your account is deactivated. Please contact your upline.");
            } else if (!u.devices.contains(device)) {
                s.sendOtp("login:" + device, u, "Dear " + u.name
                        + ", your login OTP is: %s Treat it as confidential.");
                r.status("Otp Sent to your mobile.");
            } else {
                StandIn.User parent = s.user(u.parentRegid);
                r.json(Collections.singletonList(StandIn.row("Status", "", "UserType", u.userType,
                        "Name", u.name, "MobileNumber", u.mobile, "UserName", u.userName,
                        "RechargeID", u.rechargeId, "Regid", u.regid, "ParentID", u.parentRegid,
                        "ParentUserType", parent == null ? "" : parent.userType,
                        "LoginUserID", u.loginUserId, "PanNumber", u.pan, "AadharNumber", u.aadhaar)));
            }
        });

        // IP (the device id), OTP: the right OTP makes the device a known one of its user.
        s.on("LoginUser.asmx/VerifyOTP", r -> {
            StandIn.User u = s.checkOtp("login:" + r.param("IP"), r.param("OTP"));
            if (u == null) {
                r.status("Invalid OTP");
            } else {
                u.devices.add(r.param("IP"));
                r.status("OTP Verified");
            }
        });

        // MobileNo: the user name and password go to that registered mobile number by SMS.
        s.on("LoginUser.asmx/ForgetPassword", r -> {
            StandIn.User u = s.userByMobile(r.param("MobileNo"));
            if (u == null) {
                r.status("Invalid Details");
            } else {
                s.sms(u.mobile, "Dear " + u.name + ", your user name is " + u.userName
                        + " and password is " + u.password + ".");
                r.status("Password sent to your registered mobile number.");
            }
        });
    }

    /** Whether dotted version a is lower than b, e.g. 0.9 < 1.0 < 1.0.1. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
