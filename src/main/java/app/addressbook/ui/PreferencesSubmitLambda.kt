/*
 * Submit callback over a preferences form and an optional NavController that does nothing with
 * either argument.
 */
package app.addressbook.ui

import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import androidx.navigation.NavController
class PreferencesSubmitLambda : Function2<GetPreferencesFormModel, NavController?, Unit> {
    override fun invoke(
        p1: GetPreferencesFormModel,
        p2: NavController?
    ) {
    }
}
