package app.login.session

import app.support.Logger2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionManager private constructor() {
    private val cache = mutableMapOf<String, Any?>()
    private val mutex = Mutex()

    companion object {
        @Volatile
        private var instance: SessionManager? = null

        // Double-checked locking. The @Volatile field lets the unlocked first read see a fully
        // built instance.
        fun getInstance(): SessionManager = instance ?: synchronized(this) {
            instance ?: SessionManager().also { instance = it }
        }
    }

    suspend fun get(key: String): Any? = mutex.withLock {
        val data = cache[key]
        data
    }

    // Returns the cached value for the key, or fetches it, stores it and returns it. The fetch
    // gets the cached value (null on a miss) and runs outside the lock, so it may use this cache.
    suspend fun <T : Any> getOrFetch(key: String, fetch: suspend (Any?) -> T?): T? {
        val cachedData = get(key)
        if (cachedData != null) {
            Logger2.e(
                "AppSessionManager",
                "Cache data fetch successful for the Key: ${key}"
            )
            // The cast is unchecked, so a value put under this key with another type fails
            // only where the caller uses it.
            return cachedData as T?
        }
        val freshData = fetch(cachedData)
        // A null result is stored but reads as a miss at the check above, so a key whose
        // fetch returns null is fetched again on every call.
        mutex.withLock { cache[key] = freshData }
        Logger2.e(
            "AppSessionManager",
            "DataStore fetch and store into Cache for the Key: ${key}"
        )
        return freshData
    }

    suspend fun put(key: String, value: Any) = mutex.withLock {
        cache[key] = value
    }

    suspend fun remove(key: String): Unit = mutex.withLock {
        cache.remove(key)
    }

    suspend fun clear() = mutex.withLock {
        cache.clear()
    }
}
