/*
 * Declares two void methods: a list of BalanceTransferReportPojo objects goes to one, and a string
 * goes to getErrorMessage rather than getErrorMsg.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;

import java.util.ArrayList;

public interface IBalTransReport {
    public void getBalanceTransferReport(ArrayList<BalanceTransferReportPojo> getBalanceTransferReportPojo);

    public void getErrorMessage(String msg);
}
