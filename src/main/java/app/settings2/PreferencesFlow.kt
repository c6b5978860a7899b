/*
 * Turns a stream of preference snapshots into PreferenceValues. Each collect of PreferencesFlow
 * collects the upstream afresh through a PreferencesCollector, which maps every emitted snapshot
 * as it arrives.
 */
package app.settings2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.PreferenceValues

class PreferencesFlow(
    private val upstream: Flow<*>,
) : Flow<PreferenceValues> {

    override suspend fun collect(collector: FlowCollector<PreferenceValues>) {
        // The mapping runs inside the upstream's collection, so emissions keep the upstream's
        // order and timing.
        upstream.collect(PreferencesCollector(collector))
    }

    private class PreferencesCollector(
        private val downstream: FlowCollector<PreferenceValues>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A key missing from the snapshot becomes an empty value through orEmpty rather than
            // null.
            downstream.emit(
                PreferenceValues(
                    value[ClaimUrlWithIndexProvider.Keys.first].orEmpty(),
                    value[ClaimUrlWithIndexProvider.Keys.second].orEmpty()
                )
            )
        }
    }
}
