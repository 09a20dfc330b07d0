// Stand-in for the swipe-back library's host contract (swipe.back.lib), which no registry serves:
// an activity that holds a swipe-back layout.
package swipe.back.lib.app.gesture;

public interface SwipeGestureHost {
    SwipeGestureLayout getSwipeGestureLayout();
}
