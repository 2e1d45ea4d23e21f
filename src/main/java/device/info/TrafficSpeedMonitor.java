/*
 * Measures download throughput and reports it to a Handler. start records a baseline byte count
 * and time, then a Timer samples every 2000 ms after a 1000 ms delay. Each sample sends a message
 * with what set to messageWhat and a Long speed in obj. stop cancels the timer, and start calls
 * stop first so this instance runs only one timer.
 */
package device.info;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TrafficSpeedMonitor {
    public static int messageWhat = 100;
    private Context context;

    private long rxBytesLast;

    private long timeLast;

    private Handler handler;

    private Timer timer;


    public TrafficSpeedMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            sampleSpeed();
        }
    };


    private void sampleSpeed() {
        long timeCurrent = System.currentTimeMillis();
        // The per-app counter is only checked for support; when it is supported the device-wide
        // total of received bytes is used, and when it is unsupported the value is 0.
        long rxBytesCurrent = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        if (rxBytesCurrent == TrafficStats.UNSUPPORTED) {
            rxBytesCurrent = 0;
        } else {
            rxBytesCurrent = TrafficStats.getTotalRxBytes();
        }
        //计算这段时间内的下载流量
        long speed = (rxBytesCurrent - rxBytesLast) / 1024 * 1000 / (timeCurrent - timeLast);
        rxBytesLast = rxBytesCurrent;
        timeLast = timeCurrent;

        Message message = handler.obtainMessage();
        message.what = messageWhat;
        message.obj = speed;
        handler.sendMessage(message);
    }


    public void start() {
        timeLast = System.currentTimeMillis();
        long rxBytesCurrent = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);

        this.rxBytesLast = rxBytesCurrent == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes();

        stop();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                sampleSpeed();
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 1000, 2000);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
