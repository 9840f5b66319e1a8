// Stand-in for Huawei HMS push (com.huawei.hms.push), not served: the base service whose onNewToken receives the
// push token. No HMS exists here, so nothing calls it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
