/*
 * Carries the inputs of the account toolbar composable so the runtime can call it again later:
 * three mutable states, a field list, a coroutine scope, a navigation controller and a view model.
 * Invocation passes them to AddressEntryScreens.AccountToolbar.
 */
package app.ship.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.addressbook.viewmodel.ShipPackageViewModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final NavController state;
    public final MutableState modifier;
    public final MutableState onClick;
    public final MutableState onChange;
    public final List fields;
    public final CoroutineScope scope;
    public final ShipPackageViewModel validator;
    
    /**
     * The parameters arrive in a different order from the one AccountToolbar takes. The
     * constructor only stores them, and invoke reorders them to state, modifier, onClick,
     * onChange, fields, scope, validator.
     */
    public FormContentLambda(
            int i,
            MutableState modifier,
            MutableState onClick,
            MutableState onChange,
            ShipPackageViewModel validator,
            NavController state,
            CoroutineScope scope,
            List fields) {
        this.state = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onChange = onChange;
        this.fields = fields;
        this.scope = scope;
        this.validator = validator;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3505);
        AddressEntryScreens.INSTANCE.AccountToolbar(state, modifier, onClick, onChange, fields, scope, validator, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
