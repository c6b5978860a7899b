package app.login;

import app.compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import app.navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginActions; the incoming changedFlags is not kept, so the restart always
 * passes a fixed 1.
 */
public final class ContentLambda implements Function2 {
    public final NavController2 state;

    public ContentLambda(int changedFlags, NavController2 navController2) {
        this.state = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        LoginNavigation.LoginActions(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
