/*
 * Supplies a save callback for the address book form that takes four arguments, ignores all of
 * them and returns Unit.
 */
package app.addressbook.ui

import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import androidx.navigation.NavController
class AddressBookSaveLambda : Function4<Boolean, FieldStringBuilder, AddressBookFormModel, NavController?, Unit> {
    /**
     * The body is empty, so a null NavController is accepted like any other.
     */
    override fun invoke(
        p1: Boolean,
        p2: FieldStringBuilder,
        p3: AddressBookFormModel,
        p4: NavController?
    ) {
    }
}
