/*
 * Holds a mobile number and an operator name, set once by the constructor and read back unchanged
 * through the getters; there is no setter, but the fields are package-private, so other classes in
 * this package can reassign them.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

/**
 * One row of ReportListAdaptor.
 */
public class Report {

    String mobileNumber;
    String operatorName;

    public Report(String mobileNumber, String operatorName) {
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
