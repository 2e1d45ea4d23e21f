/*
 * Shows queued dialogs one at a time, in the order they were enqueued, through one lazily created
 * shared instance. Enqueueing only appends, so nothing appears until showNextDialog is called.
 * Each shown dialog's dismissal removes it and shows the next one.
 */
package app.util;

import com.heytap.ocsp.client.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogQueue {
  
  private static DialogQueue instance;
  
  private DialogQueue() {
  }
  
  public synchronized static DialogQueue getInstance() {
    if (instance == null) {
      instance = new DialogQueue();
    }
    return instance;
  }
  private List<BaseDialog> dialogs = null;
  
  public synchronized DialogQueue enqueue(BaseDialog dialog) {
    if (dialogs == null) {
      dialogs = new ArrayList<>();
    }
    dialogs.add(dialog);
    // Returns the shared instance so that enqueue calls can be chained.
    return instance;
  }
  
  private void removeFirstAndShowNext() {
    dialogs.remove(0);
    showNextDialog();
  }
  
  public void showNextDialog() {
    if (dialogs == null || dialogs.size() == 0) {
      return;
    }
    if (dialogs.get(0).isShowing()) {
      return;
    }
    DialogQueue queue = this;
    // Dismissing the head dialog removes it and calls showNextDialog again, which walks the whole
    // queue.
    dialogs.get(0).setDismissListener(() -> queue.removeFirstAndShowNext());
    if (!dialogs.get(0).isShowing()) {
      dialogs.get(0).showSafely();
    }
  }
}
