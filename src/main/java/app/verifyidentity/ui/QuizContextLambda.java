/*
 * Draws JaldaNixScreenKt.HandleErrorCode with the captured Android Context, content callback,
 * error code string, view model and nav controller, using the Composer passed to invoke. It keeps
 * the caller's change flags, ORs in 1 on each call and normalises them with updateChangedFlags.
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuizContextLambda implements Function2 {
    public final Context context;
    public final Function3 content;
    /**
     * Handed to HandleErrorCode as captured; this class neither checks nor maps it.
     */
    public final String errorCode;
    public final JaldaNixViewModel viewModel;
    public final NavHostController navController;
    /**
     * For example, 2 becomes updateChangedFlags(3) when invoked.
     */
    public final int changed;

    public QuizContextLambda(Context context, Function3 content, String errorCode, JaldaNixViewModel viewModel, NavHostController navController, int changed) {
        this.context = context;
        this.content = content;
        this.errorCode = errorCode;
        this.viewModel = viewModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        JaldaNixScreenKt.HandleErrorCode(this.context, this.content, this.errorCode, this.viewModel, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
