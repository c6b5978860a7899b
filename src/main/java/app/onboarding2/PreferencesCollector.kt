/*
 * Collects a flow of Resource values and stores the data of each Success in a shared reference, so
 * the caller can read the latest loaded preferences after collection.
 */
package app.onboarding2

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

class PreferencesCollector<T : Any?>(
    @JvmField val preferencesRef: Ref.ObjectRef<PreferencesDataModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading and Error leave the reference unchanged.
        @Suppress("UNCHECKED_CAST")
        when (val it = value as Resource<PreferencesDataModel>) {
            is Resource.Success -> preferencesRef.element = it.data
            is Resource.Loading, is Resource.Error -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
