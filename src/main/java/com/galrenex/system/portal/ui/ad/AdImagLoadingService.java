/*
 * Android Service that refuses binding: onBind returns null and nothing else is overridden.
 */
package com.galrenex.system.portal.ui.ad;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdImagLoadingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
