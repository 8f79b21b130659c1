package com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails;

import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;

import java.util.ArrayList;

/**
 * Receives a bank's parsed branch rows, from which the activity builds its state, city and branch
 * spinners.
 */
public interface IGetBankDetailsView {
    void bankDetails(ArrayList<BankDetailsFromIFScPojo> bankDetails);
}
