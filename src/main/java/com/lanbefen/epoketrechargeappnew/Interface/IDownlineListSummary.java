/*
 * Declares one void method receiving a list of DownlinListSummaryPojo objects, with no separate
 * error method.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.DownlinListSummaryPojo;

import java.util.ArrayList;

public interface IDownlineListSummary {
    public void getDownlineListSummary(ArrayList<DownlinListSummaryPojo> getDownlinListSummaryPojo);
}
