/*
 * Runs confirmationBody again with all of its stored arguments each time it is invoked with a
 * Composer. Unlike SubmissionContentLambda, it also carries a Modifier, a changed mask and a
 * defaults mask. Only the changed mask is reworked before the call.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.createclaim.model.AttachmentState;
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult;
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AttachmentsContentLambda implements Function2 {
    public final SubmissionResult submissionResult;
    public final AttachmentState attachmentState;
    public final Function1 onEvent;
    public final Function3 content;
    public final String title;
    public final String subtitle;
    public final UploadBatchProgress uploadProgress;
    public final Function0 onDone;
    public final Modifier modifier;
    /**
     * This is the changed mask for the replayed call. Invoke sets its bit 0 and passes it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * This defaults mask goes to confirmationBody unchanged, after the rebuilt changed mask, so
     * the callee still sees which optional parameters were left to their defaults.
     */
    public final int defaults;

    public AttachmentsContentLambda(SubmissionResult submissionResult, AttachmentState attachmentState, Function1 onEvent, Function3 content, Modifier modifier, String title, String subtitle, UploadBatchProgress uploadProgress, Function0 onDone, int changed, int defaults) {
        this.submissionResult = submissionResult;
        this.attachmentState = attachmentState;
        this.onEvent = onEvent;
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.uploadProgress = uploadProgress;
        this.onDone = onDone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A stored changed value of 2 enters updateChangedFlags as 3. The defaults value is not
        // touched here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match the confirmationBody signature exactly. title and subtitle
        // are both Strings, so swapping them would still compile.
        ClaimConfirmationKt.confirmationBody(this.submissionResult, this.attachmentState, this.onEvent, this.content, this.modifier, this.title, this.subtitle, this.uploadProgress, this.onDone, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
