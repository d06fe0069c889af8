// Stand-in for ZXingLite 1.x CaptureActivity: shows the scanner layout. There is no camera here: what it sees is the picture file that the system property scanner.picture names, whose code is read with ZXing each time the screen resumes and handed to s3 (onResultCallback); a result that s3 does not take goes back to the caller under "SCAN_RESULT", as the library does.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    private final i captureHelper = new i();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (v5() != 0) {
            setContentView(v5());
        }
    }

    /** The camera starts decoding on resume; a picture without a code gives no result. */
    @Override
    protected void onResume() {
        super.onResume();
        String picture = System.getProperty("scanner.picture");
        if (picture == null) {
            return;
        }
        new Thread(() -> {
            String text = com.king.zxing.p.a_2.c(picture);
            if (text != null) {
                runOnUiThread(() -> onResult(text));
            }
        }).start();
    }

    private void onResult(String text) {
        if (isFinishing() || s3(text)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        finish();
    }

    /** getLayoutId: the scanner screen's layout; subclasses give their own. */
    public int v5() {
        return 0;
    }

    /** getCaptureHelper */
    public i t5() {
        return captureHelper;
    }

    /** onResultCallback: a code was read; returning true means the subclass handled it. */
    public boolean s3(String result) {
        return false;
    }
}
