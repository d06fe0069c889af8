// Stand-in for ZXingLite 1.x CaptureActivity: shows the scanner layout; there is no camera here, so results come only from s3 calls (e.g. a decoded picture).
package com.king.zxing;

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
