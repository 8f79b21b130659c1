/*
 * Collects a bus search and opens the results screen. The city list is fetched once when the
 * screen opens and feeds one adapter shared by both autocomplete fields. Picking a suggestion
 * stores that city's ID, while any change to a field's text clears it again, so an ID is held only
 * while the text came from a suggestion. Date pickers fill both a display date and a dd/MM/yyyy
 * value, and the radio group sets the trip type and shows or hides the return date. The show
 * button passes everything in a bundle once Validation succeeds, and the swap icon exchanges both
 * texts and both IDs.
 */
package com.lanbefen.epoketrechargeappnew.busBooking;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutoCompleteBusCityViewAdapter;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityApi;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityPojo;
import com.lanbefen.epoketrechargeappnew.retrofitAsync.IBookingAPIs;
import com.lanbefen.epoketrechargeappnew.usercontent.ApiRequiredKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusMainScreenActivity extends AppCompatActivity {
    Context context = this;
    AutoCompleteTextView editFrom,editTo;
    EditText editDate,editDateReturn;
    /**
     * Filled only by the city callback, which appends to it and never clears it.
     */
    ArrayList<BusCityApi> CityList = new ArrayList<>();
    RadioGroup RgTrip;
    Button btnshow;
    IBookingAPIs webObject = IBookingAPIs.retrofit.create(IBookingAPIs.class);
    LinearLayout ReturnDateLay;
    RadioButton btnOneWay,btnRoundWay;
    DatePickerDialog.OnDateSetListener DateJourney, DateReturn;
    Calendar myCalendar;
    /**
     * TripType starts at "1" to match the one-way state, in which onCreate hides the return date
     * row; the radio listener switches it between "1" and "2". User is never assigned in this
     * class, so the bundle carries null for it.
     */
    String JourneyDate,ReturnDate,SourceId,DestinationId,TripType = "1",User;
    ProgressDialog pDialog;

    ImageView SwipeLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Bus Booking");
            SpannableString s = new SpannableString("Bus Booking");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Bus Booking".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

         editFrom = (AutoCompleteTextView)findViewById(R.id.editFrom);
        editTo = (AutoCompleteTextView)findViewById(R.id.editTo);
         editDateReturn = (EditText)findViewById(R.id.editDateReturn);
        editDate = (EditText)findViewById(R.id.editDate);
        RgTrip = (RadioGroup)findViewById(R.id.RgTrip);
        btnshow = (Button)findViewById(R.id.btnshow);
        ReturnDateLay = (LinearLayout)findViewById(R.id.ReturnDateLay);
        ReturnDateLay.setVisibility(View.GONE);
        btnOneWay = (RadioButton)findViewById(R.id.btnOneWay);
        btnRoundWay = (RadioButton)findViewById(R.id.btnRoundWay);
        SwipeLocation = (ImageView)findViewById(R.id.SwipeLocation);

        // Until this request answers, neither field has an adapter, so neither offers suggestions.
        runBookingCity();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Calendar is made on each tap, so the picker always opens on today's date,
                // not on the date last picked.
                myCalendar = Calendar.getInstance();
                // DateJourney is read when the field is tapped, after onCreate has assigned it
                // further down; it is still null while the click listeners are being set up.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, DateJourney, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });
        editDateReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, DateReturn, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });

        DateJourney = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The picker gives a zero-based month, hence the +1. Day 5 with month index 2
                // becomes "0503" followed by the four-digit year, which matches the ddMMyyyy
                // pattern parsed next.
                String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);

                // JourneyDate keeps the dd/MM/yyyy form sent on to the results screen, while the
                // field shows the long form with the month name in the default locale. If parsing
                // fails, getTime returns an empty string, which is not null and so passes
                // Validation.
                JourneyDate = getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String beforetime = getTime(date, "ddMMyyyy", "dd MMMM yyyy");
                editDate.setText(beforetime);
                editDate.setError(null);
                Log.i("after",JourneyDate);
            }
        };
        DateReturn = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Built the same way as the journey date, with the same two output forms.
                String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                ReturnDate = getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String beforetime = getTime(date, "ddMMyyyy", "dd MMMM yyyy");
                editDateReturn.setText(beforetime);
                editDateReturn.setError(null);

            }
        };

        RgTrip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedid) {

                // Any other checked ID leaves both TripType and the visibility of the return row
                // unchanged.
                switch (checkedid) {
                    case R.id.btnOneWay:
                        ReturnDateLay.setVisibility(View.GONE);
                        TripType = "1";
                        break;
                    case R.id.btnRoundWay:
                        ReturnDateLay.setVisibility(View.VISIBLE);
                        TripType = "2";
                        break;

                }
            }

        });
        editFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The ID is taken only when a suggestion is picked. Typing a name by hand sets
                // SourceId back to null through the watcher below.
                BusCityApi CityPojo = (BusCityApi) parent.getItemAtPosition(position);

                SourceId = String.valueOf(CityPojo.getID());
                Log.i("SourceId", SourceId);

            }
        });
        editTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                BusCityApi CityPojo = (BusCityApi) parent.getItemAtPosition(position);

                // AutoCompleteTextView replaces the text with the suggestion before it calls this
                // listener, so the watcher's reset runs first and the ID set here survives; the
                // same holds for the source field.
                DestinationId = String.valueOf(CityPojo.getID());
                Log.i("DestinationId", DestinationId);

            }
        });
        editFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires for every change, including setText calls made in code, so each
                // change made in code also drops the stored ID.
                SourceId = null;
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        editTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DestinationId = null;
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation() needs both city texts, both picked IDs and the journey date; the
                // return date goes into the bundle as it stands, null included.
                if(Validation()) {
                    Intent intent = new Intent(BusMainScreenActivity.this, AvailableBusesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("SourceId", SourceId);
                    // The names sent are the raw field texts, which the results screen joins into
                    // its toolbar title.
                    bundle.putString("SourceName", editFrom.getText().toString());
                    bundle.putString("DestinationId", DestinationId);
                    bundle.putString("DestinationName", editTo.getText().toString());
                    bundle.putString("JourneyDate", JourneyDate);
                    bundle.putString("TripType", TripType);
                    bundle.putString("User", User);
                    bundle.putString("ReturnDate", ReturnDate);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                }
        });

        SwipeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                if (!editDate.getText().equals("") && !editDate.getText().equals("")) {
                    // keep the source text before it is overwritten so the two fields swap
                    String fromText = editFrom.getText().toString();
                    // Both IDs are copied first because each setText below fires the text watchers
                    // and sets SourceId and DestinationId to null; restoring them after the second
                    // setText puts them back swapped. For example, from A with ID 3 and to B with
                    // ID 7 become from B with ID 7 and to A with ID 3.
                    String fromId = SourceId, toId = DestinationId;
                    editFrom.setText(editTo.getText().toString());
                    editTo.setText(fromText);
                    SourceId = toId;
                    DestinationId = fromId;
                } else {
                    editFrom.setError("");
                    editTo.setError("");
                    editFrom.requestFocus();
                }
            }
        });

    }

    private void runBookingCity() {

        // Both city fields share the one adapter over CityList, so they offer the same
        // suggestions.
        webObject.city(ApiRequiredKey.ConsumerKey, ApiRequiredKey.ConsumerSecret).enqueue(new Callback<List<BusCityPojo>>() {
            @Override
            public void onResponse(Call<List<BusCityPojo>> call, Response<List<BusCityPojo>> response) {
                // A null body, as for an error status, leaves both fields without an adapter and
                // shows no message.
                if (response.body() != null) {

                    List<BusCityPojo> list = response.body();
                    for (BusCityPojo pojo : list) {
                        // Each city becomes a BusCityApi that keeps its ID and name; the ID is
                        // what onItemClick later reads back through getID.
                        CityList.add(new BusCityApi(pojo.getId(), pojo.getName()));
                    }

                    AutoCompleteBusCityViewAdapter adapter = new AutoCompleteBusCityViewAdapter(context, R.layout.autocomplete_adapter, CityList);
                    editFrom.setThreshold(1);//will start working from first character
                    editFrom.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
                    editTo.setThreshold(1);//will start working from first character
                    editTo.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<List<BusCityPojo>> call, Throwable t) {
                // The text is fixed, so the Throwable's detail never reaches the user.
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Something wrong..")
                        .show();

            }
        });
    }
    /**
     * Returns false at the first missing item and shows no error itself, so a tap on the button
     * with missing input does nothing. The checks run in order: source text, then destination
     * text, then the two IDs and the journey date together.
     */
    private boolean Validation() {
        if(editFrom.getText().toString().equals("")){


            return false;
            }

        if(editTo.getText().toString().equals("")){


            return false;
        }

        if (SourceId == null || DestinationId == null || JourneyDate == null) {
            return false;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // app icon in action bar clicked; go home

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Reparses a date string from one SimpleDateFormat pattern into another, using the default
     * locale for both. Any failure is logged and leaves the result as an empty string, so callers
     * get "" instead of an exception.
     */
    public static String getTime(String inTime, String ConvertFrom, String ConvertTo) {
        String correctDate = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat(ConvertFrom);
        SimpleDateFormat sdf2 = new SimpleDateFormat(ConvertTo);
        try {
            Log.i("In time ", inTime);
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // into the next period instead of failing.
            Date date = sdf1.parse(inTime);
            correctDate = sdf2.format(date);
        } catch (ParseException e) {
            Log.i("ParseException Error ", e.toString());
        } catch (Exception e) {
            Log.i("Error in date", e.toString());
        }

        return correctDate;
    }
}
