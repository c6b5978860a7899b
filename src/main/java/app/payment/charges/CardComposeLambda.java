/*
 * Compose render callback for the label-created page body: it holds the page state, the user
 * events, a navigation controller and a three-argument content slot, and on invocation hands all
 * four to LabelCreatedBody together with the Composer.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposeLambda implements Function2 {
    public final LabelCreatedPageUserEvents events;
    public final Function3 content;
    public final LabelCreatedPageState state;
    public final NavController navController;

    /**
     * LabelCreatedBody takes these in the order content, state, events, navController, which is
     * not the order of this constructor.
     */
    public CardComposeLambda(int flags, LabelCreatedPageUserEvents labelCreatedPageUserEvents, LabelCreatedPageState labelCreatedPageState, NavController navController, Function3 content) {
        this.events = labelCreatedPageUserEvents;
        this.state = labelCreatedPageState;
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelCreatedScreenKtKt.LabelCreatedBody(this.content, this.state, this.events, this.navController, composer, changed);
        return Unit.INSTANCE;
    }
}
