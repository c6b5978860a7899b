/*
 * Runs confirmationContent again with a stored submission result, attachment state, event
 * callback, content lambda, title, subtitle, upload progress and done callback. It differs from
 * AttachmentsContentLambda in that it keeps no Modifier and no stored masks.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.AttachmentState;
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult;
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SubmissionContentLambda implements Function2 {
    public final SubmissionResult submissionResult;
    public final AttachmentState attachmentState;
    public final Function1 onEvent;
    public final Function3 content;
    public final String title;
    public final String subtitle;
    public final UploadBatchProgress uploadProgress;
    /**
     * onDone is the last stored argument and is passed just before the Composer.
     */
    public final Function0 onDone;

    public SubmissionContentLambda(SubmissionResult submissionResult, AttachmentState attachmentState, Function1 onEvent, Function3 content, String title, String subtitle, UploadBatchProgress uploadProgress, Function0 onDone, int i) {
        this.submissionResult = submissionResult;
        this.attachmentState = attachmentState;
        this.onEvent = onEvent;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.uploadProgress = uploadProgress;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always built from 1, so there is no caller-supplied changed value to
        // preserve, unlike AttachmentsContentLambda.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // title and subtitle are both Strings and go in that order. Swapping them would compile
        // but show the wrong text.
        ClaimConfirmationKt.confirmationContent(this.submissionResult, this.attachmentState, this.onEvent, this.content, this.title, this.subtitle, this.uploadProgress, this.onDone, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
