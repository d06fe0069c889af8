// Stand-in for ZXingLite 1.x camera.FrontLightMode: when the flash light turns on while scanning.
package com.king.zxing.camera;

public enum FrontLightMode {
    AUTO
}
