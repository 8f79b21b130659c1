/*
 * Stand-in server calls of notifications (jobs 4 and 6), as NotificationsWebservice and
 * MainActivity send and read them: NotificationCount.asmx/NotificationMsgCount,
 * GetNotification.asmx/getNotification, SentMessage.asmx/SentMessages and
 * SentMessage.asmx/DeleteMessage. A notification is a row of the seed table "notifications"
 * (MessageID, Regid of its user, Message, DOC).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class NotificationCalls {

    static void register(final StandIn s) {
        // RechargeID, RegIdNo: [{"Count": n}].
        s.on("NotificationCount.asmx/NotificationMsgCount", r -> r.json(Collections.singletonList(
                StandIn.row("Count", String.valueOf(of(s, r.user()).size())))));

        // RechargeID, RegIdNo: the pop-up's GetNotificationPojo rows, one per notification.
        s.on("GetNotification.asmx/getNotification", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject n : of(s, r.user())) {
                rows.add(StandIn.row("NotificationText", n.get("Message").getAsString()));
            }
            r.json(rows);
        });

        // RechargeID, RegIdNo: the list's ShowNotificationPojo rows.
        s.on("SentMessage.asmx/SentMessages", r -> r.json(list(of(s, r.user()))));

        // RechargeID, RegIdNo, MessageID: deletes that notification of the user, answers the rest.
        s.on("SentMessage.asmx/DeleteMessage", r -> {
            StandIn.User u = r.user();
            for (Iterator<JsonElement> i = s.table("notifications").iterator(); i.hasNext(); ) {
                JsonObject n = i.next().getAsJsonObject();
                if (u != null && n.get("Regid").getAsString().equals(u.regid)
                        && n.get("MessageID").getAsString().equals(r.param("MessageID"))) {
                    i.remove();
                }
            }
            r.json(list(of(s, u)));
        });
    }

    /** u's notifications. */
    private static List<JsonObject> of(StandIn s, StandIn.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("notifications")) {
            if (u != null && e.getAsJsonObject().get("Regid").getAsString().equals(u.regid)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** ShowNotificationPojo rows; the app reads Message HTML-encoded twice. */
    private static List<Map<String, Object>> list(List<JsonObject> notifications) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject n : notifications) {
            rows.add(StandIn.row("MessageID", n.get("MessageID").getAsString(),
                    "Message", html(html(n.get("Message").getAsString())), "DOC", n.get("DOC").getAsString()));
        }
        return rows;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
