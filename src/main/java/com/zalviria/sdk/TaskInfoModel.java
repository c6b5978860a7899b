/*
 * Holds the settings for one task screen as a single mutable value object. This includes the task
 * id and code, feature flags, button and description texts and colours, confirmation dialog texts,
 * dismiss images, a timeout, the bar mode and logo, a next-task URL and JSON payloads for session
 * replay and intercept questions. A model is built with the full constructor or the no-argument
 * one, which fills neutral defaults, and is then adjusted field by field through setters. Null is
 * rejected for the strings and barMode at construction and in their setters, while bitmaps, the
 * URL and JSON values may be null. equals, hashCode and toString cover the fields, so models
 * compare field by field.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Store the information in order to show the task screen
 */
public final class TaskInfoModel {

    /**
     * Task id. c() reads it and setTaskId writes it. c(int) writes successButtonColor rather than
     * this field.
     */
    private int id;

    /**
     * Never null, because the constructor and setTaskCode both reject null. The no-argument
     * constructor starts it as an empty string.
     */
    private String code;

    /**
     * All flags start false in the no-argument constructor, and each one has its own setter.
     */
    private boolean hasOnlySingleButton;
    private boolean hasReadMoreButton;
    private boolean hasQuitButton;
    private boolean hasConfirmationMessage;
    /**
     * Read together with hasFaceTimeAudio by isFaceTimeEnabled, as well as on its own.
     */
    private boolean hasFaceTimeVideo;
    private boolean hasFaceTimeAudio;
    private boolean hasContinuousTask;
    private boolean hasBrowserControlsEnabled;
    private boolean hasBrowserLocationBarEnabled;
    private boolean showTaskDescription;

    /**
     * Colour ints start at 0 in the no-argument constructor. This one has two setters that write
     * it: b(int) and setLeftSideBarBackgroundColor.
     */
    private int leftSideBarBackgroundColor;

    /**
     * Button texts are non-null. successButtonColor is written by both c(int) and
     * setSuccessButtonColor, and successButtonTextColor by both d(int) and
     * setSuccessButtonTextColor.
     */
    private String successButtonText;
    private int successButtonColor;
    private int successButtonTextColor;

    /**
     * abandonButtonColor is written by e(int) and setAbandonButtonColor. abandonButtonTextColor is
     * written by f(int) and setAbandonButtonTextColor.
     */
    private String abandonButtonText;
    private int abandonButtonColor;
    private int abandonButtonTextColor;

    private String singleButtonText;

    private String titleText;

    /**
     * descriptionTextColor is written by g(int) and setDescriptionTextColor, and
     * descriptionBackgroundColor by h(int) and setDescriptionBackgroundColor. descriptionTextSize
     * starts at 0.0f.
     */
    private String descriptionText;
    private int descriptionTextColor;
    private float descriptionTextSize;
    private int descriptionBackgroundColor;

    /**
     * descriptionReadMoreTextColor is written by i(int) and setDescriptionReadMoreTextColor.
     * descriptionReadMoreButtonText is read back through B().
     */
    private String descriptionReadMoreText;
    private int descriptionReadMoreTextColor;
    private String descriptionReadMoreButtonText;

    /**
     * Dialog texts are non-null. The constructor and each of their setters throw on null.
     */
    private String dialogSuccessButtonConfirmationMessage;
    private String dialogAbandonButtonConfirmationMessage;
    private String dialogSingleButtonConfirmationMessage;

    private String dialogQuitButtonConfirmationTitle;
    private String dialogQuitButtonConfirmationMessage;

    private String dialogButtonAcceptText;
    private String dialogButtonCancelText;

    /**
     * Both images may be null. The no-argument constructor leaves them null, and their setters
     * accept null.
     */
    private Bitmap dismissImagePressedStateButton;
    private Bitmap dismissImageDefaultStateButton;

    /**
     * Only getTimeoutMilliseconds() and setTimeoutMilliseconds(long) reach this. An int argument to a(...) binds to a(int) and sets id
     * instead.
     */
    private long timeoutMilliseconds;
    /**
     * Never null, because only the constructor and setBarMode write it and both reject null. It
     * defaults to FLOATING_TASK_BAR, so a default model reports isFloating() as true.
     */
    private TaskBarType barMode;
    /**
     * barLogo and nextTaskUrl are write-only here. They can be read only through equals,
     * hashCode and toString.
     */
    private Bitmap barLogo;

