/*
 * Single-method callback that receives a greenDAO AsyncOperation when an asynchronous operation
 * completes.
 */
package app.async;

import org.greenrobot.greendao.async.AsyncOperation;

public interface AsyncOperationListener {

    void onOperationComplete(AsyncOperation operation);
}
