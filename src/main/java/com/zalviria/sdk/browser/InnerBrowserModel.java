/*
 * Holds the inner browser's URL, a record-all-views flag, and eight texts for the
 * quit-confirmation and connection-lost prompts. The ten-argument constructor and the text setters
 * reject null texts, while the URL may be null. The mask constructor lets callers pass only some
 * values and fills the rest with defaults. equals, hashCode and toString cover all ten fields, so
 * two models built from the same values compare equal and hash alike.
 */
package com.zalviria.sdk.browser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model class of the inner browser.
 */
public final class InnerBrowserModel {

    // region Fields

    private String url;
    /**
     * Written by a setter and the constructors. Within this class it is read only by equals,
     * hashCode and toString.
     */
    private boolean recordAllViews;
    /**
     * The four confirm-quit texts are written only through checked setters or constructors. Within
     * this class they are read only by equals, hashCode and toString.
     */
    private String confirmQuitTitle;
    private String confirmQuitMessage;
    private String confirmQuitOk;
    private String confirmQuitCancel;
    /**
     * Each of the four connection-lost texts has a getter and a checked setter.
     */
    private String connectionLostTitle;
    private String connectionLostMessage;
    private String connectionLostRetry;
    private String connectionLostQuit;

    // endregion

    // region Constructors