    /**
     * May be null. hasTaskUrl reads it and treats null and an empty string alike, returning false
     * for both.
     */
    private String nextTaskUrl;
    /**
     * The JSON values may be null and default to null. Their getters return the stored objects
     * themselves, so edits made through a returned reference change this model too.
     */
    private JSONObject sessionReplayInfo;
    private JSONArray interceptQuestions;
    private JSONArray interceptUrlValidations;
    private JSONArray questionUrlConditions;

    /**
     * Arguments are positional and follow the field declaration order. Neighbouring int colours
     * and Strings share types, so their order must match the field list exactly.
     */
    public TaskInfoModel(
            int id,
            String code,
            boolean hasOnlySingleButton,
            boolean hasReadMoreButton,
            boolean hasQuitButton,
            boolean hasConfirmationMessage,
            boolean hasFaceTimeVideo,
            boolean hasFaceTimeAudio,
            boolean hasContinuousTask,
            boolean hasBrowserControlsEnabled,
            boolean hasBrowserLocationBarEnabled,
            boolean showTaskDescription,
            int leftSideBarBackgroundColor,
            String successButtonText,
            int successButtonColor,
            int successButtonTextColor,
            String abandonButtonText,
            int abandonButtonColor,
            int abandonButtonTextColor,
            String singleButtonText,
            String titleText,
            String descriptionText,
            int descriptionTextColor,
            float descriptionTextSize,
            int descriptionBackgroundColor,
            String descriptionReadMoreText,
            int descriptionReadMoreTextColor,
            String descriptionReadMoreButtonText,
            String dialogSuccessButtonConfirmationMessage,
            String dialogAbandonButtonConfirmationMessage,
            String dialogSingleButtonConfirmationMessage,
            String dialogQuitButtonConfirmationTitle,
            String dialogQuitButtonConfirmationMessage,
            String dialogButtonAcceptText,
            String dialogButtonCancelText,
            Bitmap dismissImagePressedStateButton,
            Bitmap dismissImageDefaultStateButton,
            long timeoutMilliseconds,
            TaskBarType barMode,
            Bitmap barLogo,
            String nextTaskUrl,
            JSONObject sessionReplayInfo,
            JSONArray interceptQuestions,
            JSONArray interceptUrlValidations,
            JSONArray questionUrlConditions
    ) {
        // These checks run before any assignment, so a null string or barMode throws
        // (Intrinsics.checkNotNull raises a NullPointerException carrying the given name) and no
        // object is produced. Bitmaps, nextTaskUrl and the JSON values are not checked.
        Intrinsics.checkNotNull(code, "code");
        Intrinsics.checkNotNull(successButtonText, "successButtonText");
        Intrinsics.checkNotNull(abandonButtonText, "abandonButtonText");
        Intrinsics.checkNotNull(singleButtonText, "singleButtonText");
        Intrinsics.checkNotNull(titleText, "titleText");
        Intrinsics.checkNotNull(descriptionText, "descriptionText");
        Intrinsics.checkNotNull(descriptionReadMoreText, "descriptionReadMoreText");
        Intrinsics.checkNotNull(descriptionReadMoreButtonText, "descriptionReadMoreButtonText");
        Intrinsics.checkNotNull(dialogSuccessButtonConfirmationMessage, "dialogSuccessButtonConfirmationMessage");
        Intrinsics.checkNotNull(dialogAbandonButtonConfirmationMessage, "dialogAbandonButtonConfirmationMessage");
        Intrinsics.checkNotNull(dialogSingleButtonConfirmationMessage, "dialogSingleButtonConfirmationMessage");
        Intrinsics.checkNotNull(dialogQuitButtonConfirmationTitle, "dialogQuitButtonConfirmationTitle");
        Intrinsics.checkNotNull(dialogQuitButtonConfirmationMessage, "dialogQuitButtonConfirmationMessage");
        Intrinsics.checkNotNull(dialogButtonAcceptText, "dialogButtonAcceptText");
        Intrinsics.checkNotNull(dialogButtonCancelText, "dialogButtonCancelText");
        Intrinsics.checkNotNull(barMode,"barMode");

        // Values are stored as passed. Strings, Bitmaps and JSON objects are kept by reference,
        // not copied.
        this.id = id;
        this.code = code;
        this.hasOnlySingleButton = hasOnlySingleButton;
        this.hasReadMoreButton = hasReadMoreButton;
        this.hasQuitButton = hasQuitButton;
        this.hasConfirmationMessage = hasConfirmationMessage;
        this.hasFaceTimeVideo = hasFaceTimeVideo;
        this.hasFaceTimeAudio = hasFaceTimeAudio;
        this.hasContinuousTask = hasContinuousTask;
        this.hasBrowserControlsEnabled = hasBrowserControlsEnabled;
        this.hasBrowserLocationBarEnabled = hasBrowserLocationBarEnabled;
        this.showTaskDescription = showTaskDescription;
        this.leftSideBarBackgroundColor = leftSideBarBackgroundColor;
        this.successButtonText = successButtonText;
        this.successButtonColor = successButtonColor;
        this.successButtonTextColor = successButtonTextColor;
        this.abandonButtonText = abandonButtonText;
        this.abandonButtonColor = abandonButtonColor;
        this.abandonButtonTextColor = abandonButtonTextColor;
        this.singleButtonText = singleButtonText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.descriptionTextColor = descriptionTextColor;
        this.descriptionTextSize = descriptionTextSize;
        this.descriptionBackgroundColor = descriptionBackgroundColor;
        this.descriptionReadMoreText = descriptionReadMoreText;
        this.descriptionReadMoreTextColor = descriptionReadMoreTextColor;
        this.descriptionReadMoreButtonText = descriptionReadMoreButtonText;
        this.dialogSuccessButtonConfirmationMessage = dialogSuccessButtonConfirmationMessage;
        this.dialogAbandonButtonConfirmationMessage = dialogAbandonButtonConfirmationMessage;
        this.dialogSingleButtonConfirmationMessage = dialogSingleButtonConfirmationMessage;
        this.dialogQuitButtonConfirmationTitle = dialogQuitButtonConfirmationTitle;
        this.dialogQuitButtonConfirmationMessage = dialogQuitButtonConfirmationMessage;
        this.dialogButtonAcceptText = dialogButtonAcceptText;
        this.dialogButtonCancelText = dialogButtonCancelText;
        this.dismissImagePressedStateButton = dismissImagePressedStateButton;
        this.dismissImageDefaultStateButton = dismissImageDefaultStateButton;
        this.timeoutMilliseconds = timeoutMilliseconds;
        this.barMode = barMode;
        this.barLogo = barLogo;
        this.nextTaskUrl = nextTaskUrl;
        this.sessionReplayInfo = sessionReplayInfo;
        this.interceptQuestions = interceptQuestions;
        this.interceptUrlValidations = interceptUrlValidations;
        this.questionUrlConditions = questionUrlConditions;
    }

