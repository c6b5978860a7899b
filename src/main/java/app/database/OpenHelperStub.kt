package app.database

import sqlite.OpenHelper
import sqlite.SqlDatabase

/**
 * Placeholder open helper: construction and every database operation throw,
 * and it has no delegate.
 */
class OpenHelperStub : OpenHelper, LocationSections {
    /**
     * Because init always throws, no instance can be created, so none of the member bodies below
     * is ever reached.
     */
    init {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): SqlDatabase {
        throw NullPointerException()
    }

    override fun getDelegate(): OpenHelper? = null

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }
}
