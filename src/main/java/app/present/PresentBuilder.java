package app.present;

/**
 * How a lock-screen ad page is presented: its enter animation, its margins and whether it shows
 * over the lock screen.
 */
public final class PresentBuilder {
    private int enterAnim;
    private final int[] margins = new int[4];
    private boolean lockScreen;

    public PresentBuilder setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    public PresentBuilder setMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
        return this;
    }

    public PresentBuilder setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
        return this;
    }
}
