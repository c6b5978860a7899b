/*
 * Redraws the dialog user-action button whenever Compose calls it, from a captured modifier,
 * coroutine scope, login view model and click handler. The incoming changed value is unboxed and
 * dropped. The stored flags ORed with 1 become the changed mask, so the low bit is always set.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.userlogin.flow.LoginViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierCallbackWrapper implements Function2 {
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final LoginViewModel holder;
    public final Function0 onClick;
    /**
     * Caller-supplied changed bits. The low bit is added at invoke time, so 4 becomes 5.
     */
    public final int flags;

    public ModifierCallbackWrapper(Modifier modifier, CoroutineScope scope, LoginViewModel holder, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.scope = scope;
        this.holder = holder;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DialogsKt.userActionButton(this.modifier, this.scope, this.holder, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
