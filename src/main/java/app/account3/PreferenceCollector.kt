/*
 * Captures a successful preferences value from a Resource flow into a shared reference that the
 * caller reads after collection ends.
 */
package app.account3

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Stores the data of a successful [Resource] in [holder]. */
internal class PreferenceCollector(
    private val holder: Ref.ObjectRef<PreferencesDataModel?>
) : FlowCollector<Resource<PreferencesDataModel>> {
    override suspend fun emit(value: Resource<PreferencesDataModel>) {
        // Each Success overwrites holder, so the last one wins; Error and Loading keep any earlier
        // value, and holder stays null if no Success arrives.
        when (value) {
            is Resource.Success -> holder.element = value.data
            is Resource.Error -> Unit
            is Resource.Loading -> Unit
        }
    }
}
