/*
 * Redraws the confirm dialog whenever Compose invokes it, from a captured coroutine scope, title,
 * confirm and cancel callbacks and three strings. The changed value from Compose is discarded, and
 * a mask built from 1 is passed instead.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsContentWrapper implements Function2 {
    public final CoroutineScope scope;
    public final String title;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * first, second and third are plain strings forwarded in this order. Swapping them at the call
     * site would not be caught by the types.
     */
    public final String first;
    public final String second;
    public final String third;

    public SettingsContentWrapper(CoroutineScope scope, String title, Function0 onConfirm, Function0 onCancel, String first, String second, String third, int kind) {
        this.scope = scope;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogsKt.showConfirmDialog(this.scope, this.title, this.onConfirm, this.onCancel, this.first, this.second, this.third, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
