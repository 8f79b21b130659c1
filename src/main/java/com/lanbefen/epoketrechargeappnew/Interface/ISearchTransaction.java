/*
 * Declares two void methods: one receives a list of SearchTransactionPojo objects, the other a
 * message string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.SearchTransactionPojo;

import java.util.ArrayList;

public interface ISearchTransaction {
    public void getTransaction(ArrayList<SearchTransactionPojo> getSearchTransactionPojo);

    public void getErrorMsg(String msg);
}
