/*
 * Runs one SQL statement, given as text, on the database.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: sqlite's SupportSQLiteDatabase as a migration uses it.
 */
public interface SqlDatabase {
    void execSql(String sql);
}
