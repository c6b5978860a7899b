/*
 * Replays AddressBookMenuList with two MutableStates, the profile and form state, an address and a
 * NavController, all captured at construction. Each call takes a Composer and an Integer and
 * checks only the Integer's type. It always passes updateChangedFlags(1) as the changed flags.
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

public final class SelectionInvoker implements Function2 {
    public final ProfileUiState actionsState;
    public final AddressBookFormState formState;
    public final AddressList fieldState;
    public final NavController formState2;
    public final MutableState productsState;
    public final MutableState state;

    /**
     * The first MutableState becomes state and the second productsState, matching their positions
     * in the AddressBookMenuList call.
     */
    public SelectionInvoker(MutableState mutableState2, MutableState mutableState22, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, AddressList addressList, NavController navController, int i) {
        this.state = mutableState2;
        this.productsState = mutableState22;
        this.actionsState = profileUiState;
        this.formState = addressBookFormState;
        this.fieldState = addressList;
        this.formState2 = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed base of 1 is used on every call, independent of the constructor's int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfileUiState profileUiState = this.actionsState;
        AddressBookFormState addressBookFormState = this.formState;
        AddressBookMenuKt.AddressBookMenuList(this.state, this.productsState, profileUiState, addressBookFormState, this.fieldState, this.formState2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
