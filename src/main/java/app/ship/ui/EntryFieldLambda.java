package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.m;
import app.addressbook.viewmodel.ShipPackageViewModel;
import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AddressEntryContent. The last constructor argument is accepted but not
 * stored.
 */
public final class EntryFieldLambda implements Function2 {
    public final I_2 scope;
    public final Function0 onClick;
    public final m state;
    public final ShipPackageViewModel validator;
    public final EntryFieldViewModel viewModel;
    
    public EntryFieldLambda(
            I_2 scope,
            Function0 onClick,
            m state,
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
        // Flags come from the constant 1, not from the unused constructor int.
        int updatedFlags = U0_2.a(1);
        // The composer goes after the five captured values and before the flags.
        AddressEntryScreens.AddressEntryContent(scope, onClick, state, validator, viewModel, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
