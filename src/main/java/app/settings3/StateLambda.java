package app.settings3;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavController2;

/**
 * Composable body for the help item. It passes only the captured navigator and fresh flags from 1,
 * and the constructor's changed argument is dropped.
 */
public final class StateLambda implements Function2 {
    public final NavController2 navigator;

    public StateLambda(int changed, NavController2 navController2) {
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        NavController2 navController2 = this.navigator;
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        AppSettingsScreenKt.HelpItem(navController2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
