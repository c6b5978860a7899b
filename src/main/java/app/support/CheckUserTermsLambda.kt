/*
 * Reads the first value stored under check_user_terms and keeps it in the ref when
 * StringChecks.hasValue accepts it. Otherwise it returns whatever the ref already held.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.util.StringChecks

suspend fun checkUserTerms(dataStore: DataStoreManager, userTermsRef: Ref.ObjectRef<String>): String? {
    val userTerms = dataStore.readFlow("check_user_terms").first() as String?
    if (StringChecks.hasValue(userTerms)) {
        userTermsRef.element = userTerms
    }
    return userTermsRef.element
}
