/*
 * Replays AddressSearchForm with the NavController, profile state, form state, address, a flag and
 * a result callback captured at construction. It keeps the caller's changed flags in actions. On
 * every call it sets the lowest bit of those flags and passes them through updateChangedFlags. The
 * Integer argument is only type-checked.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import app.addressbook.ui.ProfileUiState;
import app.addressbook.ui.AddressBookFormState;

public final class SearchFormInvoker implements Function2 {
    public final AddressBookFormState formActions;
    public final boolean addressFieldState;
    public final ProfileUiState address;
    public final AddressList formState;
    public final NavController fieldState;
    public final int actions;
    public final Function1 onResult;

    /**
     * The last int is stored in actions and serves as the changed flags from the original call.
     */
    public SearchFormInvoker(NavController navController, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, AddressList addressList, boolean z, Function1 function1, int i) {
        this.fieldState = navController;
        this.address = profileUiState;
        this.formActions = addressBookFormState;
        this.formState = addressList;
        this.addressFieldState = z;
        this.onResult = function1;
        this.actions = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 4 become 5 before updateChangedFlags is applied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.actions | 1);
        AddressBookScreens.AddressSearchForm(this.fieldState, this.address, this.formActions, this.formState, this.addressFieldState, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
