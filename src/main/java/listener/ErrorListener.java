package listener;

import com.ai.slp.library.base.exception.ErrorInfo;

public interface ErrorListener {
    void onError(ErrorInfo info);
}