    /**
     * Builds a default model: id, colours and timeout are 0, flags are false, strings are empty,
     * text size is 0.0f, bitmaps, URL and JSON are null, and the bar is FLOATING_TASK_BAR. Each
     * argument the primary constructor checks is non-null, so this never throws. The result
     * reports isFaceTimeEnabled false, isFloating true and hasTaskUrl false.
     */
    public TaskInfoModel() {
        // Arguments line up with the primary constructor by position. The 0 just before
        // FLOATING_TASK_BAR is timeoutMilliseconds, widened to long.
        this(
                0,
                "",
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                0x00000000,
                "",
                0x00000000,
                0x00000000,
                "",
                0x00000000,
                0x00000000,
                "",
                "",
                "",
                0x00000000,
                0.0f,
                0x00000000,
                "",
                0x00000000,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                null,
                null,
                0,
                TaskBarType.FLOATING_TASK_BAR,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * True if either audio or video is enabled. Both flags stay separately readable through isFaceTimeAudio()
     * and isFaceTimeVideo().
     */
    public final boolean isFaceTimeEnabled() {
        return hasFaceTimeAudio || hasFaceTimeVideo;
    }

    /**
     * True only for FLOATING_TASK_BAR; any other TaskBarType gives false. barMode cannot be null,
     * so this comparison never meets null.
     */
    public final boolean isFloating() {
        return barMode == TaskBarType.FLOATING_TASK_BAR;
    }

    /**
     * Returns id. The same-named c(int) writes successButtonColor instead, so id changes only
     * through setTaskId or the constructor.
     */
    public final int c() {
        return id;
    }

    public final String getTaskCode() {
        return code;
    }

    public final boolean isOnlySingleButton() {
        return hasOnlySingleButton;
    }

    public final boolean isReadMoreButton() {
        return hasReadMoreButton;
    }

    public final boolean isQuitButton() {
        return hasQuitButton;
    }

    public final boolean isConfirmationMessage() {
        return hasConfirmationMessage;
    }
    public final boolean isFaceTimeVideo() {
        return hasFaceTimeVideo;
    }
    public final boolean isFaceTimeAudio() {
        return hasFaceTimeAudio;
    }
    public final boolean isContinuousTask() {
        return hasContinuousTask;
    }
    public final boolean isShowTaskDescription() {
        return showTaskDescription;
    }
    public final int getLeftSideBarBackgroundColor() {
        return leftSideBarBackgroundColor;
    }
    public final String getSuccessButtonText() {
        return successButtonText;
    }
    public final int getSuccessButtonColor() {
        return successButtonColor;
    }
    public final int getSuccessButtonTextColor() {
        return successButtonTextColor;
    }
    public final String getAbandonButtonText() {
        return abandonButtonText;
    }
    public final int getAbandonButtonColor() {
        return abandonButtonColor;
    }
    public final int getAbandonButtonTextColor() {
        return abandonButtonTextColor;
    }
    public final String getSingleButtonText() {
        return singleButtonText;
    }
    public final String getTitleText() {
        return titleText;
    }
    public final String getDescriptionText() {
        return descriptionText;
    }
    public final int getDescriptionTextColor() {
        return descriptionTextColor;
    }
    public final float getDescriptionTextSize() {
        return descriptionTextSize;
    }
    public final int getDescriptionBackgroundColor() {
        return descriptionBackgroundColor;
    }
    public final String getDescriptionReadMoreText() {
        return descriptionReadMoreText;
    }
    public final int getDescriptionReadMoreTextColor() {
        return descriptionReadMoreTextColor;
    }
    /**
     * Returns descriptionReadMoreButtonText, whose setter is setDescriptionReadMoreButtonText.
     */
    public final String B() {
        return descriptionReadMoreButtonText;
    }
    public final String getDialogSuccessButtonConfirmationMessage() {
        return dialogSuccessButtonConfirmationMessage;
    }
    public final String getDialogAbandonButtonConfirmationMessage() {
        return dialogAbandonButtonConfirmationMessage;
    }
    public final String getDialogSingleButtonConfirmationMessage() {
        return dialogSingleButtonConfirmationMessage;
    }
    public final String getDialogQuitButtonConfirmationTitle() {
        return dialogQuitButtonConfirmationTitle;
    }
    public final String getDialogQuitButtonConfirmationMessage() {
        return dialogQuitButtonConfirmationMessage;
    }
    public final String getDialogButtonAcceptText() {
        return dialogButtonAcceptText;
    }
    public final String getDialogButtonCancelText() {
        return dialogButtonCancelText;
    }
    /**
     * May return null, because the dismiss images are optional.
     */
    public final Bitmap getDismissImagePressedStateButton() {
        return dismissImagePressedStateButton;
    }
    public final Bitmap getDismissImageDefaultStateButton() {
        return dismissImageDefaultStateButton;
    }
    /**
     * Starts at 0 in the default model. Neither the constructor nor setTimeoutMilliseconds limits
     * the range, so any long, negatives included, comes back unchanged.
     */
    public final long getTimeoutMilliseconds() {
        return timeoutMilliseconds;
    }
    public final JSONObject getSessionReplayInfo() {
        return sessionReplayInfo;
    }
    public final void setTimeoutMilliseconds(long value) {
        timeoutMilliseconds = value;
    }
    public final void setOnlySingleButton(boolean value) {
        hasOnlySingleButton = value;
    }
    public final void setReadMoreButton(boolean value) {
        hasReadMoreButton = value;
    }
    public final void setQuitButton(boolean value) {
        hasQuitButton = value;
    }
    public final void setConfirmationMessage(boolean value) {
        hasConfirmationMessage = value;
    }
    /**
     * Setting either FaceTime flag true makes isFaceTimeEnabled true. Both flags must be false for
     * it to return false.
     */
    public final void setFaceTimeVideo(boolean value) {
        hasFaceTimeVideo = value;
    }
    public final void setFaceTimeAudio(boolean value) {
        hasFaceTimeAudio = value;
    }
    public final void setContinuousTask(boolean value) {
        hasContinuousTask = value;
    }
    public final void setBrowserControlsEnabled(boolean value) {
        hasBrowserControlsEnabled = value;
    }
    public final void setBrowserLocationBarEnabled(boolean value) {
        hasBrowserLocationBarEnabled = value;
    }

    public final void setShowTaskDescription(boolean value) {
        showTaskDescription = value;
    }

    /**
     * The only setter for id. c() reads the value back.
     */
    public final void setTaskId(int value) {
        id = value;
    }

    /**
     * Writes leftSideBarBackgroundColor, the same field that setLeftSideBarBackgroundColor writes
     * further down, so the two are interchangeable.
     */
    public final void b(int value) {
        leftSideBarBackgroundColor = value;
    }

    /**
     * Writes successButtonColor, not id, even though it shares its name with the id getter c().
     * setSuccessButtonColor has the same effect.
     */
    public final void c(int value) {
        successButtonColor = value;
    }

    /**
     * Has the same effect as setSuccessButtonTextColor.
     */
    public final void d(int value) {
        successButtonTextColor = value;
    }

    /**
     * Has the same effect as setAbandonButtonColor.
     */
    public final void e(int value) {
        abandonButtonColor = value;
    }

    /**
     * Has the same effect as setAbandonButtonTextColor.
     */
    public final void f(int value) {
        abandonButtonTextColor = value;
    }

    /**
     * Has the same effect as setDescriptionTextColor.
     */
    public final void g(int value) {
        descriptionTextColor = value;
    }

    /**
     * Stores any float, NaN included. equals compares with Float.compare, so two NaN sizes count
     * as equal while 0.0f and -0.0f do not.
     */
    public final void setDescriptionTextSize(float value) {
        descriptionTextSize = value;
    }

    /**
     * Has the same effect as setDescriptionBackgroundColor.
     */
    public final void h(int value) {
        descriptionBackgroundColor = value;
    }

    /**
     * Has the same effect as setDescriptionReadMoreTextColor.
     */
    public final void i(int value) {
        descriptionReadMoreTextColor = value;
    }

    /**
     * Like every String setter here except setNextTaskUrl, this rejects null through
     * Intrinsics.checkNotNull with the message <set-?>. When it throws, the old value stays in
     * place.
     */
    public final void setTaskCode(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        code = value;
    }

    public final void setSuccessButtonText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        successButtonText = value;
    }

    public final void setAbandonButtonText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        abandonButtonText = value;
    }

