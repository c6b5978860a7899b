/*
 * Holds the colors and texts of an upload bar across its uploading, success, error, error-alert,
 * abort and lost-data states. UploadBarTextFiller writes every field through the setters. Every
 * String field is checked non-null both in the full constructor and in each setter, so no path
 * shown here leaves a text null. The no-argument constructor routes through the mask constructor
 * to start with zero colors and empty texts. Instances compare by value: equals and hashCode both
 * cover all 24 fields, and toString prints them in declaration order.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable yet compared by value, so an instance used as a hash key or set element must not be
 * changed while it is stored there.
 */
public final class UploadBarModel {
    /**
     * The four colors are plain ints with no range check. fillModel stores ColorParser.parse
     * output here, reading the color_ub, color_bb, color_sb and color_eb config keys in that field
     * order.
     */
    private int uploadingColor;
    private int borderColor;
    private int successBarColor;
    private int errorBarColor;
    /**
     * The uploading texts come from the config keys txt_uh, txt_ut and txt_us, in that field
     * order.
     */
    private String uploadingHeader;
    private String uploadingTitle;
    private String uploadingSubtitle;
    /**
     * The success texts come from txt_sh and txt_st; when both keys are missing they get the same
     * default text.
     */
    private String successHeader;
    private String successTitle;
    /**
     * Error-state texts and the two error buttons come from txt_eh, txt_et, txt_es, txt_epb and
     * txt_esb, in that field order.
     */
    private String errorHeader;
    private String errorTitle;
    private String errorSubtitle;
    private String errorPrimaryButton;
    private String errorSecondaryButton;
    /**
     * The confirmation alert texts come from txt_eat, txt_eam, txt_eapb and txt_easb; unset, the
     * alert's primary button reuses the error secondary button's default.
     */
    private String errorAlertTitle;
    private String errorAlertMessage;
    private String errorAlertPrimaryButton;
    private String errorAlertSecondaryButton;
    /**
     * Abort texts come from txt_ah, txt_at and txt_apb.
     */
    private String abortHeader;
    private String abortTitle;
    private String abortPrimaryButton;
    /**
     * The lost-data texts are the only ones taken from Android string resources rather than the
     * upload config.
     */
    private String lostDataHeader;
    private String lostDataTitle;
    private String lostDataButton;

    public final int getUploadingColor() {
        return uploadingColor;
    }

    /**
     * Color setters accept any int with no check, unlike the String setters.
     */
    public final void setUploadingColor(int value) {
        uploadingColor = value;
    }

    public final String getUploadingHeader() {
        return uploadingHeader;
    }

    public final void setUploadingHeader(String value) {
        // Throws on null before assigning, so a failed call leaves the previous text in place; the
        // check reports the parameter as "<set-?>" rather than by its name.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        uploadingHeader = value;
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final void setBorderColor(int value) {
        borderColor = value;
    }

    public final String getUploadingTitle() {
        return uploadingTitle;
    }

    public final void setUploadingTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        uploadingTitle = value;
    }

    public final int getSuccessBarColor() {
        return successBarColor;
    }

    public final void setSuccessBarColor(int value) {
        successBarColor = value;
    }

    public final String getUploadingSubtitle() {
        return uploadingSubtitle;
    }

