/*
 * Declares two void methods, each taking a list: one of DayReportPojo records, the other of
 * StatusResponcePojo entries, and neither takes a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface IDayReport {
    public void getDayReport(ArrayList<DayReportPojo> getDayReportPojo);

    public void getStatusResponse(ArrayList<StatusResponcePojo> statusList);
}
