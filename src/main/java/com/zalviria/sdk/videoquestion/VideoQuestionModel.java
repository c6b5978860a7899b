/*
 * Mutable holder for one video question's settings and button texts.
 * VideoQuestionParser.fillFromJson fills it through its setters, and callers read it back through
 * the getters. The no-argument constructor delegates to the mask constructor with every bit set,
 * so a fresh instance holds false, zero, empty strings and a null upload URL until the parser
 * runs. Each String field except uploadURL is kept non-null, because the full constructor and each
 * text setter reject null. equals, hashCode and toString cover every constructor field but not
 * lastQuestion.
 */
package com.zalviria.sdk.videoquestion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoQuestionModel {

    /**
     * True when the parser reads a non-zero "mandatory" value; it is false by default.
     */
    private boolean mandatory;

    /**
     * The parser sets this from the "camera" key, which defaults to 1 when absent.
     */
    private boolean frontalCamera;

    /**
     * The parser fills this from "recordTime" (default 45), passed through
     * DimensionsKt2.secondsToMillis.
     */
    private long maxRecordingTimeMilliseconds;

    /**
     * The parser fills this from "countDown" (default 3) through the same
     * DimensionsKt2.secondsToMillis call.
     */
    private long countDownMilliseconds;

    /**
     * Holds the raw integer from "videoQuality", or 1 when the key is absent; no range is checked
     * here.
     */
    private int videoQuality;

    /**
     * Holds the packed color int produced by Color.parseColor; the parser's default "#ffffff"
     * gives opaque white, which is -1.
     */
    private int frameColor;


    /**
     * The parser's fallback is -1, so -1 marks a question whose JSON had no "questionID", while 0
     * is the constructor default.
     */
    private int questionId;
    /**
     * Only setLastQuestion writes this; no constructor takes it, and equals, hashCode and toString
     * ignore it, so two models that differ only here are equal.
     */
    private boolean lastQuestion;

    /**
     * Non-null like the text fields below; the parser's fallback for this one is an empty string.
     */
    private String titleText;

    private String infoText;

    private String skipText;

    private String resetRecordText;

    private String startRecordText;

    private String submitRecordText;

    private String stopRecordText;

    /**
     * The only nullable text field: its setter has no null check and the mask constructor's
     * default is null. The parser passes optString("uploadurl") without a fallback, which org.json
     * turns into an empty string when the key is missing.
     */
    private String uploadURL;

    /**
     * Mask 32767 is 0x7FFF, with all fifteen bits set, so every argument is replaced by its
     * default and the nulls passed here never reach the null checks.
     */
    public VideoQuestionModel() {
        this(false, false, 0L, 0L, 0, 0, 0,
                null, null, null, null, null,
                null, null, null, 32767, null);
    }

    /**
     * Intrinsics throws if any of the seven text parameters is null; uploadURL may be null.
     * lastQuestion is not a parameter and stays false.
     */
    public VideoQuestionModel(boolean mandatory, boolean frontalCamera,
                              long maxRecordingTimeMilliseconds, long countDownMilliseconds,
                              int videoQuality, int frameColor, int questionId,
                              String titleText, String infoText,
                              String skipText, String resetRecordText,
                              String startRecordText, String submitRecordText,
                              String stopRecordText, String uploadURL) {
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(infoText, "infoText");
        Intrinsics.checkParameterIsNotNull(skipText, "skipText");
        Intrinsics.checkParameterIsNotNull(resetRecordText, "resetRecordText");
        Intrinsics.checkParameterIsNotNull(startRecordText, "startRecordText");
        Intrinsics.checkParameterIsNotNull(submitRecordText, "submitRecordText");
        Intrinsics.checkParameterIsNotNull(stopRecordText, "stopRecordText");
        this.mandatory = mandatory;
        this.frontalCamera = frontalCamera;
        this.maxRecordingTimeMilliseconds = maxRecordingTimeMilliseconds;
        this.countDownMilliseconds = countDownMilliseconds;
        this.videoQuality = videoQuality;
        this.frameColor = frameColor;
        this.questionId = questionId;
        this.titleText = titleText;
        this.infoText = infoText;
        this.skipText = skipText;
        this.resetRecordText = resetRecordText;
        this.startRecordText = startRecordText;
        this.submitRecordText = submitRecordText;
        this.stopRecordText = stopRecordText;
        this.uploadURL = uploadURL;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public VideoQuestionModel(boolean mandatory, boolean frontalCamera,
                              long maxRecordingTimeMilliseconds, long countDownMilliseconds,
                              int videoQuality, int frameColor, int questionId,
                              String titleText, String infoText, String skipText,
                              String resetRecordText, String startRecordText,
                              String submitRecordText, String stopRecordText,
                              String uploadURL, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to parameters in declaration order, from 1 for mandatory to 16384 for
        // uploadURL. For example, mask 129 (1 + 128) forces mandatory to false and titleText to ""
        // and keeps every other argument as passed. Text defaults are "" so they pass the null
        // checks, while uploadURL's default is null.
        this((i & 1) != 0 ? false : mandatory, (i & 2) != 0 ? false : frontalCamera,
                (i & 4) != 0 ? 0L : maxRecordingTimeMilliseconds, (i & 8) != 0 ? 0L : countDownMilliseconds,
                (i & 16) != 0 ? 0 : videoQuality, (i & 32) != 0 ? 0 : frameColor,
                (i & 64) != 0 ? 0 : questionId, (i & 128) != 0 ? "" : titleText,
                (i & 256) != 0 ? "" : infoText, (i & 512) != 0 ? "" : skipText,
                (i & 1024) != 0 ? "" : resetRecordText, (i & 2048) != 0 ? "" : startRecordText,
                (i & 4096) != 0 ? "" : submitRecordText, (i & 8192) != 0 ? "" : stopRecordText,
                (i & 16384) != 0 ? null : uploadURL
        );
    }

    /** Whether no video question follows this one in the task. */
    public final boolean isLastQuestion() {
        return lastQuestion;
    }

    /**
     * The parser calls this with the "last" key; nothing else in these files changes the flag.
     */
    public final void setLastQuestion(boolean last) {
        this.lastQuestion = last;
    }

    public final void setVideoQuality(int n) {
        videoQuality = n;
    }

    public final void setMaxRecordingTimeMilliseconds(long n) {
        maxRecordingTimeMilliseconds = n;
    }

    public final void setTitleText(String string) {
        // Each of the seven text setters rejects null through Intrinsics, and "<set-?>" is the
        // parameter name that appears in the resulting exception message.
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        titleText = string;
    }

    public final void setMandatory(boolean bl) {
        mandatory = bl;
    }

    public final boolean isMandatory() {
        return mandatory;
    }

    public final void setFrameColor(int n) {
        frameColor = n;
    }

    public final void setCountDownMilliseconds(long n) {
        countDownMilliseconds = n;
    }

    public final void setInfoText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        infoText = string;
    }

    public final void setFrontalCamera(boolean bl) {
        frontalCamera = bl;
    }

    public final boolean isFrontalCamera() {
        return frontalCamera;
    }

    public final long getMaxRecordingTimeMilliseconds() {
        return maxRecordingTimeMilliseconds;
    }

    public final void setQuestionId(int n) {
        questionId = n;
    }

    public final void setSkipText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        skipText = string;
    }

    public final long getCountDownMilliseconds() {
        return countDownMilliseconds;
    }

    public final void setResetRecordText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        resetRecordText = string;
    }

    public final int getVideoQuality() {
        return videoQuality;
    }

    public final void setStartRecordText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        startRecordText = string;
    }

    public final int getFrameColor() {
        return frameColor;
    }

    public final void setSubmitRecordText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        submitRecordText = string;
    }

    public final int getQuestionId() {
        return questionId;
    }

    public final void setStopRecordText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        stopRecordText = string;
    }

    public final String getTitleText() {
        return titleText;
    }

    /**
     * Unlike the other text setters, this one has no null check, so null is accepted and is later
     * compared and hashed as null.
     */
    public final void setUploadURL(String string) {
        uploadURL = string;
    }

    public final String getInfoText() {
        return infoText;
    }

    public final String getSkipText() {
        return skipText;
    }

    public final String getResetRecordText() {
        return resetRecordText;
    }

    public final String getStartRecordText() {
        return startRecordText;
    }

    public final String getSubmitRecordText() {
        return submitRecordText;
    }

    public final String getStopRecordText() {
        return stopRecordText;
    }

    public final String getUploadURL() {
        return uploadURL;
    }

    /**
     * Compares all fifteen constructor fields. Text fields use Intrinsics.areEqual, which treats
     * two nulls as equal, so two models with a null uploadURL still match.
     */
    @Override
    public boolean equals(Object object) {
        // The same reference short-circuits to true without comparing any fields.
        if (this != object) {
            if (object instanceof VideoQuestionModel) {
                VideoQuestionModel videoQuestionModel = (VideoQuestionModel) object;
                if ((mandatory == videoQuestionModel.mandatory) &&
                        (frontalCamera == videoQuestionModel.frontalCamera) &&
                        (maxRecordingTimeMilliseconds == videoQuestionModel.maxRecordingTimeMilliseconds) &&
                        (countDownMilliseconds == videoQuestionModel.countDownMilliseconds) &&
                        (videoQuality == videoQuestionModel.videoQuality) &&
                        (frameColor == videoQuestionModel.frameColor) &&
                        (questionId == videoQuestionModel.questionId) &&
                        Intrinsics.areEqual(titleText, videoQuestionModel.titleText) &&
                        Intrinsics.areEqual(infoText, videoQuestionModel.infoText) &&
                        Intrinsics.areEqual(skipText, videoQuestionModel.skipText) &&
                        Intrinsics.areEqual(resetRecordText, videoQuestionModel.resetRecordText) &&
                        Intrinsics.areEqual(startRecordText, videoQuestionModel.startRecordText) &&
                        Intrinsics.areEqual(submitRecordText, videoQuestionModel.submitRecordText) &&
                        Intrinsics.areEqual(stopRecordText, videoQuestionModel.stopRecordText) &&
                        Intrinsics.areEqual(uploadURL, videoQuestionModel.uploadURL)
                ) {
                    return true;
                }
            }
            // Reached for a null argument (instanceof is false for null), an object of another
            // type, or any mismatched field.
            return false;
        }
        return true;
    }

    /**
     * Stays consistent with equals by hashing the same fields in the same order, folded with
     * multiplier 31 and leaving out lastQuestion.
     */
    @Override
    public int hashCode() {
        boolean hasMandatory = mandatory;
        if (hasMandatory) {
            hasMandatory = true;
        }
        // A true flag contributes 1 and a false flag 0, before scaling by 31.
        int result = (hasMandatory ? 1 : 0) * 31;
        boolean hasFrontalCamera = frontalCamera;
        if (hasFrontalCamera) {
            hasFrontalCamera = true;
        }
        // Long fields are folded by XOR of their upper and lower 32 bits; for 45000 ms the upper
        // half is 0, so the term is 45000.
        result = (result + (hasFrontalCamera ? 1 : 0)) * 31 +
                (int) (maxRecordingTimeMilliseconds ^ maxRecordingTimeMilliseconds >>> 32);
        result = (result * 31 + (int) (countDownMilliseconds ^ countDownMilliseconds >>> 32)) * 31 + videoQuality;
        result = (result * 31 + frameColor) * 31 + questionId;
        // A null text contributes 0, the same as "" whose hashCode is 0, so null and empty strings
        // hash alike even though equals tells them apart.
        result = (result * 31 + (titleText != null ? titleText.hashCode() : 0)) * 31;
        result = (result + (infoText != null ? infoText.hashCode() : 0)) * 31;
        result = (result + (skipText != null ? skipText.hashCode() : 0)) * 31;
        result = (result + (resetRecordText != null ? resetRecordText.hashCode() : 0)) * 31;
        result = (result + (startRecordText != null ? startRecordText.hashCode() : 0)) * 31;
        result = (result + (submitRecordText != null ? submitRecordText.hashCode() : 0)) * 31;
        result = (result + (stopRecordText != null ? stopRecordText.hashCode() : 0)) * 31;
        return result + (uploadURL != null ? uploadURL.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels hasMandatory, hasFrontalCamera and id differ from the field names mandatory,
        // frontalCamera and questionId; lastQuestion is not printed.
        return "VideoQuestionModel(hasMandatory=" + mandatory + ", " +
                "hasFrontalCamera=" + frontalCamera + ", " +
                "maxRecordingTimeMilliseconds=" + maxRecordingTimeMilliseconds + ", " +
                "countDownMilliseconds=" + countDownMilliseconds + ", " +
                "videoQuality=" + videoQuality + ", " +
                "frameColor=" + frameColor + ", " +
                "id=" + questionId + ", " +
                "titleText=" + titleText + ", " +
                "infoText=" + infoText + ", " +
                "skipText=" + skipText + ", " +
                "resetRecordText=" + resetRecordText + ", " +
                "startRecordText=" + startRecordText + ", " +
                "submitRecordText=" + submitRecordText + ", " +
                "stopRecordText=" + stopRecordText + ", " +
                "uploadURL=" + uploadURL + ")";
    }
}
