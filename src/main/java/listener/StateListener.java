package listener;

import com.ai.slp.library.base.STATE;

public interface StateListener {
    void onStateChanged(STATE state);
}
