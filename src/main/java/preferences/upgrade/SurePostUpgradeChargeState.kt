/*
 * Mutable holder whose value defaults to a new SurePostUpgradeChargeResponse; as a plain class it
 * compares by identity.
 */
package preferences.upgrade

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeResponse

class SurePostUpgradeChargeState(var value: SurePostUpgradeChargeResponse? = SurePostUpgradeChargeResponse()) :
    DataStateHolder()
