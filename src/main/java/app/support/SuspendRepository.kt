/*
 * Caches user preference, configuration, shared session, enrollments, temp user data, flags and
 * timestamps in the SessionManager instance, and persists them through the DataStoreManager passed
 * to each call. Each getter calls getOrFetch with a lambda. The lambda returns a value of the
 * expected type if one is already held; otherwise it reads the key from the store, parses JSON
 * with the Jackson mapper where needed, and caches some of the parsed results. Each getter catches
 * any exception and returns its default instead: a new empty object, an empty string or list,
 * false, or null. Savers write to the store first and then to the cache, and the companion lazily
 * creates the single instance that all of its aliases reach.
 */
package app.support

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.login.session.SessionManager
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse as Enrollments

/**
 * Keeps app data in an in-memory cache and writes it through to the data store.
 * Reads fall back to a default value when loading fails.
 */
class SuspendRepository private constructor() {

    /**
     * Turns saved objects into JSON text and parses that text back when the cache has nothing of
     * the expected type.
     */
    val jsonMapper = jacksonObjectMapper()
    /**
     * This is the in-memory layer that every getter and saver uses alongside the DataStoreManager
     * passed to each call.
     */
    private val dataStore = SessionManager.getInstance()

    suspend fun getUserPreference(store: DataStoreManager): UserDataPreference {
        // This default is returned when the key is absent, empty or unreadable, and the fallback
        // branch below returns this same object.
        var result = UserDataPreference()
        try {
            // Any exception from the lambda or from the cast after it, such as malformed JSON in
            // secure storage, ends in the empty catch and leaves result at its default.
            result = dataStore.getOrFetch("user_preference", { stored ->
                val cached = stored as? UserDataPreference
                if (cached != null) {
                    return@getOrFetch cached
                }
                val jsonValue = store.getSecureString("user_preference")
                // Null and an empty string both count as absent, so nothing is cached for them and
                // the default comes back.
                if (!jsonValue.isNullOrEmpty()) {
                    val parsed = jsonMapper.readValue(jsonValue, UserDataPreference::class.java)
                    // Caching the parsed object lets later calls receive it as the stored value
                    // and skip the parse.
                    dataStore.put("user_preference", parsed)
                    parsed
                } else {
                    result
                }
            }) as UserDataPreference
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun saveUserPreference(store: DataStoreManager, preference: UserDataPreference) {
        // Storage is written before the cache, so if serialization or the write throws, the cache
        // keeps its previous value.
        val json = jsonMapper.writeValueAsString(preference)
        store.putSecureString("user_preference", json)
        dataStore.put("user_preference", preference)
    }

    /**
     * This is the same lookup as getUserPreference, under the configuration key, with a new
     * ConfigurationResponse as the default.
     */
    suspend fun getConfiguration(store: DataStoreManager): ConfigurationResponse {
        var result = ConfigurationResponse()
        try {
            result = dataStore.getOrFetch("configuration", { stored ->
                val cached = stored as? ConfigurationResponse
                if (cached != null) {
                    return@getOrFetch cached
                }
                val jsonValue = store.getSecureString("configuration")
                if (!jsonValue.isNullOrEmpty()) {
                    val parsed = jsonMapper.readValue(jsonValue, ConfigurationResponse::class.java)
                    dataStore.put("configuration", parsed)
                    parsed
                } else {
                    result
                }
            }) as ConfigurationResponse
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun saveConfiguration(store: DataStoreManager, config: ConfigurationResponse) {
        val json = jsonMapper.writeValueAsString(config)
        store.putSecureString("configuration", json)
        dataStore.put("configuration", config)
    }

    suspend fun getSharedSession(store: DataStoreManager): String {
        var result = ""
        try {
            result = dataStore.getOrFetch("shared_session", { stored ->
                val cached = stored as? String
                if (cached != null) {
                    return@getOrFetch cached
                }
                val jsonValue = store.getSecureString("shared_session")
                if (!jsonValue.isNullOrEmpty()) {
                    // The session was saved as a JSON string literal, so a session abc sits in
                    // storage as "abc" with quotes and is parsed back to abc here.
                    val parsed = jsonMapper.readValue(jsonValue, String::class.java)
                    dataStore.put("shared_session", parsed)
                    parsed
                } else {
                    result
                }
            }) as String
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun saveSharedSession(store: DataStoreManager, session: String) {
        // This encodes the plain string as JSON, for example abc becomes "abc" with quotes, which
        // matches the parse in getSharedSession.
        val json = jsonMapper.writeValueAsString(session)
        store.putSecureString("shared_session", json)
        dataStore.put("shared_session", session)
    }

    /**
     * The key is removed from both the store and the cache, so neither layer keeps the old
     * session.
     */
    suspend fun clearSharedSession(store: DataStoreManager) {
        store.removeKey("shared_session")
        dataStore.remove("shared_session")
    }

    suspend fun getCheckUserTerms(store: DataStoreManager): String {
        var result = ""
        try {
            result = dataStore.getOrFetch("check_user_terms", { stored ->
                val cached = stored as? String
                if (cached != null) {
                    return@getOrFetch cached
                }
                // The value is read as plain text with no JSON parsing, and unlike the JSON
                // getters this lambda does not put it into the cache.
                val fetched = store.getString("check_user_terms")
                if (!fetched.isNullOrEmpty()) {
                    fetched
                } else {
                    result
                }
            }) as String
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun isAppUpgraded(store: DataStoreManager): Boolean {
        var result = false
        try {
            result = dataStore.getOrFetch("app_upgraded", { stored ->
                val cached = stored as? Boolean
                if (cached != null) {
                    return@getOrFetch cached
                }
                val secureValue = store.getSecureString("app_upgraded")
                // parseBoolean yields true only for "true" in any letter case; null or any other
                // text gives false, so "yes" reads as false.
                val fetched = java.lang.Boolean.parseBoolean(secureValue)
                // The flag is also kept in result, so if the cast after getOrFetch fails, the
                // freshly read flag is still returned.
                result = fetched
                fetched
            }) as Boolean
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun setAppUpgraded(store: DataStoreManager) {
        // The flag is written as the text "true", which is the form parseBoolean in isAppUpgraded
        // reads back.
        store.putSecureString("app_upgraded", "true")
        dataStore.put("app_upgraded", "true")
    }

    suspend fun getEnrollments(store: DataStoreManager): List<Enrollments> {
        var result: List<Enrollments> = emptyList()
        try {
            result = dataStore.getOrFetch("enrollments_response", { stored ->
                val cachedList = stored as? List<Enrollments>
                if (cachedList != null) {
                    return@getOrFetch cachedList
                }
                val jsonValue = store.getSecureString("enrollments_response")
                if (!jsonValue.isNullOrEmpty()) {
                    // Jackson needs the element type at runtime; reading with the List class alone
                    // would yield a list of maps rather than Enrollments objects.
                    val listType = jsonMapper.typeFactory.constructCollectionType(MutableList::class.java, Enrollments::class.java)
                    val parsed = jsonMapper.readValue<MutableList<Enrollments>>(jsonValue, listType)
                    dataStore.put("enrollments_response", parsed)
                    parsed
                } else {
                    result
                }
            }) as List<Enrollments>
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun saveEnrollments(store: DataStoreManager, enrollments: List<Enrollments>) {
        val json = jsonMapper.writeValueAsString(enrollments)
        store.putSecureString("enrollments_response", json)
        dataStore.put("enrollments_response", enrollments)
    }

    /**
     * This alias of getEnrollments keeps the same caching and the same empty-list default.
     */
    suspend fun loadEnrollments(store: DataStoreManager) = getEnrollments(store)

    suspend fun getLastPopupShownDate(store: DataStoreManager): Long? {
        var result: Long? = null
        try {
            result = dataStore.getOrFetch("last_popup_shown_date", { stored ->
                val cached = stored as? Long
                if (cached != null) {
                    return@getOrFetch cached
                }
                // The store holds the number as text, as putLong, putDate or putTimestamp write
                // it. A non-numeric value throws NumberFormatException, which is caught so null is
                // returned, as it is when getString gives null.
                val fetched = store.getString("last_popup_shown_date")?.toLong()
                fetched
            }) as Long?
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun getLastPopupActionDate(store: DataStoreManager): Long? {
        var result: Long? = null
        try {
            result = dataStore.getOrFetch("last_popup_action_date", { stored ->
                val cached = stored as? Long
                if (cached != null) {
                    return@getOrFetch cached
                }
                // This uses the same text-to-Long read as getLastPopupShownDate, and the result is
                // not cached by the lambda either.
                val fetched = store.getString("last_popup_action_date")?.toLong()
                fetched
            }) as Long?
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun getInstallDate(store: DataStoreManager): Long? {
        var result: Long? = null
        try {
            result = dataStore.getOrFetch("install_date", { stored ->
                val cached = stored as? Long
                if (cached != null) {
                    return@getOrFetch cached
                }
                // This uses the same text-to-Long read, with null when the key is missing or
                // unparsable.
                val fetched = store.getString("install_date")?.toLong()
                fetched
            }) as Long?
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * This follows the same JSON cache-then-store pattern as getUserPreference, under the
     * user_preference_temp key, with a new TempUserData as the default.
     */
    suspend fun getTempUserData(store: DataStoreManager): TempUserData {
        var result = TempUserData()
        try {
            result = dataStore.getOrFetch("user_preference_temp", { stored ->
                val cached = stored as? TempUserData
                if (cached != null) {
                    return@getOrFetch cached
                }
                val jsonValue = store.getSecureString("user_preference_temp")
                if (!jsonValue.isNullOrEmpty()) {
                    val parsed = jsonMapper.readValue(jsonValue, TempUserData::class.java)
                    dataStore.put("user_preference_temp", parsed)
                    parsed
                } else {
                    result
                }
            }) as TempUserData
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun saveTempUserData(store: DataStoreManager, tempUser: TempUserData) {
        val json = jsonMapper.writeValueAsString(tempUser)
        store.putSecureString("user_preference_temp", json)
        dataStore.put("user_preference_temp", tempUser)
    }

    /**
     * This delegates to the store's clear with no call on the cache.
     */
    suspend fun clearStore(store: DataStoreManager) = store.clear()

    suspend fun clearTempUserData(store: DataStoreManager) {
        // The key is removed from both layers, so getTempUserData goes back to its store read and
        // default.
        store.removeKey("user_preference_temp")
        dataStore.remove("user_preference_temp")
    }

    suspend fun isNotificationPopupEligible(store: DataStoreManager): Boolean {
        var result = false
        try {
            result = dataStore.getOrFetch("notification_popup_eligible", { stored ->
                val cached = stored as? Boolean
                if (cached != null) {
                    return@getOrFetch cached
                }
                // This uses the same parse rule as isAppUpgraded: only "true" in any case counts
                // as true.
                val secureValue = store.getSecureString("notification_popup_eligible")
                val fetched = java.lang.Boolean.parseBoolean(secureValue)
                result = fetched
                fetched
            }) as Boolean
        } catch (e: Exception) {
        }
        return result
    }

    suspend fun putLong(store: DataStoreManager, key: String, value: Long) {
        // The value is stored as decimal text while the typed Long is cached, so 42 is stored as
        // "42" and the Long getters parse it back to 42L.
        store.putString(key, value.toString())
        dataStore.put(key, value)
    }

    suspend fun putBoolean(store: DataStoreManager, key: String, flag: Boolean) {
        // The store gets the text "true" or "false", while the cache gets the Boolean itself.
        store.putString(key, flag.toString())
        dataStore.put(key, flag)
    }

    suspend fun putDate(store: DataStoreManager, key: String, value: Long) {
        // Storage and caching are identical to putLong; only the key decides which getter reads
        // the value back.
        store.putString(key, value.toString())
        dataStore.put(key, value)
    }

    suspend fun putTimestamp(store: DataStoreManager, key: String, value: Long) {
        // Storage and caching are identical to putLong and putDate.
        store.putString(key, value.toString())
        dataStore.put(key, value)
    }

    companion object {
        /**
         * Volatile makes the write of instance visible across threads, so the unlocked first read
         * in getInstance sees a fully built object.
         */
        @Volatile
        private var instance: SuspendRepository? = null

        fun getInstance(): SuspendRepository {
            // This is double-checked locking: once the instance is set, the fast path skips the
            // lock, and the second check inside synchronized stops two threads that both passed
            // the first check from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: SuspendRepository().also { instance = it }
            }
        }

        /**
         * This shortcut forwards to the single instance, and the aliases below resolve to it or to
         * the other forwarders.
         */
        suspend fun getUserPreference(store: DataStoreManager): UserDataPreference {
            return getInstance().getUserPreference(store)
        }

        suspend fun saveUserPreference(store: DataStoreManager, preference: UserDataPreference) {
            getInstance().saveUserPreference(store, preference)
        }

        suspend fun clearTempUserData(store: DataStoreManager) {
            getInstance().clearTempUserData(store)
        }

        // The other names that callers reach the shared instance's data under.
        val accessor: Companion get() = this

        /**
         * Each alias here returns the same singleton as getInstance.
         */
        fun get(): SuspendRepository = getInstance()

        fun instance(): SuspendRepository = getInstance()

        /**
         * These alias names all forward to getUserPreference, so they share its cache key, default
         * and error handling.
         */
        suspend fun getUserData(store: DataStoreManager) = getUserPreference(store)

        suspend fun getUserDataPreference(store: DataStoreManager) = getUserPreference(store)

        suspend fun loadUserDataPreference(store: DataStoreManager) = getUserPreference(store)

        suspend fun read(store: DataStoreManager) = getUserPreference(store)

        suspend fun readUserData(store: DataStoreManager) = getUserPreference(store)

        /**
         * Both save aliases forward to saveUserPreference, which writes storage first and then the
         * cache.
         */
        suspend fun saveUserDataPreference(store: DataStoreManager, preference: UserDataPreference) =
            saveUserPreference(store, preference)

        suspend fun write(store: DataStoreManager, preference: UserDataPreference) = saveUserPreference(store, preference)

        /**
         * This alias forwards to clearTempUserData, which removes the key from both layers.
         */
        suspend fun clearTempUser(store: DataStoreManager) = clearTempUserData(store)

        /**
         * This forwards to the instance getter, which returns a new ConfigurationResponse on any
         * failure.
         */
        suspend fun getConfiguration(store: DataStoreManager) = getInstance().getConfiguration(store)

        /**
         * This property returns the same singleton as getInstance.
         */
        val marketingPreferences: SuspendRepository get() = getInstance()

        /**
         * This is another alias for getUserPreference.
         */
        suspend fun loadUserPreference(store: DataStoreManager) = getUserPreference(store)
    }
}
