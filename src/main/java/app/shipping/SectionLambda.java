/*
 * Content lambda that renders the whole package ID screen, passing the navigation controller, the
 * event object, the form state and a slot lambda, all captured at construction.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionLambda implements Function2 {
    /**
     * A three-argument slot forwarded to showScreen as its last argument and never called here.
     */
    public final Function3 content;

    public final AdditionalOptionsUserState form;

    public final AdditionalOptionsUserEvent actions;

    public final NavHostController navController;

    public SectionLambda(int bits, NavHostController navController, AdditionalOptionsUserEvent actions, AdditionalOptionsUserState form, Function3 content) {
        this.content = content;
        this.form = form;
        this.actions = actions;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // showScreen takes flags first and the composer fifth, between form and content, so this
        // call must stay in step with its parameter list.
        PackageIdScreenKt.showScreen(flags, this.navController, this.actions, this.form, composer, this.content);
        return (Object) Unit.INSTANCE;
    }
}
