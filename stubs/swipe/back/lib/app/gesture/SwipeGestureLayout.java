// Stand-in for the swipe-back library's layout (swipe.back.lib): it keeps whether the swipe-back
// gesture is on.
package swipe.back.lib.app.gesture;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeGestureLayout extends FrameLayout {
    private boolean swipeGestureEnable = true;

    public SwipeGestureLayout(Context context) {
        super(context);
    }

    public void setSwipeGestureEnable(boolean enable) {
        this.swipeGestureEnable = enable;
    }

    public boolean isSwipeGestureEnable() {
        return swipeGestureEnable;
    }
}
