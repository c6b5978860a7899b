/*
 * Captures everything the delivery-alert footer buttons need and redraws those buttons when
 * Compose invokes it. That includes two lists, a dismiss callback, a four-argument content
 * function, preference data, a mutable state, a coroutine scope and two view models. The incoming
 * changed value is dropped, and the stored changed bits with the low bit set become the mask.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class PreferencesContentWrapper implements Function2 {
    /**
     * items and selected are separate lists that keep their positions in the call, and both are
     * passed by reference.
     */
    public final List items;
    public final EmailAlertViewModel model;
    public final Function0 onDismiss;
    public final Function4 content;
    public final PreferencesDataModel preferences;
    public final MutableState state;
    public final List selected;
    public final CoroutineScope scope;
    public final LoginViewModel holder;
    public final PreferenceViewModel handler;
    /**
     * Changed bits captured from the caller. invoke ORs in 1, so 8 becomes 9 before
     * updateChangedFlags.
     */
    public final int changed;

    public PreferencesContentWrapper(List items, EmailAlertViewModel model, Function0 onDismiss, Function4 content, PreferencesDataModel preferences, MutableState state, List selected, CoroutineScope scope, LoginViewModel holder, PreferenceViewModel handler, int changed) {
        this.items = items;
        this.model = model;
        this.onDismiss = onDismiss;
        this.content = content;
        this.preferences = preferences;
        this.state = state;
        this.selected = selected;
        this.scope = scope;
        this.holder = holder;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are forwarded in field order, followed by the composer and the mask.
        DeliveryAlertContent.footerButtons(this.items, this.model, this.onDismiss, this.content, this.preferences, this.state, this.selected, this.scope, this.holder, this.handler, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
