/*
 * Captures every argument PaymentButton needs so its call can be replayed later as a composable
 * Function2. Invoke passes the captured values in PaymentButton's parameter order, together with
 * the supplied Composer and adjusted flags.
 */
package app.googlepay;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.activity.result.ActivityResultLauncher;

import app.payment.shipping.ReviewAndPayEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for PaymentButton; flags is captured at creation time (PaymentButton takes one
 * changed value).
 */
public final class SectionsContent implements Function2 {
    public final List items;
    public final ArrayList errors;
    public final String title;
    public final String message;
    public final String subtitle;
    public final String note;
    public final String action;
    public final ActivityResultLauncher link;
    public final Modifier modifier;
    public final ReviewAndPayEvent claim;
    /**
     * This is the changed bitmask captured when the instance is built. It is OR-ed with 1 before
     * use, so for example 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public SectionsContent(List items, ArrayList errors, String title, String message, String subtitle, String note, String action, ActivityResultLauncher link, Modifier modifier, ReviewAndPayEvent claim, int unused, int flags) {
        this.items = items;
        this.errors = errors;
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
        this.note = note;
        this.action = action;
        this.link = link;
        this.modifier = modifier;
        this.claim = claim;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The captured changed flags go to PaymentButton. The incoming changed
        // argument is only unboxed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Title, message, subtitle, note and action are all Strings in this order, so reordering
        // them changes which text appears where without any compile error.
        GooglePayScreenKt.PaymentButton(items, errors, title, message, subtitle, note, action, link, modifier, claim, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
