/*
 * Reads a startup result as a string and two booleans, and from it and the given feature flags
 * turns three global trackers on or off.
 */
package startup.collectors

import app.support.Analytics
import app.support.QualtricsTracker
import app.support.LanvoTroInit
import com.galberio.mobile.android.startup.datamodel.FeaturesFlags
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagCollector<T>(private val flags: FeaturesFlags) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resourceQM = value as Resource<*>
        // When the data is null, every check below fails, so all three trackers are switched off.
        val dataTQM =
            resourceQM.data as Triple<String, Boolean, Boolean>?
        val lanvoTroEnabled = flags.F10 && dataTQM != null && dataTQM.second as Boolean
        LanvoTroInit.setLanvoTroEnabled(lanvoTroEnabled)
        val analyticsEnabled = flags.F02 && dataTQM != null && dataTQM.second as Boolean
        Analytics.enabled = analyticsEnabled
        // Qualtrics follows the third element alone, with no flag check.
        val qualtricsEnabled = dataTQM != null && dataTQM.third as Boolean
        QualtricsTracker.enabled = qualtricsEnabled
    }
}
