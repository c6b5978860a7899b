/*
 * Captures every argument of the delivery-alert email card, including the item list and the card's
 * index in it, and redraws that card when Compose invokes it. The changed value from Compose is
 * unboxed and dropped. The stored flags, with the low bit set, become the mask instead.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.email.EmailModel;
import app.userlogin.flow.LoginViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

public final class ItemsContentWrapper implements Function2 {
    public final EmailModel state;
    public final NavHostController controller;
    public final PreferencesDataModel preferences;
    public final List items;
    /**
     * Position of this card within items, forwarded as given without a bounds check.
     */
    public final int index;
    public final CoroutineScope scope;
    public final LoginViewModel holder;
    public final int flags;

    public ItemsContentWrapper(EmailModel state, NavHostController controller, PreferencesDataModel preferences, List items, int index, CoroutineScope scope, LoginViewModel holder, int flags) {
        this.state = state;
        this.controller = controller;
        this.preferences = preferences;
        this.items = items;
        this.index = index;
        this.scope = scope;
        this.holder = holder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Example: stored flags 0 give updateChangedFlags(1). Flags 1 already has the low bit, so
        // OR leaves it unchanged, and flags 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryAlertContent.emailCard(this.state, this.controller, this.preferences, this.items, this.index, this.scope, this.holder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
