/*
 * Replays NameAddressScreenKt.ShowPlanCard with a stored modifier, AccountType and back callback,
 * always with changed flags built from 1.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import account.AccountType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenHeaderComposable implements Function2 {

    public final Modifier modifier;
    public final AccountType step;
    public final Function0 onBack;


    /**
     * The int argument is discarded. step may be any AccountType value the caller passes, because
     * nothing here checks it.
     */
    public ScreenHeaderComposable(Modifier modifier, AccountType step, Function0 onBack, int i) {
        this.modifier = modifier;
        this.step = step;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        NameAddressScreenKt.ShowPlanCard(modifier, step, onBack, composer, i);
        return Unit.INSTANCE;
    }
}
