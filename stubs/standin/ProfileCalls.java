/*
 * Stand-in server calls of the user's own profile and settings (jobs 30 to 32), as
 * BakupApiWebservice, UpdateProfileActivity, ChangePasswordAsync, ChangepasswordModel and
 * CommissionStructureAsync send and read them: BackUpAPI.asmx/GetBackUpAPI and SetBackUpAPI,
 * UpdateUserDetails.asmx/updatePAN and updateAadhar, changepassword.asmx/ChangePassword and
 * VerifyOTP, CommissionStructure.asmx/getCommissionStructure.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProfileCalls {

    static void register(final StandIn s) {
        // RechargeID, RegIdNo: [{"Status":"1"}] when the user's backup API is on, "0" when off.
        s.on("BackUpAPI.asmx/GetBackUpAPI", r -> {
            StandIn.User u = r.user();
            if (u == null) {
                r.status("Invalid Details");
            } else {
                r.status(u.backupApi ? "1" : "0");
            }
        });

        // RechargeID, RegIdNo, IsBackUpAPI ("1" on, "0" off).
        s.on("BackUpAPI.asmx/SetBackUpAPI", r -> {
            StandIn.User u = r.user();
            if (u == null) {
                r.status("Invalid Details");
            } else {
                u.backupApi = "1".equals(r.param("IsBackUpAPI"));
                r.status(u.backupApi ? "Backup API activated successfully" : "Backup API deactivated successfully");
            }
        });

        // PANNo, RechargeID, RegIdNo.
        s.on("UpdateUserDetails.asmx/updatePAN", r -> {
            StandIn.User u = r.user();
            if (u == null) {
                r.status("Invalid Details");
            } else {
                u.pan = r.param("PANNo");
                r.status("PAN number updated successfully");
            }
        });

        // AadharNumber, RechargeID, RegIdNo.
        s.on("UpdateUserDetails.asmx/updateAadhar", r -> {
            StandIn.User u = r.user();
            if (u == null) {
                r.status("Invalid Details");
            } else {
                u.aadhaar = r.param("AadharNumber");
                r.status("Aadhar number updated successfully");
            }
        });

        // OldPassword, NewPassword, RechargeID, RegIdNo: the right old password gets an OTP by SMS.
        s.on("changepassword.asmx/ChangePassword", r -> {
            StandIn.User u = r.user();
            if (u == null || !u.password.equals(r.param("OldPassword"))) {
                r.status("Please enter valid oldpassword data");
            } else {
                s.sendOtp("changepassword:" + u.regid, u, "Dear " + u.name
                        + ", your change password OTP is: %s Treat it as confidential.");
                r.status("Otp Sent to your mobile.");
            }
        });

        // OldPassword, NewPassword, RechargeID, RegIdNo, OTP: the OTP sent to this user makes
        // NewPassword the user's password.
        s.on("changepassword.asmx/VerifyOTP", r -> {
            StandIn.User u = r.user();
            if (u == null || s.checkOtp("changepassword:" + u.regid, r.param("OTP")) == null) {
                r.status("Invalid OTP");
            } else if (!u.password.equals(r.param("OldPassword"))) {
                r.status("Please enter valid oldpassword data");
            } else {
                u.password = r.param("NewPassword");
                r.status("Your password has been changed successfully");
            }
        });

        // RechargeID, RegIdNo: the commission rows, commissionType "P" (percent) or "F" (rupees),
        // IsActive "True" when the user's service of that row is active; or "Data not available".
        s.on("CommissionStructure.asmx/getCommissionStructure", r -> {
            StandIn.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("commissions")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject service = s.row("services", "ServiceName", c.get("SERVICE_NAME").getAsString());
                if (u == null || service == null) {
                    continue;
                }
                rows.add(StandIn.row("OPERTOR_ID", c.get("OPERTOR_ID").getAsString(),
                        "SERVICE_NAME", c.get("SERVICE_NAME").getAsString(),
                        "OPERATOR_NAME", c.get("OPERATOR_NAME").getAsString(),
                        "COMMSION", c.get("COMMSION").getAsString(),
                        "R_COMM_AMT", c.get("R_COMM_AMT").getAsString(),
                        "Dist_Comm_Amt", c.get("Dist_Comm_Amt").getAsString(),
                        "Total_Comm", c.get("Total_Comm").getAsString(),
                        "commissionType", "Percentage".equals(c.get("commissionType").getAsString()) ? "P" : "F",
                        "IsDiffe", c.get("IsDiffe").getAsString(),
                        "IsActive", "1".equals(u.services.get(service.get("ServiceID").getAsString())) ? "True" : "False"));
            }
            if (rows.isEmpty()) {
                r.text("Data not available");
            } else {
                r.json(rows);
            }
        });
    }
}
