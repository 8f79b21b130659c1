/*
 * Hosts the signed-in home screen: a navigation drawer whose header shows the user's name, mobile
 * number and balance, and a content area filled with the fragment for the user type in UserInfo
 * (retailer, distributor or API user). The balance is fetched through CheckBalanceAsync, with this
 * activity as its ICheckBalance delegate. The checkBalance flag, set just before each request,
 * decides whether the result refreshes the balance text views or appears in a dialog. Drawer items
 * open other screens, fetch notifications through the Retrofit service, or log out after a
 * confirmation. Other classes can reach the balance views and the login preferences through static
 * fields.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.fragment.ApiUserFragment;
import com.lanbefen.epoketrechargeappnew.fragment.DistributorFragment;
import com.lanbefen.epoketrechargeappnew.fragment.RetailerFragment;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.GetNotificationPojo;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.setting.ActivationActivity;
import com.lanbefen.epoketrechargeappnew.setting.ChangePasswordActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserProfile;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ICheckBalance {

    NavigationView navigationView;
    Bundle bundle;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    /**
     * Static so that code outside this activity can update the balance and header texts; they
     * point at the views of the most recently created instance.
     */
    public static TextView txt_balance, txt_Balance, txt_Usename,txtMobNo;
    Double GetBalance;
    String Balance;
    Context context = this;
    /**
     * Shared with other classes; the logout confirmation writes logoutStatus false through
     * loginEditor.
     */
    public static SharedPreferences loginPreference;
    public static SharedPreferences.Editor loginEditor;
    ProgressDialog pDialog;
    /**
     * True only while a balance request started from the drawer's balance item is pending.
     * onResume resets it to false, so the automatic refresh updates the text views instead of
     * opening a dialog.
     */
    boolean checkBalance = false;
    AllMessages msg = new AllMessages();
    NetworkState Ns = new NetworkState();
    /**
     * The first back press sets this and a delayed task clears it two seconds later, so a second
     * press within that window leaves the app.
     */
    Boolean doubleBackToExitPressedOnce = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no option items.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so every arrival on this screen, including the
        // first, refreshes the balance views without a dialog.
        checkBalance = false;
        runCheckBalanceAsync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);
        // The Android ID is stored as UserInfo.IMEI, which LoginModel sends with the login
        // request.
        UserInfo.IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbars = (Toolbar) findViewById(R.id.toolbar);

        txt_balance = (TextView) findViewById(R.id.txtBalance);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        txt_Balance = (TextView) header.findViewById(R.id.txtbalance);
        txt_Usename = (TextView) header.findViewById(R.id.txtId);
        txtMobNo=(TextView)header.findViewById(R.id.txtMobNo);
        loginPreference = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginEditor = loginPreference.edit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        final ActionBarDrawerToggle toggles = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_names, R.string.app_names);
        // UserInfo.name must be non-null by this point, because it is upper-cased below outside
        // any try.
        final String usernames = UserInfo.name;
        txtMobNo.setText(UserInfo.mobileno);
        NavigationView loginAuth = (NavigationView) findViewById(R.id.nav_view);
        try {
            // Retailers do not see the activation entry. If usertype is null, the equals call
            // throws and is caught, and the entry stays visible.
            if (UserInfo.usertype.equals(UserType.Retailer)) {
                Menu nav_Menu = loginAuth.getMenu();
                nav_Menu.findItem(R.id.nav_activation).setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_Usename.setText(usernames.toUpperCase());

        Fragment fragmentss = getSupportFragmentManager().findFragmentById(R.id.content_main);
        // If content_main already holds a fragment, the activity is being recreated and the
        // fragment manager has restored it, so a new fragment is added only on a fresh start.
        if (fragmentss == null) {
            try {
                // Only the three known user types get a fragment; any other value leaves
                // content_main empty. A null usertype throws here and shows the wrong-response
                // toast.
                if (UserInfo.usertype.equals(UserType.Retailer)) {
                    RetailerFragment Fragmentss = new RetailerFragment();
                    // initfragment must run before each replace, because a FragmentTransaction can
                    // be committed only once.
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();
                } else if (UserInfo.usertype.equals(UserType.Distributer)) {
                    DistributorFragment Fragmentss = new DistributorFragment();
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();
                } else if (UserInfo.usertype.equals(UserType.ApiUser)) {

                    ApiUserFragment Fragmentss = new ApiUserFragment();
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();

                }
            } catch (Exception e) {
                e.printStackTrace();
                getErrorMessage();
            }
        }

        setSupportActionBar(toolbar);

        // This toggle is the one registered with the drawer; syncState makes the toolbar's drawer
        // icon match whether the drawer is open.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer uses up the back press by closing. The double-press exit logic runs only
        // while the drawer is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                // Starting the home intent in a new task brings the home screen forward, and
                // finish then closes this activity.
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs there 2000 ms later; a
            // press after that counts as a first press again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // android.R.id.home is the toolbar's up button. It finishes this activity, and the default
        // handling still runs afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Recharge rebuilds the user-type fragment with a fresh transaction each time, replacing
        // whatever content_main shows.
        if (id == R.id.nav_recharge) {
            try {
                if (UserInfo.usertype.equals(UserType.Retailer)) {
                    RetailerFragment Fragmentss = new RetailerFragment();
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();
                } else if (UserInfo.usertype.equals(UserType.Distributer)) {
                    DistributorFragment Fragmentss = new DistributorFragment();
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();
                } else if (UserInfo.usertype.equals(UserType.ApiUser)) {
                    ApiUserFragment Fragmentss = new ApiUserFragment();
                    initfragment();
                    Fragmentss.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, Fragmentss);
                    fragmentTransaction.commit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (id == R.id.nav_balance) {
            // Set before the request so that getCurrentBalance shows the result in a dialog
            // instead of only updating the text views.
            checkBalance = true;
            runCheckBalanceAsync();
        }
        if (id == R.id.nav_profile) {
            Intent profile = new Intent(MainActivity.this, UserProfile.class);
            startActivity(profile);
        }
        if (id == R.id.nav_changepass) {
            Intent changepass = new Intent(MainActivity.this, ChangePasswordActivity.class);
            startActivity(changepass);
        }
        if (id == R.id.nav_activation) {
            Intent activation = new Intent(MainActivity.this, ActivationActivity.class);
            startActivity(activation);
        }
        if (id == R.id.nav_help) {
            Intent help = new Intent(MainActivity.this, HelpActivity.class);
            startActivity(help);
        }
        if(id==R.id.navNotification)
        {
            // The progress dialog is shown after the request is queued. Both callbacks dismiss it,
            // and because Retrofit delivers them later on the main thread, the show always comes
            // first.
            runNotificationAsync();
            pDialog.show();
        }
        if (id == R.id.nav_logout) {

            SweetAlertDialog alertDialog;
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText("Confirm");
            alertDialog.setContentText(msg.logoutConfirm);
            alertDialog.setCancelText("No");
            alertDialog.setConfirmText("Yes");
            alertDialog.showCancelButton(true);
            alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Only the logoutStatus flag is written, committed synchronously before
                    // LoginActivity is started with btnClick set to Logout; this activity is not
                    // finished here.
                    loginEditor.putBoolean("logoutStatus", false).commit();
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("btnClick", "Logout");
                    intent.putExtras(bundle);
                    MainActivity.this.startActivity(intent);
                }
            }).show();
            // The buttons are looked up after show, so the dialog's views exist. Either may be
            // null, and then its colour is left unchanged.
            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
            Button btn1 = (Button) alertDialog.findViewById(R.id.cancel_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
            if (btn1 != null) {
                btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
            }

        }
        // Every item, including those that only start a request or an activity, closes the drawer
        // and reports the selection as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Puts a new transaction in the shared fragmentTransaction field; callers use it for exactly
     * one replace and commit.
     */
    private void initfragment() {

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();


    }

    public void runCheckBalanceAsync() {
        // method for running CheckBalance Async

        if (Ns.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync bal = new CheckBalanceAsync();
            bal.delegate = MainActivity.this;
            // Sends recharge_id and regid from UserInfo; the result comes back through this
            // activity's ICheckBalance callbacks.
            bal.execute(UserInfo.recharge_id, UserInfo.regid);
        } else {
            Toast.makeText(this.getApplicationContext(), msg.internetError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> balpojo) {
        try {
            // Each item overwrites Balance, so the last one wins. With balances 10.0 then 25.5,
            // Balance ends as "25.5". An empty list leaves Balance as it was, and a null list
            // throws and shows the error toast.
            for (GetBalancePojo pj : balpojo) {
                GetBalance = pj.getCURRENTBALANCE();
                Balance = String.valueOf(GetBalance);
            }
            // A request from the drawer shows the balance in a success dialog; the automatic
            // refresh from onResume writes it to both the toolbar view and the drawer header view.
            if (checkBalance) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher);
                dialog.setContentText(msg.currentBalance + Balance).show();

            } else {
                txt_Balance.setText(Balance);
                txt_balance.setText(Balance);


            }

        } catch (Exception ex) {
            ex.printStackTrace();
            getErrorMessage();
        }
    }

    @Override
    public void getErrorMessage() {
        // onCreate also calls this when building the first fragment fails.
        Toast.makeText(this.getApplicationContext(),msg.wrongResponce,Toast.LENGTH_SHORT).show();
    }
    private void runNotificationAsync() {

        // A new service object is created on each call. The reply is a list of notifications, and
        // each one is shown in its own dialog.
        IWebServices service = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<GetNotificationPojo>> notify = service.GetNotification(UserInfo.recharge_id, UserInfo.regid);
        notify.enqueue(new Callback<ArrayList<GetNotificationPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<GetNotificationPojo>> call, Response<ArrayList<GetNotificationPojo>> response) {
                pDialog.dismiss();
                // Any status other than 200 shows the no-data dialog. On 200, an empty list shows
                // nothing beyond dismissing the progress dialog.
                if (response.code() == 200) {
                    // Inside this loop, the variable msg hides the AllMessages field of the same
                    // name.
                    for (GetNotificationPojo msg : response.body()) {
                        SweetAlertDialog dialogs = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                        dialogs.setTitleText("Notification");
                        dialogs.setContentText(msg.getNotificationText());
                        dialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        }).show();
                        Button btn = (Button) dialogs.findViewById(R.id.confirm_button);
                        if (btn != null) {
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                        }
                    }
                } else {
                    SweetAlertDialog alertDialogs = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    alertDialogs.setTitleText("Message");
                    alertDialogs.setContentText(msg.dataNot);
                    alertDialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    }).show();

                }

            }

            @Override
            public void onFailure(Call<ArrayList<GetNotificationPojo>> call, Throwable t) {
                // A transport failure is reported with the same no-data message as a reply whose
                // status is not 200.
                pDialog.dismiss();
                SweetAlertDialog alertDialogs = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialogs.setTitleText("Message");
                alertDialogs.setContentText(msg.dataNot);
                alertDialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
                Button btn = (Button) alertDialogs.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            }
        });
    }


}
