/*
 * Stores eight strings for one recharge entry, as passed to the constructor, and returns them
 * unchanged through getters; no parsing or formatting happens here.
 */
package com.lanbefen.epoketrechargeappnew.arraylistData;

/**
 * One row of the last-recharge lists, built from a report pojo. doc holds the date and time joined
 * with a comma.
 */
public class LastRechargeListData {

    String mobilenovcno, amount, status, txid, doc, rechargeId, operatorname, closingBal;

    /**
     * All eight parameters are Strings, so arguments passed in the wrong order still compile and
     * land in the wrong fields; callers must keep exactly this order.
     */
    public LastRechargeListData(String mobilenovcno, String amount, String status, String txid, String doc, String rechargeId, String operatorname, String closingBal) {
        this.mobilenovcno = mobilenovcno;
        this.amount = amount;
        this.status = status;
        this.txid = txid;
        this.doc = doc;
        this.rechargeId = rechargeId;
        this.operatorname = operatorname;
        this.closingBal = closingBal;
    }

    public String getMobilenovcno() {
        return mobilenovcno;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTxid() {
        return txid;
    }

    public String getDoc() {
        return doc;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public String getClosingBal() {
        return closingBal;
    }
}
