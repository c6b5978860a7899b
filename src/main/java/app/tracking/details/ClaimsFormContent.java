/*
 * Stores all thirteen value arguments of TrackingMoreOptionsKt.MoreOptionsCard, plus two
 * changed-flag words, and repeats that call each time it is given a Composer. The composer comes
 * from the first argument. The two flag words are rebuilt from the captured ones on every call, so
 * each invocation renders the card with the same captured values.
 */
package app.tracking.details;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClaimsFormContent implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    public final CoroutineScope $focusRequester;
    public final TrackingDetailsViewModel $listState;
    public final EventStateHolder $model;
    public final String $secondaryText;
    public final Function1 $onAction;
    public final boolean $showFlagHazardous;
    public final boolean $showFlagPerishable;
    public final MutableState $showHeader$delegate;
    public final UserDataPreference $preferences;
    public final boolean $showShareViaWhatsApp;
    public final String $title;
    /**
     * Together with $$changed1, these are the two flag words that MoreOptionsCard takes as its
     * last two arguments, in this order.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * The constructor parameters are ordered as in the call in invoke, not as the fields are
     * declared, so a new argument must go in the matching position in both places.
     */
    public ClaimsFormContent(TrackingDetailsViewModel listState, MutableState showHeader, boolean enabled, Function1 onAction, boolean showFlagPerishable, boolean showFlagHazardous, String title, CoroutineScope focusRequester, UserDataPreference preferences, String secondaryText, EventStateHolder model, boolean expanded, boolean showShareViaWhatsApp, int changed, int changed1) {
        this.$listState = listState;
        this.$showHeader$delegate = showHeader;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$showFlagPerishable = showFlagPerishable;
        this.$showFlagHazardous = showFlagHazardous;
        this.$title = title;
        this.$focusRequester = focusRequester;
        this.$preferences = preferences;
        this.$secondaryText = secondaryText;
        this.$model = model;
        this.$expanded = expanded;
        this.$showShareViaWhatsApp = showShareViaWhatsApp;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets the low bit; the second is passed through updateChangedFlags without it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Arguments must keep MoreOptionsCard's parameter order. Five of them are booleans
        // (enabled, the two flags, expanded, showShareViaWhatsApp) and two are Strings (title,
        // secondaryText), so a swapped pair would still compile.
        TrackingMoreOptionsKt.MoreOptionsCard(this.$listState, this.$showHeader$delegate, this.$enabled, this.$onAction, this.$showFlagPerishable, this.$showFlagHazardous, this.$title, this.$focusRequester, this.$preferences, this.$secondaryText, this.$model, this.$expanded, this.$showShareViaWhatsApp, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
