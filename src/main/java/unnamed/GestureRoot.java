package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives the event when a child view starts or ends a gesture.
 */
public interface GestureRoot {
    void onChildStartedGesture(View child, MotionEvent event);

    void onChildEndedGesture(View child, MotionEvent event);
}
