/*
 * Mutable holder for the tooltip's title, bullet lines, bullet accent color, image and status bar
 * height, filled by TooltipModelMapper and read by TooltipView when it builds its text. Title and
 * bullet list are never null, because the main constructor and their setters reject null.
 * Equality, hash and string form cover all five fields, so two models with the same contents
 * compare equal.
 */
package com.zalviria.sdk.task.tooltip;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.ListUtils;

import java.util.List;

public final class TooltipModel {
    private String title;
    private List<String> bulletList;
    private int bulletAccentColor;
    private Bitmap chatHeadsImage;
    private int statusBarHeight;

    public TooltipModel() {
        // Mask 31 sets all five bits, so every argument falls back to its default: empty title, a
        // new empty list, color 0, no image, height 0.
        this(null, null, 0, null, 0, 31, null);
    }

    /**
     * Throws if title or bulletList is null.
     */
    public TooltipModel(String title, List<String> bulletList, int bulletAccentColor, Bitmap chatHeadsImage, int statusBarHeight) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(bulletList, "bulletList");
        this.title = title;
        this.bulletList = bulletList;
        this.bulletAccentColor = bulletAccentColor;
        this.chatHeadsImage = chatHeadsImage;
        this.statusBarHeight = statusBarHeight;
    }

    // each set bit in the mask selects the default value of the matching argument
    public TooltipModel(String title, List bulletList, int bulletAccentColor, Bitmap chatHeadsImage, int statusBarHeight, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 0x10 map to title, list, color, image and height in that order; for
        // example mask 0x10 keeps the first four arguments and forces height to 0, while mask 3
        // swaps in an empty title and a new empty list.
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? ListUtils.newList() : bulletList, (defaultsMask & 4) != 0 ? 0 : bulletAccentColor,
                (defaultsMask & 8) != 0 ? null : chatHeadsImage, (defaultsMask & 0x10) == 0 ? statusBarHeight : 0);
    }

    public final String getTitle() {
        return title;
    }

    public final void setBulletAccentColor(int bulletAccentColor) {
        this.bulletAccentColor = bulletAccentColor;
    }

    public final void setChatHeadsImage(Bitmap chatHeadsImage) {
        this.chatHeadsImage = chatHeadsImage;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setBulletList(List<String> bulletList) {
        Intrinsics.checkParameterIsNotNull(bulletList, "<set-?>");
        this.bulletList = bulletList;
    }

    public final List<String> getBulletList() {
        return bulletList;
    }

    public final void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public final int getBulletAccentColor() {
        return bulletAccentColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TooltipModel) {
                TooltipModel other = (TooltipModel) o;
                // Intrinsics.areEqual handles a null image on either side.
                if (Intrinsics.areEqual((Object) title, (Object) other.title) && Intrinsics.areEqual(bulletList, other.bulletList)
                        && bulletAccentColor == other.bulletAccentColor && Intrinsics.areEqual(chatHeadsImage, other.chatHeadsImage)
                        && statusBarHeight == other.statusBarHeight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Standard 31-multiplier chain over the fields in declaration order; as every field has a
        // setter, the hash changes whenever the model is refilled.
        int result = (title != null ? title.hashCode() : 0) * 31;
        List<String> bulletList = this.bulletList;
        int partial = ((result + (bulletList != null ? bulletList.hashCode() : 0)) * 31 + bulletAccentColor) * 31;
        Bitmap chatHeadsImage = this.chatHeadsImage;
        return (partial + (chatHeadsImage != null ? chatHeadsImage.hashCode() : 0)) * 31 + statusBarHeight;
    }

    @Override
    public String toString() {
        return "TooltipModel(title=" + title + ", bulletList=" + bulletList + ", bulletAccentColor=" + bulletAccentColor + ", chatHeadsImage=" + chatHeadsImage
                + ", statusBarHeight=" + statusBarHeight + ")";
    }
}
