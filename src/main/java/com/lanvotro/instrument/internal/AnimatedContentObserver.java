package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import androidx.navigation.NavBackStackEntry;

@SuppressLint("UnsafeOptInUsageError")
public final class AnimatedContentObserver {

    public static void observeAnimatedContent(ComposeNodeInfo info, LayoutNode node) {
        try {
            // Only nodes whose measure policy type is AnimatedContentMeasurePolicy are hooked. The
            // field path goes rootScope, then transition, then transitionState, and any missing
            // link ends the call without hooking.
            if (info.type.equals("AnimatedContentMeasurePolicy")) {
                Object policy = node.getMeasurePolicy();
                Object rootScope = ReflectionUtils.readFieldPathQuiet(policy, "rootScope");
                if (rootScope == null) return;
                Object anim = ReflectionUtils.readFieldPathQuiet(rootScope, "transition");
                if (anim == null) return;
                Object transitionState = ReflectionUtils.readFieldPathQuiet(anim, "transitionState");
                if (transitionState == null) return;
                // A missing currentState$delegate field throws here, and the catch below swallows
                // it, so the node is left unhooked.
                Field transitionStateField = transitionState.getClass().getDeclaredField("currentState$delegate");
                // The transition is held weakly, so the callback does not keep it alive once the
                // composition drops it.
                WeakReference<Object> wr = new WeakReference<>(anim);
                // The node's hashCode is taken now and becomes the id on every event this hook
                // reports.
                final int id = node.hashCode();
                ComposeNodeUtil.wrapField(transitionState, transitionStateField,
                        fromState -> onStateChanged(wr, id, fromState));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * This runs on every change of the wrapped current state. Once the transition is collected,
     * the callback does nothing.
     */
    private static void onStateChanged(WeakReference<Object> wr, int id, Object fromState) {
        try {
            Object anim = wr.get();
            if (anim != null) {
                Object toState = ReflectionUtils.invokeNoArg(anim, "getTargetState");
                // Hidden is set only when ClosePaymentAction is enabled and both the old and new
                // states are back stack entries.
                boolean hidden = ClosePaymentAction.isEnabled()
                        && fromState instanceof NavBackStackEntry
                        && toState instanceof NavBackStackEntry;
                EventSink event = ConfigStore.getInstance().getNetworkState();
                TransitionEvent transitionState = new TransitionEvent(id, fromState, toState, hidden);
                // A null previous state, or a state equal to the target, counts as no navigation
                // and is discarded instead of recorded.
                if (fromState == null || fromState.equals(toState)) {
                    event.discard(transitionState);
                } else {
                    event.record(transitionState);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
