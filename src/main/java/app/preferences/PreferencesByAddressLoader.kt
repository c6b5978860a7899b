/*
 * Contract for loading preferences data as a flow of Resource values, either through a no-argument
 * invoke or for a given enrollment number and address token.
 */
package app.preferences

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface PreferencesByAddressLoader {
    operator fun invoke(): Flow<Resource<PreferencesDataModel>>

    fun loadByAddress(
        enrollmentNo: String,
        addressToken: String,
    ): Flow<Resource<PreferencesDataModel>>
}
