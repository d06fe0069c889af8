// Stand-in for ZXingLite 1.x CaptureHelper under its obfuscated name i: the scanner's settings (setters in the order a..E of their real names); there is no camera here to apply them to.
package com.king.zxing;

import com.king.zxing.camera.FrontLightMode;

public class i {

    /** brightEnoughLux: light level that turns the flash off again */
    public i a(float lux) {
        return this;
    }

    /** continuousScan: keep scanning after a result */
    public i c(boolean continuous) {
        return this;
    }

    /** frontLightMode */
    public i d(FrontLightMode mode) {
        return this;
    }

    /** playBeep on a result */
    public i y(boolean beep) {
        return this;
    }

    /** supportLuminanceInvert: also read light-on-dark codes */
    public i B(boolean invert) {
        return this;
    }

    /** supportVerticalCode: also read codes turned sideways */
    public i C(boolean vertical) {
        return this;
    }

    /** tooDarkLux: light level that turns the flash on */
    public i D(float lux) {
        return this;
    }

    /** vibrate on a result */
    public i E(boolean vibrate) {
        return this;
    }
}
