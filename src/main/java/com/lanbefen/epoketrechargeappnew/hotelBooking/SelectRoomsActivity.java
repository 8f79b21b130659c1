/*
 * Shows the activity_select_rooms layout and does nothing else. HotelMainActivity starts it
 * without extras.
 */
package com.lanbefen.epoketrechargeappnew.hotelBooking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanbefen.epoketrechargeappnew.R;

public class SelectRoomsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rooms);
    }
}
