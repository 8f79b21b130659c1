/*
 * Shows the buses found for one search. onCreate reads the route and date from the intent extras
 * set by the search screen, puts the date in a header and a "source to destination" title in the
 * toolbar, then starts one asynchronous request and shows a blocking progress dialog. The callback
 * dismisses the dialog and either fills the list through an adapter or shows the failure message
 * in an alert. onDestroy cancels the request, so a late callback on a closed screen returns early.
 */
package com.lanbefen.epoketrechargeappnew.busBooking;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ViewAvailableBusesAdapter;
import com.lanbefen.epoketrechargeappnew.json.busbooking.AvailableBusResponce;
import com.lanbefen.epoketrechargeappnew.json.busbooking.AvailableTrip;
import com.lanbefen.epoketrechargeappnew.retrofitAsync.IBookingAPIs;
import com.lanbefen.epoketrechargeappnew.usercontent.ApiRequiredKey;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableBusesActivity extends AppCompatActivity {
    IBookingAPIs webObject = IBookingAPIs.retrofit.create(IBookingAPIs.class);
    ListView listView;
    Context context = this;
    ProgressDialog pDialog;
    /**
     * Held in a field so that onDestroy can cancel the request while it is still in flight.
     */
    Call<AvailableBusResponce> busCall;
    TextView txtDate;
    String SourceId,SourceName,DestinationId,DestinationName,JourneyDate,TripType,User,ReturnDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_buses);
        listView = (ListView)findViewById(R.id.ListView);

        // The extras are a precondition: getExtras returns null when the activity is started
        // without any, and the getString calls below would then throw.
        Bundle bundle = getIntent().getExtras();
         SourceId = bundle.getString("SourceId");
        SourceName = bundle.getString("SourceName");
         DestinationId = bundle.getString("DestinationId");
         DestinationName = bundle.getString("DestinationName");
         JourneyDate = bundle.getString("JourneyDate");
         TripType = bundle.getString("TripType");
         User = bundle.getString("User");
         ReturnDate = bundle.getString("ReturnDate");

txtDate = (TextView)findViewById(R.id.txtDate);
        txtDate.setText(JourneyDate);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);
        // The request is queued before the dialog is shown, but Retrofit posts its callback to the
        // main thread, so the dismiss in the callback can only run after onCreate has returned and
        // show has happened.
        runViewBusAsync();
        pDialog.show();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            String Title = String.format("%s to %s",SourceName,DestinationName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Title);
            SpannableString s = new SpannableString(Title);
            // The span runs from 0 to the title's length, so the whole title takes the logo color;
            // it replaces the plain title set just before.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
    }

    private void runViewBusAsync() {
        // SourceId, DestinationId and JourneyDate go to the request exactly as received;
        // JourneyDate arrives in dd/MM/yyyy form, as built by the search screen.
        busCall = webObject.ViewAvailableBus(SourceId,DestinationId,JourneyDate,TripType,"5", ApiRequiredKey.ConsumerKey, ApiRequiredKey.ConsumerSecret);
        busCall.enqueue(new Callback<AvailableBusResponce>() {
            @Override
            public void onResponse(Call<AvailableBusResponce> call, Response<AvailableBusResponce> response) {
                pDialog.dismiss();
                AvailableBusResponce body = response.body();
                // Retrofit gives a null body for an error status, and this branch then leaves the
                // list empty with no message; the progress dialog has already been dismissed.
                if (body == null || body.getAvailableTrips() == null) {
                    return;
                }
                Log.i("response.body",body.toString());
                Log.i("getMessage",String.valueOf(body.getMessage()));
                Log.i("getResponseStatus",String.valueOf(body.getResponseStatus()));
                List<AvailableTrip> list = body.getAvailableTrips();
                for(AvailableTrip trip :list){
                    Log.i("trip",trip.getDisplayName());

                }
                // response.body() is the body checked above, so its trip list has passed the null
                // check; an empty list gives an empty ListView.
                ViewAvailableBusesAdapter adapter = new ViewAvailableBusesAdapter(context,response.body().getAvailableTrips());
                listView.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<AvailableBusResponce> call, Throwable t) {
                // A cancel made in onDestroy also arrives here, and returning first keeps the
                // alert from being built on a finishing activity.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.dismiss();
                t.printStackTrace();
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText(t.getMessage())
                        .show();

            }
        });

    }


    @Override
    protected void onDestroy() {
        if (busCall != null) {
            busCall.cancel();
        }
        // Dismissed here as well, because once the call is cancelled the callback returns before
        // it reaches its own dismiss.
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // app icon in action bar clicked; go home

        }
        return super.onOptionsItemSelected(item);
    }
}
