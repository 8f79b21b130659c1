/*
 * Declares two void methods: one receives a list of CommissionStructurePojo entries, the other a
 * message string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.CommissionStructurePojo;

import java.util.ArrayList;

public interface ICommissionStructure {
    public void getCommissionStructure(ArrayList<CommissionStructurePojo> commissionStructurePojo);

    public void getErrorMsg(String msg);
}
