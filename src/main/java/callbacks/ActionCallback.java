/*
 * Wraps one of several fixed actions as a no-argument Kotlin callback for code that expects
 * Function0. The constructor stores a target and a selector, and invoke later casts the target to
 * the type that selector needs and always returns Unit.
 */
package callbacks;

import androidx.navigation.NavHostController;
import addressbook.AddressBookViewModel;
import app.claims2.WelviNixPaymentViewModel;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Parameterless callback whose action, and the type of its target, is selected by {@code kind}.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ActionCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the kind, or the cast fails with ClassCastException when invoked.
        // Any kind other than 0, 1 or 2 takes the navigation branch.
        switch (this.kind) {
            case 0:
                WelviNixPaymentViewModel.Companion.resetChargeState((WelviNixPaymentViewModel)this.target);
                return Unit.INSTANCE;
            case 1:
                ((Function1)this.target).invoke("");
                return Unit.INSTANCE;
            case 2:
                ((AddressBookViewModel)this.target).getSelectedAddress().setValue(null);
                return Unit.INSTANCE;
            default:
                final NavHostController navController2 = (NavHostController)this.target;
                final TraceContext analyticsLoggerInterface = TraceContext.AnalyticsLoggerHolder.getInstance();
                // With no logger instance the flush is skipped, and the back stack is still
                // popped.
                if (analyticsLoggerInterface != null) {
                    analyticsLoggerInterface.flush();
                }
                navController2.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
