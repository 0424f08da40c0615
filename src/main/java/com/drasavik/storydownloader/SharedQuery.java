/*
 * Base for a query tied to one database; subclasses return its SQL text from createQuery.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Room's SharedSQLiteStatement: one SQL statement of a database, made by
 * createQuery.
 */
public abstract class SharedQuery {
    public final RoomDatabaseHolder database;

    public SharedQuery(RoomDatabaseHolder database) {
        this.database = database;
    }

    public abstract String createQuery();
}
