/*
 * Receives a single result; BasicInfoProvider uses it to hand over the collected BasicInfo.
 */
package device.info;

public interface InfoCallback<T> {
    void onResult(T t);
}
