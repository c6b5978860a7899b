/*
 * Starts a payment-data request when invoked. If a ReviewAndPayEvent is captured, its
 * validateOnConfirm check decides whether the request goes ahead, using a string array loaded
 * through the context. With no event, the request goes out directly. All other captured values
 * pass unchanged to GooglePayScreenKt.requestPaymentData.
 */
package app.googlepay;

import Ba.m;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import createclaim.ui.ResourceStringArrays;

import androidx.activity.result.ActivityResultLauncher;

import app.payment.shipping.ReviewAndPayEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalLaunchAction implements Function0 {
    public final ReviewAndPayEvent claim;
    /**
     * The context is used only to load the string array for validation and is never passed to
     * requestPaymentData.
     */
    public final Context context;
    public final m resources;
    public final List items;
    public final ArrayList errors;
    public final String title;
    public final String message;
    public final String subtitle;
    public final String note;
    public final String action;
    public final ActivityResultLauncher link;
    public final MutableState onDismiss;

    public ConditionalLaunchAction(ReviewAndPayEvent claim, Context context, m resources, List items, ArrayList errors, String title, String message, String subtitle, String note, String action, ActivityResultLauncher link, MutableState onDismiss) {
        this.claim = claim;
        this.context = context;
        this.resources = resources;
        this.items = items;
        this.errors = errors;
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
        this.note = note;
        this.action = action;
        this.link = link;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Fields are copied into locals so that both call sites below pass the same ten values in
        // the same order.
        ReviewAndPayEvent claim = this.claim;
        m resources = this.resources;
        List items = this.items;
        ArrayList errors = this.errors;
        String title = this.title;
        String message = this.message;
        String subtitle = this.subtitle;
        String note = this.note;
        String action = this.action;
        ActivityResultLauncher link = this.link;
        MutableState onDismiss = this.onDismiss;
        // A null claim skips validation. For example, with no claim the request always runs. With
        // a claim whose check returns false, nothing is requested and Unit is still returned.
        if (claim != null) {
            // The array is loaded again on every invocation, so validation sees the resources that
            // are current at click time.
            String[] strings = ResourceStringArrays.getStringArray2(context, "getStringArray(...)", 2130903107);
            if (claim.validateOnConfirm.invoke(strings).booleanValue()) {
                // This argument list must stay identical to the one in the else branch and must
                // match requestPaymentData's parameter order. Most of these are Strings, so a swap
                // would still compile.
                GooglePayScreenKt.requestPaymentData(resources, items, errors, title, message, subtitle, note, action, link, onDismiss);
            }
        } else {
            GooglePayScreenKt.requestPaymentData(resources, items, errors, title, message, subtitle, note, action, link, onDismiss);
        }
        return Unit.INSTANCE;
    }
}
