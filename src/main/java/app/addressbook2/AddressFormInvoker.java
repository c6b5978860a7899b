/*
 * Replays the MenuDropdown composable with the two MutableStates, profile state, form state,
 * address and NavController captured at construction, so the same call can run again whenever the
 * Composer invokes it. Unlike replays that always use fixed flags, it keeps the caller's changed
 * flags. On each call it sets their lowest bit and passes the result through updateChangedFlags
 * before MenuDropdown receives it.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import app.addressbook.ui.ProfileUiState;
import app.addressbook.ui.AddressBookFormState;

public final class AddressFormInvoker implements Function2 {
    /**
     * The changed flags from the original call, taken from the constructor's last parameter.
     */
    public final int changed;
    public final ProfileUiState actionsState;
    public final AddressBookFormState formState;
    public final AddressList fieldState;
    public final NavController formState2;
    public final MutableState nameState;
    public final MutableState productsState;

    /**
     * The int comes last here but is stored first; the other arguments map in order to nameState,
     * productsState, actionsState, formState, fieldState and formState2.
     */
    public AddressFormInvoker(MutableState mutableState2, MutableState mutableState22, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, AddressList addressList, NavController navController, int i) {
        this.changed = i;
        this.nameState = mutableState2;
        this.productsState = mutableState22;
        this.actionsState = profileUiState;
        this.formState = addressBookFormState;
        this.fieldState = addressList;
        this.formState2 = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags 6 become 7 before updateChangedFlags is applied.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileUiState profileUiState = this.actionsState;
        AddressBookFormState addressBookFormState = this.formState;
        AddressBookMenuKt.MenuDropdown(this.nameState, this.productsState, profileUiState, addressBookFormState, this.fieldState, this.formState2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
