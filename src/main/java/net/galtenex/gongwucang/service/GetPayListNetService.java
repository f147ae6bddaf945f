package net.galtenex.gongwucang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs while the home screen is open (MainActivity starts and stops it): asks the server to settle
 * the user's payable orders (Order/auto, through GetNeedList.NewPay) at once and then every minute.
 */
public class GetPayListNetService extends Service {

    private static final int PERIOD = 60 * 1000;
    private final Handler handler = new Handler();
    private final Runnable newPay = new Runnable() {
        @Override
        public void run() {
            GetNeedList.NewPay(GetPayListNetService.this);
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(newPay);
        handler.post(newPay);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(newPay);
        super.onDestroy();
    }
}
