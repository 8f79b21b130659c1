/*
 * Entry screen for complaints: one button opens a complaint form chosen by user type, the other
 * opens ViewComplaintActivity, and the toolbar up arrow closes the screen.
 */
package com.lanbefen.epoketrechargeappnew.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

public class ComplainActivity extends AppCompatActivity {

    Button btnAddComplaint, btnViewComplaint;
    Context context= this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Complaint");
            SpannableString ss = new SpannableString("Complaint");
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(ss);
        }

        btnViewComplaint = findViewById(R.id.btnViewComplaint);
        btnAddComplaint = findViewById(R.id.btnAddComplaint);

        // Distributers go to DistributorComplaintActivity, and Retailers and API users go to
        // AddComplaintActivity; any other user type gets no response to this click.
        btnAddComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checking the user type or starting the form throws, the error is logged and a
                // toast is shown, so the app keeps running.
                try {
                    if (UserInfo.usertype.equals(UserType.Distributer)) {
                        Intent i = new Intent(context, DistributorComplaintActivity.class);
                        startActivity(i);
                    } else if (UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)) {
                        Intent i = new Intent(context, AddComplaintActivity.class);
                        startActivity(i);
                    }
                }catch (Exception e){
                    Log.e("ComplainActivity", "Unable to open complaint form", e);
                    Toast.makeText(context, "Unable to open complaint form", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnViewComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Viewing complaints is open to every user type; no UserInfo check is made here.
                Intent i = new Intent(context, ViewComplaintActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this activity, which returns to the previous screen on the back
        // stack; the superclass still receives the item afterwards.
        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
