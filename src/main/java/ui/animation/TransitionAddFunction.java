/*
 * Disposable-effect body that adds the child transition to the parent transition's ObservableList
 * i. It returns a CardListState holding both transitions.
 */
package ui.animation;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.animation.core.Transition;

import snapshot.ObservableList;

import kotlin.jvm.functions.Function1;

public final class TransitionAddFunction implements Function1 {
    public final Transition val$this_run;
    public final Transition val$transition;

    public TransitionAddFunction(Transition thisRun, Transition transition) {
        this.val$this_run = thisRun;
        this.val$transition = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope is only cast; an argument of another type throws ClassCastException.
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        Transition transition = val$this_run;
        ObservableList observableList = transition.i;
        Transition transition2 = val$transition;
        // The add happens each time the effect runs, so running it twice with the same pair adds
        // the child twice.
        observableList.add(transition2);
        return new CardListState(transition, transition2);
    }
}
