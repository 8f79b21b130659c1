/*
 * Shows notifications in a RecyclerView, each row with a decoded message, its date and a delete
 * icon. Tapping the icon opens a Yes/No warning dialog. Confirming sends a delete request for that
 * message ID through NotificationsWebservice when a network connection is available, and the
 * hosting context receives the reply. Without a connection, a short toast shows the internet error
 * message instead. Two static helpers format today's and yesterday's dates as dd/MM/yyyy strings.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IShowNotification;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.NotificationsWebservice;
import com.lanbefen.epoketrechargeappnew.json.ShowNotificationPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ShowNotificationAdapter extends RecyclerView.Adapter<ShowNotificationAdapter.MyViewHolder> {
    public static int i;
    private List<ShowNotificationPojo> list;
    LinearLayout Layout,LayDispute;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtdate, txtDay, txtMessage;
        ImageView delete;
        public MyViewHolder(View view) {
            super(view);
            txtdate = (TextView) view.findViewById(R.id.txtDate);
            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }


    public ShowNotificationAdapter(Context ctx, List<ShowNotificationPojo> list) {
        this.context = ctx;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // pp is final so that the click listeners below can still read this row's message ID when
        // they fire.
        final ShowNotificationPojo pp = list.get(position);

        // The message arrives HTML-encoded twice
        String message = Html.fromHtml(Html.fromHtml(pp.getMessage()).toString()).toString();
        // Two decoding passes undo two layers of escaping, e.g. "&amp;amp;" becomes "&amp;" and
        // then "&".
        holder.txtMessage.setText(message);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Message");
                dialog.setCancelText("No");
                dialog.setConfirmText("Yes");
                dialog.showCancelButton(true);
                dialog.setContentText("Are you sure to Delete this Notification?");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The request is sent before the dialog is dismissed. The adapter's list
                        // is not changed here, so the row stays until the list is changed and the
                        // adapter is told.
                        deleteNotificationWebservoe(pp.getMessageID());
                        sweetAlertDialog.dismiss();
                    }
                }).
                        show();
                // The confirm button is looked up after show(). The null check skips recolouring
                // when the dialog has no view with that ID.
                Button btn = (Button) dialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }


            }
        });

        holder.txtdate.setText(pp.getDOC());
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * The cast throws ClassCastException if the context given to the constructor does not
     * implement IShowNotification.
     */
    private void deleteNotificationWebservoe(String messageID) {
        if(NetworkState.isNetworkConnectionAvailable(context)){
            NotificationsWebservice webservice=new NotificationsWebservice();
            webservice.delegate=(IShowNotification)context;
            webservice.deleteNotificationWebservice(messageID);
        }
        else{
            Toast.makeText(context, AllMessages.internetError,Toast.LENGTH_SHORT).show();;
        }
    }

    /**
     * Calendar.getInstance uses the device's default time zone. The pattern gives a zero-padded
     * day and month and a four-digit year, separated by slashes.
     */
    public static String getCurrentDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        //get current date time with Calendar()
        Calendar cal = Calendar.getInstance();

        String date = dateFormat.format(cal.getTime());
        return date;
    }

    public static String getYesterdayDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so on the first of a month this
        // yields the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        String yesterday_date = dateFormat.format(cal.getTime());
        return yesterday_date;
    }
}
