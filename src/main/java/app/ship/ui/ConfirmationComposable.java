/*
 * Replays TelroTraScreenKt.LabelCreatedDialog on recomposition with the captured user data
 * preference, coroutine scope and SavedStateHandle. invoke takes the Composer from its first
 * argument and builds the flags from the stored changed value.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationComposable implements Function2 {
    public final UserDataPreference isReentrant;
    public final CoroutineScope formatter;
    public final SavedStateHandle resetPriceForEvent;
    public final int changed;


    public ConfirmationComposable(UserDataPreference isReentrant, CoroutineScope formatter, SavedStateHandle resetPriceForEvent, int changed) {
        this.isReentrant = isReentrant;
        this.formatter = formatter;
        this.resetPriceForEvent = resetPriceForEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 keeps the original per-parameter bits and adds the force bit, so changed = 8
        // gives 9.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TelroTraScreenKt.LabelCreatedDialog(isReentrant, formatter, resetPriceForEvent, composer, backoff);
        return Unit.INSTANCE;
    }
}
