/*
 * Declares two void methods: one receives a list of ViewStockpojo objects, the other a message
 * string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.ViewStockpojo;

import java.util.ArrayList;

public interface IViewStockResponse {
    public void getStockReport(ArrayList<ViewStockpojo> getViewStockpojo);

    public void getErrorMsg(String msg);
}
