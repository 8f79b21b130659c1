/*
 * Stand-in server calls of a user's account on the main screen (jobs 4 and 5), as CheckBalanceAsync
 * and ActiveServiceWebservice send and read them: GetBalance.asmx/getBalance and
 * ServiceActDeact.asmx/getService.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class AccountCalls {

    static void register(final StandIn s) {
        // RechargeID, RegIdNo: one GetBalancePojo row; CUR_TRANS_AMT is what the user spent today.
        s.on("GetBalance.asmx/getBalance", r -> {
            StandIn.User u = r.user();
            if (u == null) {
                r.json(Collections.emptyList());
                return;
            }
            double today = 0;
            long midnight = StandIn.when(0, "00:00:00");
            for (StandIn.Transaction t : s.transactionsOf(u)) {
                if (t.time >= midnight && "DR".equals(t.drCr) && "SUCCESS".equals(t.status)) {
                    today += t.amount - t.discount;
                }
            }
            r.json(Collections.singletonList(StandIn.row("CURRENT_BALANCE", u.balance,
                    "MIN_BAL", u.minBalance, "MOBILE_NUMBER", u.mobile, "UserType", u.userType,
                    "CUR_TRANS_AMT", StandIn.round(today))));
        });

        // RechargeID, RegIdNo (the member whose services are asked for): ActiveServicePojo rows.
        s.on("ServiceActDeact.asmx/getService", r -> {
            StandIn.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("services")) {
                JsonObject service = e.getAsJsonObject();
                String id = service.get("ServiceID").getAsString();
                if (u != null && u.services.containsKey(id)) {
                    rows.add(StandIn.row("ServiceID", id, "ServiceName",
                            service.get("ServiceName").getAsString(), "IsActive", u.services.get(id)));
                }
            }
            r.json(rows);
        });
    }
}
