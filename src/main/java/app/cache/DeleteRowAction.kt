/*
 * Deletes the cache row matching one key in the given database. The table's onDeleted listener, if
 * set, is notified only when at least one row was removed.
 */
package app.cache

import android.database.sqlite.SQLiteDatabase
import keys.CacheKeys

class DeleteRowAction(
    private val store: CacheTable,
    private val key: String,
) : (SQLiteDatabase) -> Unit {

    override fun invoke(db: SQLiteDatabase) {
        val count = db.delete(store.tableName, "key = ?", arrayOf(key))
        if (count > 0) {
            val callback = store.onDeleted
            callback?.invoke(CacheKeys.toCacheKey(key))
        }
    }
}
