/*
 * Declares calls to show and later dismiss a progress dialog.
 */
package com.lanbefen.epoketrechargeappnew.progressDialog;

public interface IPDialog {
    public void showPDialog();
    public void dismissPDialog();
}
