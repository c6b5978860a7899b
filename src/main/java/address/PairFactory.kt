package address

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** Builds a key/value pair for analytics parameters. */
internal object PairFactory {
    /**
     * Only key and value form the pair; preference and paramName do not affect it.
     */
    fun pairOf(preference: UserDataPreference, paramName: String, key: String, value: String): Pair<String, String> =
        key to value
}
