package app.ui.lambda

import android.content.Context
import app.di.LogHelper
import app.support.Logger2
import app.support.compareAppVersion
import com.galberio.mobile.android.appwidgets.mellatia.UPSTaldaRel
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UpgradeCheckTask(
    private val context: Context,
    private val upgrade: UPSTaldaRel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val TAG = upgrade.logPrefix
        val dataStoreManager =
            DataStoreManager(context)
        // first() suspends until the flow emits, then takes that one value, so the check works on
        // a single snapshot instead of keeping a collector open.
        val currentVersion = dataStoreManager.observeString("APP_UPGRADE_VERSION").first()

        LogHelper.logMessage("Version Update output: ", currentVersion)

        // Null or empty means no version has been recorded. The value is written before the
        // refresh, and the logged event carries only the prefix, with no from/to versions.
        if (currentVersion.isNullOrEmpty()) {
            dataStoreManager.putString(
                "APP_UPGRADE_VERSION",
                "10.33.1.9"
            )
            upgrade.refreshIfEnabled(
                dataStoreManager,
                context
            )
            upgrade.logEvent(TAG)
            return
        }

        // Compare app version
        val comparator = currentVersion.compareAppVersion()
        // Zero ends the check with no write, refresh or log. Any other result, positive or
        // negative, takes the update path below.
        if (comparator == 0) {
            return
        }
        Logger2.d("Version update Needed " + comparator + " 10.33.1.9")

        // The write happens before refreshIfEnabled, which receives this same dataStoreManager.
        dataStoreManager.putString(
            "APP_UPGRADE_VERSION",
            "10.33.1.9"
        )
        upgrade.refreshIfEnabled(
            dataStoreManager,
            context
        )
        upgrade.logEvent("$TAG from $currentVersion to 10.33.1.9 ")
    }
}
