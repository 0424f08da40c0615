/*
 * Singleton migration; the DEFAULT 0 clause lets SQLite add a NOT NULL column to a table with
 * existing rows, which all read 0.
 */
package com.drasavik.storydownloader;

// Schema step 8 -> 9: adds the run_in_foreground column to workspec
public final class ForegroundColumnMigration extends DatabaseMigration {
    public static final ForegroundColumnMigration INSTANCE = new ForegroundColumnMigration();

    public ForegroundColumnMigration() {
        super(8, 9);
    }

    @Override
    public final void migrate(SqlDatabase database) {
        database.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
