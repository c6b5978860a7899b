/*
 * Holds the inputs to AddressEntryScreens.validateAndProceed: a mutable state, the package view
 * model, a navigation controller, a lazy list state, an entry-field view model and a click
 * callback. Each invoke casts the Composer and passes them on with flags built from the constant
 * 49.
 */
package app.ship.ui;

import androidx.compose.foundation.lazy.LazyListState;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LazyListLambda implements Function2 {
    public final ShipPackageViewModel validator;
    public final MutableState modifier;
    
    public final NavController state;
    public final Function0 onClick;
    public final EntryFieldViewModel viewModel;
    public final LazyListState listState;
    
    
    /**
     * The parameter order here differs from the call order. Invoke passes modifier, validator,
     * state, listState, viewModel and then onClick, so any new argument must be placed in both
     * lists.
     */
    public LazyListLambda(
            int changedFlags,
            MutableState modifier,
            ShipPackageViewModel validator,
            NavController state,
            LazyListState listState,
            EntryFieldViewModel viewModel,
            Function0 onClick) {
        this.validator = validator;
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.listState = listState;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        AddressEntryScreens.INSTANCE.validateAndProceed(modifier, validator, state, listState, viewModel, onClick, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
