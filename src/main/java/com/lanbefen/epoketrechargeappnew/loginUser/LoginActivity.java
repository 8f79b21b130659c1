/*
 * Lets a user sign in, reset a password, or pass an OTP check before sign-in. The login button
 * reads the username and password and, if the checkbox is ticked, saves them with the ANDROID_ID
 * to the "loginPrefs" preferences. It then starts LoginUserAsync with username, password, device
 * id and app version name. The async tasks answer through the callback methods here, with this
 * activity as their delegate. A normal reply copies the profile into static UserInfo fields and
 * opens MainActivity. An OTP request opens a countdown dialog whose code goes to VerifyOTPAsync,
 * and OTPVerified then repeats the login. The forgot-password dialog sends a mobile number to
 * ForgetPasswordAsync. pDialog is shown before each request and dismissed at the start of each
 * callback.
 */
package com.lanbefen.epoketrechargeappnew.loginUser;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ILoginUser;
import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IVerifyOTP;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.SMSReecharge.SMSMainActivity;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ForgetPasswordAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LoginUserAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.VerifyOTPAsync;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.LoginDetailsPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.IncomingSms;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.permission.GetPermission;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

/**
 * Assigned as delegate on LoginUserAsync, ForgetPasswordAsync and VerifyOTPAsync, so their results
 * come back through the overridden callback methods below.
 */
public class LoginActivity extends Activity implements ILoginUser,IStatusResponce,IVerifyOTP {
	Button btnSmsRecharge,btn_Login, btn_Clear, btn_ForgetPassword,btn_Reset;
	EditText edt_Username, edt_Password, edt_Uname, edt_MobNo,editOTP;
	/**
	 * dialog holds the forgot-password dialog, which getForgetPassword dismisses. OTPDialog holds
	 * the OTP entry dialog, which OTPScreen rebuilds on each call.
	 */
	Dialog dialog,OTPDialog;
	/**
	 * Kept as a field so that a later OTPScreen call, and the Submit and Resend handlers, can
	 * cancel the countdown that is running.
	 */
	CountDownTimer otpTimer;
	TextView txt_Email,txtVersion,cellNo;
	/**
	 * One progress dialog shared by every request. It is not cancelable, so it stays up until a
	 * callback dismisses it.
	 */
	ProgressDialog pDialog;
	AllMessages msg=new AllMessages();
	ImageView img_Show,btnUpdate;

	/**
	 * str_F_Mobile is set by resetForget and read later by runForgetPasswordAsynk as the request
	 * argument.
	 */
	String str_F_Mobile, str_F_Username;

	private Boolean save_Login;
	/**
	 * Public static, so the handle opened in onCreate can be reached as
	 * LoginActivity.loginPreference. It is assigned only in onCreate and stays null before that
	 * runs.
	 */
	public static SharedPreferences loginPreference;
	public static SharedPreferences.Editor loginEditor;

	private CheckBox save_LoginCheckBox;

	GetPermission getPermission;
	/**
	 * Captured at construction; it is the activity itself and is used for toasts, network checks
	 * and dialogs.
	 */
	Context context=LoginActivity.this;

	private String android_id;
	AlertImpl alert;
	TextView txt_Url;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		getIntent().getExtras().getString("btnClick");
		edt_Username = (EditText) findViewById(R.id.edt_username);
		img_Show=(ImageView)findViewById(R.id.imgshow);
		txt_Email = (TextView) findViewById(R.id.txt_email);
		edt_Password = (EditText) findViewById(R.id.edt_password);
		btn_Login = (Button) findViewById(R.id.btn_login);
		btn_Clear = (Button) findViewById(R.id.btn_signup);
		btn_ForgetPassword = (Button) findViewById(R.id.btn_forgetpass);
		alert=new AlertImpl(this);
		btnSmsRecharge=(Button)findViewById(R.id.btnSmsRecharge);
		save_LoginCheckBox = (CheckBox) findViewById(R.id.chk_login);
		// Ticked on every start, so credentials are saved on login unless the user unticks it.
		save_LoginCheckBox.setChecked(true);
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(msg.pleaseWait);
		pDialog.setIndeterminate(true);
		pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
		pDialog.setCancelable(false);
		getPermission = new GetPermission(this);
		getPermission.CheckSMSPermission();
		// The ANDROID_ID goes into UserInfo.IMEI. It is sent as the device id with login and OTP
		// verification and is saved under "imei".
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		UserInfo.IMEI=android_id;

