/*
 * Wraps a code, a navigation controller and a context into a no-argument callback that hands all
 * three to the scanner's back-event handler when invoked.
 */
package app.camera.scan;

import androidx.navigation.NavController;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextRefreshAction implements Function0 {

    public final Context context;

    public final NavController navController;

    public final int code;

    public ContextRefreshAction(int i, NavController navController, Context context) {
        this.context = context;
        this.navController = navController;
        this.code = i;
    }

    @Override
    public final Object invoke() {
        NavController navController = this.navController;
        // The code is passed through unchanged, so its meaning is decided entirely by
        // handleBackEvent.
        ScannerScreenKt.handleBackEvent(this.code, navController, this.context);
        return Unit.INSTANCE;
    }
}
