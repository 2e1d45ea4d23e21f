/*
 * Watches an Activity's visible window height on every global layout pass. It reports changes of
 * more than 200 pixels to a listener, comparing each new height with the last reported one. attach
 * builds a watcher and sets its listener; the constructor registers the layout callback on the
 * decor view.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    public interface KeyboardListener{
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }
    
    private View decorView;
    /**
     * This is the last height that was reported, or the first one seen. A value of 0 means no
     * layout pass has run yet, so the first pass only records a baseline.
     */
    int lastHeight ;
    private KeyboardListener listener;
    
    /**
     * The watcher is referenced only by the layout listener it registers, which keeps it alive as
     * long as the view tree observer holds that listener.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        KeyboardHeightWatcher keyboardHeightWatcher = new KeyboardHeightWatcher(activity);
        keyboardHeightWatcher.setListener( listener );
    }
    
    
    public KeyboardHeightWatcher(Activity activity){
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int height = rect.height();
                        System.out.println( height+"" );
                        if(lastHeight == 0){
                            lastHeight = height;
                            return;
                        }
                        
                        if(lastHeight == height){
                            return;
                        }
                        
                        // Changes of 200 or less leave lastHeight unchanged, so later heights are
                        // still compared with the last reported one. Example: lastHeight 1800 and
                        // height 1000 give a drop of 800, which calls onKeyboardHidden(800) and
                        // sets lastHeight to 1000.
                        if(lastHeight - height > 200){
                            // 可见高度减少超过200
                            if(listener != null){
                                listener.onKeyboardHidden(lastHeight - height);
                            }
                            
                            lastHeight = height;
                        }else if(height - lastHeight > 200){
                            // 可见高度增加超过200
                            if(listener != null){
                                listener.onKeyboardShown(height - lastHeight);
                            }
                            lastHeight = height;
                        }
                        
                    }
                });
    }
    
    
    private void setListener(KeyboardListener listener){
        this.listener = listener;
    }
}
