package app.core;

/**
 * The host's SDK config.
 */
public interface AppConfig {
    String getDefaultName();
}
