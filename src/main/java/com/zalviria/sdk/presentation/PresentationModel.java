/*
 * A mutable holder for the overlay color, overlay alpha and fullscreen bounds used when
 * presenting. The five-argument constructor fills in defaults picked by a bit mask, and the
 * no-argument constructor uses it with every default. equals, hashCode and toString all cover the
 * three fields.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.ColorParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PresentationModel {
	private int overlayColor;
	private float overlayAlpha;
    private PresentationBounds fullscreenBounds;

    public PresentationModel() {
        this(0, 0.0f, null, 7, null);
    }

    public PresentationModel(int overlayColor, float overlayAlpha, PresentationBounds fullscreenBounds) {
        this.overlayColor = overlayColor;
        this.overlayAlpha = overlayAlpha;
        this.fullscreenBounds = fullscreenBounds;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public PresentationModel(int overlayColor, float overlayAlpha, PresentationBounds fullscreenBounds, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 7 (1|2|4) defaults all three, using black parsed from "rgb(0,0,0)", alpha
        // 0.5 and new bounds. Mask 2 keeps the given color and bounds and sets the alpha to 0.5.
        // The marker argument is not read.
        this((defaultsMask & 1) != 0 ? ColorParser.parseColor("rgb(0,0,0)") : overlayColor, (defaultsMask & 2) != 0 ? 0.5f : overlayAlpha,
                (defaultsMask & 4) != 0 ? new PresentationBounds(0.0f, null, null, null, null, null, null, false, 255, null) : fullscreenBounds);
    }

    public int getOverlayColorValue() {
        // Color and alpha are combined at read time, so the two setters may be called in either
        // order.
        return ColorParser.applyAlpha(overlayColor, overlayAlpha);
    }
	
	public void setOverlayAlpha(float overlayAlpha) {
		this.overlayAlpha = overlayAlpha;
	}

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public void setFullscreenBounds(PresentationBounds fullscreenBounds) {
        this.fullscreenBounds = fullscreenBounds;
    }

    public PresentationBounds getFullscreenBounds() {
        return fullscreenBounds;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PresentationModel) {
                PresentationModel other = (PresentationModel) o;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches floatToIntBits in hashCode. areEqual also handles null bounds.
                if (overlayColor == other.overlayColor && Float.compare(overlayAlpha, other.overlayAlpha) == 0 && Intrinsics.areEqual(fullscreenBounds, other.fullscreenBounds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The setters change the hash, so don't mutate an instance while it is a key in a hash
        // collection.
        int result = (overlayColor * 31 + Float.floatToIntBits(overlayAlpha)) * 31;
        return result + (fullscreenBounds != null ? fullscreenBounds.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PresentationModel(overlayColor=" + overlayColor + ", overlayAlpha=" + overlayAlpha + ", fullscreenBounds=" + fullscreenBounds + ")";
    }
}
