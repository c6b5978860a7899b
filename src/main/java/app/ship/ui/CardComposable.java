/*
 * Re-invokes LoginDialogs.showLoginPrompt on recomposition, replaying the scope, the two strings,
 * the user data preference, the three callbacks and the icon flag captured at construction. The
 * constructor's changed argument is not kept, so the flags always derive from
 * updateChangedFlags(1).
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardComposable implements Function2 {
    /**
     * Coroutine scope received as the constructor's caller argument, passed as the prompt's first
     * argument.
     */
    public final CoroutineScope tag;
    public final Function0 onClear;
    public final String emitEvent;
    public final String inflateCoupons;
    public final boolean icon;
    public final Function1 label;
    public final UserDataPreference payloadBytes;
    public final Function0 processClick;

    public CardComposable(CoroutineScope caller, String inflateCoupons, String emitEvent, UserDataPreference payloadBytes, Function0 onClear, Function1 label, Function0 processClick, boolean icon, int changed) {
        this.tag = caller;
        this.inflateCoupons = inflateCoupons;
        this.emitEvent = emitEvent;
        this.payloadBytes = payloadBytes;
        this.onClear = onClear;
        this.label = label;
        this.processClick = processClick;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constant input 1 sets only the force bit and carries no per-parameter bits from an
        // earlier call.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginDialogs.showLoginPrompt(tag, inflateCoupons, emitEvent, payloadBytes, onClear, label, processClick, icon, composer, backoff);
        return Unit.INSTANCE;
    }
}
