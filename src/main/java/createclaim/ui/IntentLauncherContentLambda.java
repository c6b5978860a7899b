/*
 * Runs ContactPickerButton again with a stored navigation controller, permission gate, two
 * launchers and an Intent, each time it is invoked with a Composer.
 */
package createclaim.ui;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import launcher.PermissionLauncher;
import androidx.navigation.NavController;
import permission.PermissionGate;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntentLauncherContentLambda implements Function2 {
    public final NavController navController;
    public final PermissionGate permissionGate;
    public final PermissionLauncher permissionLauncher;
    public final Intent intent;
    /**
     * This is the second PermissionLauncher. It is passed after the Intent and the first launcher
     * is passed before it, and because the two have the same type, swapping them would compile
     * without error.
     */
    public final PermissionLauncher intentLauncher;
    public final int changed;

    public IntentLauncherContentLambda(NavController navController, PermissionGate permissionGate, PermissionLauncher permissionLauncher, Intent intent, PermissionLauncher intentLauncher, int changed) {
        this.navController = navController;
        this.permissionGate = permissionGate;
        this.permissionLauncher = permissionLauncher;
        this.intent = intent;
        this.intentLauncher = intentLauncher;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored mask is set first, so a stored 8 goes in as 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments keep the constructor order, with the Composer and mask added at the end.
        AddressFormScreen.ContactPickerButton(this.navController, this.permissionGate, this.permissionLauncher, this.intent, this.intentLauncher, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
