package app.ship.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import F0.u0_2;
import W2.m;
import app.addressbook.viewmodel.ShipPackageViewModel;
import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AccountToolbar. The leading int is accepted but not stored.
 */
public final class FormContentLambda implements Function2 {
    public final m state;
    public final u0_2 modifier;
    public final u0_2 onClick;
    public final u0_2 onChange;
    public final List fields;
    public final I_2 scope;
    public final ShipPackageViewModel validator;
    
    public FormContentLambda(
            int i,
            u0_2 modifier,
            u0_2 onClick,
            u0_2 onChange,
            ShipPackageViewModel validator,
            m state,
            I_2 scope,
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
        // A fixed 3505 is passed as the flags. It is tied to AccountToolbar's parameter list.
        int updatedFlags = U0_2.a(3505);
        // Flags come first, the composer comes before scope and fields, and the order must match
        // AccountToolbar exactly.
        AddressEntryScreens.AccountToolbar(updatedFlags, modifier, onClick, onChange, validator, state, current, scope, fields);
        return Unit.INSTANCE;
    }
}
