/*
 * Queue task that uploads one recorded video answer as a multipart request and reports the outcome
 * to its SurveyManager. SurveyManager runs it by calling cancel() on a worker thread. cancel()
 * ends by calling either markSucceeded() or retryOperation(), which moves the task between the
 * manager's active and pending sets. The injected fields and the three setters must all be set
 * before the task runs.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.log.Logger;
import java.io.File;

public final class VideoQuestionUploadOperation implements DelayedTask {
    /**
     * Public so the injector can assign it. Each field is checked before use, and an unset one
     * throws Kotlin's UninitializedPropertyAccessException.
     */
    public Logger logger;

    public SurveyManager queueManager;

    public CheckListConfig studyUtils;

    public ApplicationUtils applicationUtils;

    @Override
    public long getDelay() {
        return this.delay;
    }

    @Override
    public void setDelay(long v) {
        this.delay = v;
    }

    /**
     * Absolute time in milliseconds after which SurveyManager's dispatch runs the task. It starts
     * at 0, so a new task is due on the next dispatch; retryOperation() sets it to now plus the
     * retry delay.
     */
    private long         delay;
    /**
     * Run counter shown by getTag(); it is raised only after a failure.
     */
    private int          attempt = 1;
    private File         videoFile;
    private Integer      questionId;
    private String       uploadUrl;

    public final void setVideoFile(File file) {
        this.videoFile = file;
    }

    public final void setQuestionId(Integer num) {
        this.questionId = num;
    }

    public final void setUploadUrl(String str) {
        this.uploadUrl = str;
    }

    @Override
    public void cancel() {
        try {
            String str = this.uploadUrl;
            // A null URL is logged and the upload leaves the queue here without a retry.
            if (str == null) {
                Logger log = this.logger;
                if (log == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("log");

                }
                log.logError("UZPacketVideoQuestion", "L22E006", "Video question upload URL is missing!");
                // Reporting success removes the task from the active set and raises the success
                // count, so this task is never retried.
                this.queueManager.markSucceeded(this);
                return;
            }

            MultipartUploader multipartUploader = new MultipartUploader(uploadUrl, "UTF-8");
            multipartUploader.setListener(new MultipartUploader.ProgressListener() {
                @Override
                public final void onProgress(float f) {
                    // Runs for each progress value MultipartUploader reports; getLogger() throws
                    // if no logger was injected.
                    VideoQuestionUploadOperation.this.getLogger().logVerbose("UZPacketVideoQuestion", "L22E005", "VideoQuestion upload progress: " + f);
                }
            });
            multipartUploader.addFile("video[]", this.videoFile);
            CheckListConfig checkListConfig = this.studyUtils;
            if (checkListConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studyUtils");

            }
            // If studyUtils is unset, the exception thrown is caught below and the upload is sent
            // back for retry.
            multipartUploader.addIntegerField("clientid", Integer.valueOf(checkListConfig.getClientId()));
            CheckListConfig checkListConfig2 = this.studyUtils;
            if (checkListConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studyUtils");

            }
            multipartUploader.addIntegerField("studyid", Integer.valueOf(checkListConfig2.getStudyId()));
            multipartUploader.addIntegerField("questionID", this.questionId);
            CheckListConfig checkListConfig3 = this.studyUtils;
            if (checkListConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("studyUtils");

            }
            multipartUploader.addIntegerField("participantid", Integer.valueOf(checkListConfig3.getParticipantId()));
            ApplicationUtils applicationUtils = this.applicationUtils;
            if (applicationUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");

            }
            multipartUploader.addTextField("v", applicationUtils.getVersion());
            // Any exception from finish() goes to the catch and becomes a retry instead of a
            // success.
            multipartUploader.finish();
            SurveyManager surveyManager = this.queueManager;
            if (surveyManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queueManager");

            }
            // Reached only after finish() returned without throwing.
            surveyManager.markSucceeded(this);
        } catch (Exception e) {
            SurveyManager surveyManager2 = this.queueManager;
            if (surveyManager2 == null) {
                // This check sits outside the try, so an unset queueManager makes cancel() itself
                // throw.
                Intrinsics.throwUninitializedPropertyAccessException("queueManager");

            }
            String localizedMessage = e.getLocalizedMessage();
            // retryOperation() logs the tag before attempt is raised. The first failure is
            // therefore logged as "(attempt #1)", and the next run reports #2.
            surveyManager2.retryOperation(this, localizedMessage);
            this.attempt++;
        }
    }

    @Override
    public String getTag() {
        Integer num = this.questionId;
        // Example: questionId 7 after one failure gives "PacketVideoQuestion question= 7 (attempt
        // #2)". Without a questionId, the object's toString() is used instead.
        return (num != null ? "PacketVideoQuestion question= " + num.intValue() : toString()) + " (attempt #" + this.attempt + ")";
    }

    @Override
    public boolean isScheduled() {
        // Always true, so SurveyManager writes its dispatch, success and failure log lines for
        // each upload of this kind.
        return true;
    }

    /**
     * The progress listener reads the logger through this checked getter.
     */
    public final Logger getLogger() {
        Logger log = this.logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("log");

        }
        return log;
    }
}
