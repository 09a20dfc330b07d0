package app.core;

/**
 * Holds the platform host that the app SDK was started with.
 */
public final class HostRegistry {
    private static volatile AppHost host;

    private HostRegistry() {
    }

    public static void register(AppHost appHost) {
        host = appHost;
    }
}
