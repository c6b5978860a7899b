/*
 * Bundles the inputs of the ship history section together with the caller's flags: the history
 * items, home view model, navigation host, Android context, an enabled flag, user preferences, two
 * callbacks and a mutable state. When the runtime invokes it with a Composer, every value goes
 * unchanged to TelroTraScreenKt.ShipHistorySection in the same order as the fields.
 */
package app.ship.ui;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.account3.HomeViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiArgLambda implements Function2 {
    public final ArrayList items;
    public final HomeViewModel scope;
    public final NavHostController state;
    
    public final Context context;
    /**
     * Captured as a primitive, so later changes in the creator are not seen. Passing a different
     * value needs a new instance.
     */
    public final boolean enabled;
    public final UserDataPreference userPreferences;
    
    public final Function0 onClick;
    public final MutableState modifier;
    public final Function1 onSelect;
    public final int changedFlags;
    
    public MultiArgLambda(
            ArrayList items,
            HomeViewModel scope,
            NavHostController state,
            Context context,
            boolean enabled,
            UserDataPreference userPreferences,
            
            Function0 onClick,
            MutableState modifier,
            Function1 onSelect,
            int changedFlags) {
        this.items = items;
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.enabled = enabled;
        this.userPreferences = userPreferences;
        
        this.onClick = onClick;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // Only bit 0 is added to the stored flags; for example, 8 becomes 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TelroTraScreenKt.ShipHistorySection(items, scope, state, context, enabled, userPreferences, onClick, modifier, onSelect, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
