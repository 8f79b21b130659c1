/*
 * Runs a hotel search form. onCreate binds the views, starts an asynchronous city request, styles
 * the toolbar title and links the two date fields to date pickers. Each picker's listener formats
 * the chosen day twice through getTime: it keeps the slash form in strCheckInDate or
 * strCheckOutDate and shows a long month-name form in the field. The city request fills CityList
 * and only then attaches the autocomplete adapter to editCity. The show button opens
 * SelectRoomsActivity with a bare Intent, so no city, dates or counts go with it.
 */
package com.lanbefen.epoketrechargeappnew.hotelBooking;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutoCompleteBusCityViewAdapter;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityApi;
import com.lanbefen.epoketrechargeappnew.json.busbooking.HotelCityPojo;
import com.lanbefen.epoketrechargeappnew.retrofitAsync.IBookingAPIs;
import com.lanbefen.epoketrechargeappnew.usercontent.ApiRequiredKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HotelMainActivity extends AppCompatActivity {

    Context context = this;
    ProgressDialog pDialog;

    TextView txtNofRoom, txtNoofAdult, txtNoofChild;
    EditText editCheckInDate, editCheckOutDate;
    Button btnshow;

    AutoCompleteTextView editCity;
    /**
     * Each successful city response appends to this list, and nothing in this file clears it.
     */
    ArrayList<BusCityApi> CityList = new ArrayList<>();


    /**
     * Both date click handlers reset this to the current time, so each picker opens on today and
     * not on the date picked before.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener DateCheckIn;

    /**
     * Holds the dd/MM/yyyy form of the picked check-in day. It stays null until a date is picked
     * and becomes "" if getTime fails to parse.
     */
    String strCheckInDate;
    String strCheckOutDate;

    DatePickerDialog.OnDateSetListener DateCheckOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_main);
        editCity=findViewById(R.id.editCity);
        editCheckOutDate=findViewById(R.id.editCheckOutDate);
        editCheckInDate=findViewById(R.id.editCheckInDate);
        txtNofRoom=findViewById(R.id.txtNofRoom);
        txtNoofAdult=findViewById(R.id.txtNoofAdult);
        txtNoofChild=findViewById(R.id.txtNoOfChild);
        btnshow=findViewById(R.id.btnshow);
        // The request is only enqueued here, so onCreate goes on at once. The adapter appears
        // whenever the response arrives, and Retrofit on Android delivers it on the main thread.
        runHotelCityApi();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            String title = String.format("Hotel Booking");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
            SpannableString s = new SpannableString(title);
            // The span covers the whole title, from 0 to its length, and replaces the plain title
            // set just above with a coloured one.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        // The handler reads the DateCheckIn field when it is clicked, not now. It works even
        // though the listener is assigned further down in onCreate, because by the time a user can
        // click, that assignment has run.
        editCheckInDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datepickerdialog;
                datepickerdialog = new DatePickerDialog(context, DateCheckIn, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                datepickerdialog.show();
            }
        });
        editCheckOutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datepickerdialog;
                datepickerdialog = new DatePickerDialog(context, DateCheckOut, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                datepickerdialog.show();
            }
        });
        DateCheckIn = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at zero, hence the +1. For example, day 5 with month 2
                // gives "0503" followed by the unpadded year, and that is the string the ddMMyyyy
                // pattern parses back.
                String input = String.format("%02d%02d%d", day, month + 1, year);
                strCheckInDate = getTime(input, "ddMMyyyy", "dd/MM/yyyy");
                // MMMM gives the full month name in the device's default locale, so the shown text
                // differs by language while strCheckInDate keeps digits only.
                String dateString = getTime(input, "ddMMyyyy", "dd MMMM yyyy");
                editCheckInDate.setText(dateString);
                editCheckInDate.setError(null);
            }


        };
        DateCheckOut = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String input = String.format("%02d%02d%d", day, month + 1, year);
                strCheckOutDate = getTime(input, "ddMMyyyy", "dd/MM/yyyy");
                String dateString = getTime(input, "ddMMyyyy", "dd MMMM yyyy");
                editCheckOutDate.setText(dateString);
                editCheckOutDate.setError(null);
            }


        };
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added, so the next screen cannot see the chosen city, dates or
                // counts.
                startActivity(new Intent(HotelMainActivity.this, SelectRoomsActivity.class));
            }
        });
    }

    /**
     * Builds the service from the shared Retrofit instance in IBookingAPIs and requests hotel
     * cities with the fixed argument "1" and the consumer key and secret.
     */
    private void runHotelCityApi() {
        IBookingAPIs apiService = IBookingAPIs.retrofit.create(IBookingAPIs.class);
        Call<List<HotelCityPojo>> call = apiService.HotelCity("1",ApiRequiredKey.ConsumerKey,ApiRequiredKey.ConsumerSecret);
        call.enqueue(new retrofit2.Callback<List<HotelCityPojo>>() {
            @Override
            public void onResponse(Call<List<HotelCityPojo>> call, Response<List<HotelCityPojo>> response) {

                List<HotelCityPojo> busCityPojo = response.body();
                // Retrofit returns a null body for unsuccessful HTTP responses. In that case the
                // adapter is never set, and the autocomplete shows no suggestions.
                if (busCityPojo == null) {
                    return;
                }
                for (HotelCityPojo listitem : busCityPojo) {
                    // Each hotel city is copied into a BusCityApi with its id and name, so the
                    // bus-city adapter can display it unchanged.
                    CityList.add(new BusCityApi(listitem.getCityId(), listitem.getCityName()));
                }
                AutoCompleteBusCityViewAdapter adapter = new AutoCompleteBusCityViewAdapter(context, R.layout.autocomplete_adapter, CityList);
                // A threshold of 1 makes suggestions appear after the first typed character.
                editCity.setThreshold(1);
                editCity.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<HotelCityPojo>> call, Throwable t) {
                // Only transport-level failures reach here. The throwable's message is shown as
                // the dialog text.
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message").setCustomImage(R.mipmap.ic_launcher).setContentText(t.getMessage())
                        .show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen, and the event is still passed on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Parses time with inputPattern and reprints it with outputPattern, both in the default
     * locale. Any parse or other exception is logged and yields "".
     */
    public static String getTime(String time, String inputPattern, String outputPattern) {
        String returnValue = "";
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern);
        SimpleDateFormat stf = new SimpleDateFormat(outputPattern);
        try {
            Log.i("In time ", time);
            return stf.format(sdf.parse(time));
        } catch (ParseException e) {
            Log.i("ParseException Error ", e.toString());
        } catch (
                Exception e) {
            Log.i("Error in date", e.toString());

        }

        // Callers get "" on failure, so the date field shows blank text and the stored date string
        // is empty rather than null.
        return returnValue;
    }
}
