// Stand-in for AMap location's AMapLocationClient: there is no GPS or network location here, so it reports one fixed, configured position to its listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The position comes from the system properties amap.latitude, amap.longitude and amap.address
 * (read at each start), by default a point in Hefei.
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports the position on the main thread, then again every interval unless only one fix was asked for. */
    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, Math.max(option.getInterval(), 1000));
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(
                    Double.parseDouble(System.getProperty("amap.latitude", "31.8206")),
                    Double.parseDouble(System.getProperty("amap.longitude", "117.2272")),
                    10f,
                    System.getProperty("amap.address", "安徽省合肥市蜀山区示例路1号")));
        }
    }
}
