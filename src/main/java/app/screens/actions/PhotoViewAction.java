/*
 * Updates one MutableState according to kind: 0 and 1 each record an analytics event and then set
 * the state to true, while any other kind sets it to the empty string. The state therefore holds a
 * Boolean or a String depending on kind, so the code that reads it must match the kind in use.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import app.claims3.AnalyticsEvent;

import ups.store.tracking.PelvaVikTracker;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoViewAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public PhotoViewAction(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                PelvaVikTracker.trackScreenEvent(8, null);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_14_CLAIM_SUBMISSION_LOST_STEP1_VIEW_PHOTO_CTA, null, null);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
