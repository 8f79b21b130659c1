/*
 * Holds one bank account's name, bank, branch, number and IFSC code in package-private fields.
 */
package com.lanbefen.epoketrechargeappnew.arraylistData;

public class BankArrayList {

    String AccountName;
    String BankName,BranchName,AccountNo,IFSCCode;

    /**
     * Arguments come in the order bank, account number, IFSC, account name, branch, which is not
     * the field order.
     */
    public BankArrayList(String bankName, String accountNo, String IFSCCode, String accountName, String branchName) {
        BankName = bankName;
        AccountNo = accountNo;
        this.IFSCCode = IFSCCode;
        AccountName = accountName;
        BranchName = branchName;
    }
}
