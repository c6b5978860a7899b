/*
 * Re-runs the address entry content composable with all its inputs captured up front: a coroutine
 * scope, a click callback, the navigation controller and two view models. Invocation casts the
 * Composer and hands these to AddressEntryScreens.AddressEntryContent in the same order as the
 * fields.
 */
package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.addressbook.viewmodel.ShipPackageViewModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EntryFieldLambda implements Function2 {
    public final CoroutineScope scope;
    public final Function0 onClick;
    public final NavController state;
    public final ShipPackageViewModel validator;
    public final EntryFieldViewModel viewModel;
    
    public EntryFieldLambda(
            CoroutineScope scope,
            Function0 onClick,
            NavController state,
            ShipPackageViewModel validator,
            EntryFieldViewModel viewModel,
            int i) {
        this.scope = scope;
        this.onClick = onClick;
        this.state = state;
        this.validator = validator;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // All five captured references are passed as they are, so the content works on the same
        // view models and controller that the creating screen holds.
        AddressEntryScreens.INSTANCE.AddressEntryContent(scope, onClick, state, validator, viewModel, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
