/*
 * Mutable holder for a single bank name, set at construction and changeable through the setter.
 */
package com.lanbefen.epoketrechargeappnew.arraylistData;

public class BankNameArrayList {

    String BankName;

    public BankNameArrayList(String bankName) {
        BankName = bankName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }
}
