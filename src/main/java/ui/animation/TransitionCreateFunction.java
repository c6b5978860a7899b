/*
 * Captures a transition and one of its deferred animations at construction, so a disposable effect
 * can later get a SysaTorScreen built from exactly that pair.
 */
package ui.animation;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

/**
 * Disposable-effect body that ignores its scope and returns a SysaTorScreen pairing the
 * transition with its observer.
 */
public final class TransitionCreateFunction implements Function1 {
    public final Transition val$this_run;
    public final Transition.DeferredAnimation val$transitionObserver;

    public TransitionCreateFunction(Transition thisRun, Transition.DeferredAnimation transitionObserver) {
        this.val$this_run = thisRun;
        this.val$transitionObserver = transitionObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type throws ClassCastException, while null passes the cast.
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        // A new SysaTorScreen is created on every invocation, so each call returns a distinct
        // object.
        return new SysaTorScreen(val$this_run, val$transitionObserver);
    }
}
