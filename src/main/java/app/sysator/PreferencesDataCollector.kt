/*
 * Collects a preferences read into the caller's holder while mirroring its progress in the view
 * model's verification flow. Success stores the data, which may be null. Error leaves the holder
 * as it was, so the caller reads the last stored value after collection ends.
 */
package app.sysator

import app.nav.Logger2 as Logger
import app.emailalerts.preferences.PreferencesState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PreferencesDataCollector(
    private val viewModel: PreferenceViewModel,
    private val holder: Ref.ObjectRef<PreferencesDataModel?>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        val verificationState = viewModel._verificationStateFlow

        when (value) {
            is Resource.Success -> {
                Logger.log("GET Preferences API Success").send()
                // Success and Error both clear loading, and neither sets the error flag here.
                verificationState.value = PreferencesState(loading = false)
                holder.element = value.data as PreferencesDataModel?
            }

            is Resource.Error -> {
                Logger.log("GET Preferences API Failure").send()
                verificationState.value = PreferencesState(loading = false)
            }

            is Resource.Loading -> {
                verificationState.value = PreferencesState(loading = true)
            }
        }
    }
}
