package app.login.ui2;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws the edit phone top bar with its title text.
 */
public final class StringFieldComposable implements Function2 {
    public final c0_2 navigator;
    public final String text;

    public StringFieldComposable(c0_2 navigator, String text, int $changed) {
        this.navigator = navigator;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses fixed flags of 1; the constructor's $changed is never stored.
        int $changed = U0_2.a(1);
        EditPhoneNumberScreenKt.EditPhoneTopBar(this.navigator, this.text, composer, $changed);
        return Unit.INSTANCE;
    }
}
