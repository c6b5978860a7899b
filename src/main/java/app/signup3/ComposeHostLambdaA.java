package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.Navigator;

import runtime.ComposeUtils;

/**
 * Function2 that redraws the sign-up top bar with the captured navigator, so the composable can be
 * restarted with the same argument.
 */
public final class ComposeHostLambdaA implements Function2 {
    public final Navigator navigator;

    public ComposeHostLambdaA(Navigator navigator, int i) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // The incoming changed flags are ignored; updateChangedFlags(1) is always passed instead.
        SignUpScreenKt.SignUpTopBar(this.navigator, (Composer) composerArg, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
