/*
 * Stand-in server calls of a distributor's downline (jobs 17 and 18), as DownlineListAsync,
 * DownlineListSummaryAsync, DownLineSearchMemAdapter, ActiveServiceWebservice.setService,
 * UserRegistrationAsync and ServicesAsync send and read them: DownlineList.asmx/GetDownlineList
 * and GetDownlineSummary, UserAcivation.asmx/ActDeact, ServiceActDeact.asmx/setServices and
 * getServiceDetails, BackUpAPI.asmx/SetBackUpAPIDownline and UserRegistration.asmx/Registration.
 * A member the user changes must be in the user's downline; a deactivated member can't log in
 * (LoginCalls refuses an inactive user).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class DistributorCalls {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final StandIn s) {
        // RechargeID, RegIdNo: DownlineListPojo rows, Isactive and IsBackupAPI as "True"/"False".
        s.on("DownlineList.asmx/GetDownlineList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.user() != null) {
                for (StandIn.User member : s.downline(r.user())) {
                    rows.add(StandIn.row("Regid", member.regid, "Name", member.name, "MobileNumber", member.mobile,
                            "CURRENT_BALANCE", String.valueOf(member.balance),
                            "Isactive", member.active ? "True" : "False",
                            "IsBackupAPI", member.backupApi ? "True" : "False"));
                }
            }
            r.json(rows);
        });

        // RechargeID, RegIdNo: [{"DownlineCount": n, "SumOfBalance": their balances}].
        s.on("DownlineList.asmx/GetDownlineSummary", r -> {
            List<StandIn.User> members = r.user() == null ? Collections.<StandIn.User>emptyList() : s.downline(r.user());
            double sum = 0;
            for (StandIn.User member : members) {
                sum += member.balance;
            }
            r.json(Collections.singletonList(StandIn.row("DownlineCount", String.valueOf(members.size()),
                    "SumOfBalance", String.valueOf(StandIn.round(sum)))));
        });

        // RegIdNo (the member), IsActive ("1" or "0"), IsWithDownline ("1": the member's own
        // downline too), loginUserID (the user): activates or deactivates the member.
        s.on("UserAcivation.asmx/ActDeact", r -> {
            StandIn.User member = member(s, s.user(r.param("loginUserID")), r.param("RegIdNo"));
            if (member == null) {
                r.status("Invalid downline member");
                return;
            }
            boolean active = "1".equals(r.param("IsActive"));
            List<StandIn.User> changed = new ArrayList<>(Collections.singletonList(member));
            for (int i = 0; "1".equals(r.param("IsWithDownline")) && i < changed.size(); i++) {
                changed.addAll(s.downline(changed.get(i)));
            }
            for (StandIn.User u : changed) {
                u.active = active;
            }
            r.status(member.name + (active ? " activated successfully" : " deactivated successfully"));
        });

        // RechargeID, RegIdNo (the user), ServiceID, UserRegID (the member), IsActive ("1"/"0"):
        // switches one service of the member on or off.
        s.on("ServiceActDeact.asmx/setServices", r -> {
            StandIn.User member = member(s, r.user(), r.param("UserRegID"));
            JsonObject service = s.row("services", "ServiceID", r.param("ServiceID"));
            if (member == null || service == null) {
                r.status("Invalid details");
                return;
            }
            boolean active = "1".equals(r.param("IsActive"));
            member.services.put(r.param("ServiceID"), active ? "1" : "0");
            r.status(service.get("ServiceName").getAsString() + (active ? " activated" : " deactivated")
                    + " for " + member.name);
        });

        // RechargeID (the user's), DownlineID (the member), IsBackUpAPI (1 or 0), RegId (the user).
        s.on("BackUpAPI.asmx/SetBackUpAPIDownline", r -> {
            StandIn.User member = member(s, s.user(r.param("RegId")), r.param("DownlineID"));
            if (member == null) {
                r.status("Invalid downline member");
                return;
            }
            member.backupApi = "1".equals(r.param("IsBackUpAPI"));
            r.status("Backup API " + (member.backupApi ? "activated" : "deactivated") + " for " + member.name);
        });

        // ServiceID: a plain-text line of the service's commission per operator.
        s.on("ServiceActDeact.asmx/getServiceDetails", r -> {
            JsonObject service = s.row("services", "ServiceID", r.param("ServiceID"));
            if (service == null) {
                r.text("");
                return;
            }
            String name = service.get("ServiceName").getAsString();
            StringBuilder text = new StringBuilder();
            for (JsonElement e : s.table("commissions")) {
                JsonObject c = e.getAsJsonObject();
                if (name.equals(c.get("SERVICE_NAME").getAsString())) {
                    text.append(text.length() == 0 ? "" : ", ").append(c.get("OPERATOR_NAME").getAsString()).append(' ')
                            .append(c.get("R_COMM_AMT").getAsString())
                            .append("Percentage".equals(c.get("commissionType").getAsString()) ? "%" : " flat");
                }
            }
            r.text(name + " commission: " + (text.length() == 0 ? "none" : text));
        });

        // Name, ShopName, MobileNo, Address, EmailID, UserType, UplineID, PANNo, AadharNumber,
        // Services and UnCheckServices ("[1, 2]"), GSTNo, City, State, District, PINCode, RegIdNo:
        // a new active user under the upline, with a user name and password that also go to the
        // new user's mobile by SMS.
        s.on("UserRegistration.asmx/Registration", r -> {
            StandIn.User upline = s.user(r.param("UplineID"));
            if (upline == null) {
                r.json(Collections.singletonList(StandIn.row("Status", "Upline not found")));
            } else if (s.userByMobile(r.param("MobileNo")) != null) {
                r.json(Collections.singletonList(StandIn.row("Status", "Mobile number already registered")));
            } else {
                StandIn.User u = new StandIn.User();
                u.regid = s.nextId();
                u.loginUserId = s.nextId();
                u.userType = r.param("UserType");
                u.rechargeId = "EP" + (u.userType.isEmpty() ? "R" : u.userType.substring(0, 1)) + u.regid;
                u.userName = u.rechargeId;
                u.password = password();
                u.name = r.param("Name");
                u.mobile = r.param("MobileNo");
                u.email = r.param("EmailID");
                u.parentRegid = upline.regid;
                u.active = true;
                u.pan = r.param("PANNo");
                u.aadhaar = r.param("AadharNumber");
                u.gst = r.param("GSTNo");
                u.address = r.param("Address");
                u.city = r.param("City");
                u.state = r.param("State");
                u.pinCode = r.param("PINCode");
                u.extra.put("ShopName", r.param("ShopName"));
                u.extra.put("District", r.param("District"));
                for (JsonElement e : s.table("services")) {
                    u.services.put(e.getAsJsonObject().get("ServiceID").getAsString(), "0");
                }
                for (String id : ids(r.param("Services"))) {
                    u.services.put(id, "1");
                }
                s.users.add(u);
                s.sms(u.mobile, "Dear " + u.name + ", welcome. Your user name is " + u.userName
                        + " and password is " + u.password + ".");
                r.json(Collections.singletonList(StandIn.row("Status", "User registered successfully",
                        "UserName", u.userName, "Password", u.password)));
            }
        });
    }

    /** The member of u's downline with this id, or null. */
    private static StandIn.User member(StandIn s, StandIn.User u, String id) {
        StandIn.User member = s.user(id);
        return u == null || member == null || !u.regid.equals(member.parentRegid) ? null : member;
    }

    /** The ids of a list written as "[1, 2]". */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(list.replace("[", "").replace("]", "").split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static String password() {
        String letters = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return password.toString();
    }
}
