/*
 * It has one abstract method, so a lambda can serve as the listener.
 */
package blurengine;

/**
 * 接收每一帧模糊结果
 */
public interface BlurListener {
    void onFrame(BlurFrame frame);
}
