package com.lanbefen.epoketrechargeappnew.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.lanbefen.epoketrechargeappnew.Interface.IGetCount;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.NotificationsWebservice;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;

import java.util.ArrayList;

/**
 * What the distributor's and the API user's dashboards share: buttons that each open a screen, and
 * the notification button with its count.
 */
abstract class DashboardFragment extends Fragment implements IGetCount {

    Button btnNotification;

    /** The button with this id opens that screen. */
    void opens(View rootView, int buttonId, final Class<?> screen) {
        rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    /** Looks up the notification button, then asks for its count, which getNotificationMsgCount writes. */
    void showNotificationCount(View rootView) {
        btnNotification = (Button) rootView.findViewById(R.id.btnNotification);
        NotificationsWebservice webservice = new NotificationsWebservice();
        webservice.delegateCount = this;
        webservice.notificationMsgCount();
    }

    @Override
    public void getCount(ArrayList<CountPojo> response) {

    }

    /**
     * As on the retailer's dashboard, the last CountPojo gives the label, e.g. "Notification\n(3)".
     */
    @Override
    public void getNotificationMsgCount(ArrayList<CountPojo> response) {
        for (CountPojo pojo : response) {
            String str = "Notification\n(" + pojo.getColumn1() + ")";
            btnNotification.setText(str);
        }
    }

    /**
     * Errors from the notification request are dropped, and the label keeps its text.
     */
    @Override
    public void errorResponse(String msg) {

    }
}
