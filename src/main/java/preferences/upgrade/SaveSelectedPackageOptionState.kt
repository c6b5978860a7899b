/*
 * Mutable data-class holder whose value defaults to a new SurePostResponseDataModel, and which
 * compares by value.
 */
package preferences.upgrade

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel

data class SaveSelectedPackageOptionState(var value : SurePostResponseDataModel? = SurePostResponseDataModel()) :
    DataStateHolder()
