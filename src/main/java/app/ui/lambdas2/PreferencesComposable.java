/*
 * Composable callback shared by two screens, selected by which constructor built it. Kind 0 drives
 * ManageMelroNixScreen.handleImsSessionState with a StartupState, a Context, a GarbeTorState and a
 * ManageGarbeTor. Kind 1 drives SysaTorScreens.SysaTorScreen with a NavHostController, a
 * SysaTorViewModel, a PreferencesDataModel and a NavBackStackEntry. The four Object fields hold
 * whichever set applies. invoke casts them back and forwards them together with the content
 * lambda, the Composer from its first argument and an adjusted changed mask.
 */
package app.ui.lambdas2;

import android.content.Context;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import app.garbetor.StartupState;
import app.brineren.SysaTorScreens;
import sysator.SysaTorViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesComposable implements Function2 {

    /**
     * The constructor fixes this to 0 or 1. No other value can occur, so the default branch is the
     * SysaTor screen.
     */
    public final int kind;
    public final Object model;      // StartupState (kind 0) | NavController2 (kind 1)
    public final Object context;    // Context (kind 0) | SysaTorViewModel (kind 1)
    public final Object preferences;// GarbeTorState (kind 0) | PreferencesDataModel (kind 1)
    public final Object callbacks;  // ManageGarbeTor (kind 0) | NavBackStackEntry (kind 1)
    public final Function3 content;
    public final int flags;

    public PreferencesComposable(StartupState model, Context context, GarbeTorState preferences, ManageGarbeTor callbacks, Function3 content, int flags) {
        this.kind = 0;
        this.model = model;
        this.context = context;
        this.preferences = preferences;
        this.callbacks = callbacks;
        this.content = content;
        this.flags = flags;
    }

    /**
     * This constructor takes the content before the back-stack entry, while the other constructor
     * takes the content after the callbacks. Callers must follow each signature exactly.
     */
    public PreferencesComposable(NavHostController model, SysaTorViewModel context, PreferencesDataModel preferences, Function3 content, NavBackStackEntry callbacks, int flags) {
        this.kind = 1;
        this.model = model;
        this.context = context;
        this.preferences = preferences;
        this.content = content;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        switch (this.kind) {
            case 0:
                StartupState model2 = (StartupState) this.model;
                Context context2 = (Context) this.context;
                GarbeTorState preferences2 = (GarbeTorState) this.preferences;
                ManageGarbeTor callbacks = (ManageGarbeTor) this.callbacks;
                Composer composer = (Composer) s;
                ((Integer) integer).intValue();
                // ORing 1 into flags sets the lowest bit of the changed mask before
                // updateChangedFlags, so the target composable is forced to recompose instead of
                // reusing its earlier output.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ManageMelroNixScreen.handleImsSessionState(model2, context2, preferences2, callbacks, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                NavHostController model3 = (NavHostController) this.model;
                SysaTorViewModel context3 = (SysaTorViewModel) this.context;
                PreferencesDataModel preferences3 = (PreferencesDataModel) this.preferences;
                NavBackStackEntry callbacks2 = (NavBackStackEntry) this.callbacks;
                Composer composer2 = (Composer) s;
                ((Integer) integer).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The content lambda goes fourth and the back-stack entry fifth, matching the
                // order of the second constructor.
                SysaTorScreens.SysaTorScreen(model3, context3, preferences3, this.content, callbacks2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
