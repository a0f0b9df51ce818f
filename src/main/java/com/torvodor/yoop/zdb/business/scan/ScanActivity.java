/*
 * Runs a one-shot camera barcode scan and returns the decoded text to the caller. The view's
 * camera follows the activity: it resumes in onResume and pauses in onPause. The single decode
 * registered in onCreate ends the screen from barcodeResult.
 */
package com.torvodor.yoop.zdb.business.scan;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;

import java.util.List;

/**
 * 扫描条码: the app's own scanner, which every scan icon starts by the action
 * "com.google.zxing.client.android.SCAN". It shows the camera preview and decodes one barcode,
 * then finishes with RESULT_OK and the text under "result"; back without a code leaves
 * RESULT_CANCELED.
 */
public class ScanActivity extends BaseActivity implements BarcodeCallback {

    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan);
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.scan_barcode_view);
        // decodeSingle delivers at most one result, so barcodeResult can finish the screen without
        // stopping further scans.
        mBarcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the camera preview whenever the screen leaves the front.
        mBarcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        data.putExtra("result", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
