/*
 * Declares two void methods: one takes a single LandlineBillPojo, the other a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.LandlineBillPojo;

public interface ILandLineBill {
    public void getLandLineBill(LandlineBillPojo landlineBillPojo);

    public void getErrorMsg(String msg);
}
