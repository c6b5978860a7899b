/*
 * Keeps the arguments of a box item card with custom content. When invoked with a Composer, it
 * calls BoxSizeScreens.BoxItemCardWithContent with them.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shipping2.CardItem;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferenceSlotContent implements Function2 {
    public final Modifier modifier;
    /**
     * Card item passed as the card call's second argument.
     */
    public final CardItem state;
    public final UserDataPreference preferences;
    public final NavHostController viewModel;
    /**
     * Content slot for the card; it is passed through and not called here.
     */
    public final Function3 content;

    public PreferenceSlotContent(Modifier modifier, CardItem cardItem, UserDataPreference userDataPreference, NavHostController navController, Function3 function3, int i) {
        this.modifier = modifier;
        this.state = cardItem;
        this.preferences = userDataPreference;
        this.viewModel = navController;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force-only flags, 1, go just before the final 0 argument, and both are the same
        // constants on every invoke.
        BoxSizeScreens.BoxItemCardWithContent(this.modifier, this.state, this.preferences, this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
