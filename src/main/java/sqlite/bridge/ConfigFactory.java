/*
 * Builds a ConfigImpl from the context, name, callback and no-backup flag carried by the options.
 */
package sqlite.bridge;

import app.storage.sqlite.ConnectionConfig;

public final class ConfigFactory implements ConnectionConfig.ConfigMapper {
    @Override public ConnectionConfig create(ConnectionConfig.ConfigOptions builder) {
        return new ConfigImpl(builder.context, builder.name, builder.callback, builder.useNoBackupDirectory);
    }
}
