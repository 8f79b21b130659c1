/*
 * Shows a payment receipt built from intent extras, saves a JPEG of the whole window to external
 * storage, then opens that file in an image viewer. onCreate asks for storage permissions, fills
 * the bound layout and picks a heading from ReceiptName. It stores that heading in receiptHead,
 * which takeScreenshot later uses as the file name prefix. The save button hides itself and calls
 * takeScreenshot, which writes the file and hands it to openScreenshot.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGeneratePdfReportBinding;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GenerateReportPdf extends AppCompatActivity implements View.OnClickListener {
    Context context = this;
    private static final int READ_REQUEST_CODE = 42;

    AlertImpl alert;

    Bitmap bitmap;
    CustomProgressDialog customProgressDialog;

    public static int REQUEST_PERMISSIONS = 1;
    /**
     * Set true only in fn_permission, when both storage permissions are already granted.
     */
    boolean boolean_permission;
    boolean boolean_save;
    String receiptHead = "";

    /**
     * Draws v onto a new ARGB_8888 bitmap of the given size. The view must already be laid out,
     * because a width or height of zero makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    ActivityGeneratePdfReportBinding generatePdfReportBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generatePdfReportBinding = (DataBindingUtil.setContentView(GenerateReportPdf.this,R.layout.activity_generate_pdf_report));
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setTitle("Receipt");

            SpannableString s = new SpannableString("Receipt");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
        }

        alert = new AlertImpl(context);
        customProgressDialog = new CustomProgressDialog(context);
        fn_permission();
        String TxID,Date,ConsNo,Amount,url,receiptName;

        // Every extra is read without a null check; ReceiptName must be present, since
        // equalsIgnoreCase is called on it below.
        Bundle bundle =getIntent().getExtras();
        TxID=bundle.getString("txId");
        Date=bundle.getString("date");
        ConsNo=bundle.getString("ConsNo");
        Amount=bundle.getString("Amount");
        url=bundle.getString("Url");
        receiptName = bundle.getString("ReceiptName");

        generatePdfReportBinding.txtOrderIdNumber.setText(TxID);
        generatePdfReportBinding.txtPayDate.setText(Date);
        generatePdfReportBinding.txtConsumerNo.setText(ConsNo);
        generatePdfReportBinding.txtAmount.setText(Amount);
        // The same Amount fills both the amount and the total fields.
        generatePdfReportBinding.txtTotalAmount.setText(Amount);
        generatePdfReportBinding.txtURL.setText(url);

        // The match ignores case, so "electricity" or "LANDLINE" select those headings; any other
        // value gives the generic "Payment Receipt".
        if (receiptName.equalsIgnoreCase("Electricity")) {
            generatePdfReportBinding.txtReceiptName.setText("Electricity Bill Payment Receipt");
            receiptHead = "Electricity Bill Payment Receipt";
        } else if (receiptName.equalsIgnoreCase("LandLine")) {
            generatePdfReportBinding.txtReceiptName.setText("LandLine Bill Payment Receipt");
            receiptHead = "LandLine Bill Payment Receipt";
        }else{
            generatePdfReportBinding.txtReceiptName.setText("Payment Receipt");
            receiptHead = "Payment Receipt";
        }


        generatePdfReportBinding.btnSavePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the capture so it does not appear in the image. It
                // stays hidden after a successful save.
                generatePdfReportBinding.btnSavePdf.setVisibility(View.GONE);
                takeScreenshot();
            }
        });
    }

    private void listener() {
        generatePdfReportBinding.btnSavePdf.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSavePdf:
                // Draws PdfLayout into the bitmap field only when boolean_save is false and
                // boolean_permission is true.
                if (!boolean_save) {
                    if (boolean_permission) {
                        bitmap = loadBitmapFromView(generatePdfReportBinding.PdfLayout, generatePdfReportBinding.PdfLayout.getWidth(), generatePdfReportBinding.PdfLayout.getHeight());
                        customProgressDialog.showPDialog();
                    }
                }
                break;
        }
    }

    private void takeScreenshot() {
        // The timestamp has one-second resolution, so two saves within the same second share a
        // path, and the second write replaces the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        try {
            // The file goes to the root of external storage and is named from the heading and the
            // timestamp, with a space left before ".jpg".
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + receiptHead + "(" + timeStamp + ") .jpg";
            // create bitmap screen capture
            View v1 = getWindow().getDecorView().getRootView();
            // The decor view captures the whole window, toolbar included. The cache is copied with
            // createBitmap before it is disabled, since disabling it can release the cached
            // bitmap.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            // The finally block closes the stream even when compress or flush throws, and that
            // exception then reaches the outer catch.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                // 100 is the highest JPEG quality, which gives the least compression loss.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // The viewer is opened only after the file has been written and closed.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            // file handling errors or running out of memory
            e.printStackTrace();
            // Catching Throwable also covers OutOfMemoryError. The button is restored so the user
            // can try again.
            generatePdfReportBinding.btnSavePdf.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Unable to save receipt", Toast.LENGTH_SHORT).show();
        }
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");

        startActivity(intent);
    }

    /**
     * Both storage permissions are requested together, unless a rationale is due for both. If a
     * rationale is due for both, the request is skipped.
     */
    private void fn_permission() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            if (!(ActivityCompat.shouldShowRequestPermissionRationale(GenerateReportPdf.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE))
                    || !(ActivityCompat.shouldShowRequestPermissionRationale(GenerateReportPdf.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(GenerateReportPdf.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);
            }

        } else {
            // Both permissions are already granted, so no request is made.
            boolean_permission = true;
        }
    }

    public void openFile(Context context, File file, String param) throws IOException {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the receipt screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
