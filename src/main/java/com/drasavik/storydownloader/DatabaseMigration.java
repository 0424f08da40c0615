/*
 * Describes one schema step from startVersion to endVersion; a subclass applies the change in
 * migrate against the given database.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Room's Migration from one schema version to the next.
 */
public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqlDatabase database);
}
