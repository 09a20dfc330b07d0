package app.present;

/**
 * Argument keys of the lock-screen ad pages.
 */
public final class PrefKeys {
    public static final PrefKeys INSTANCE = new PrefKeys();

    private PrefKeys() {
    }

    /**
     * The key the page's flow path is handed on under.
     */
    public String getFlowPathKey() {
        return "flowPath";
    }
}
