/*
 * Replays AddressEditScreen with nine captured arguments: the edit view model, focus requester,
 * NavController, a string, a flag, the permission gate, two PermissionLaunchers and an Intent. It
 * is invoked with a Composer and an Integer. It passes the Composer on with changed flags computed
 * from a fixed constant, not from a stored value.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.addressbook4.AddressEditViewModel;

import androidx.navigation.NavController;

import activityresult.PermissionLauncher;

import permissions.PermissionGate;

public final class IntentComposeInvoker implements Function2 {
    public final NavController address;
    public final boolean enabled;
    public final PermissionLauncher callback;
    public final FocusRequester focus;
    public final String fieldValue;
    public final AddressEditViewModel formState;
    public final Intent intent;
    public final PermissionLauncher launcher;
    public final PermissionGate state;

    /**
     * The two PermissionLaunchers stay apart: the first becomes launcher and the second callback.
     * AddressEditScreen receives them on either side of the Intent, in that order.
     */
    public IntentComposeInvoker(AddressEditViewModel addressEditViewModel, FocusRequester focusHandler, NavController navController, String str, boolean z, PermissionGate permissionGate, PermissionLauncher permissionLauncher, Intent intent, PermissionLauncher permissionLauncher2, int i) {
        this.formState = addressEditViewModel;
        this.focus = focusHandler;
        this.address = navController;
        this.fieldValue = str;
        this.enabled = z;
        this.state = permissionGate;
        this.launcher = permissionLauncher;
        this.intent = intent;
        this.callback = permissionLauncher2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same constant is used on every call, so the flags are identical each time this
        // replays.
        int changed = RecomposeScopeImplKt.updateChangedFlags(136314929);
        AddressBookScreenKt2.AddressEditScreen(this.formState, this.focus, this.address, this.fieldValue, this.enabled, this.state, this.launcher, this.intent, this.callback, composer, changed);
        return Unit.INSTANCE;
    }
}
