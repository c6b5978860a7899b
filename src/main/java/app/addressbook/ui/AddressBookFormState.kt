package app.addressbook.ui

import android.content.Context
import app.premium.rewards.NoOpAction
import app.ui.ArgCheckLambda
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import androidx.navigation.NavController
/**
 * Callback lambdas for the address book form; each one defaults to a
 * lambda that does nothing with its arguments.
 */
class AddressBookFormState {
    @Suppress("UNCHECKED_CAST")
    var onDismiss: () -> Unit = NoOpAction(2) as () -> Unit
    var onTextChanged: (String) -> Unit = StringSwitchLambda(0)
    /**
     * Safe only while BooleanStringLambda uses kind 0; another kind returns Unit where a String is
     * expected.
     */
    @Suppress("UNCHECKED_CAST")
    var onFieldValidate: (String, Boolean) -> String = BooleanStringLambda(0) as (String, Boolean) -> String
    var onIndexSelected: (Int) -> Unit = IntegerUnitLambda(0)
    /**
     * Callers must replace this handler, or saving the address form has no effect.
     */
    var onSaveClick: (Boolean, FieldStringBuilder, AddressBookFormModel, NavController?) -> Unit =
        AddressBookSaveLambda()
    var onPostSelected:
        (FieldStringBuilder) -> Unit = PostSelectLambda(0)
    var onEnrollmentSelected: (MCEnrollmentModel) -> Unit = EnrollmentLambda(0)
    /**
     * Kind 1 is assumed to fit an AddressList argument.
     */
    var onAddressListSelected: (AddressList) -> Unit = ArgCheckLambda(1)
    var onPreferencesSubmit: (GetPreferencesFormModel, NavController?) -> Unit =
        PreferencesSubmitLambda()
    @Suppress("UNCHECKED_CAST")
    var onToggle: (Boolean) -> Unit = ToggleLambda(0) as (Boolean) -> Unit

    // The address book screen's own events: the search text typed, the action whose result is
    // shown (NONE once shown), the book to load, and the chosen address to remove.
    var onSearchTextChange: (String) -> Unit = StringSwitchLambda(0)
    var onOperationTypeChange: (AddressBookActionType) -> Unit = {}
    var onLoadAddressBook: () -> Unit = {}
    var onRemoveAddress: () -> Unit = {}

    // Loads the country list; the default loader returns null.
    var countryLoader: (Context) -> List<Country>? = NullCountryLoader

    /**
     * Shared singleton loader; callers must handle a null list, which it always returns.
     */
    object NullCountryLoader : (Context) -> List<Country>? {
        override fun invoke(p1: Context): List<Country>? {
            return null
        }
    }
}
