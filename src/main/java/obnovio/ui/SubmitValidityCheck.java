/*
 * Submit handler that checks the add-documents form before submitting. It checks for no
 * attachments, unaccepted terms, no selected role, more than 20 attachments and any attachment
 * with a non-blank error message. The first three results go to their MutableState flags on every
 * call, and onSubmit runs only when all five checks pass.
 */
package obnovio.ui;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment;
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioUiState;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

public final class SubmitValidityCheck implements Function0 {
    public final MutableState emptyState;
    public final Function0 onSubmit;
    public final MutableState noRoleState;
    public final MutableState termsNotAcceptedState;
    public final ObnoVioUiState uiState;

    public SubmitValidityCheck(ObnoVioUiState uiState, Function0 onSubmit, MutableState emptyState, MutableState termsNotAcceptedState, MutableState noRoleState) {
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.emptyState = emptyState;
        this.termsNotAcceptedState = termsNotAcceptedState;
        this.noRoleState = noRoleState;
    }

    @Override
    public final Object invoke() {
        boolean empty = this.uiState.getAttachments().isEmpty();
        boolean notAccepted = !this.uiState.getTermsAccepted();
        boolean noRole = this.uiState.getSelectedRole() == null;
        // The limit is exclusive: 20 attachments pass and 21 fail. This check and the
        // error-message check have no state flag, so they block submission without setting any of
        // the three flags.
        boolean tooManyAttachments = this.uiState.getAttachments().size() > 20;
        Iterable<ObnoVioAttachment> attachments = this.uiState.getAttachments();
        boolean anyInvalidAttachments = false;
        // An empty collection skips the scan. Otherwise attachments are scanned until the first
        // one with a non-blank error.
        if (!(attachments instanceof Collection) || !((Collection) attachments).isEmpty()) {
            Iterator<ObnoVioAttachment> it = attachments.iterator();
            while (true) {
                if (it.hasNext()) {
                    String errorMessage = it.next().getErrorMessage();
                    // Null, empty or whitespace-only messages count as no error.
                    if (errorMessage != null && !StringsKt.isBlank(errorMessage)) {
                        anyInvalidAttachments = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The flags are written before the submit decision, so a failing tap updates the error
        // states and a passing tap clears them. Example: one attachment, terms accepted, no role
        // gives flags false, false, true, and onSubmit is not called.
        this.emptyState.setValue(Boolean.valueOf(empty));
        this.termsNotAcceptedState.setValue(Boolean.valueOf(notAccepted));
        this.noRoleState.setValue(Boolean.valueOf(noRole));
        // Submit only when every check passes.
        if (!empty && !notAccepted && !noRole && !tooManyAttachments && !anyInvalidAttachments) {
            this.onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
