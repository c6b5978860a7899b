/*
 * Two composable callbacks share this class, chosen by classId. Id 0 redraws a household
 * add-member row from three strings, a nav controller, preference data and a filter string. Id 1
 * redraws the more-options menu items from a state holder, an enabled flag, a handler, a tab type,
 * the home view model and an extra object. Each path casts the six Object slots back to the types
 * its constructor stored. It then calls its composable with the Composer it receives and the
 * stored flags with their lowest bit set.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.account3.HomeViewModel;
import app.home.MenuStateComposablesKt;
import app.support.TabType;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final int flags;

    /**
     * Id 1 constructor, which fills p1 through p6 in argument order.
     */
    public DualContent(MutableState state, Boolean enabled, Function1 handler, TabType tabType, HomeViewModel viewModel, Object obj, int i) {
        this.$r8$classId = 1;
        this.p1 = state;
        this.p2 = enabled;
        this.p3 = handler;
        this.p4 = tabType;
        this.p5 = viewModel;
        this.p6 = obj;
        this.flags = i;
    }

    /**
     * Id 0 constructor, which puts the filter string in p4 and the nav controller and data model
     * in p5 and p6. Case 0 reads them back from those same slots.
     */
    public DualContent(String a, String b, String c, NavController navController, PreferencesDataModel prefs, String filter, int i) {
        this.$r8$classId = 0;
        this.p1 = a;
        this.p2 = b;
        this.p3 = c;
        this.p5 = navController;
        this.p6 = prefs;
        this.p4 = filter;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String s1 = (String) p1;
                String s2 = (String) p2;
                String s3 = (String) p3;
                NavController nav = (NavController) p5;
                PreferencesDataModel prefs = (PreferencesDataModel) p6;
                String s4 = (String) p4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HouseholdMembersKt.AddMemberRow(s1, s2, s3, nav, prefs, s4, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) p1;
                Boolean enabled = (Boolean) p2;
                Function1 handler = (Function1) p3;
                TabType tabType = (TabType) p4;
                HomeViewModel viewModel = (HomeViewModel) p5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MenuStateComposablesKt.MoreOptionsMenuItems(state, enabled, handler, tabType, viewModel, p6, composer2, i);
                return Unit.INSTANCE;
        }
    }
}