		btnUpdate=(ImageView)findViewById(R.id.btnUpdate);
		txtVersion=(TextView)findViewById(R.id.txtVersion);

		loginPreference = getSharedPreferences("loginPrefs", MODE_PRIVATE);
		loginEditor = loginPreference.edit();
		// When a previous login was saved, the stored username and password prefill the fields.
		save_Login = loginPreference.getBoolean("saveLogin", false);
		if (save_Login == true) {
			edt_Username.setText(loginPreference.getString("username", ""));
			edt_Password.setText(loginPreference.getString("password", ""));
			loginEditor.putBoolean("logoutStatus",true);
			save_LoginCheckBox.setChecked(true);
		}

		// Any stored password hides the reveal icon. onTextChanged shows it again only after the
		// password field is emptied, so a prefilled password cannot be shown in clear text.
		if (loginPreference.getString("password", "").length() > 0){
			img_Show.setVisibility(View.GONE);
		}

		try {

			String pInfo = null;
			// The versionName is shown on screen and put in UserInfo.AndroidVersion, which
			// runLoginAsynk sends. If the lookup throws, the error is swallowed and AndroidVersion
			// keeps its earlier value.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			txtVersion.setText("epocket version "+pInfo);
			UserInfo.AndroidVersion=pInfo;
		}catch (Exception e){
		}

		btnSmsRecharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LoginActivity.this, SMSMainActivity.class);
				startActivity(i);
			}
		});

		// Press-and-hold reveal. ACTION_DOWN switches the field to plain text and ACTION_UP
		// restores the password variation. Returning true consumes each touch on the icon.
		img_Show.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						edt_Password.setInputType(InputType.TYPE_CLASS_TEXT);
						break;

					case MotionEvent.ACTION_UP:
						edt_Password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
						break;
				}
				return true;
			}
		});

		edt_Password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the length-zero case is handled. Typing again does not hide the icon.
				if (s.length()==0)
					img_Show.setVisibility(View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		btnUpdate.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				try{
					// Opens UserInfo.PlayStoreURL with ACTION_VIEW. If no app can handle it, the
					// exception is printed and nothing else happens.
					Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(UserInfo.PlayStoreURL));
					startActivity(localIntent);
				}
				catch (ActivityNotFoundException localActivityNotFoundException){
					localActivityNotFoundException.printStackTrace();
				}
			}
		});

		btn_Login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed values go into UserInfo first, because isValidLogin reads
				// UserInfo.USERNAME and UserInfo.PASSWORD, not the fields.
				UserInfo.USERNAME=edt_Username.getText().toString().trim().toString().trim();
				UserInfo.PASSWORD=edt_Password.getText().toString().trim().toString().trim();

				UserInfo.loginId = UserInfo.USERNAME;
				UserInfo.password= UserInfo.PASSWORD;
				// Nothing is saved or sent unless both trimmed values are non-empty.
				if(isValidLogin())
				{
					getPermission.CheckSMSPermission();
					// Ticked: the credentials and device id are written. Unticked: clear() empties
					// the whole "loginPrefs" file, which includes any profile values stored by an
					// earlier getLoginDetails.
					if (save_LoginCheckBox.isChecked()) {
						loginEditor.putBoolean("saveLogin", true);
						loginEditor.putString("username", edt_Username
								.getText().toString().trim());
						loginEditor.putString("password", edt_Password
								.getText().toString().trim());
						loginEditor.putString("imei",UserInfo.IMEI);
						loginEditor.commit();
					} else {
						loginEditor.clear();
						loginEditor.commit();
					}
					// Connectivity is checked here with NetworkUtility and again inside
					// runLoginAsynk with NetworkState.
					NetworkUtility ntw=new NetworkUtility();
					if (ntw.isNetworkAvailable(context)){
						runLoginAsynk();
					}
					else {
						Toast.makeText(context, msg.internetError,Toast.LENGTH_LONG).show();
					}

				}

			}
		});

		btn_ForgetPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog is built on each click. btn_Clear is reassigned to the dialog's
				// cancel button, so it no longer points at the activity's btn_signup view.
				dialog = new Dialog(LoginActivity.this,R.style.ThemeWithCorners);
				dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
				dialog.setContentView(R.layout.activity_forget);
				dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
						R.mipmap.ic_launcher);
				dialog.setTitle("Reset Password");
				btn_Reset = (Button) dialog
						.findViewById(R.id.btn_forget);
				btn_Clear = (Button) dialog.findViewById(R.id.btn_cancel);
				edt_Uname = (EditText) dialog
						.findViewById(R.id.edt_memberid);
				// The mobile-number input is the dialog view with id edt_password.
				edt_MobNo = (EditText) dialog
						.findViewById(R.id.edt_password);
				dialog.show();

				btn_Reset.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						resetForget();
					}
				});

				btn_Clear.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// hide() keeps the dialog object, but the next click on the forget button
						// replaces it with a new one.
						dialog.hide();
					}
				});

			}
		});

	}

	/**
	 * Checks username first, then password, and flags only the first empty one. Example: a
	 * username of "  " trims to "" in the click handler, so the username field gets the error and
	 * focus, and false is returned.
	 */
	private boolean isValidLogin() {

		if (UserInfo.USERNAME.length() == 0) {
			edt_Username.setError(String.format(msg.pleaseEnter, "User Name"));
			edt_Username.requestFocus();
			return false;
		}
		else if (UserInfo.PASSWORD.length() == 0) {
			edt_Password.setError(String.format(msg.pleaseEnter, "Password"));
			edt_Password.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Reads the mobile number into str_F_Mobile. An empty field gets an error and focus.
	 * Otherwise, when online, the forgot-password request starts and the progress dialog is shown.
	 */
	private void resetForget() {

		str_F_Mobile = edt_MobNo.getText().toString().trim();

		if (edt_MobNo.getText().length() == 0) {
			edt_MobNo.setError(String.format(msg.pleaseEnter, " registered mobile number"));
			edt_MobNo.requestFocus();

		}
		else{
			if (NetworkState.isNetworkConnectionAvailable(context))
			{
				runForgetPasswordAsynk();
				// Shown after execute. getForgetPassword or an error callback dismisses it.
				pDialog.show();
			} else {
				Toast.makeText(context, msg.internetError,Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Called from the login button, the OTP Resend button and OTPVerified. It rereads the text
	 * fields and passes username, password, UserInfo.IMEI and UserInfo.AndroidVersion, in that
	 * order.
	 */
	public void runLoginAsynk() {
		if (NetworkState.isNetworkConnectionAvailable(context)) {
			LoginUserAsync callRequest = new LoginUserAsync();
			callRequest.delegate=this;
			callRequest.execute(edt_Username.getText().toString().trim(),edt_Password.getText().toString().trim(),UserInfo.IMEI,UserInfo.AndroidVersion);
			pDialog.show();
		} else {
			// Offline path: dismisses any progress dialog left from an earlier step before showing
			// the toast.
			pDialog.dismiss();
			Toast.makeText(context, msg.internetError, Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Back goes to the home screen, then finish() and finishAffinity() close this activity and the
	 * others in its task.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
		finishAffinity();
	}
	/**
	 * Each entry's status is compared with one exact error text. A match shows that text in an
	 * error dialog. Any other status counts as success: the profile goes into UserInfo and, if
	 * ticked, into preferences, and MainActivity starts.
	 */
	@Override
	public void getLoginDetails(ArrayList<LoginDetailsPojo> loginDetails) {
		pDialog.dismiss();
		try {
			Log.i("Login Details",loginDetails.toString() );
			for (LoginDetailsPojo loginDetailsPojo : loginDetails) {
				String status = loginDetailsPojo.getStatus();
				// Matching uses equals, so a status that differs from this text in any way takes
				// the success branch.
				if (status.equals("Please enter valid User name or Password")){
					SweetAlertDialog alertDialog=new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
					alertDialog.setTitleText("Message");
					alertDialog.setContentText(loginDetailsPojo.getStatus());

					alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							sweetAlertDialog.dismiss();
						}
					})
							.show();
					Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
					if (btn != null)
						btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

				}
				else {
					UserInfo.usertype = loginDetailsPojo.getUserType();
					UserInfo.name = loginDetailsPojo.getName();
					UserInfo.mobileno = loginDetailsPojo.getMobileNumber();
					UserInfo.user_name = loginDetailsPojo.getUserName();
					UserInfo.recharge_id = loginDetailsPojo.getRechargeID();
					UserInfo.regid = loginDetailsPojo.getRegid();
					UserInfo.ParentId = loginDetailsPojo.getParentID();
					UserInfo.ParentUserType = loginDetailsPojo.getParentUserType();
					UserInfo.UserId = loginDetailsPojo.getLoginUserID();
					UserInfo.PanNumber = loginDetailsPojo.getPanNumber();
					UserInfo.AadharNumber = loginDetailsPojo.getAadharNumber();
					// "Count" is saved from UserInfo.PendingReq, not from the response. Unticked,
					// the preferences file is emptied again.
					if (save_LoginCheckBox.isChecked()) {
						loginEditor.putString("userType", loginDetailsPojo.getUserType());
						loginEditor.putString("Name", loginDetailsPojo.getName());
						loginEditor.putString("Mobile_Number", loginDetailsPojo.getMobileNumber());
						loginEditor.putString("UserName", loginDetailsPojo.getUserName());
						loginEditor.putString("RechargeID", loginDetailsPojo.getRechargeID());
						loginEditor.putString("Regid", loginDetailsPojo.getRegid());
						loginEditor.putString("imei",UserInfo.IMEI);
						loginEditor.putString("userId",loginDetailsPojo.getLoginUserID());
						loginEditor.putString("Count",UserInfo.PendingReq);
						loginEditor.putString("ParentId",loginDetailsPojo.getParentID());
						loginEditor.putString("ParentUserType",loginDetailsPojo.getParentUserType());
						loginEditor.putBoolean("logoutStatus",true);
						loginEditor.commit();
					} else {
						loginEditor.clear();
						loginEditor.commit();
					}

					try {
						if (loginDetails == null) {
							edt_Username.setText("");
							edt_Password.setText("");
							edt_Username.requestFocus();
						} else {
							UserInfo.loginflag=false;
							// MainActivity receives the extra "type" = "GPRS". finish() takes the
							// login screen off the back stack.
							Intent intent = new Intent(this, MainActivity.class);
							Bundle b = new Bundle();
							b.putString("type","GPRS");
							intent.putExtras(b);
							startActivity(intent);
							finish();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			// Any exception while reading the reply, for example a null status, is logged and
			// turned into the generic wrong-response alert.
			Log.e("JSONError", "Login response error", e);
			errorMsg();
		}
	}

	/**
	 * Shows the error text supplied by the caller, after the progress dialog is dismissed.
	 */
	@Override
	public void getLoginErrorMessage(String Error) {
		pDialog.dismiss();
		SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
		alertDialog.setTitleText("Message");
		alertDialog.setContentText(Error);

		alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		})
				.show();
		Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
		if (btn != null)
			btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
	}

	/**
	 * The login reply asked for an OTP, so the OTP entry dialog opens.
	 */
	@Override
	public void OTPSuccessMsg() {
		pDialog.dismiss();
		OTPScreen();
	}

	/**
	 * btnClick is the message shown in a confirm dialog. Update opens UserInfo.PlayStoreURL and
	 * Cancel only closes the dialog.
	 */
	@Override
	public void updateVersionMsg(String btnClick) {
		pDialog.dismiss();
		SweetAlertDialog alertDialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
		alertDialog.setTitleText("Confirm");
		alertDialog.setCancelText("Cancel");
		alertDialog.setConfirmText("Update");
		alertDialog.showCancelButton(true);
		alertDialog.setContentText(btnClick);
		alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
			}
		});
		alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				try{
					Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(UserInfo.PlayStoreURL));
					startActivity(localIntent);
				}
				catch (ActivityNotFoundException localActivityNotFoundException){
					localActivityNotFoundException.printStackTrace();
				}
				sDialog.dismiss();
			}
		})
				.show();
		Button btnSave = (Button) alertDialog.findViewById(R.id.confirm_button);
		Button btnCancel = (Button) alertDialog.findViewById(R.id.cancel_button);
		if (btnSave != null) {
			btnSave.setBackgroundColor(btnSave.getResources().getColor(R.color.blue));
		}

		if (btnCancel != null) {
			btnCancel.setBackgroundColor(btnSave.getResources().getColor(R.color.grey));
		}
	}

	/**
	 * Uses str_F_Mobile, which resetForget sets first. When offline it does nothing; resetForget
	 * has already shown the toast in that case.
	 */
	public void runForgetPasswordAsynk() {
		if (NetworkState.isNetworkConnectionAvailable(context)) {
			ForgetPasswordAsync callRequest = new ForgetPasswordAsync();
			callRequest.delegate=this;
			callRequest.execute(str_F_Mobile);
		}
	}


	/**
	 * Builds a new non-cancelable OTP dialog on each call. An incoming SMS fills the code field,
	 * and a 180000 ms countdown ticks once per 1000 ms. When the countdown ends, Resend appears.
	 * Submit sends the code for verification. Resend repeats the login, which can lead back here
	 * through OTPSuccessMsg. Any exception in setup is swallowed.
	 */
	private void OTPScreen() {
		try{
		OTPDialog=new Dialog(context,R.style.ThemeWithCorners);
		OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		OTPDialog.setContentView(R.layout.dialog_otp);
		OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.mipmap.ic_launcher);
		OTPDialog.setTitle("OTP");
		OTPDialog.setCancelable(false);
		OTPDialog.show();
		editOTP=(EditText)OTPDialog.findViewById(R.id.editOTP);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		final Button btnSubmit=(Button)OTPDialog.findViewById(R.id.btnSubmit);
		final Button btnResend=(Button)OTPDialog.findViewById(R.id.btnResend);
		final TextView txtMessage=(TextView)OTPDialog.findViewById(R.id.txtMessage);
		btnResend.setVisibility(View.GONE);

		// Registers with IncomingSms. The whole received message text is put into the OTP field,
		// and a failure while setting it is ignored.
		IncomingSms.forSmsListener(new ISmsListener() {
			@Override
			public void messageReceived(String message) {
				try{
					editOTP.setText(message);
				}catch (Exception e){

				}

			}
		});

		try {
			// Stops any earlier countdown, so only one timer updates the message text.
			if (otpTimer != null)
				otpTimer.cancel();
			otpTimer = new CountDownTimer(180000, 1000) {

				public void onTick(long millisUntilFinished) {
					// Whole seconds by integer division. Example: 179500 / 1000 gives "seconds
					// remaining: 179".
					txtMessage.setText("seconds remaining: " + millisUntilFinished / 1000);
				}

				public void onFinish() {
					txtMessage.setText("Please click on Resend button if OTP is not Received");
					btnResend.setVisibility(View.VISIBLE);
				}

			}.start();
		}catch (Exception e){

		}

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty field keeps the dialog open with an error. Otherwise the trimmed code
				// is sent.
				if (editOTP.getText().toString().equals("")){
					editOTP.setError(String.format(msg.pleaseEnter, "OTP"));
					editOTP.requestFocus();

				}
				else {
					verifyOTPAsync(editOTP.getText().toString().trim());
					// The timer is cancelled so its onFinish does not run against the dismissed
					// dialog.
					otpTimer.cancel();
					OTPDialog.dismiss();
				}
			}
		});

		btnResend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Resend reruns the full login, not a separate resend request. The old dialog
				// closes, and the timer is cancelled.
				runLoginAsynk();
				btnResend.setVisibility(View.GONE);
				otpTimer.cancel();
				OTPDialog.dismiss();
			}
		});
		getWindow().setSoftInputMode(512);
		OTPDialog.show();
	}catch (Exception e){}
	}

	/**
	 * Sends the code and UserInfo.IMEI through VerifyOTPAsync.OTPWebservice. The progress dialog
	 * stays up until OTPVerified or an error callback dismisses it.
	 */
	private void verifyOTPAsync(String otp) {
		VerifyOTPAsync verifyOTPAsync=new VerifyOTPAsync();
		verifyOTPAsync.delegate=this;
		verifyOTPAsync.OTPWebservice(otp,UserInfo.IMEI);
		pDialog.show();
	}

	/**
	 * After the OTP is accepted, the login request is sent again with the current field values.
	 */
	@Override
	public void OTPVerified() {
		pDialog.dismiss();
		runLoginAsynk();
	}

	/**
	 * Generic alert using msg.wrongResponce. getLoginDetails also calls it when reading the reply
	 * throws.
	 */
	@Override
	public void errorMsg() {
		pDialog.dismiss();
		SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
		alertDialog.setTitleText("Message");
		alertDialog.setContentText(msg.wrongResponce);

		alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		})
				.show();
		Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
		if (btn != null)
			btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
	}

	@Override
	public void netWorkError() {
		pDialog.dismiss();
		SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
		alertDialog.setTitleText("Message");
		alertDialog.setContentText(msg.internetError);

		alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		})
				.show();
		Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
		if (btn != null)
			btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
	}

	/**
	 * Shows the given text. If it equals msg.OTPErrorMsg, confirming reopens the OTP dialog for
	 * another try. Any other text only closes the alert.
	 */
	@Override
	public void errorAlert(final String otpErrorMsg) {
		pDialog.dismiss();
		SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
		alertDialog.setTitleText("Message");
		alertDialog.setContentText(otpErrorMsg);

		alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				if (otpErrorMsg.equals(msg.OTPErrorMsg)){
					OTPScreen();
				}
				sweetAlertDialog.dismiss();
			}
		})
				.show();
		Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
		if (btn != null)
			btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
	}

	/**
	 * Only the status of the last entry is kept. If it contains "Details", it is shown as an
	 * error. Otherwise it is shown as success. Example: an entry reading "Invalid Details" gives
	 * the error dialog.
	 */
	@Override
	public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetDetails) {
		pDialog.dismiss();
		dialog.dismiss();
		SweetAlertDialog alertDialog;
		String status = null;
		for(ForgetPasswordPojo forgetPasswordPojo : forgetDetails){
			status = forgetPasswordPojo.getStatus();
		}

		if (status.contains("Details")){
			alertDialog=new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
			alertDialog.setTitleText("Message");
			alertDialog.setContentText(status);

			alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					sweetAlertDialog.dismiss();
				}
			})
					.show();
			Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
			if (btn != null)
				btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

		}
		else{
			alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
			alertDialog.setTitleText("Message");
			alertDialog.setContentText(status);
			alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sDialog) {
					sDialog.dismiss();
				}
			})
					.show();
			Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
			if (btn != null)
				btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
		}
	}

	/**
	 * Only dismisses the progress dialog. The error text is not shown.
	 */
	@Override
	public void getErrorMsg(String errorResponce) {
		pDialog.dismiss();

	}

	/**
	 * Status replies are accepted but nothing is done with them.
	 */
	@Override
	public void getStatus(ArrayList<StatusResponcePojo> statusResponce) {
	}

}
