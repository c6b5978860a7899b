/*
 * Holds two nullable bitmaps, a pressed one and a normal one, and gives the pair value semantics:
 * equals, hashCode and toString all work over just these two fields.
 */
package com.zalviria.sdk.chatheads;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatHeadsModel {

    private Bitmap pressedBitmap;
    private Bitmap normalBitmap;

    /**
     * Passes mask 3, which sets bits 1 and 2, so both bitmaps end up null.
     */
    public ChatHeadsModel() {
        this(null, null, 3, null);
    }

    public ChatHeadsModel(Bitmap pressedBitmap, Bitmap normalBitmap) {
        this.pressedBitmap = pressedBitmap;
        this.normalBitmap = normalBitmap;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ChatHeadsModel(Bitmap pressedBitmap, Bitmap normalBitmap, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : pressedBitmap, (mask & 2) != 0 ? null : normalBitmap);
    }


    public final Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    public final Bitmap getNormalBitmap() {
        return normalBitmap;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChatHeadsModel) {
                ChatHeadsModel that = (ChatHeadsModel) other;
                // Intrinsics.areEqual treats two nulls as equal, so two empty models compare
                // equal.
                if (Intrinsics.areEqual(this.pressedBitmap, that.pressedBitmap) && Intrinsics.areEqual(this.normalBitmap, that.normalBitmap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Bitmap pressBitmap = this.pressedBitmap;
        // Result is pressedHash * 31 + normalHash, with a null counted as 0; when both are null
        // the hash is 0.
        int pressResult = (pressBitmap != null ? pressBitmap.hashCode() : 0) * 31;
        Bitmap normalBitmap2 = this.normalBitmap;
        return pressResult + (normalBitmap2 != null ? normalBitmap2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels chatHeadsPressed and chatHeadsNormal differ from the field names.
        return "ChatHeadsModel(chatHeadsPressed=" + this.pressedBitmap + ", chatHeadsNormal=" + this.normalBitmap + ")";
    }
}
