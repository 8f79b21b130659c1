/*
 * Declares two void methods: one takes a list of RecahrgeSummaryPojo objects, the other a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;

import java.util.ArrayList;

public interface ISaleSummary {
    public void getSaleSummary(ArrayList<RecahrgeSummaryPojo> getRecahrgeSummaryPojo);

    public void getErrorMsg(String msg);
}
