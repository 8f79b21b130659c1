package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanbefen.epoketrechargeappnew.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Jobs 26 to 29: money transfer through the retailer dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferJobsTest {

    private StandIn server;

    /** Logs retailer1 in, opens money transfer from the dashboard and types a sender's number. */
    private Activity searchSender(String mobile) throws Exception {
        server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        main.findViewById(R.id.btnMoneyTrans).performClick();
        Activity search = next(10000);
        ((EditText) search.findViewById(R.id.edtSenderNumber)).setText(mobile);
        return search;
    }

    /** The row of the list that shows text, scrolled into view, once it is there. */
    private static View row(final RecyclerView list, final String text) throws Exception {
        final View[] found = new View[1];
        waitUntil("a row showing " + text, 10000, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).contains(text)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types code into the showing dialog's OTP field and submits it. */
    private static void submitOtp(String code) throws Exception {
        waitUntil("the OTP dialog", 10000, () -> dialog(Dialog.class) != null
                && dialog(Dialog.class).findViewById(R.id.editOTP) != null);
        Dialog otp = dialog(Dialog.class);
        ((EditText) otp.findViewById(R.id.editOTP)).setText(code);
        otp.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void job26_aKnownSenderShowsTheBeneficiariesAndOneIsDeletedAfterAnOtp() throws Exception {
        Activity search = searchSender("9822222222");
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        row(list, "Prakash Rao");
        View mohan = row(list, "Mohan Rao");
        assertTrue(texts(search).contains("Kavita Rao"));

        mohan.findViewById(R.id.btnDelete).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure to Delete This Beneficiary", 1000));
        submitOtp(waitForOtp("9822222222"));

        waitForDialog(SweetAlertDialog.class, "Beneficiary deleted successfully", 10000);
        waitUntil("the list without Mohan Rao", 10000, () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == 1 && !texts(list).contains("Mohan Rao"));
        assertFalse(server.data.toString().contains("Mohan Rao"));
    }

    private String waitForOtp(final String mobile) throws Exception {
        waitUntil("an OTP to " + mobile, 10000, () -> server.lastSms(mobile) != null && server.lastSms(mobile).code != null);
        return server.lastSms(mobile).code;
    }
}
