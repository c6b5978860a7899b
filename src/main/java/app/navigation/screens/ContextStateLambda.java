package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.ship.ui.AddressEntryScreens;

import F0.U0_2;
import W2.c0_2;
import W2.j_2;
import W2.m;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for two composables; mode fixes the types of first, second and third.
 */
public final class ContextStateLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public final int changed;

    public ContextStateLambda(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 takes Context, c0_2, j_2; any other mode takes I_2, ShipPackageViewModel and an m
        // navigator.
        switch (this.mode) {
            case 0:
                Context context = (Context) this.first;
                c0_2 navController = (c0_2) this.second;
                j_2 backStackEntry = (j_2) this.third;
                // Flags first here; the address entry branch puts them last.
                DestinationScreens.DestinationLaunchScreen(U0_2.a(this.changed | 1), backStackEntry, navController, context, (Composer) obj);
                return Unit.INSTANCE;
            default:
                I_2 coroutineScope = (I_2) this.first;
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.second;
                m navigator = (m) this.third;
                AddressEntryScreens.AddressEntryScreen(coroutineScope, shipPackageViewModel, navigator, (Composer) obj, U0_2.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