    public final void setSingleButtonText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        singleButtonText = value;
    }

    public final void setTitleText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        titleText = value;
    }

    public final void setDescriptionText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        descriptionText = value;
    }

    public final void setDescriptionReadMoreText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        descriptionReadMoreText = value;
    }

    public final void setDescriptionReadMoreButtonText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        descriptionReadMoreButtonText = value;
    }

    public final void setDialogSuccessButtonConfirmationMessage(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogSuccessButtonConfirmationMessage = value;
    }

    public final void setDialogAbandonButtonConfirmationMessage(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogAbandonButtonConfirmationMessage = value;
    }

    public final void setDialogSingleButtonConfirmationMessage(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogSingleButtonConfirmationMessage = value;
    }

    public final void setDialogQuitButtonConfirmationTitle(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogQuitButtonConfirmationTitle = value;
    }

    public final void setDialogQuitButtonConfirmationMessage(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogQuitButtonConfirmationMessage = value;
    }

    public final void setDialogButtonAcceptText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogButtonAcceptText = value;
    }

    public final void setDialogButtonCancelText(String value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        dialogButtonCancelText = value;
    }

    /**
     * The Bitmap setters accept null and keep the passed reference without copying it.
     */
    public final void setDismissImagePressedStateButton(Bitmap value) {
        dismissImagePressedStateButton = value;
    }

    public final void setDismissImageDefaultStateButton(Bitmap value) {
        dismissImageDefaultStateButton = value;
    }

    public final void setBarLogo(Bitmap value) {
        barLogo = value;
    }

    /**
     * Rejecting null here keeps the barMode invariant that isFloating, equals and hashCode rely
     * on.
     */
    public final void setBarMode(TaskBarType value) {
        Intrinsics.checkNotNull(value,"<set-?>");
        barMode = value;
    }

    /**
     * False for null or an empty string, true otherwise. A URL made only of spaces still counts as
     * present, because isEmpty checks length alone.
     */
    public final boolean hasTaskUrl() {
        return nextTaskUrl != null && !nextTaskUrl.isEmpty();
    }

    /**
     * Accepts null, which hasTaskUrl then reports as no URL.
     */
    public final void setNextTaskUrl(String value) {
        nextTaskUrl = value;
    }

    public final void setSessionReplayInfo(JSONObject value) {
        sessionReplayInfo = value;
    }

    public final JSONArray getInterceptQuestions() {
        return interceptQuestions;
    }

    public final JSONArray getInterceptUrlValidations() {
        return interceptUrlValidations;
    }

    public final JSONArray getQuestionUrlConditions() {
        return questionUrlConditions;
    }

    /**
     * Stores the array reference as given. Later changes to the caller's array show through
     * getInterceptQuestions and in equals and hashCode.
     */
    public final void setInterceptQuestions(JSONArray value) {
        interceptQuestions = value;
    }

    public final void setInterceptUrlValidations(JSONArray value) {
        interceptUrlValidations = value;
    }

    public final void setQuestionUrlConditions(JSONArray value) {
        questionUrlConditions = value;
    }

    /**
     * Same reference returns true straight away. Otherwise the other object must be a
     * TaskInfoModel whose every field matches, including Bitmaps and JSON values as compared by
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips straight to true. Only distinct objects reach the
        // field-by-field comparison.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false.
            if (other instanceof TaskInfoModel) {
                TaskInfoModel model = (TaskInfoModel) other;
                // Primitive fields use ==. descriptionTextSize uses Float.compare to match
                // floatToIntBits in hashCode. Object fields count as equal when both are null. The
                // && chain stops at the first mismatch.
                if (id == model.id && Intrinsics.areEqual(code, model.code) && hasOnlySingleButton == model.hasOnlySingleButton && hasReadMoreButton == model.hasReadMoreButton && hasQuitButton == model.hasQuitButton && hasConfirmationMessage == model.hasConfirmationMessage && hasFaceTimeVideo == model.hasFaceTimeVideo && hasFaceTimeAudio == model.hasFaceTimeAudio && hasContinuousTask == model.hasContinuousTask && hasBrowserControlsEnabled == model.hasBrowserControlsEnabled && hasBrowserLocationBarEnabled == model.hasBrowserLocationBarEnabled && showTaskDescription == model.showTaskDescription && leftSideBarBackgroundColor == model.leftSideBarBackgroundColor && Intrinsics.areEqual(successButtonText, model.successButtonText) && successButtonColor == model.successButtonColor && successButtonTextColor == model.successButtonTextColor && Intrinsics.areEqual(abandonButtonText, model.abandonButtonText) && abandonButtonColor == model.abandonButtonColor && abandonButtonTextColor == model.abandonButtonTextColor && Intrinsics.areEqual(singleButtonText, model.singleButtonText) && Intrinsics.areEqual(titleText, model.titleText) && Intrinsics.areEqual(descriptionText, model.descriptionText) && descriptionTextColor == model.descriptionTextColor && Float.compare(descriptionTextSize, model.descriptionTextSize) == 0 && descriptionBackgroundColor == model.descriptionBackgroundColor && Intrinsics.areEqual(descriptionReadMoreText, model.descriptionReadMoreText) && descriptionReadMoreTextColor == model.descriptionReadMoreTextColor && Intrinsics.areEqual(descriptionReadMoreButtonText, model.descriptionReadMoreButtonText) && Intrinsics.areEqual(dialogSuccessButtonConfirmationMessage, model.dialogSuccessButtonConfirmationMessage) && Intrinsics.areEqual(dialogAbandonButtonConfirmationMessage, model.dialogAbandonButtonConfirmationMessage) && Intrinsics.areEqual(dialogSingleButtonConfirmationMessage, model.dialogSingleButtonConfirmationMessage) && Intrinsics.areEqual(dialogQuitButtonConfirmationTitle, model.dialogQuitButtonConfirmationTitle) && Intrinsics.areEqual(dialogQuitButtonConfirmationMessage, model.dialogQuitButtonConfirmationMessage) && Intrinsics.areEqual(dialogButtonAcceptText, model.dialogButtonAcceptText) && Intrinsics.areEqual(dialogButtonCancelText, model.dialogButtonCancelText) && Intrinsics.areEqual(dismissImagePressedStateButton, model.dismissImagePressedStateButton) && Intrinsics.areEqual(dismissImageDefaultStateButton, model.dismissImageDefaultStateButton) && timeoutMilliseconds == model.timeoutMilliseconds && Intrinsics.areEqual(barMode, model.barMode) && Intrinsics.areEqual(barLogo, model.barLogo) && Intrinsics.areEqual(nextTaskUrl, model.nextTaskUrl) && Intrinsics.areEqual(sessionReplayInfo, model.sessionReplayInfo) && Intrinsics.areEqual(interceptQuestions, model.interceptQuestions) && Intrinsics.areEqual(interceptUrlValidations, model.interceptUrlValidations) && Intrinsics.areEqual(questionUrlConditions, model.questionUrlConditions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, each step computing result*31
        // plus the field's hash. Booleans add 1 or 0, ints add themselves, nulls add 0, and
        // overflow just wraps. With id 1 and an empty code the first step gives 1*31+0 = 31, and
        // hasOnlySingleButton true then gives 31*31+1 = 962. Any field added to equals must be
        // added here as well, or equal models could hash differently.
        int result = id * 31 + (code != null ? code.hashCode() : 0);
        result = result * 31 + (hasOnlySingleButton ? 1 : 0);
        result = result * 31 + (hasReadMoreButton ? 1 : 0);
        result = result * 31 + (hasQuitButton ? 1 : 0);
        result = result * 31 + (hasConfirmationMessage ? 1 : 0);
        result = result * 31 + (hasFaceTimeVideo ? 1 : 0);
        result = result * 31 + (hasFaceTimeAudio ? 1 : 0);
        result = result * 31 + (hasContinuousTask ? 1 : 0);
        result = result * 31 + (hasBrowserControlsEnabled ? 1 : 0);
        result = result * 31 + (hasBrowserLocationBarEnabled ? 1 : 0);
        result = result * 31 + (showTaskDescription ? 1 : 0);
        result = result * 31 + leftSideBarBackgroundColor;
        result = result * 31 + (successButtonText != null ? successButtonText.hashCode() : 0);
        result = result * 31 + successButtonColor;
        result = result * 31 + successButtonTextColor;
        result = result * 31 + (abandonButtonText != null ? abandonButtonText.hashCode() : 0);
        result = result * 31 + abandonButtonColor;
        result = result * 31 + abandonButtonTextColor;
        result = result * 31 + (singleButtonText != null ? singleButtonText.hashCode() : 0);
        result = result * 31 + (titleText != null ? titleText.hashCode() : 0);
        result = result * 31 + (descriptionText != null ? descriptionText.hashCode() : 0);
        result = result * 31 + descriptionTextColor;
        // floatToIntBits pairs with Float.compare in equals, so NaN sizes hash alike and 0.0f and
        // -0.0f hash apart, just as they compare.
        result = result * 31 + Float.floatToIntBits(descriptionTextSize);
        result = result * 31 + descriptionBackgroundColor;
        result = result * 31 + (descriptionReadMoreText != null ? descriptionReadMoreText.hashCode() : 0);
        result = result * 31 + descriptionReadMoreTextColor;
        result = result * 31 + (descriptionReadMoreButtonText != null ? descriptionReadMoreButtonText.hashCode() : 0);
        result = result * 31 + (dialogSuccessButtonConfirmationMessage != null ? dialogSuccessButtonConfirmationMessage.hashCode() : 0);
        result = result * 31 + (dialogAbandonButtonConfirmationMessage != null ? dialogAbandonButtonConfirmationMessage.hashCode() : 0);
        result = result * 31 + (dialogSingleButtonConfirmationMessage != null ? dialogSingleButtonConfirmationMessage.hashCode() : 0);
        result = result * 31 + (dialogQuitButtonConfirmationTitle != null ? dialogQuitButtonConfirmationTitle.hashCode() : 0);
        result = result * 31 + (dialogQuitButtonConfirmationMessage != null ? dialogQuitButtonConfirmationMessage.hashCode() : 0);
        result = result * 31 + (dialogButtonAcceptText != null ? dialogButtonAcceptText.hashCode() : 0);
        result = result * 31 + (dialogButtonCancelText != null ? dialogButtonCancelText.hashCode() : 0);
        result = result * 31 + (dismissImagePressedStateButton != null ? dismissImagePressedStateButton.hashCode() : 0);
        result = result * 31 + (dismissImageDefaultStateButton != null ? dismissImageDefaultStateButton.hashCode() : 0);
        // XOR of the high and low 32 bits folds the long into an int. For 4294967297 (2^32+1),
        // v>>>32 is 1 and v^1 is 2^32, which casts to 0.
        result = result * 31 + (int) (timeoutMilliseconds ^ timeoutMilliseconds >>> 32);
        result = result * 31 + (barMode != null ? barMode.hashCode() : 0);
        result = result * 31 + (barLogo != null ? barLogo.hashCode() : 0);
        result = result * 31 + (nextTaskUrl != null ? nextTaskUrl.hashCode() : 0);
        result = result * 31 + (sessionReplayInfo != null ? sessionReplayInfo.hashCode() : 0);
        result = result * 31 + (interceptQuestions != null ? interceptQuestions.hashCode() : 0);
        result = result * 31 + (interceptUrlValidations != null ? interceptUrlValidations.hashCode() : 0);
        result = result * 31 + (questionUrlConditions != null ? questionUrlConditions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value. Null fields print as null, Bitmaps use their own
        // toString, and JSON values print their content, so texts and payloads appear in full
        // wherever this string is logged.
        return "TaskInfoModel(id=" + id +
                ", code=" + code +
                ", hasOnlySingleButton=" + hasOnlySingleButton +
                ", hasReadMoreButton=" + hasReadMoreButton +
                ", hasQuitButton=" + hasQuitButton +
                ", hasConfirmationMessage=" + hasConfirmationMessage +
                ", hasFaceTimeVideo=" + hasFaceTimeVideo +
                ", hasFaceTimeAudio=" + hasFaceTimeAudio +
                ", hasContinuousTask=" + hasContinuousTask +
                ", hasBrowserControlsEnabled=" + hasBrowserControlsEnabled +
                ", hasBrowserLocationBarEnabled=" + hasBrowserLocationBarEnabled +
                ", showTaskDescription=" + showTaskDescription +
                ", leftSideBarBackgroundColor=" + leftSideBarBackgroundColor +
                ", successButtonText=" + successButtonText +
                ", successButtonColor=" + successButtonColor +
                ", successButtonTextColor=" + successButtonTextColor +
                ", abandonButtonText=" + abandonButtonText +
                ", abandonButtonColor=" + abandonButtonColor +
                ", abandonButtonTextColor=" + abandonButtonTextColor +
                ", singleButtonText=" + singleButtonText +
                ", titleText=" + titleText +
                ", descriptionText=" + descriptionText +
                ", descriptionTextColor=" + descriptionTextColor +
                ", descriptionTextSize=" + descriptionTextSize +
                ", descriptionBackgroundColor=" + descriptionBackgroundColor +
                ", descriptionReadMoreText=" + descriptionReadMoreText +
                ", descriptionReadMoreTextColor=" + descriptionReadMoreTextColor +
                ", descriptionReadMoreButtonText=" + descriptionReadMoreButtonText +
                ", dialogSuccessButtonConfirmationMessage=" + dialogSuccessButtonConfirmationMessage +
                ", dialogAbandonButtonConfirmationMessage=" + dialogAbandonButtonConfirmationMessage +
                ", dialogSingleButtonConfirmationMessage=" + dialogSingleButtonConfirmationMessage +
                ", dialogQuitButtonConfirmationTitle=" + dialogQuitButtonConfirmationTitle +
                ", dialogQuitButtonConfirmationMessage=" + dialogQuitButtonConfirmationMessage +
                ", dialogButtonAcceptText=" + dialogButtonAcceptText +
                ", dialogButtonCancelText=" + dialogButtonCancelText +
                ", dismissImagePressedStateButton=" + dismissImagePressedStateButton +
                ", dismissImageDefaultStateButton=" + dismissImageDefaultStateButton +
                ", timeoutMilliseconds=" + timeoutMilliseconds +
                ", barMode=" + barMode +
                ", barLogo=" + barLogo +
                ", nextTaskUrl=" + nextTaskUrl +
                ", sessionReplayInfo=" + sessionReplayInfo +
                ", interceptQuestions=" + interceptQuestions +
                ", interceptUrlValidations=" + interceptUrlValidations +
                ", questionUrlConditions=" + questionUrlConditions +
                ")";
    }

    /**
     * The named colour setters from here down write the same fields as b(int) through i(int), so
     * either form may be used.
     */
    public final void setLeftSideBarBackgroundColor(int value) {
        this.leftSideBarBackgroundColor = value;
    }

    public final void setSuccessButtonColor(int value) {
        this.successButtonColor = value;
    }

    public final void setSuccessButtonTextColor(int value) {
        this.successButtonTextColor = value;
    }

    public final void setAbandonButtonColor(int value) {
        this.abandonButtonColor = value;
    }

    public final void setAbandonButtonTextColor(int value) {
        this.abandonButtonTextColor = value;
    }

    public final void setDescriptionTextColor(int value) {
        this.descriptionTextColor = value;
    }

    public final void setDescriptionBackgroundColor(int value) {
        this.descriptionBackgroundColor = value;
    }

    public final void setDescriptionReadMoreTextColor(int value) {
        this.descriptionReadMoreTextColor = value;
    }
}
