/*
 * Hands out a compiled statement for the subclass's query: one shared statement is compiled lazily
 * and reused while free, and a fresh one is compiled whenever it is already taken. Callers pair
 * acquire with release, and only releasing the shared instance frees it.
 */
package app.database

import java.util.concurrent.atomic.AtomicBoolean
import sqlite.AbstractOffsetDateTime

public abstract class SharedSQLiteStatement(database: AccountSelectionNavigator) {
    protected val database: AccountSelectionNavigator = database

    private val inUse: AtomicBoolean = AtomicBoolean(false)

    /**
     * Compiled on the first acquire that finds the flag free, not at construction.
     */
    private val stmt: AbstractOffsetDateTime by lazy { assignCease() }

    protected abstract fun createQuery(): String

    public fun acquire(): AbstractOffsetDateTime {
        this.database.assertNotMainThread()
        return if (this.inUse.compareAndSet(false, true)) {
            // The shared statement is free: hand it out.
            stmt
        } else {
            // The shared statement is taken: compile a separate one.
            assignCease()
        }
    }

    public fun release(statement: AbstractOffsetDateTime) {
        // Identity check: releasing an extra statement compiled for a concurrent caller leaves the
        // shared flag untouched.
        if (statement === this.stmt) {
            this.inUse.set(false)
        }
    }


    private fun assignCease(): AbstractOffsetDateTime {
        return createQuery().let {
            this.database.assertNotMainThread()
            this.database.assertNotSuspendingTransaction()
            this.database.openHelper.writableDatabase.compileStatement(it)
        }
    }
}
