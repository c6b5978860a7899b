/*
 * Declares a final class with no fields or methods of its own that only implements
 * Function0Holder.
 */
package app.entryfield.ui;

import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;

import actions3.ClaimsViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.payment.shipping.ReviewAndPayEvent;

public final class CallbackDispatchAction implements Function0Holder {
}
