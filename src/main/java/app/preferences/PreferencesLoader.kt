/*
 * Single-method contract, callable as loader(enrollmentNumber), that returns a flow of
 * Resource-wrapped preferences data.
 */
package app.preferences

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface PreferencesLoader {
    operator fun invoke(enrollmentNumber: String): Flow<Resource<PreferencesDataModel>>
}
