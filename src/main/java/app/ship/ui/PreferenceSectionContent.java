/*
 * Keeps the arguments of a box item card. Each time it is invoked, it calls
 * BoxSizeScreens.BoxItemCard with them, the given Composer and force-only flags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shipping2.CardItem;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceSectionContent implements Function2 {
    public final Modifier modifier;
    /**
     * Card item handed to BoxItemCard as its second argument.
     */
    public final CardItem listener;
    public final UserDataPreference preferences;
    public final NavHostController viewModel;
    /**
     * Held by reference, so a change made to the list by its owner is seen on the next invoke.
     */
    public final List items;

    public PreferenceSectionContent(Modifier modifier, CardItem listener, UserDataPreference preferences, NavHostController viewModel, List items, int i) {
        this.modifier = modifier;
        this.listener = listener;
        this.preferences = preferences;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the force bit, 1, is passed, so nothing from earlier flags carries over into this
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BoxSizeScreens.BoxItemCard(this.modifier, this.listener, this.preferences, this.viewModel, this.items,composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
