/*
 * Holds every value the floating bar uses: which buttons and features are shown, colors, button
 * and description texts, confirmation-dialog texts, two dismiss-button bitmaps and an HTML flag.
 * The mask-based constructor builds a full argument list by putting defaults in place of the
 * flagged arguments, then delegates to the checked constructor, which rejects null for every
 * String and stores the fields. The no-argument constructor uses this path with every mask bit
 * set. After construction the fields stay mutable through setters, which is how
 * FloatingBarModelMapper.populate fills an instance in place. equals, hashCode and toString all
 * cover the same 33 fields in declaration order.
 */
package com.zalviria.sdk.task.floatingbar;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingBarModel {
    /**
     * The seven has* flags default to false. The mapper sets hasQuitButton only when the task type
     * is not TBM and the task info enables the quit button.
     */
    private boolean hasOnlySingleButton;
    private boolean hasReadMoreButton;
    private boolean hasQuitButton;
    private boolean hasConfirmationMessage;
    private boolean hasFaceTimeVideo;
    private boolean hasFaceTimeAudio;
    private boolean hasContinuousTask;

    /**
     * Colors are plain ints with 0 as the default. Nothing here checks their range, so any int,
     * including a negative one, is stored as given.
     */
    private int popupBackgroundColor;
    private int leftSideBarBackgroundColor;

    /**
     * This String field and every other String field are kept non-null by the checked constructor
     * and the setters. Their default is "", not null.
     */
    private String successButtonText;
    private int successButtonColor;
    private int successButtonTextColor;
    private String abandonButtonText;
    private int abandonButtonColor;
    private int abandonButtonTextColor;
    private String quitButtonText;

    private String singleButtonText;

    private String titleText;
    private String descriptionText;
    private int descriptionTextColor;
    /**
     * descriptionTextSize defaults to 0.0f. equals compares it with Float.compare and hashCode
     * uses Float.floatToIntBits, so sizes 0.0f and -0.0f make unequal models, while two NaN sizes
     * make equal ones.
     */
    private float descriptionTextSize;

    private String descriptionReadMoreText;
    private int descriptionReadMoreTextColor;

    private String dialogSuccessButtonConfirmationMessage;
    private String dialogAbandonButtonConfirmationMessage;
    private String dialogSingleButtonConfirmationMessage;
    private String dialogQuitButtonConfirmationTitle;
    private String dialogQuitButtonConfirmationMessage;
    private String dialogButtonAcceptText;
    private String dialogButtonCancelText;

    /**
     * The two dismiss bitmaps are the only reference fields allowed to be null. They default to
     * null, and their setters accept null.
     */
    private Bitmap dismissImagePressedStateButton;
    private Bitmap dismissImageDefaultStateButton;

    /**
     * isHtml defaults to false. The mapper sets it to true exactly when the task type is TBM.
     */
    private boolean isHtml;

    // All parameters take their default values.
    public FloatingBarModel() {
        // Passing null for the Strings is allowed here because the mask constructor replaces every
        // argument before the null checks run. The first mask, -1, has all 32 bits set and covers
        // the first 32 parameters. The second mask, 1, covers isHtml. The result has every boolean
        // false, every int 0, a size of 0.0f, every String "" and both bitmaps null.
        this(false, false, false, false, false, false, false, 0, 0, null, 0, 0, null, 0, 0, null, null, null, null, 0,
                0.0F, null, 0, null, null, null, null, null, null, null, null, null, false, -1, 1, null);
    }

    /**
     * Takes all 33 values in field order. The fourteen String checks all run before any
     * assignment, so a single null String throws and no object is built. The bitmap parameters are
     * not checked and may be null.
     */
    public FloatingBarModel(final boolean hasOnlySingleButton, final boolean hasReadMoreButton, final boolean hasQuitButton, final boolean hasConfirmationMessage, final boolean hasFaceTimeVideo, final boolean hasFaceTimeAudio, final boolean hasContinuousTask, final int popupBackgroundColor, final int leftSideBarBackgroundColor, final String successButtonText, final int successButtonColor, final int successButtonTextColor, final String abandonButtonText, final int abandonButtonColor, final int abandonButtonTextColor, final String quitButtonText, final String singleButtonText, final String titleText, final String descriptionText, final int descriptionTextColor, final float descriptionTextSize, final String descriptionReadMoreText, final int descriptionReadMoreTextColor, final String dialogSuccessButtonConfirmationMessage, final String dialogAbandonButtonConfirmationMessage, final String dialogSingleButtonConfirmationMessage, final String dialogQuitButtonConfirmationTitle, final String dialogQuitButtonConfirmationMessage, final String dialogButtonAcceptText, final String dialogButtonCancelText, final Bitmap dismissImagePressedStateButton, final Bitmap dismissImageDefaultStateButton, final boolean isHtml) {
        Intrinsics.checkNotNullParameter(successButtonText, "successButtonText");
        Intrinsics.checkNotNullParameter(abandonButtonText, "abandonButtonText");
        Intrinsics.checkNotNullParameter(quitButtonText, "quitButtonText");
        Intrinsics.checkNotNullParameter(singleButtonText, "singleButtonText");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
        Intrinsics.checkNotNullParameter(descriptionReadMoreText, "descriptionReadMoreText");
        Intrinsics.checkNotNullParameter(dialogSuccessButtonConfirmationMessage, "dialogSuccessButtonConfirmationMessage");
        Intrinsics.checkNotNullParameter(dialogAbandonButtonConfirmationMessage, "dialogAbandonButtonConfirmationMessage");
        Intrinsics.checkNotNullParameter(dialogSingleButtonConfirmationMessage, "dialogSingleButtonConfirmationMessage");
        Intrinsics.checkNotNullParameter(dialogQuitButtonConfirmationTitle, "dialogQuitButtonConfirmationTitle");
        Intrinsics.checkNotNullParameter(dialogQuitButtonConfirmationMessage, "dialogQuitButtonConfirmationMessage");
        Intrinsics.checkNotNullParameter(dialogButtonAcceptText, "dialogButtonAcceptText");
        Intrinsics.checkNotNullParameter(dialogButtonCancelText, "dialogButtonCancelText");
        this.hasOnlySingleButton = hasOnlySingleButton;
        this.hasReadMoreButton = hasReadMoreButton;
        this.hasQuitButton = hasQuitButton;
        this.hasConfirmationMessage = hasConfirmationMessage;
        this.hasFaceTimeVideo = hasFaceTimeVideo;
        this.hasFaceTimeAudio = hasFaceTimeAudio;
        this.hasContinuousTask = hasContinuousTask;
        this.popupBackgroundColor = popupBackgroundColor;
        this.leftSideBarBackgroundColor = leftSideBarBackgroundColor;
        this.successButtonText = successButtonText;
        this.successButtonColor = successButtonColor;
        this.successButtonTextColor = successButtonTextColor;
        this.abandonButtonText = abandonButtonText;
        this.abandonButtonColor = abandonButtonColor;
        this.abandonButtonTextColor = abandonButtonTextColor;
        this.quitButtonText = quitButtonText;
        this.singleButtonText = singleButtonText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.descriptionTextColor = descriptionTextColor;
        this.descriptionTextSize = descriptionTextSize;
        this.descriptionReadMoreText = descriptionReadMoreText;
        this.descriptionReadMoreTextColor = descriptionReadMoreTextColor;
        this.dialogSuccessButtonConfirmationMessage = dialogSuccessButtonConfirmationMessage;
        this.dialogAbandonButtonConfirmationMessage = dialogAbandonButtonConfirmationMessage;
        this.dialogSingleButtonConfirmationMessage = dialogSingleButtonConfirmationMessage;
        this.dialogQuitButtonConfirmationTitle = dialogQuitButtonConfirmationTitle;
        this.dialogQuitButtonConfirmationMessage = dialogQuitButtonConfirmationMessage;
        this.dialogButtonAcceptText = dialogButtonAcceptText;
        this.dialogButtonCancelText = dialogButtonCancelText;
        this.dismissImagePressedStateButton = dismissImagePressedStateButton;
        this.dismissImageDefaultStateButton = dismissImageDefaultStateButton;
        this.isHtml = isHtml;
    }

    public final Bitmap getDismissImagePressedStateButton() {
        return this.dismissImagePressedStateButton;
    }

    public final Bitmap getDismissImageDefaultStateButton() {
        return this.dismissImageDefaultStateButton;
    }

    public final boolean isHtml() {
        return this.isHtml;
    }

    public final void setHtml(boolean z) {
        this.isHtml = z;
    }

    /**
     * Any float is stored unchanged, including negative values and NaN. The mapper copies the task
     * info's description text size here.
     */
    public final void setDescriptionTextSize(float f) {
        this.descriptionTextSize = f;
    }

    /**
     * The mapper fills this with the task info's description background color, not with a separate
     * popup color.
     */
    public final void setPopupBackgroundColor(int i) {
        this.popupBackgroundColor = i;
    }

    /**
     * Stores the reference as passed. Null is accepted and is also the default.
     */
    public final void setDismissImagePressedStateButton(Bitmap bitmap) {
        this.dismissImagePressedStateButton = bitmap;
    }

    /**
     * Each String setter throws on null, reporting the Kotlin setter-parameter name, so the
     * constructor's non-null rule holds for the object's whole life. When the check throws, the
     * previous value stays in place.
     */
    public final void setSuccessButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.successButtonText = str;
    }

    public final void setHasOnlySingleButton(boolean z) {
        this.hasOnlySingleButton = z;
    }

    public final boolean hasOnlySingleButton() {
        return this.hasOnlySingleButton;
    }

    public final void setLeftSideBarBackgroundColor(int i) {
        this.leftSideBarBackgroundColor = i;
    }

    public final void setDismissImageDefaultStateButton(Bitmap bitmap) {
        this.dismissImageDefaultStateButton = bitmap;
    }

    public final void setAbandonButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.abandonButtonText = str;
    }

    public final void setHasReadMoreButton(boolean z) {
        this.hasReadMoreButton = z;
    }

    public final boolean hasReadMoreButton() {
        return this.hasReadMoreButton;
    }

    public final void setSuccessButtonColor(int i) {
        this.successButtonColor = i;
    }

    public final void setHasQuitButton(boolean z) {
        this.hasQuitButton = z;
    }

    public final boolean hasQuitButton() {
        return this.hasQuitButton;
    }

    public final void setQuitButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.quitButtonText = str;
    }

    public final void setSingleButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.singleButtonText = str;
    }

    public final void setHasConfirmationMessage(boolean z) {
        this.hasConfirmationMessage = z;
    }

    public final boolean hasConfirmationMessage() {
        return this.hasConfirmationMessage;
    }

    public final void setSuccessButtonTextColor(int i) {
        this.successButtonTextColor = i;
    }

    public final void setHasFaceTimeVideo(boolean z) {
        this.hasFaceTimeVideo = z;
    }

    public final boolean hasFaceTimeVideo() {
        return this.hasFaceTimeVideo;
    }

    public final void setTitleText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.titleText = str;
    }

    public final void setAbandonButtonColor(int i) {
        this.abandonButtonColor = i;
    }

    public final void setHasFaceTimeAudio(boolean z) {
        this.hasFaceTimeAudio = z;
    }

    public final boolean hasFaceTimeAudio() {
        return this.hasFaceTimeAudio;
    }

    public final void setDescriptionText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descriptionText = str;
    }

    public final void setAbandonButtonTextColor(int i) {
        this.abandonButtonTextColor = i;
    }

    public final void setHasContinuousTask(boolean z) {
        this.hasContinuousTask = z;
    }

    public final int getPopupBackgroundColor() {
        return this.popupBackgroundColor;
    }

    public final void setDescriptionReadMoreText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descriptionReadMoreText = str;
    }

    public final void setDescriptionReadMoreTextColor(int i) {
        this.descriptionReadMoreTextColor = i;
    }

    public final void setDescriptionTextColor(int i) {
        this.descriptionTextColor = i;
    }

    public final int getLeftSideBarBackgroundColor() {
        return this.leftSideBarBackgroundColor;
    }

    /**
     * The dialog text setters follow the same non-null rule. The model only stores these texts; it
     * does not decide when a confirmation dialog is shown.
     */
    public final void setDialogSuccessButtonConfirmationMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogSuccessButtonConfirmationMessage = str;
    }

    public final void setDialogAbandonButtonConfirmationMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogAbandonButtonConfirmationMessage = str;
    }

    public final void setDialogSingleButtonConfirmationMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogSingleButtonConfirmationMessage = str;
    }

    public final void setDialogQuitButtonConfirmationTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogQuitButtonConfirmationTitle = str;
    }

    public final void setDialogQuitButtonConfirmationMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogQuitButtonConfirmationMessage = str;
    }

    public final void setDialogButtonAcceptText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogButtonAcceptText = str;
    }

    public final void setDialogButtonCancelText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dialogButtonCancelText = str;
    }

    public final String getSuccessButtonText() {
        return this.successButtonText;
    }

    public final int getSuccessButtonColor() {
        return this.successButtonColor;
    }

    public final int getSuccessButtonTextColor() {
        return this.successButtonTextColor;
    }

    public final String getAbandonButtonText() {
        return this.abandonButtonText;
    }

    public final int getAbandonButtonColor() {
        return this.abandonButtonColor;
    }

    public final int getAbandonButtonTextColor() {
        return this.abandonButtonTextColor;
    }

    public final String getQuitButtonText() {
        return this.quitButtonText;
    }

    public final String getSingleButtonText() {
        return this.singleButtonText;
    }

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    public final int getDescriptionTextColor() {
        return this.descriptionTextColor;
    }

    public final float getDescriptionTextSize() {
        return this.descriptionTextSize;
    }

    public final String getDescriptionReadMoreText() {
        return this.descriptionReadMoreText;
    }

    public final String getDialogSuccessButtonConfirmationMessage() {
        return this.dialogSuccessButtonConfirmationMessage;
    }

    public final String getDialogAbandonButtonConfirmationMessage() {
        return this.dialogAbandonButtonConfirmationMessage;
    }

    public final String getDialogSingleButtonConfirmationMessage() {
        return this.dialogSingleButtonConfirmationMessage;
    }

    public final String getDialogQuitButtonConfirmationMessage() {
        return this.dialogQuitButtonConfirmationMessage;
    }

    public final String getDialogButtonAcceptText() {
        return this.dialogButtonAcceptText;
    }

    public final String getDialogButtonCancelText() {
        return this.dialogButtonCancelText;
    }

    @Override
    public boolean equals(Object obj) {
        // The same-reference shortcut skips the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof FloatingBarModel)) {
            return false;
        }
        FloatingBarModel floatingBarModel = (FloatingBarModel) obj;
        // Compares every field: primitives with ==, the float with Float.compare, and Strings and
        // bitmaps with Intrinsics.areEqual, which is null-safe and otherwise calls equals on the
        // left value. Any field added or removed must change here, in hashCode and in toString
        // together, or two equal models could hash differently.
        return this.hasOnlySingleButton == floatingBarModel.hasOnlySingleButton && this.hasReadMoreButton == floatingBarModel.hasReadMoreButton && this.hasQuitButton == floatingBarModel.hasQuitButton && this.hasConfirmationMessage == floatingBarModel.hasConfirmationMessage && this.hasFaceTimeVideo == floatingBarModel.hasFaceTimeVideo && this.hasFaceTimeAudio == floatingBarModel.hasFaceTimeAudio && this.hasContinuousTask == floatingBarModel.hasContinuousTask && this.popupBackgroundColor == floatingBarModel.popupBackgroundColor && this.leftSideBarBackgroundColor == floatingBarModel.leftSideBarBackgroundColor && Intrinsics.areEqual((Object) this.successButtonText, (Object) floatingBarModel.successButtonText) && this.successButtonColor == floatingBarModel.successButtonColor && this.successButtonTextColor == floatingBarModel.successButtonTextColor && Intrinsics.areEqual((Object) this.abandonButtonText, (Object) floatingBarModel.abandonButtonText) && this.abandonButtonColor == floatingBarModel.abandonButtonColor && this.abandonButtonTextColor == floatingBarModel.abandonButtonTextColor && Intrinsics.areEqual((Object) this.quitButtonText, (Object) floatingBarModel.quitButtonText) && Intrinsics.areEqual((Object) this.singleButtonText, (Object) floatingBarModel.singleButtonText) && Intrinsics.areEqual((Object) this.titleText, (Object) floatingBarModel.titleText) && Intrinsics.areEqual((Object) this.descriptionText, (Object) floatingBarModel.descriptionText) && this.descriptionTextColor == floatingBarModel.descriptionTextColor && Float.compare(this.descriptionTextSize, floatingBarModel.descriptionTextSize) == 0 && Intrinsics.areEqual((Object) this.descriptionReadMoreText, (Object) floatingBarModel.descriptionReadMoreText) && this.descriptionReadMoreTextColor == floatingBarModel.descriptionReadMoreTextColor && Intrinsics.areEqual((Object) this.dialogSuccessButtonConfirmationMessage, (Object) floatingBarModel.dialogSuccessButtonConfirmationMessage) && Intrinsics.areEqual((Object) this.dialogAbandonButtonConfirmationMessage, (Object) floatingBarModel.dialogAbandonButtonConfirmationMessage) && Intrinsics.areEqual((Object) this.dialogSingleButtonConfirmationMessage, (Object) floatingBarModel.dialogSingleButtonConfirmationMessage) && Intrinsics.areEqual((Object) this.dialogQuitButtonConfirmationTitle, (Object) floatingBarModel.dialogQuitButtonConfirmationTitle) && Intrinsics.areEqual((Object) this.dialogQuitButtonConfirmationMessage, (Object) floatingBarModel.dialogQuitButtonConfirmationMessage) && Intrinsics.areEqual((Object) this.dialogButtonAcceptText, (Object) floatingBarModel.dialogButtonAcceptText) && Intrinsics.areEqual((Object) this.dialogButtonCancelText, (Object) floatingBarModel.dialogButtonCancelText) && Intrinsics.areEqual(this.dismissImagePressedStateButton, floatingBarModel.dismissImagePressedStateButton) && Intrinsics.areEqual(this.dismissImageDefaultStateButton, floatingBarModel.dismissImageDefaultStateButton) && this.isHtml == floatingBarModel.isHtml;
    }

    @Override
    public int hashCode() {
        // Builds a polynomial over the fields in declaration order with multiplier 31, counting
        // each boolean as 1 or 0. For example, with hasOnlySingleButton true the result here is
        // 1*31 = 31. If hasReadMoreButton is false, the next line gives (31+0)*31 = 961. Overflow
        // wraps around in int arithmetic, which does not matter for a hash.
        int result = (this.hasOnlySingleButton ? 1 : 0) * 31;
        result = (result + (this.hasReadMoreButton ? 1 : 0)) * 31;
        result = (result + (this.hasQuitButton ? 1 : 0)) * 31;
        result = (result + (this.hasConfirmationMessage ? 1 : 0)) * 31;
        result = (result + (this.hasFaceTimeVideo ? 1 : 0)) * 31;
        result = (result + (this.hasFaceTimeAudio ? 1 : 0)) * 31;
        // Folds in hasContinuousTask, then popupBackgroundColor, then leftSideBarBackgroundColor
        // in one expression, keeping the add-then-multiply pattern.
        result = (((((result + (this.hasContinuousTask ? 1 : 0)) * 31) + this.popupBackgroundColor) * 31) + this.leftSideBarBackgroundColor) * 31;
        String successText = this.successButtonText;
        // A null String would add 0, which matches areEqual treating two nulls as equal. The size
        // goes in through floatToIntBits so the hash agrees with the Float.compare used in equals.
        result = (((((((((((((((((((((((((((((((((result + (successText != null ? successText.hashCode() : 0)) * 31) + this.successButtonColor) * 31) + this.successButtonTextColor) * 31) + (this.abandonButtonText != null ? this.abandonButtonText.hashCode() : 0)) * 31) + this.abandonButtonColor) * 31) + this.abandonButtonTextColor) * 31) + (this.quitButtonText != null ? this.quitButtonText.hashCode() : 0)) * 31) + (this.singleButtonText != null ? this.singleButtonText.hashCode() : 0)) * 31) + (this.titleText != null ? this.titleText.hashCode() : 0)) * 31) + (this.descriptionText != null ? this.descriptionText.hashCode() : 0)) * 31) + this.descriptionTextColor) * 31) + Float.floatToIntBits(this.descriptionTextSize)) * 31) + (this.descriptionReadMoreText != null ? this.descriptionReadMoreText.hashCode() : 0)) * 31) + this.descriptionReadMoreTextColor) * 31) + (this.dialogSuccessButtonConfirmationMessage != null ? this.dialogSuccessButtonConfirmationMessage.hashCode() : 0)) * 31) + (this.dialogAbandonButtonConfirmationMessage != null ? this.dialogAbandonButtonConfirmationMessage.hashCode() : 0)) * 31) + (this.dialogSingleButtonConfirmationMessage != null ? this.dialogSingleButtonConfirmationMessage.hashCode() : 0)) * 31;
        String quitTitle = this.dialogQuitButtonConfirmationTitle;
        result = (((((((result + (quitTitle != null ? quitTitle.hashCode() : 0)) * 31) + (this.dialogQuitButtonConfirmationMessage != null ? this.dialogQuitButtonConfirmationMessage.hashCode() : 0)) * 31) + (this.dialogButtonAcceptText != null ? this.dialogButtonAcceptText.hashCode() : 0)) * 31) + (this.dialogButtonCancelText != null ? this.dialogButtonCancelText.hashCode() : 0)) * 31;
        Bitmap pressedImage = this.dismissImagePressedStateButton;
        // Bitmaps add their own hashCode, which stays consistent with equals because both use the
        // Bitmap's own equals and hashCode.
        result = (result + (pressedImage != null ? pressedImage.hashCode() : 0)) * 31;
        Bitmap defaultImage = this.dismissImageDefaultStateButton;
        result = (result + (defaultImage != null ? defaultImage.hashCode() : 0)) * 31;
        // The last field is added with no multiply after it, unlike every earlier step.
        return result + (this.isHtml ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order. Texts are printed in full and bitmaps
        // through their own toString, so the result can be long.
        return "FloatingBarModel(hasOnlySingleButton=" + this.hasOnlySingleButton + ", hasReadMoreButton=" + this.hasReadMoreButton + ", hasQuitButton=" + this.hasQuitButton + ", hasConfirmationMessage=" + this.hasConfirmationMessage + ", hasFaceTimeVideo=" + this.hasFaceTimeVideo + ", hasFaceTimeAudio=" + this.hasFaceTimeAudio + ", hasContinuousTask=" + this.hasContinuousTask + ", popupBackgroundColor=" + this.popupBackgroundColor + ", leftSideBarBackgroundColor=" + this.leftSideBarBackgroundColor + ", successButtonText=" + this.successButtonText + ", successButtonColor=" + this.successButtonColor + ", successButtonTextColor=" + this.successButtonTextColor + ", abandonButtonText=" + this.abandonButtonText + ", abandonButtonColor=" + this.abandonButtonColor + ", abandonButtonTextColor=" + this.abandonButtonTextColor + ", quitButtonText=" + this.quitButtonText + ", singleButtonText=" + this.singleButtonText + ", titleText=" + this.titleText + ", descriptionText=" + this.descriptionText + ", descriptionTextColor=" + this.descriptionTextColor + ", descriptionTextSize=" + this.descriptionTextSize + ", descriptionReadMoreText=" + this.descriptionReadMoreText + ", descriptionReadMoreTextColor=" + this.descriptionReadMoreTextColor + ", dialogSuccessButtonConfirmationMessage=" + this.dialogSuccessButtonConfirmationMessage + ", dialogAbandonButtonConfirmationMessage=" + this.dialogAbandonButtonConfirmationMessage + ", dialogSingleButtonConfirmationMessage=" + this.dialogSingleButtonConfirmationMessage + ", dialogQuitButtonConfirmationTitle=" + this.dialogQuitButtonConfirmationTitle + ", dialogQuitButtonConfirmationMessage=" + this.dialogQuitButtonConfirmationMessage + ", dialogButtonAcceptText=" + this.dialogButtonAcceptText + ", dialogButtonCancelText=" + this.dialogButtonCancelText + ", dismissImagePressedStateButton=" + this.dismissImagePressedStateButton + ", dismissImageDefaultStateButton=" + this.dismissImageDefaultStateButton + ", isHtml=" + this.isHtml + ")";
    }

    // Each bit set in the masks replaces the matching argument with its default value.
    public FloatingBarModel(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, int i, int i2, String str, int i3, int i4, String str2, int i5, int i6, String str3, String str4, String str5, String str6, int i7, float f, String str7, int i8, String str8, String str9, String str10, String str11, String str12, String str13, String str14, Bitmap bitmap, Bitmap bitmap2, boolean z8, int i9, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of the first mask covers parameter n+1 for the first 32 parameters, so
        // Integer.MIN_VALUE (bit 31) covers the default-state bitmap, and bit 0 of the second mask
        // covers isHtml. For example, a first mask of 512 | 1048576 with the second mask 0 puts ""
        // in place of successButtonText and 0.0f in place of descriptionTextSize, and passes every
        // other argument through. The hasContinuousTask test is written the other way round, but
        // it gives the same result. The marker argument is never read.
        this((i9 & 1) != 0 ? false : z, (i9 & 2) != 0 ? false : z2, (i9 & 4) != 0 ? false : z3, (i9 & 8) != 0 ? false : z4, (i9 & 16) != 0 ? false : z5, (i9 & 32) != 0 ? false : z6, (i9 & 64) == 0 ? z7 : false, (i9 & 128) != 0 ? 0 : i, (i9 & 256) != 0 ? 0 : i2, (i9 & 512) != 0 ? "" : str, (i9 & 1024) != 0 ? 0 : i3, (i9 & 2048) != 0 ? 0 : i4, (i9 & 4096) != 0 ? "" : str2, (i9 & 8192) != 0 ? 0 : i5, (i9 & 16384) != 0 ? 0 : i6, (i9 & 32768) != 0 ? "" : str3, (i9 & 65536) != 0 ? "" : str4, (i9 & 131072) != 0 ? "" : str5, (i9 & 262144) != 0 ? "" : str6, (i9 & 524288) != 0 ? 0 : i7, (i9 & 1048576) != 0 ? 0.0f : f, (i9 & 2097152) != 0 ? "" : str7, (i9 & 4194304) != 0 ? 0 : i8, (i9 & 8388608) != 0 ? "" : str8, (i9 & 16777216) != 0 ? "" : str9, (i9 & 33554432) != 0 ? "" : str10, (i9 & 67108864) != 0 ? "" : str11, (i9 & 134217728) != 0 ? "" : str12, (i9 & 268435456) != 0 ? "" : str13, (i9 & 536870912) != 0 ? "" : str14, (i9 & 1073741824) != 0 ? null : bitmap, (i9 & Integer.MIN_VALUE) != 0 ? null : bitmap2, (i10 & 1) != 0 ? false : z8);
    }
}
