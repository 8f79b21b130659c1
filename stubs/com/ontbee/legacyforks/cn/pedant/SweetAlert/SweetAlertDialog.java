/*
 * Stand-in for the SweetAlertDialog library (com.ontbee.legacyforks.cn.pedant.SweetAlert, not served
 * by any registry): a plain working dialog with a mark of its type (error, success, warning), a
 * title, a content text and confirm and cancel buttons that call their listeners. The buttons carry the ids that the app looks up as
 * R.id.confirm_button and R.id.cancel_button.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private int mAlertType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText = "OK";
    private String mCancelText = "Cancel";
    private boolean mShowCancel;
    private int mCustomImageRes;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    private ImageView mTypeImage;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private Button mConfirmButton;
    private Button mCancelButton;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        mTypeImage = new ImageView(context);
        root.addView(mTypeImage, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.BLACK);
        mTitleTextView.setTextSize(20);
        root.addView(mTitleTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContentTextView = new TextView(context);
        mContentTextView.setTextColor(Color.DKGRAY);
        mContentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(mContentTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        mCancelButton = newButton(context, "cancel_button", Color.rgb(0x75, 0x75, 0x75));
        buttons.addView(mCancelButton);
        mConfirmButton = newButton(context, "confirm_button", Color.rgb(0x15, 0x65, 0xC0));
        buttons.addView(mConfirmButton);
        root.addView(buttons, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        setTitleText(mTitleText);
        setContentText(mContentText);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);
        showCancelButton(mShowCancel);
        showAlertType();
    }

    private Button newButton(Context context, String idName, int color) {
        Button button = new Button(context);
        // If the app has no id resource with this name, the button gets a generated id, so looking
        // it up by the app's id finds nothing. The library's buttons always carry these ids from
        // its own layout.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        button.setId(id != 0 ? id : View.generateViewId());
        button.setBackgroundColor(color);
        button.setTextColor(Color.WHITE);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                // With no listener, either button dismisses at once in this stub. The library
                // plays a closing animation before it dismisses.
                dismiss();
            }
        } else if (view == mCancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }

    /** A mark in the type's colour, or the custom image where one is set. */
    private void showAlertType() {
        if (mTypeImage == null) {
            return;
        }
        // This stub shows a custom image whatever the alert type. The library shows it only for
        // its custom-image type.
        if (mCustomImageRes != 0) {
            mTypeImage.setBackgroundColor(Color.TRANSPARENT);
            mTypeImage.setImageResource(mCustomImageRes);
        } else if (mAlertType == ERROR_TYPE) {
            mTypeImage.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        } else if (mAlertType == SUCCESS_TYPE) {
            mTypeImage.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        } else {
            // Any type other than error or success gets the warning colour here. The library also
            // has a normal type that shows no mark.
            mTypeImage.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        if (mTitleTextView != null) {
            mTitleTextView.setText(text);
            mTitleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        if (mContentTextView != null) {
            mContentTextView.setText(text);
            mContentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        mCustomImageRes = resourceId;
        showAlertType();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmButton != null) {
            mConfirmButton.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        if (mCancelButton != null) {
            mCancelButton.setText(text);
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        if (mCancelButton != null) {
            mCancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }
}
