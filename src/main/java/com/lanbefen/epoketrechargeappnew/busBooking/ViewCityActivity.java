/*
 * Shows the activity_view_city layout and adds no behavior beyond what the base activity already
 * gives.
 */
package com.lanbefen.epoketrechargeappnew.busBooking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanbefen.epoketrechargeappnew.R;

public class ViewCityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_city);
    }
}
