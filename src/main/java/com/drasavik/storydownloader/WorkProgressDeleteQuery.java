/*
 * Provides the SQL that clears WorkProgress rows, with one statement per kind.
 */
package com.drasavik.storydownloader;

public final class WorkProgressDeleteQuery extends SharedQuery {
    public final int kind;

    public WorkProgressDeleteQuery(RoomDatabaseHolder roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 deletes the rows of one work spec whose id is bound to the placeholder; any other
        // kind empties the table.
        switch (this.kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
