/*
 * Runs one of two actions chosen by kind on a single untyped owner object. Kind 0 treats the owner
 * as an event callback, records the shipment info edit analytics event and then navigates to the
 * intro step. Any other kind treats the owner as a text field selection state: it finishes the
 * main buffer's history, selects that buffer's whole text, and then passes the field state,
 * filter, true and MergeIfPossible to TextFieldState.a.
 */
package createclaim.ui;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;

import app.claims3.AnalyticsEvent;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import textedit.EditBuffer;
import textedit.EditBufferSelection;
import textedit.EditFilter;

import textundo.UndoBehavior;

public final class StateActionRunner implements Function0 {
    public final Object owner;
    public final int kind;

    /**
     * The owner's type must suit kind, a Function1 for 0 and a TextFieldSelectionState otherwise,
     * or invoke fails its cast.
     */
    public StateActionRunner(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.owner;
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_38_CLAIM_SUBMISSION_STEP4_SHIPMENT_INFO_EDIT, null, null);
                function1.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.Intro));
                return Unit.INSTANCE;
            default:
                TransformedTextFieldState transformedTextFieldState = ((TextFieldSelectionState) this.owner).getTextFieldState$foundation();
                TextFieldState textFieldState = transformedTextFieldState.a;
                EditFilter layoutState = transformedTextFieldState.b;
                UndoBehavior mode = UndoBehavior.MergeIfPossible;
                // History is finished before the selection changes. The range runs from 0 to the
                // text length, so a 12-character text gets 0 to 12.
                textFieldState.getMainBuffer$foundation().getHistory().finish();
                EditBuffer buffer = textFieldState.getMainBuffer$foundation();
                EditBufferSelection.selectAll(buffer, 0, buffer.text.length());
                TextFieldState.a(textFieldState, layoutState, true, mode);
                return Unit.INSTANCE;
        }
    }
}
