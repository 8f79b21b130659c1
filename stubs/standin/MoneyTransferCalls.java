/*
 * Stand-in server calls of money transfer (jobs 24 and 26 to 29): MoneyTransfer.asmx/*, as the
 * app's transferModel clients, GetBankNameWebservice and the money-transfer screens send and read
 * them. Each call carries Request, its JSON request encrypted with the app key, and Keydata (for
 * SentOTPRefund, Keydatastring), the id of that key in the seed table "moneyTransferKeys". The
 * scheme: AES/GCM/NoPadding with a 128-bit tag, the key's UTF-8 bytes as the AES key, a random
 * 12-byte IV put before the ciphertext, standard Base64 of the two. Every reply is the envelope
 * {"Status":"Success"|"Fail","Body":"<reply encrypted the same way>"}.
 *
 * Senders and their beneficiaries are the seed table "senders"; a registration or a delete waits
 * ("Pending") until the OTP sent to the sender's mobile is verified. A transfer debits the user
 * whose device (IP) it comes from and is recorded as a MONEY TRANSFER transaction; the bank credits
 * only the accounts of the seed table "accountHolders", a transfer to any other account fails and
 * keeps the money until it is refunded after an OTP, once. The report requests name no user, so
 * they list every money transfer made with the key.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class MoneyTransferCalls {

    private static final String AREA = "MoneyTransfer.asmx/";
    private static final String TYPE = "MONEY TRANSFER";
    /** The service charge of each transfer, recorded as a negative discount. */
    private static final double CHARGE = 5.0;
    private static final SecureRandom random = new SecureRandom();

    interface Call {
        void handle(Reply reply, JsonObject request) throws Exception;
    }

    /** Answers one call in the envelope, its body encrypted with the caller's key. */
    static class Reply {
        final StandIn s;
        final StandIn.Request r;
        final String key;

        Reply(StandIn s, StandIn.Request r, String key) {
            this.s = s;
            this.r = r;
            this.key = key;
        }

        /** body: a String is sent as it is, anything else as JSON. */
        void success(Object body) throws Exception {
            send("Success", body);
        }

        void fail(Object body) throws Exception {
            send("Fail", body);
        }

        private void send(String status, Object body) throws Exception {
            String text = body instanceof String ? (String) body : s.gson.toJson(body);
            r.json(StandIn.row("Status", status, "Body", encrypt(key, text)));
        }
    }

    static void register(final StandIn s) {
        // MobileNo: the sender's GetSenderDetPojo rows, one per beneficiary (one with BeneficiaryID
        // 0 when there is none); "[]" for a number that is no registered sender.
        on(s, "GetUserDetails", (reply, q) -> {
            JsonObject sender = sender(s, text(q, "MobileNo"));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (sender != null) {
                for (JsonElement e : sender.getAsJsonArray("beneficiaries")) {
                    if (!e.getAsJsonObject().has("Pending") || "DELETE".equals(text(e.getAsJsonObject(), "Pending"))) {
                        rows.add(senderRow(sender, e.getAsJsonObject()));
                    }
                }
                if (rows.isEmpty()) {
                    rows.add(senderRow(sender, null));
                }
            }
            reply.success(rows);
        });

        // MobileNo, Name: a new sender, registered once the OTP sent to MobileNo is verified.
        on(s, "SenderRegistration", (reply, q) -> {
            String mobile = text(q, "MobileNo");
            if (mobile.length() != 10 || text(q, "Name").isEmpty()) {
                reply.fail("Please enter a 10 digit mobile number and the sender's name");
            } else if (sender(s, mobile) != null) {
                reply.fail("Sender " + mobile + " is already registered");
            } else {
                JsonObject sender = newSender(s, mobile, text(q, "Name"));
                otp(s, sender, "0", "register as a money-transfer sender");
                reply.success(registered(sender, null));
            }
        });

        // Name, MobileNo and a beneficiary's BeneficiaryName, AccountNo, IFSC, BankName, IsVerify:
        // a new sender with a first beneficiary, both registered once the OTP is verified.
        on(s, "SenderBeneficiaryRegistration", (reply, q) -> {
            String mobile = text(q, "MobileNo");
            String refused = refused(q);
            if (mobile.length() != 10 || text(q, "Name").isEmpty()) {
                reply.fail("Please enter a 10 digit mobile number and the sender's name");
            } else if (refused != null) {
                reply.fail(refused);
            } else if (sender(s, mobile) != null) {
                reply.fail("Sender " + mobile + " is already registered");
            } else {
                JsonObject sender = newSender(s, mobile, text(q, "Name"));
                JsonObject beneficiary = newBeneficiary(s, sender, q);
                otp(s, sender, text(beneficiary, "BeneficiaryID"), "register the sender and beneficiary "
                        + text(beneficiary, "BeneficiaryName"));
                reply.success(registered(sender, beneficiary));
            }
        });

        // MobileNo of a sender and the beneficiary's fields: added once the OTP is verified.
        on(s, "BeneficiaryRegistration", (reply, q) -> {
            JsonObject sender = sender(s, text(q, "MobileNo"));
            String refused = refused(q);
            if (sender == null) {
                reply.fail("Sender " + text(q, "MobileNo") + " is not registered");
            } else if (refused != null) {
                reply.fail(refused);
            } else {
                JsonObject beneficiary = newBeneficiary(s, sender, q);
                otp(s, sender, text(beneficiary, "BeneficiaryID"), "add the beneficiary "
                        + text(beneficiary, "BeneficiaryName"));
                reply.success(registered(sender, beneficiary));
            }
        });

        // Mobile, BeneficiaryID: the beneficiary is deleted once the OTP is verified.
        on(s, "DeleteBeneficiary", (reply, q) -> {
            JsonObject sender = sender(s, text(q, "Mobile"));
            JsonObject beneficiary = sender == null ? null : beneficiary(sender, text(q, "BeneficiaryID"));
            if (beneficiary == null) {
                reply.fail("No such beneficiary of sender " + text(q, "Mobile"));
            } else {
                beneficiary.addProperty("Pending", "DELETE");
                otp(s, sender, text(beneficiary, "BeneficiaryID"), "delete the beneficiary "
                        + text(beneficiary, "BeneficiaryName"));
                reply.success(registered(sender, beneficiary));
            }
        });

        // Otp, SenderID, BeneficiaryID, Actiontype: does what waits for that OTP; the reply is the
        // text the screen shows.
        on(s, "VerifyOTPEpocket", (reply, q) -> {
            String done = verify(s, q);
            if (done == null) {
                reply.fail("Invalid OTP");
            } else {
                reply.success(done);
            }
        });

        // As VerifyOTPEpocket, replying a VerifiOTPResPojo.
        on(s, "VerifyOTP", (reply, q) -> {
            String done = verify(s, q);
            reply.success(StandIn.row("Message", done == null ? "Invalid OTP" : done, "OtpVerify", done == null ? "N" : "Y"));
        });

        // MobileNo, BeneficiaryID, ActionType: a new OTP for what waits.
        on(s, "SentOTPRegistration", (reply, q) -> {
            JsonObject sender = anySender(s, text(q, "MobileNo"));
            String beneficiaryId = text(q, "BeneficiaryID");
            JsonObject beneficiary = sender == null ? null : beneficiary(sender, beneficiaryId);
            if (sender == null || !(sender.has("Pending") || beneficiary != null && beneficiary.has("Pending"))
                    || !forWhatWaits(q, beneficiary)) {
                reply.fail("Nothing waits for an OTP");
            } else {
                otp(s, sender, beneficiary == null ? "0" : beneficiaryId, "confirm your request");
                reply.success("OTP sent to your mobile");
            }
        });

        // No request: the banks as GetBankNamesPojo rows, their ID the row's place in "banks".
        on(s, "GetBank", (reply, q) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonArray banks = s.table("banks");
            for (int i = 0; i < banks.size(); i++) {
                rows.add(StandIn.row("ID", i + 1, "Name", text(banks.get(i).getAsJsonObject(), "BankName")));
            }
            reply.success(rows);
        });

        // IFSC, or BankName: {"BankBranchDetails": [BankDetailsFromIFScPojo rows]}.
        on(s, "GetBankDetails", (reply, q) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("ifsc")) {
                JsonObject branch = e.getAsJsonObject();
                if (q.has("IFSC") ? text(branch, "IFSCCode").equalsIgnoreCase(text(q, "IFSC"))
                        : text(branch, "BankName").contains(text(q, "BankName").trim())) {
                    rows.add(StandIn.row("BankName", text(branch, "BankName"), "BranchName", text(branch, "BranchName"),
                            "Address", text(branch, "Address"), "City", text(branch, "City"),
                            "State", text(branch, "State"), "IFSC", text(branch, "IFSCCode")));
                }
            }
            if (rows.isEmpty()) {
                reply.fail("No bank branch found");
            } else {
                reply.success(StandIn.row("BankBranchDetails", rows));
            }
        });

        // ID of a bank (GetBank): {"IFSC": its default IFSC}.
        on(s, "GetDefaultIFSC", (reply, q) -> {
            JsonObject bank = bank(s, text(q, "ID"));
            if (bank == null || text(bank, "DefaultIFSC").isEmpty()) {
                reply.fail("This bank has no default IFSC");
            } else {
                reply.success(StandIn.row("IFSC", text(bank, "DefaultIFSC")));
            }
        });

        // IFSC: {"IFSCDefault": "Found"} when it is a bank's default IFSC, else "Not Found".
        on(s, "CheckDefaultIFSC", (reply, q) -> {
            String found = "Not Found";
            for (JsonElement e : s.table("banks")) {
                if (text(e.getAsJsonObject(), "DefaultIFSC").equalsIgnoreCase(text(q, "IFSC"))
                        && !text(q, "IFSC").isEmpty()) {
                    found = "Found";
                }
            }
            reply.success(StandIn.row("IFSCDefault", found));
        });

        // AccountNo, IFSC, IP: the account holder's name as the bank knows it (verifyAccResponsePojo).
        on(s, "VerifyInitialAccountByICICI", (reply, q) -> reply.success(accountCheck(s, q, 0)));

        // SenderNo, SenderID, AccountNo, IFSC, ...: as above, for a beneficiary of the sender.
        on(s, "VerifyAccount", (reply, q) -> {
            JsonObject sender = sender(s, text(q, "SenderNo"));
            int id = 0;
            if (sender != null) {
                for (JsonElement e : sender.getAsJsonArray("beneficiaries")) {
                    if (text(e.getAsJsonObject(), "AccountNo").equals(text(q, "AccountNo"))) {
                        id = Integer.parseInt(text(e.getAsJsonObject(), "BeneficiaryID"));
                    }
                }
            }
            reply.success(accountCheck(s, q, id));
        });

        // BeneficiaryID, BeneficiaryName: the beneficiary is marked verified, under the bank's name.
        on(s, "UpdateAccountVerifyFlag", (reply, q) -> {
            for (JsonElement e : s.table("senders")) {
                JsonObject beneficiary = beneficiary(e.getAsJsonObject(), text(q, "BeneficiaryID"));
                if (beneficiary != null) {
                    beneficiary.addProperty("IsVerified", "1");
                    beneficiary.addProperty("BeneficiaryName", text(q, "BeneficiaryName"));
                    reply.success("Beneficiary account verified");
                    return;
                }
            }
            reply.fail("No such beneficiary");
        });

        // SenderNo, SenderID, BeneficiaryID, Amount, TransferType, IFSC, IP (the device): debits
        // the user of that device by the amount and the charge and records the transfer.
        on(s, "Transfer", (reply, q) -> {
            StandIn.User u = userOfDevice(s, text(q, "IP"));
            JsonObject sender = sender(s, text(q, "SenderNo"));
            JsonObject beneficiary = sender == null ? null : beneficiary(sender, text(q, "BeneficiaryID"));
            double amount = amount(text(q, "Amount"));
            if (u == null) {
                reply.fail("Please log in again");
            } else if (beneficiary == null || beneficiary.has("Pending")) {
                reply.fail("No such beneficiary of sender " + text(q, "SenderNo"));
            } else if (amount <= 0) {
                reply.fail("Please enter a valid amount");
            } else if (amount > Double.parseDouble(text(sender, "Limit"))) {
                reply.fail("The amount is above the sender's remaining limit of " + text(sender, "Limit"));
            } else {
                StandIn.Transaction t = s.debit(u, TYPE, amount, -CHARGE);
                if (t == null) {
                    reply.fail("Insufficient balance");
                    return;
                }
                String type = text(q, "TransferType").isEmpty() ? "IMPS" : text(q, "TransferType");
                String ifsc = text(q, "IFSC").isEmpty() ? text(beneficiary, "IFSCCode") : text(q, "IFSC");
                t.serviceId = "9";
                t.operatorName = type;
                t.number = text(beneficiary, "AccountNo");
                t.extra.put("SenderNo", text(sender, "Mobile"));
                t.extra.put("SenderID", text(sender, "SenderID"));
                t.extra.put("SenderName", text(sender, "SenderName"));
                t.extra.put("BeneficiaryID", text(beneficiary, "BeneficiaryID"));
                t.extra.put("BeneficiaryCode", text(beneficiary, "BeneficiaryCode"));
                t.extra.put("BeneficiaryName", text(beneficiary, "BeneficiaryName"));
                t.extra.put("BankName", text(beneficiary, "BankName"));
                t.extra.put("IFSC", ifsc);
                t.extra.put("TransferType", type);
                t.extra.put("Refund", "0");
                if (s.row("accountHolders", "AccountNo", t.number) == null) {
                    t.status = "FAILED";
                    t.description = "Money transfer to " + text(beneficiary, "BeneficiaryName") + " failed";
                    reply.fail("Transfer failed: the bank could not credit account " + t.number
                            + ". Transaction ID " + t.id + " can be refunded from the money-transfer report.");
                    return;
                }
                t.operatorRef = type + t.id;
                t.description = "Money transfer to " + text(beneficiary, "BeneficiaryName");
                sender.addProperty("Limit", String.valueOf(StandIn.round(Double.parseDouble(text(sender, "Limit")) - amount)));
                reply.success(String.format(Locale.US, "Transfer of %.2f to %s successful. Transaction ID %s, bank reference %s.",
                        amount, text(beneficiary, "BeneficiaryName"), t.id, t.operatorRef));
            }
        });

        // FromDate, ToDate (dd/MM/yyyy): the transfers of those days, newest first (TransferReportPojo).
        on(s, "TransactionReport", (reply, q) -> {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            long from = format.parse(text(q, "FromDate")).getTime();
            Calendar to = Calendar.getInstance();
            to.setTime(format.parse(text(q, "ToDate")));
            to.add(Calendar.DATE, 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StandIn.Transaction t : transfers(s)) {
                if (t.time >= from && t.time < to.getTimeInMillis()) {
                    rows.add(reportRow(t));
                }
            }
            reply.success(rows);
        });

        // No request: the latest five transfers, newest first.
        on(s, "MoneyTransferTop5Records", (reply, q) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StandIn.Transaction t : transfers(s)) {
                if (rows.size() < 5) {
                    rows.add(reportRow(t));
                }
            }
            reply.success(rows);
        });

        // SenderNo, MoneyTransferID, TransactionID: an OTP to the sender for refunding a failed
        // transfer; any other answer's Message says why there is none.
        on(s, "SentOTPRefund", (reply, q) -> {
            StandIn.Transaction t = transfer(s, text(q, "MoneyTransferID"));
            String why = t == null ? "No such transaction" : notRefundable(t);
            if (why == null) {
                StandIn.User to = new StandIn.User();
                to.mobile = t.extra.get("SenderNo");
                s.sendOtp("refund:" + t.id, to, "Dear " + t.extra.get("SenderName")
                        + ", your OTP to refund transaction " + t.id + " is %s. Do not share it.");
                why = "Otp sent on your mobile";
            }
            reply.success(StandIn.row("Message", why));
        });

        // APIID, MoneyTransferID, OTP: the refund of that transfer may go ahead.
        on(s, "VerifyOTPRefund", (reply, q) -> {
            StandIn.Transaction t = transfer(s, text(q, "MoneyTransferID"));
            if (t == null || s.checkOtp("refund:" + t.id, text(q, "OTP")) == null) {
                reply.fail(StandIn.row("Message", "Invalid OTP"));
            } else {
                t.extra.put("RefundOtp", "verified");
                reply.success(StandIn.row("Message", "OTP Verified"));
            }
        });

        // MoneyTransferID, ...: credits a failed transfer back to its user, once, after its OTP;
        // a 1.00 transfer (an account check) needs none, as the report screen sends it directly.
        on(s, "Refund", (reply, q) -> {
            StandIn.Transaction t = transfer(s, text(q, "MoneyTransferID"));
            String why = t == null ? "No such transaction" : notRefundable(t);
            if (why == null && t.amount != 1.00 && !"verified".equals(t.extra.get("RefundOtp"))) {
                why = "Please verify the refund OTP first";
            }
            if (why != null) {
                reply.fail(StandIn.row("Message", why));
                return;
            }
            double back = StandIn.round(t.amount - t.discount);
            StandIn.Transaction credit = s.credit(s.user(t.regid), "REFUND", back);
            credit.description = "Refund of money transfer " + t.id;
            t.status = "REFUNDED";
            t.extra.put("Refund", "1");
            t.extra.remove("RefundOtp");
            reply.success(StandIn.row("Message", String.format(Locale.US,
                    "Refund successful: %.2f credited to your balance", back)));
        });
    }

    private static void on(final StandIn s, String call, final Call handler) {
        s.on(AREA + call, r -> {
            String keyId = r.param("Keydata").isEmpty() ? r.param("Keydatastring") : r.param("Keydata");
            JsonElement key = s.data.getAsJsonObject("moneyTransferKeys").get(keyId);
            if (key == null) {
                r.json(StandIn.row("Status", "Invalid Keydata", "Body", ""));
                return;
            }
            String request = r.param("Request");
            handler.handle(new Reply(s, r, key.getAsString()), request.isEmpty() ? new JsonObject()
                    : new JsonParser().parse(decrypt(key.getAsString(), request)).getAsJsonObject());
        });
    }

    // ---- the encryption of Request and Body

    static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String key, String base64) throws Exception {
        byte[] data = Base64.getDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, data, 0, 12));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }

    // ---- senders and beneficiaries

    /** The registered sender of this mobile number, or null. */
    private static JsonObject sender(StandIn s, String mobile) {
        JsonObject sender = anySender(s, mobile);
        return sender == null || sender.has("Pending") ? null : sender;
    }

    /** The sender of this mobile number, registered or waiting for its OTP, or null. */
    private static JsonObject anySender(StandIn s, String mobile) {
        return s.row("senders", "Mobile", mobile);
    }

    private static JsonObject beneficiary(JsonObject sender, String id) {
        for (JsonElement e : sender.getAsJsonArray("beneficiaries")) {
            if (text(e.getAsJsonObject(), "BeneficiaryID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A sender waiting for its OTP, in place of any earlier one of that number. */
    private static JsonObject newSender(StandIn s, String mobile, String name) {
        JsonObject earlier = anySender(s, mobile);
        if (earlier != null) {
            s.table("senders").remove(earlier);
        }
        JsonObject sender = new JsonObject();
        sender.addProperty("Mobile", mobile);
        sender.addProperty("SenderID", s.nextId());
        sender.addProperty("SenderName", name);
        sender.addProperty("IsVerified", "1");
        sender.addProperty("Limit", "25000");
        sender.addProperty("Pending", "REGISTRATION");
        sender.add("beneficiaries", new JsonArray());
        s.table("senders").add(sender);
        return sender;
    }

    private static JsonObject newBeneficiary(StandIn s, JsonObject sender, JsonObject q) {
        JsonObject branch = s.row("ifsc", "IFSCCode", text(q, "IFSC").toUpperCase(Locale.ROOT));
        JsonObject beneficiary = new JsonObject();
        String id = s.nextId();
        beneficiary.addProperty("BeneficiaryID", id);
        beneficiary.addProperty("BeneficiaryCode", "BC" + id);
        beneficiary.addProperty("BeneficiaryName", text(q, "BeneficiaryName"));
        beneficiary.addProperty("AccountNo", text(q, "AccountNo"));
        beneficiary.addProperty("IFSCCode", text(q, "IFSC").toUpperCase(Locale.ROOT));
        beneficiary.addProperty("BankName", text(q, "BankName"));
        beneficiary.addProperty("BranchName", branch == null ? "" : text(branch, "BranchName"));
        beneficiary.addProperty("IsVerified", "1".equals(text(q, "IsVerify")) ? "1" : "0");
        beneficiary.addProperty("Pending", "REGISTRATION");
        sender.getAsJsonArray("beneficiaries").add(beneficiary);
        return beneficiary;
    }

    /** Why the beneficiary fields of a registration can't be taken, or null. */
    private static String refused(JsonObject q) {
        if (text(q, "AccountNo").isEmpty()) {
            return "Please enter the account number";
        }
        if (text(q, "IFSC").length() != 11 || text(q, "BankName").isEmpty()) {
            return "Please enter the bank and a valid IFSC";
        }
        return null;
    }

    /** Sends the sender an OTP for what waits under its id and the beneficiary's (0: none). */
    private static void otp(StandIn s, JsonObject sender, String beneficiaryId, String purpose) {
        StandIn.User to = new StandIn.User();
        to.mobile = text(sender, "Mobile");
        to.name = text(sender, "SenderName");
        s.sendOtp("mt:" + text(sender, "SenderID") + ":" + beneficiaryId, to,
                "Dear " + to.name + ", your OTP to " + purpose + " is %s. Do not share it.");
    }

    /**
     * Whether the request's action type (Actiontype or ActionType), where it names one, is the one
     * that waits: DELETEBENEFICIARY for a beneficiary's delete, REGISTRATION for the rest.
     */
    private static boolean forWhatWaits(JsonObject q, JsonObject beneficiary) {
        String type = q.has("Actiontype") ? text(q, "Actiontype") : text(q, "ActionType");
        boolean deleting = beneficiary != null && "DELETE".equals(text(beneficiary, "Pending"));
        return !type.equals("DELETEBENEFICIARY") && !type.equals("REGISTRATION")
                || type.equals("DELETEBENEFICIARY") == deleting;
    }

    /** Checks the OTP and does what waited for it; what was done, or null for a wrong OTP or purpose. */
    private static String verify(StandIn s, JsonObject q) {
        String senderId = text(q, "SenderID"), beneficiaryId = text(q, "BeneficiaryID");
        if (s.checkOtp("mt:" + senderId + ":" + beneficiaryId, text(q, "Otp")) == null) {
            return null;
        }
        JsonObject sender = s.row("senders", "SenderID", senderId);
        JsonObject beneficiary = beneficiary(sender, beneficiaryId);
        if (!forWhatWaits(q, beneficiary)) {
            return null;
        }
        String done = "Sender registered successfully";
        if (beneficiary != null && "DELETE".equals(text(beneficiary, "Pending"))) {
            sender.getAsJsonArray("beneficiaries").remove(beneficiary);
            done = "Beneficiary deleted successfully";
        } else if (beneficiary != null) {
            beneficiary.remove("Pending");
            done = sender.has("Pending") ? "Sender and beneficiary registered successfully" : "Beneficiary added successfully";
        }
        sender.remove("Pending");
        return done;
    }

    /** A GetSenderDetPojo row of the sender with one beneficiary (or none). */
    private static Map<String, Object> senderRow(JsonObject sender, JsonObject beneficiary) {
        Map<String, Object> row = StandIn.row("SenderID", Integer.parseInt(text(sender, "SenderID")), "APIID", 1,
                "SenderName", text(sender, "SenderName"), "Mobile", text(sender, "Mobile"), "FoundIn", "DB",
                "Limit", Double.parseDouble(text(sender, "Limit")), "PayWorldLimit", Double.parseDouble(text(sender, "Limit")),
                "IsVerified", "1".equals(text(sender, "IsVerified")), "BeneficiaryID", 0);
        if (beneficiary != null) {
            row.put("BeneficiaryID", Integer.parseInt(text(beneficiary, "BeneficiaryID")));
            row.put("BeneficiaryCode", text(beneficiary, "BeneficiaryCode"));
            row.put("BeneficiaryName", text(beneficiary, "BeneficiaryName"));
            row.put("AccountNo", text(beneficiary, "AccountNo"));
            row.put("IFSCCode", text(beneficiary, "IFSCCode"));
            row.put("BankName", text(beneficiary, "BankName"));
            row.put("BranchName", text(beneficiary, "BranchName"));
            row.put("IsVerified", "1".equals(text(beneficiary, "IsVerified")));
        }
        return row;
    }

    /** The SenderRegisterResPojo reply of a request that waits for its OTP. */
    private static Map<String, Object> registered(JsonObject sender, JsonObject beneficiary) {
        return StandIn.row("Message", "SUCCESS", "SenderID", Integer.parseInt(text(sender, "SenderID")),
                "BeneficiaryID", beneficiary == null ? 0 : Integer.parseInt(text(beneficiary, "BeneficiaryID")),
                "Limit", Double.parseDouble(text(sender, "Limit")));
    }

    // ---- banks and accounts

    private static JsonObject bank(StandIn s, String id) {
        JsonArray banks = s.table("banks");
        int i = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        return i >= 1 && i <= banks.size() ? banks.get(i - 1).getAsJsonObject() : null;
    }

    /** A verifyAccResponsePojo: SUCCESS with the holder's name when the bank knows the account. */
    private static Map<String, Object> accountCheck(StandIn s, JsonObject q, int beneficiaryId) {
        JsonObject holder = s.row("accountHolders", "AccountNo", text(q, "AccountNo"));
        if (holder == null || !text(holder, "IFSCCode").equalsIgnoreCase(text(q, "IFSC"))) {
            return StandIn.row("TransferStatus", "FAILED", "Response", "Account not found at the bank",
                    "AccountNo", text(q, "AccountNo"), "IFSC", text(q, "IFSC"), "BeneficiaryID", beneficiaryId);
        }
        return StandIn.row("TransferStatus", "SUCCESS", "Response", "Account verified",
                "BeneficiaryName", text(holder, "BeneficiaryName"), "AccountNo", text(q, "AccountNo"),
                "IFSC", text(q, "IFSC"), "BeneficiaryID", beneficiaryId);
    }

    // ---- transfers

    private static StandIn.User userOfDevice(StandIn s, String device) {
        for (StandIn.User u : s.users) {
            if (!device.isEmpty() && u.devices.contains(device)) {
                return u;
            }
        }
        return null;
    }

    /** Every money transfer, newest first. */
    private static List<StandIn.Transaction> transfers(StandIn s) {
        List<StandIn.Transaction> list = new ArrayList<>();
        for (StandIn.Transaction t : s.transactions) {
            if (TYPE.equals(t.type)) {
                list.add(0, t);
            }
        }
        return list;
    }

    private static StandIn.Transaction transfer(StandIn s, String id) {
        StandIn.Transaction t = s.transaction(id);
        return t != null && TYPE.equals(t.type) ? t : null;
    }

    /** Why t can't be refunded, or null when it can. */
    private static String notRefundable(StandIn.Transaction t) {
        if ("REFUNDED".equals(t.status)) {
            return "Transaction " + t.id + " is already refunded";
        }
        if (!"FAILED".equals(t.status)) {
            return "Only a failed transfer can be refunded";
        }
        return null;
    }

    /** A TransferReportPojo row. */
    private static Map<String, Object> reportRow(StandIn.Transaction t) {
        Map<String, String> x = t.extra;
        return StandIn.row("TransactionID", t.id, "MoneyTransferID", t.id, "APIID", 1,
                "RegID", Integer.parseInt(t.regid), "Status", "REFUNDED".equals(t.status) ? "REFUND" : t.status,
                "TransferStatus", t.status, "PaymentStatus", t.status, "Amount", t.amount,
                "DeductAmt", StandIn.round(t.amount - t.discount), "OpeningBal", t.openingBalance,
                "ClosingBal", t.closingBalance, "Date", StandIn.format(t.time, "dd/MM/yyyy"),
                "Time", StandIn.format(t.time, "hh:mm:ss a"), "SenderNo", x.get("SenderNo"),
                "SenderName", x.get("SenderName"), "SenderID", number(x.get("SenderID")),
                "BeneficiaryID", number(x.get("BeneficiaryID")), "BeneficiaryCode", x.get("BeneficiaryCode"),
                "BeneficiaryName", x.get("BeneficiaryName"), "AccountNo", t.number, "IFSC", x.get("IFSC"),
                "BankName", x.get("BankName"), "TransferType", x.get("TransferType"),
                "Refund", "1".equals(x.get("Refund")));
    }

    // ---- small helpers

    /** A member of a JSON object as text, "" when it is missing. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Integer number(String text) {
        return text != null && text.matches("\\d+") ? Integer.valueOf(text) : null;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
