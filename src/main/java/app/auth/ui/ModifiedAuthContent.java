/*
 * Compose content lambda that calls TokenScreen.showDetailsColumn with stored padding, navigation
 * controller, session view model and content callback. Unlike the sibling lambdas, the composer
 * and flags go last in the call, after the callback.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;
import app.session3.AuthSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModifiedAuthContent implements Function2 {
    public final PaddingValues modifier;
    public final NavHostController state;
    public final AuthSessionViewModel viewModel;
    public final Function3 content;
    public final int flags;

    public ModifiedAuthContent(PaddingValues modifier, NavHostController navController2, AuthSessionViewModel authSessionViewModel, Function3 function3, int i) {
        this.modifier = modifier;
        this.state = navController2;
        this.viewModel = authSessionViewModel;
        this.content = function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object segment, Object batch) {
        Composer composer = (Composer) segment;
        ((Integer) batch).intValue();
        // The stored flags get their low bit set before updateChangedFlags; for example, stored
        // flags 6 become 7 before being updated.
        int iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TokenScreen.showDetailsColumn(this.modifier, this.state, this.viewModel, this.content, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