    /**
     * Creates a model with no url, all views mode disabled and empty texts.
     */
    public InnerBrowserModel() {
        // The mask 1023 is 0x3FF, with all ten low bits set, so every null argument here is
        // replaced. The url stays null, the flag becomes false, and all eight texts become empty
        // strings, which lets the checked constructor accept them.
        this(null, false, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Model constructor
     *
     * @param url                   the browser url
     * @param recordAllViews        indicates if all views mode is enabled
     * @param confirmQuitTitle      the closing confirmation title
     * @param confirmQuitMessage    the closing confirmation message
     * @param confirmQuitOk         the closing confirmation ok button text
     * @param confirmQuitCancel     the closing confirmation cancel button text
     * @param connectionLostTitle   the connection lost title
     * @param connectionLostMessage the connection lost message
     * @param connectionLostRetry   the connection lost retry button text
     * @param connectionLostQuit    the connection lost quit button text
     */
    public  InnerBrowserModel(
            String url,
            boolean recordAllViews,
            String confirmQuitTitle,
            String confirmQuitMessage,
            String confirmQuitOk,
            String confirmQuitCancel,
            String connectionLostTitle,
            String connectionLostMessage,
            String connectionLostRetry,
            String connectionLostQuit
    ) {
        // Each check throws on a null text before any field is assigned, so a failed construction
        // never yields a half-filled model. The url is not checked and may be null.
        Intrinsics.checkNotNullParameter(confirmQuitTitle, "confirmQuitTitle");
        Intrinsics.checkNotNullParameter(confirmQuitMessage, "confirmQuitMessage");
        Intrinsics.checkNotNullParameter(confirmQuitOk, "confirmQuitOk");
        Intrinsics.checkNotNullParameter(confirmQuitCancel, "confirmQuitCancel");
        Intrinsics.checkNotNullParameter(connectionLostTitle, "connectionLostTitle");
        Intrinsics.checkNotNullParameter(connectionLostMessage, "connectionLostMessage");
        Intrinsics.checkNotNullParameter(connectionLostRetry, "connectionLostRetry");
        Intrinsics.checkNotNullParameter(connectionLostQuit, "connectionLostQuit");
        this.url = url;
        this.recordAllViews = recordAllViews;
        this.confirmQuitTitle = confirmQuitTitle;
        this.confirmQuitMessage = confirmQuitMessage;
        this.confirmQuitOk = confirmQuitOk;
        this.confirmQuitCancel = confirmQuitCancel;
        this.connectionLostTitle = connectionLostTitle;
        this.connectionLostMessage = connectionLostMessage;
        this.connectionLostRetry = connectionLostRetry;
        this.connectionLostQuit = connectionLostQuit;
    }

    /**
     * Constructor with defaults: each bit set in {@code mask} replaces the matching argument
     * by its default (null url, false, empty texts).
     */
    public InnerBrowserModel(String url, boolean recordAllViews, String confirmQuitTitle,
            String confirmQuitMessage, String confirmQuitOk, String confirmQuitCancel,
            String connectionLostTitle, String connectionLostMessage, String connectionLostRetry,
            String connectionLostQuit, int mask, DefaultConstructorMarker marker) {
        // The bits follow argument order, from 1 for url up to 0x200 for connectionLostQuit, and a
        // set bit swaps in the default. For example, mask 0x41 gives a null url and an empty
        // connection lost title while the other eight arguments pass through. Defaulted arguments
        // may be null, but a null text whose bit is clear still fails the checks.
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? false : recordAllViews,
                (mask & 4) != 0 ? "" : confirmQuitTitle, (mask & 8) != 0 ? "" : confirmQuitMessage,
                (mask & 0x10) != 0 ? "" : confirmQuitOk, (mask & 0x20) != 0 ? "" : confirmQuitCancel,
                (mask & 0x40) != 0 ? "" : connectionLostTitle, (mask & 0x80) != 0 ? "" : connectionLostMessage,
                (mask & 0x100) != 0 ? "" : connectionLostRetry, (mask & 0x200) == 0 ? connectionLostQuit : "");
    }

    // endregion

    // region Getters and Setters

    public final String getUrl() {
        return this.url;
    }

    /**
     * Unlike the text setters this one is unchecked, since the url may be null.
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setRecordAllViews(boolean recordAllViews) {
        this.recordAllViews = recordAllViews;
    }

    public final String getConnectionLostTitle() {
        return this.connectionLostTitle;
    }

    public final void setConfirmQuitTitle(String confirmQuitTitle) {
        // Each text setter throws on null, so all eight texts stay non-null after construction.
        Intrinsics.checkNotNullParameter(confirmQuitTitle, "<set-?>");
        this.confirmQuitTitle = confirmQuitTitle;
    }

    public final String getConnectionLostMessage() {
        return this.connectionLostMessage;
    }

    public final void setConfirmQuitMessage(String confirmQuitMessage) {
        Intrinsics.checkNotNullParameter(confirmQuitMessage, "<set-?>");
        this.confirmQuitMessage = confirmQuitMessage;
    }

    public final String getConnectionLostRetry() {
        return this.connectionLostRetry;
    }

    public final void setConfirmQuitOk(String confirmQuitOk) {
        Intrinsics.checkNotNullParameter(confirmQuitOk, "<set-?>");
        this.confirmQuitOk = confirmQuitOk;
    }

    public final String getConnectionLostQuit() {
        return this.connectionLostQuit;
    }

    public final void setConfirmQuitCancel(String confirmQuitCancel) {
        Intrinsics.checkNotNullParameter(confirmQuitCancel, "<set-?>");
        this.confirmQuitCancel = confirmQuitCancel;
    }

    public final void setConnectionLostTitle(String connectionLostTitle) {
        Intrinsics.checkNotNullParameter(connectionLostTitle, "<set-?>");
        this.connectionLostTitle = connectionLostTitle;
    }

    public final void setConnectionLostMessage(String connectionLostMessage) {
        Intrinsics.checkNotNullParameter(connectionLostMessage, "<set-?>");
        this.connectionLostMessage = connectionLostMessage;
    }

    public final void setConnectionLostRetry(String connectionLostRetry) {
        Intrinsics.checkNotNullParameter(connectionLostRetry, "<set-?>");
        this.connectionLostRetry = connectionLostRetry;
    }

    public final void setConnectionLostQuit(String connectionLostQuit) {
        Intrinsics.checkNotNullParameter(connectionLostQuit, "<set-?>");
        this.connectionLostQuit = connectionLostQuit;
    }

    // endregion

    // region Overrides

    @Override
    public boolean equals(Object o) {
        // An identical reference returns true at once. Otherwise the other object must be an
        // InnerBrowserModel, which a null fails through instanceof, and all ten fields must match.
        if (this != o) {
            if (o instanceof InnerBrowserModel) {
                InnerBrowserModel other = (InnerBrowserModel) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null url on both sides still matches.
                if (Intrinsics.areEqual((Object) this.url, (Object) other.url) && this.recordAllViews == other.recordAllViews && Intrinsics.areEqual((Object) this.confirmQuitTitle, (Object) other.confirmQuitTitle) && Intrinsics.areEqual((Object) this.confirmQuitMessage, (Object) other.confirmQuitMessage) && Intrinsics.areEqual((Object) this.confirmQuitOk, (Object) other.confirmQuitOk) && Intrinsics.areEqual((Object) this.confirmQuitCancel, (Object) other.confirmQuitCancel) && Intrinsics.areEqual((Object) this.connectionLostTitle, (Object) other.connectionLostTitle) && Intrinsics.areEqual((Object) this.connectionLostMessage, (Object) other.connectionLostMessage) && Intrinsics.areEqual((Object) this.connectionLostRetry, (Object) other.connectionLostRetry) && Intrinsics.areEqual((Object) this.connectionLostQuit, (Object) other.connectionLostQuit)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0.
        int fieldHash = this.url != null ? this.url.hashCode() : 0;
        // (x << 5) - x equals x * 31, and int overflow wraps silently.
        int result = (fieldHash << 5) - fieldHash;
        // The flag contributes 1 when true and 0 when false.
        byte recordAllViewsHash = (byte) (this.recordAllViews ? 1 : 0);
        // Because + binds tighter than <<, each step computes (result + fieldHash) * 31. For
        // example, with a null url result is 0, and recordAllViews true then gives (0 + 1) * 31 =
        // 31 before the first text is added.
        result = (result + recordAllViewsHash << 5) - (result + recordAllViewsHash);
        fieldHash = this.confirmQuitTitle != null ? this.confirmQuitTitle.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.confirmQuitMessage != null ? this.confirmQuitMessage.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.confirmQuitOk != null ? this.confirmQuitOk.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.confirmQuitCancel != null ? this.confirmQuitCancel.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.connectionLostTitle != null ? this.connectionLostTitle.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.connectionLostMessage != null ? this.connectionLostMessage.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.connectionLostRetry != null ? this.connectionLostRetry.hashCode() : 0;
        result = (result + fieldHash << 5) - (result + fieldHash);
        fieldHash = this.connectionLostQuit != null ? this.connectionLostQuit.hashCode() : 0;
        // The last field is added without a further multiply. The result is therefore the usual
        // 31-based sum over all ten fields in declaration order.
        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as "null", so a logged model shows all prompt
        // texts.
        return "InnerBrowserModel(url=" + this.url + ", recordAllViews=" + this.recordAllViews + ", confirmQuitTitle=" + this.confirmQuitTitle + ", confirmQuitMessage=" + this.confirmQuitMessage + ", confirmQuitOk=" + this.confirmQuitOk + ", confirmQuitCancel=" + this.confirmQuitCancel + ", connectionLostTitle=" + this.connectionLostTitle + ", connectionLostMessage=" + this.connectionLostMessage + ", connectionLostRetry=" + this.connectionLostRetry + ", connectionLostQuit=" + this.connectionLostQuit + ")";
    }

    // endregion
}
