/*
 * Shows the help layout with its toolbar set as the action bar, titled "Help" in the logo colour,
 * and an up arrow that finishes the activity.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Help text on using the app and whom to contact. Opened from the drawer, the dashboards and the
 * SMS screen, none of which passes extras.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The toolbar lives in activity_help, so this lookup only works after setContentView has
        // run.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The span runs from 0 to ss.length(), here 4, so the whole title takes the colour.
            SpannableString ss = new SpannableString("Help");
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(ss);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Finishing drops this screen from the back stack; super still runs for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
