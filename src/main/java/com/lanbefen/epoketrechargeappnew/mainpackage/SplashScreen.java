/*
 * Decides the first screen at launch. When saved preferences show both a remembered login and a
 * logged-in state, it sends the stored user name, password and IMEI through LoginUserAsync, which
 * answers through the ILoginUser callbacks here. A matching returned row fills the static UserInfo
 * fields and opens MainActivity. Every other outcome (no saved login, no network, an error, OTP or
 * version callback, or no matching row) goes through splashThread, which waits about two seconds
 * on a background thread, then opens LoginActivity and finishes this activity.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.lanbefen.epoketrechargeappnew.Interface.ILoginUser;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LoginUserAsync;
import com.lanbefen.epoketrechargeappnew.json.LoginDetailsPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class SplashScreen extends Activity implements ILoginUser
{
    /**
     * While true, splashThread keeps counting toward _splashTime; once false, the wait loop exits
     * at its next test and the login screen opens early.
     */
    protected boolean _active = true;
    /**
     * Splash delay in milliseconds, consumed in 500 ms steps, so 2000 means four sleeps before
     * LoginActivity opens.
     */
    protected int _splashTime = 2000;
    Context context = this;
    NetworkState Ns = new NetworkState();

    LogWriter log = new LogWriter();
    /**
     * Public and static; onCreate assigns it and the callbacks below read it, so it is null until
     * onCreate has run.
     */
    public static SharedPreferences loginPreference;
    public static SharedPreferences.Editor loginEditor;
    /**
     * Both flags are reloaded from preferences in onCreate, defaulting to false for absent keys,
     * so the initial true never drives a decision.
     */
    private Boolean saveLogin = true, logutStatus;
    Dialog OTPDialog;
    String UserName, UserType;
    String SavedIMEI, SavedUserName, SavedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);

        // Declared loginPreference Objects
        loginPreference = getSharedPreferences("loginPrefs", MODE_PRIVATE);

        // get login values from preference when app is open
        saveLogin = loginPreference.getBoolean("saveLogin", false);
        logutStatus = loginPreference.getBoolean("logoutStatus", false);

        // Created once here; getLoginDetails reuses it to record logoutStatus.
        loginEditor = loginPreference.edit();

        try {
            // Auto-login needs both flags true. For example, saveLogin true with logoutStatus
            // absent (read as false) gives the splash delay and then the login screen.
            if(saveLogin && logutStatus)
            {
                try
                {
                    // The app's versionName is sent as the fourth value of the login request.
                    UserInfo.AndroidVersion =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    // Missing keys read as empty strings, so an incomplete save still reaches the
                    // login request with blank fields.
                    SavedUserName = loginPreference.getString("UserName", "");
                    SavedPassword = loginPreference.getString("password", "");
                    UserInfo.IMEI = loginPreference.getString("imei", "");
                    log.i("UserInfo.IMEI", UserInfo.IMEI);
                    runLoginTask(SavedUserName, SavedPassword, UserInfo.IMEI, UserInfo.AndroidVersion);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


            }
            else
            {
                splashThread();
            }
        }
        catch (Exception e)
        {
            // Log exception
            e.printStackTrace();
        }
    }

    /**
     * With a connection it starts the async login, whose results come back through getLoginDetails
     * or the other ILoginUser callbacks. Without one it shows the internet error and falls back to
     * the splash delay. Values are passed in the order name, password, IMEI, version.
     */
    private void runLoginTask( String SavedUserName,String SavedPassword, String SavedIMEI , String AndroidVersion)
    {
        NetworkState ns = Ns;
        if(ns.isNetworkConnectionAvailable(context))
        {
            LoginUserAsync loginUserAsync = new LoginUserAsync();
            // The delegate is set before execute so that results reach this activity's callbacks.
            loginUserAsync.delegate =SplashScreen.this;
            loginUserAsync.execute(SavedUserName,SavedPassword,SavedIMEI,AndroidVersion);
        }
        else
        {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_SHORT).show();
            splashThread();
        }
    }
    /**
     * Uses the first returned row whose user type and user name equal the saved ones. Most session
     * fields come from preferences, while the user ID, PAN and Aadhaar values come from that row.
     * An empty list or a list with no matching row ends in the splash delay and the login screen.
     */
    @Override
    public void getLoginDetails(ArrayList<LoginDetailsPojo> loginDetailsArrayList)
    {

        for(LoginDetailsPojo loginDetailsPojo : loginDetailsArrayList)
        {
            UserName = loginDetailsPojo.getUserName();
            UserType = loginDetailsPojo.getUserType();

            if (loginPreference.getString("userType", "").equals(UserType) && loginPreference.getString("UserName", "").equals(UserName))
            {
                // Repeats the onCreate condition. In the shown flow this callback follows only
                // runLoginTask, which starts only when both flags are true.
                if (saveLogin && logutStatus)
                {
                    UserInfo.loginflag = true;
                    UserInfo.usertype = loginPreference.getString("userType", "");
                    UserInfo.name = loginPreference.getString("Name", "");
                    UserInfo.mobileno = loginPreference.getString("Mobile_Number", "");
                    UserInfo.user_name = loginPreference.getString("UserName", "");
                    UserInfo.recharge_id = loginPreference.getString("RechargeID", "");
                    UserInfo.regid = loginPreference.getString("Regid", "");
                    UserInfo.ParentId = loginPreference.getString("ParentId", "");
                    UserInfo.ParentUserType = loginPreference.getString("ParentUserType", "");
                    UserInfo.UserId = loginDetailsPojo.getLoginUserID();
                    UserInfo.PanNumber = loginDetailsPojo.getPanNumber();
                    UserInfo.AadharNumber = loginDetailsPojo.getAadharNumber();

                    // commit writes synchronously, so the logged-in state is stored before
                    // MainActivity starts.
                    loginEditor.putBoolean("logoutStatus", true);
                    loginEditor.commit();
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                }
                else
                {
                    splashThread();
                }
                // Stops at the first match, so later rows are ignored and splashThread is not also
                // started.
                return;
            }
        }
        // No row is the saved user: the login screen follows.
        splashThread();
    }


    /**
     * Login errors, OTP success and version messages all ignore their payload and lead to the
     * login screen after the delay.
     */
    @Override
    public void getLoginErrorMessage(String errorMessage)
    {
        splashThread();
    }

    @Override
    public void OTPSuccessMsg()
    {
        splashThread();
    }

    @Override
    public void updateVersionMsg(String msg)
    {
        splashThread();
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Runs the wait on a background thread so the caller returns at once. Because the navigation
     * sits in finally, LoginActivity opens and this activity finishes even if the sleep is
     * interrupted.
     */
    private void splashThread()
    {
        // thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Example: waited goes 500, 1000, 1500, 2000, and the loop ends after the
                    // fourth sleep. If _active turns false during a sleep, waited is not increased
                    // and the loop exits at its next test.
                    while (_active && (waited < _splashTime)) {
                        sleep(500);
                        if (_active) {
                            waited += 500;
                        }
                    }
                } catch (Exception e) {

                } finally {

                    // Create intent and object to pass data to Login Activity
                    Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    // The btnClick extra tells LoginActivity it was opened from the splash screen.
                    bundle.putString("btnClick", "Splash");

                    // Send data to Activity
                    intent.putExtras(bundle);
                    startActivity(intent);

                    UserInfo.loginflag1 = false;

                    // set Fade in Fade Out Animation betwwen Transitions
                    overridePendingTransition(R.anim.fadeout, R.anim.fadeout);
                    // close splash activity
                    finish();
                }
            }
        };

        // start thread
        splashTread.start();
    }

}
