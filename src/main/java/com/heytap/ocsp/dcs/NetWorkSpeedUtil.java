/*
 * Samples received-byte counts every two seconds, after an initial one-second delay, and posts the
 * download rate in KB/s to the handler given at construction. start records the baseline byte
 * count and time before scheduling. Each sample then replaces the baseline, so every rate covers
 * only the interval since the previous sample.
 */
package com.heytap.ocsp.dcs;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtil {
    private long lastTotalRxBytes = 0;
    private long lastTime = 0;
    private Context context;
    private Handler handler;
    public static int NETWORK_SPEED_MSG_CODE = 100;


    public NetWorkSpeedUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        /** 开始计算 ,刚开始执行的时间，和时间间隔 **/
        lastTime = System.currentTimeMillis();
        // The per-UID reading only decides whether counters are supported. When they are, the
        // device-wide total is used, so the rate counts all traffic; when they are not, both
        // baseline and samples are 0.
        lastTotalRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)
                == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes());
        // The same TimerTask instance can be scheduled only once, so start must be called at most
        // once per object.
        new Timer().schedule(task, 1000, 2000);
    }

    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            getNetworkSpeed();
        }
    };


    // Speed in KB/s since the last sample
    private void getNetworkSpeed() {
        long nowTotalRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)
                == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes());
        long nowTime = System.currentTimeMillis();
        // Integer arithmetic converts bytes to whole KB before scaling. For example, 2,048,000
        // bytes over 2000 ms: 2,048,000/1024 = 2000, ×1000 = 2,000,000, /2000 = 1000 KB/s. Fewer
        // than 1024 new bytes gives 0.
        long speed = (nowTotalRxBytes - lastTotalRxBytes) / 1024 * 1000 / (nowTime - lastTime);//毫秒转换
        lastTotalRxBytes = nowTotalRxBytes;
        lastTime = nowTime;
        Message msg = handler.obtainMessage();
        msg.what = NETWORK_SPEED_MSG_CODE;
        // speed is autoboxed to Long, which matches the (long) cast in the receiving handler.
        msg.obj = speed;
        handler.sendMessage(msg);
    }
}
