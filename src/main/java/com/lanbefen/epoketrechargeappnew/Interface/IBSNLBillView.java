/*
 * Declares two void methods: one takes a single BSNLBillViewPojo, the other a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;

public interface IBSNLBillView {
    public void getMobileBillView(BSNLBillViewPojo bsnlBillViewPojo);

    public void getErrorMsg(String msg);
}
