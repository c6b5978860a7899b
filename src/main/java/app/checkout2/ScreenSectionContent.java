/*
 * Restart lambda for two screens, chosen by the constructor that runs. Kind 0 composes
 * PremiumUpgradeNavigationContent from a state, an event, a navigation controller and a content
 * slot. Kind 1 composes AddressSearchScreensKt.SearchScreen from a search view model, a navigation
 * controller, the content slot and a list. The shared first to third fields hold different roles
 * per kind.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.search2.AddressSearchScreensKt;
import app.address.search3.AddressSearchViewModel;
import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenSectionContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function3 content;
    public final int changed;

    /**
     * Kind 0 constructor. It stores the navigation controller in third, and invoke later casts it
     * to NavHostController, so the object passed in must be one at runtime.
     */
    public ScreenSectionContent(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, NavController navController, Function3 function3, int i) {
        this.kind = 0;
        this.first = ralvaBexState;
        this.second = ralvaBexEvent;
        this.third = navController;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                // Both branches add bit 1 to the stored flags, e.g. 8 becomes 9, before
                // normalising.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                num.intValue();
                PremiumUpgradeScreensKt.PremiumUpgradeNavigationContent((RalvaBexState) this.first, (RalvaBexEvent) this.second, (NavHostController) this.third, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                num2.intValue();
                // In kind 1 the roles shift: second holds the NavHostController and third the
                // List, the reverse of kind 0.
                AddressSearchScreensKt.SearchScreen((AddressSearchViewModel) this.first, (NavHostController) this.second, this.content, (List) this.third, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor. It already takes a NavHostController, so the cast in invoke cannot fail
     * for this kind.
     */
    public ScreenSectionContent(AddressSearchViewModel addressSearchViewModel, NavHostController navController, Function3 function3, List list, int i) {
        this.kind = 1;
        this.first = addressSearchViewModel;
        this.second = navController;
        this.content = function3;
        this.third = list;
        this.changed = i;
    }
}
