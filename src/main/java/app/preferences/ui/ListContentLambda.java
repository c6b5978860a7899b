/*
 * Renders the account selector for a captured view model, list and alert channel when a Compose
 * host invokes it with a Composer.
 */
package app.preferences.ui;

import java.util.List;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentLambda implements Function2 {

    public final PreferenceViewModel preferenceViewModel;

    /**
     * The selector receives this exact list reference; nothing here copies it.
     */
    public final List list;

    public final AlertChannel notificationType;

    public ListContentLambda(PreferenceViewModel preferenceViewModel, List list, AlertChannel notificationType, int changed) {
        this.preferenceViewModel = preferenceViewModel;
        this.list = list;
        this.notificationType = notificationType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags start from the fixed constant 385 instead of 1, whatever p2 holds.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        AccountSelectorKt.AccountSelector(this.preferenceViewModel, this.list, this.notificationType, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
