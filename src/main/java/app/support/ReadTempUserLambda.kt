/*
 * Reads the first value of the user_preference_temp preference and, when StringChecks.hasValue
 * accepts it, parses it as JSON into TempUserData with the owner's jsonMapper. Otherwise it
 * returns what the ref already held.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.util.StringChecks

suspend fun readTempUser(dataStore: DataStoreManager, tempUserRef: Ref.ObjectRef<TempUserData>,owner: SuspendRepository): TempUserData? {
    val tempUser = dataStore.preferenceFlow("user_preference_temp").first() as String?
    if (StringChecks.hasValue(tempUser)) {
        tempUserRef.element = owner.jsonMapper.readValue(tempUser, TempUserData::class.java)
    }
    return tempUserRef.element
}
