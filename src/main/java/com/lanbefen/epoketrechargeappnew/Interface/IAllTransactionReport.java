/*
 * Declares two void methods: one receives a list of AllTrasanctionPojo records, the other a
 * message string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.AllTrasanctionPojo;

import java.util.ArrayList;

public interface IAllTransactionReport {
    public void getAllTransactionReport(ArrayList<AllTrasanctionPojo> getAllTransactionPojo);

    public void getErrorMsg(String msg);
}