    public final void setUploadingSubtitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        uploadingSubtitle = value;
    }

    public final int getErrorBarColor() {
        return errorBarColor;
    }

    public final void setErrorBarColor(int value) {
        errorBarColor = value;
    }

    public final String getSuccessHeader() {
        return successHeader;
    }

    public final void setSuccessHeader(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        successHeader = value;
    }

    public final String getSuccessTitle() {
        return successTitle;
    }

    public final void setSuccessTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        successTitle = value;
    }

    public final String getErrorHeader() {
        return errorHeader;
    }

    public final void setErrorHeader(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorHeader = value;
    }

    public final String getErrorTitle() {
        return errorTitle;
    }

    public final void setErrorTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorTitle = value;
    }

    public final String getErrorSubtitle() {
        return errorSubtitle;
    }

    public final void setErrorSubtitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorSubtitle = value;
    }

    public final String getErrorPrimaryButton() {
        return errorPrimaryButton;
    }

    public final void setErrorPrimaryButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorPrimaryButton = value;
    }

    public final String getErrorSecondaryButton() {
        return errorSecondaryButton;
    }

    public final void setErrorSecondaryButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorSecondaryButton = value;
    }

    public final String getErrorAlertTitle() {
        return errorAlertTitle;
    }

    public final void setErrorAlertTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorAlertTitle = value;
    }

    public final String getErrorAlertMessage() {
        return errorAlertMessage;
    }

    public final void setErrorAlertMessage(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorAlertMessage = value;
    }

    public final String getErrorAlertPrimaryButton() {
        return errorAlertPrimaryButton;
    }

    public final void setErrorAlertPrimaryButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorAlertPrimaryButton = value;
    }

    public final String getErrorAlertSecondaryButton() {
        return errorAlertSecondaryButton;
    }

    public final void setErrorAlertSecondaryButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        errorAlertSecondaryButton = value;
    }

    public final String getAbortHeader() {
        return abortHeader;
    }

    public final void setAbortHeader(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        abortHeader = value;
    }

    public final String getAbortTitle() {
        return abortTitle;
    }

    public final void setAbortTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        abortTitle = value;
    }

    public final String getAbortPrimaryButton() {
        return abortPrimaryButton;
    }

    public final void setAbortPrimaryButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        abortPrimaryButton = value;
    }

    public final String getLostDataHeader() {
        return lostDataHeader;
    }

    public final void setLostDataHeader(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        lostDataHeader = value;
    }

    public final String getLostDataTitle() {
        return lostDataTitle;
    }

    public final void setLostDataTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        lostDataTitle = value;
    }

    public final String getLostDataButton() {
        return lostDataButton;
    }

    public final void setLostDataButton(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        lostDataButton = value;
    }

    /**
     * Passes null for every String, which on its own would fail the null checks, but the mask
     * 16777215 is 2^24 − 1: all 24 bits from 1 to 8388608 are set. The mask constructor therefore
     * swaps every argument for its default first, giving colors of 0 and texts of "".
     */
    public UploadBarModel() {
        this(0, 0, 0, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 16777215, (DefaultConstructorMarker)null);
    }

    /**
     * Validates all twenty String arguments before assigning any field, so a null in any position
     * throws and no half-filled object is returned. The four colors are primitives and need no
     * check.
     */
    public UploadBarModel(int uploadingColor, int borderColor, int successBarColor, int errorBarColor, String uploadingHeader, String uploadingTitle, String uploadingSubtitle, String successHeader, String successTitle, String errorHeader, String errorTitle, String errorSubtitle, String errorPrimaryButton, String errorSecondaryButton, String errorAlertTitle, String errorAlertMessage, String errorAlertPrimaryButton, String errorAlertSecondaryButton, String abortHeader, String abortTitle, String abortPrimaryButton, String lostDataHeader, String lostDataTitle, String lostDataButton) {
        Intrinsics.checkParameterIsNotNull(uploadingHeader, "uploadingHeader");
        Intrinsics.checkParameterIsNotNull(uploadingTitle, "uploadingTitle");
        Intrinsics.checkParameterIsNotNull(uploadingSubtitle, "uploadingSubtitle");
        Intrinsics.checkParameterIsNotNull(successHeader, "successHeader");
        Intrinsics.checkParameterIsNotNull(successTitle, "successTitle");
        Intrinsics.checkParameterIsNotNull(errorHeader, "errorHeader");
        Intrinsics.checkParameterIsNotNull(errorTitle, "errorTitle");
        Intrinsics.checkParameterIsNotNull(errorSubtitle, "errorSubtitle");
        Intrinsics.checkParameterIsNotNull(errorPrimaryButton, "errorPrimaryButton");
        Intrinsics.checkParameterIsNotNull(errorSecondaryButton, "errorSecondaryButton");
        Intrinsics.checkParameterIsNotNull(errorAlertTitle, "errorAlertTitle");
        Intrinsics.checkParameterIsNotNull(errorAlertMessage, "errorAlertMessage");
        Intrinsics.checkParameterIsNotNull(errorAlertPrimaryButton, "errorAlertPrimaryButton");
        Intrinsics.checkParameterIsNotNull(errorAlertSecondaryButton, "errorAlertSecondaryButton");
        Intrinsics.checkParameterIsNotNull(abortHeader, "abortHeader");
        Intrinsics.checkParameterIsNotNull(abortTitle, "abortTitle");
        Intrinsics.checkParameterIsNotNull(abortPrimaryButton, "abortPrimaryButton");
        Intrinsics.checkParameterIsNotNull(lostDataHeader, "lostDataHeader");
        Intrinsics.checkParameterIsNotNull(lostDataTitle, "lostDataTitle");
        Intrinsics.checkParameterIsNotNull(lostDataButton, "lostDataButton");
        this.uploadingColor = uploadingColor;
        this.borderColor = borderColor;
        this.successBarColor = successBarColor;
        this.errorBarColor = errorBarColor;
        this.uploadingHeader = uploadingHeader;
        this.uploadingTitle = uploadingTitle;
        this.uploadingSubtitle = uploadingSubtitle;
        this.successHeader = successHeader;
        this.successTitle = successTitle;
        this.errorHeader = errorHeader;
        this.errorTitle = errorTitle;
        this.errorSubtitle = errorSubtitle;
        this.errorPrimaryButton = errorPrimaryButton;
        this.errorSecondaryButton = errorSecondaryButton;
        this.errorAlertTitle = errorAlertTitle;
        this.errorAlertMessage = errorAlertMessage;
        this.errorAlertPrimaryButton = errorAlertPrimaryButton;
        this.errorAlertSecondaryButton = errorAlertSecondaryButton;
        this.abortHeader = abortHeader;
        this.abortTitle = abortTitle;
        this.abortPrimaryButton = abortPrimaryButton;
        this.lostDataHeader = lostDataHeader;
        this.lostDataTitle = lostDataTitle;
        this.lostDataButton = lostDataButton;
    }

    // Default-arguments constructor: every bit set in mask replaces that argument with its default (0 or "").
    public UploadBarModel(int uploadingColor, int borderColor, int successBarColor, int errorBarColor, String uploadingHeader, String uploadingTitle, String uploadingSubtitle, String successHeader, String successTitle, String errorHeader, String errorTitle, String errorSubtitle, String errorPrimaryButton, String errorSecondaryButton, String errorAlertTitle, String errorAlertMessage, String errorAlertPrimaryButton, String errorAlertSecondaryButton, String abortHeader, String abortTitle, String abortPrimaryButton, String lostDataHeader, String lostDataTitle, String lostDataButton, int mask, DefaultConstructorMarker marker) {
        // Each argument owns one bit in parameter order, from 1 for uploadingColor up to 8388608
        // (2^23) for lostDataButton. Example: mask 48 = 16 + 32 defaults only uploadingHeader and
        // uploadingTitle to "", and the other 22 arguments pass through unchanged, so any String
        // among them must be non-null or the chained constructor throws. The marker parameter is
        // not read; it only keeps this signature apart from the full constructor.
        this((mask & 1) != 0 ? 0 : uploadingColor,
                (mask & 2) != 0 ? 0 : borderColor,
                (mask & 4) != 0 ? 0 : successBarColor,
                (mask & 8) != 0 ? 0 : errorBarColor,
                (mask & 16) != 0 ? "" : uploadingHeader,
                (mask & 32) != 0 ? "" : uploadingTitle,
                (mask & 64) != 0 ? "" : uploadingSubtitle,
                (mask & 128) != 0 ? "" : successHeader,
                (mask & 256) != 0 ? "" : successTitle,
                (mask & 512) != 0 ? "" : errorHeader,
                (mask & 1024) != 0 ? "" : errorTitle,
                (mask & 2048) != 0 ? "" : errorSubtitle,
                (mask & 4096) != 0 ? "" : errorPrimaryButton,
                (mask & 8192) != 0 ? "" : errorSecondaryButton,
                (mask & 16384) != 0 ? "" : errorAlertTitle,
                (mask & 32768) != 0 ? "" : errorAlertMessage,
                (mask & 65536) != 0 ? "" : errorAlertPrimaryButton,
                (mask & 131072) != 0 ? "" : errorAlertSecondaryButton,
                (mask & 262144) != 0 ? "" : abortHeader,
                (mask & 524288) != 0 ? "" : abortTitle,
                (mask & 1048576) != 0 ? "" : abortPrimaryButton,
                (mask & 2097152) != 0 ? "" : lostDataHeader,
                (mask & 4194304) != 0 ? "" : lostDataTitle,
                (mask & 8388608) != 0 ? "" : lostDataButton);
    }

    /**
     * Lists all 24 fields as name=value in declaration order; an empty text shows as nothing after
     * its equals sign.
     */
    public String toString() {
        return "UploadBarModel(uploadingColor=" + this.uploadingColor + ", borderColor=" + this.borderColor + ", successBarColor=" + this.successBarColor + ", errorBarColor=" + this.errorBarColor + ", uploadingHeader=" + this.uploadingHeader + ", uploadingTitle=" + this.uploadingTitle + ", uploadingSubtitle=" + this.uploadingSubtitle + ", successHeader=" + this.successHeader + ", successTitle=" + this.successTitle + ", errorHeader=" + this.errorHeader + ", errorTitle=" + this.errorTitle + ", errorSubtitle=" + this.errorSubtitle + ", errorPrimaryButton=" + this.errorPrimaryButton + ", errorSecondaryButton=" + this.errorSecondaryButton + ", errorAlertTitle=" + this.errorAlertTitle + ", errorAlertMessage=" + this.errorAlertMessage + ", errorAlertPrimaryButton=" + this.errorAlertPrimaryButton + ", errorAlertSecondaryButton=" + this.errorAlertSecondaryButton + ", abortHeader=" + this.abortHeader + ", abortTitle=" + this.abortTitle + ", abortPrimaryButton=" + this.abortPrimaryButton + ", lostDataHeader=" + this.lostDataHeader + ", lostDataTitle=" + this.lostDataTitle + ", lostDataButton=" + this.lostDataButton + ")";
    }

    /**
     * Folds the fields in declaration order, multiplying the running result by 31 before each next
     * field is added and counting a null String as 0. Int overflow simply wraps around. A model
     * from the no-argument constructor has every color 0 and every text "", whose hash is 0, so
     * its hash is 0.
     */
    public int hashCode() {
        // Example: colors 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810, and the trailing *31
        // makes 986110 before the first text is added.
        int result = (((this.uploadingColor * 31 + this.borderColor) * 31 + this.successBarColor) * 31 + this.errorBarColor) * 31;
        String value = this.uploadingHeader;
        // Each text step adds that String's hash and multiplies by 31; the final field,
        // lostDataButton, is added without a further multiply.
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.uploadingTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.uploadingSubtitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.successHeader;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.successTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorHeader;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorSubtitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorPrimaryButton;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorSecondaryButton;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorAlertTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorAlertMessage;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorAlertPrimaryButton;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorAlertSecondaryButton;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.abortHeader;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.abortTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.abortPrimaryButton;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lostDataHeader;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lostDataTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lostDataButton;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Returns true at once for the same reference. Otherwise the other object must be an
     * UploadBarModel, so null or any other type gives false. The four colors are compared with ==
     * and the twenty texts with Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * uses equals. It compares exactly the fields hashCode uses, so equal models always have equal
     * hashes.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadBarModel) {
                UploadBarModel that = (UploadBarModel)other;
                // The && chain stops at the first mismatching field.
                if (this.uploadingColor == that.uploadingColor && this.borderColor == that.borderColor && this.successBarColor == that.successBarColor && this.errorBarColor == that.errorBarColor && Intrinsics.areEqual(this.uploadingHeader, that.uploadingHeader) && Intrinsics.areEqual(this.uploadingTitle, that.uploadingTitle) && Intrinsics.areEqual(this.uploadingSubtitle, that.uploadingSubtitle) && Intrinsics.areEqual(this.successHeader, that.successHeader) && Intrinsics.areEqual(this.successTitle, that.successTitle) && Intrinsics.areEqual(this.errorHeader, that.errorHeader) && Intrinsics.areEqual(this.errorTitle, that.errorTitle) && Intrinsics.areEqual(this.errorSubtitle, that.errorSubtitle) && Intrinsics.areEqual(this.errorPrimaryButton, that.errorPrimaryButton) && Intrinsics.areEqual(this.errorSecondaryButton, that.errorSecondaryButton) && Intrinsics.areEqual(this.errorAlertTitle, that.errorAlertTitle) && Intrinsics.areEqual(this.errorAlertMessage, that.errorAlertMessage) && Intrinsics.areEqual(this.errorAlertPrimaryButton, that.errorAlertPrimaryButton) && Intrinsics.areEqual(this.errorAlertSecondaryButton, that.errorAlertSecondaryButton) && Intrinsics.areEqual(this.abortHeader, that.abortHeader) && Intrinsics.areEqual(this.abortTitle, that.abortTitle) && Intrinsics.areEqual(this.abortPrimaryButton, that.abortPrimaryButton) && Intrinsics.areEqual(this.lostDataHeader, that.lostDataHeader) && Intrinsics.areEqual(this.lostDataTitle, that.lostDataTitle) && Intrinsics.areEqual(this.lostDataButton, that.lostDataButton)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
