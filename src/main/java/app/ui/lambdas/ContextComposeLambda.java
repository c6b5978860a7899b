/*
 * Keeps an Android Context and two activity result launchers and passes them to
 * WelcomeScreens.requestNotificationPermission each time Compose invokes it with a Composer. The
 * first launcher given to the constructor is stored as primaryTheme and the second as
 * secondaryTheme, and invoke hands them on in that order.
 */
package app.ui.lambdas;

import android.content.Context;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Context-backed Composable lambda content for Compose UI.
 */
public final class ContextComposeLambda implements Function2 {
    public final Context context;
    public final ManagedActivityResultLauncher secondaryTheme;
    public final ManagedActivityResultLauncher primaryTheme;

    public ContextComposeLambda(Context context, ManagedActivityResultLauncher permissionLauncher, ManagedActivityResultLauncher permissionLauncher2, int unused) {
        this.context = context;
        this.primaryTheme = permissionLauncher;
        this.secondaryTheme = permissionLauncher2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the fixed constant 577, not from a captured mask or from the changed
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(577);
        WelcomeScreens.requestNotificationPermission(this.context, this.primaryTheme, this.secondaryTheme, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
