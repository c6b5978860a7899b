/*
 * Compose content callback that re-renders the contact picker button and carries everything it
 * needs: navigator, text, flag, permission state, the picker launcher and intent, the permission
 * launcher, and the caller's changed flags.
 */
package app.addressbook2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Intent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    public final NavHostController navigator;
    public final String text;
    public final boolean flag;
    public final com.google.accompanist.permissions.PermissionState permissionChecker;
    public final ActivityResultLauncher launcher;
    public final Intent intent;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Changed flags captured from the original call, merged with 1 on each invoke.
     */
    public final int changedFlags;

    public ToolbarContentLambda(NavHostController navigatorArg, String textArg, boolean flagArg, com.google.accompanist.permissions.PermissionState checkerArg, ActivityResultLauncher launcherArg, Intent intentArg, ActivityResultLauncher permLauncherArg, int changedFlagsArg) {
        this.navigator = navigatorArg;
        this.text = textArg;
        this.flag = flagArg;
        this.permissionChecker = checkerArg;
        this.launcher = launcherArg;
        this.intent = intentArg;
        this.permissionLauncher = permLauncherArg;
        this.changedFlags = changedFlagsArg;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR-ing with 1 always sets the lowest bit, so 6 becomes 7 while 7 stays 7, before
        // updateChangedFlags adjusts the result.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments are passed in the order they were captured, with the composer and computed
        // flags last.
        AddressBookScreenKt2.ContactPickerButton(
                this.navigator,
                this.text,
                this.flag,
                this.permissionChecker,
                this.launcher,
                this.intent,
                this.permissionLauncher,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
