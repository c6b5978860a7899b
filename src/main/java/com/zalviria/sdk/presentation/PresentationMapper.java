/*
 * Turns the presentation configuration JSON into values on a PresentationModel.
 * applyPresentationData reads the overlay color and alpha, and picks a fullscreen layout object
 * for tablet or phone. It converts that object with parseDialogBounds and writes all three values
 * into the model it was given. Missing keys fall back to defaults, and a missing layout object
 * yields bounds made entirely of defaults.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class PresentationMapper {
    public ResourceManager resourceManager;
    public DeviceUtils deviceUtils;

    /**
     * Keys that are missing fall back to no forced size, a corner radius of 0 and paddings of 0.
     * The left padding is read from the "left" key.
     */
    private PresentationBounds parseDialogBounds(JSONObject info) {
        Integer forcedHeight = null;
        Integer forcedWidth = null;
        float cornerRadius;
        Integer topPadding, bottomPadding, leftPadding, rightPadding;

        // has() keeps an absent size null instead of the 0 that optInt would return. A present but
        // non-numeric value becomes 0.
        if (info.has("height")) {
            forcedHeight = Integer.valueOf(info.optInt("height"));
        }
        if (info.has("width")) {
            forcedWidth = Integer.valueOf(info.optInt("width"));
        }
        // Reading it as a string accepts both 4 and "4.5"; any other text throws
        // NumberFormatException.
        cornerRadius = Float.parseFloat(info.optString("corner_radius", "0"));
        topPadding = Integer.valueOf(info.optInt("top", 0));
        bottomPadding = Integer.valueOf(info.optInt("bottom", 0));
        leftPadding = Integer.valueOf(info.optInt("left", 0));
        rightPadding = Integer.valueOf(info.optInt("right", 0));

        return new PresentationBounds(cornerRadius, topPadding, bottomPadding, leftPadding, rightPadding, forcedHeight, forcedWidth, false, 128, null);
    }
	
	public void applyPresentationData(PresentationModel model) {
        JSONObject info = resourceManager.getResources().getPresentationConfig();
        int overlayBackground = ColorParser.parseColor(info.optString("overlay_bgcolor", "rgb(0,0,0)"));
        // A non-numeric overlay_alpha throws NumberFormatException.
        float overlayAlpha = Float.parseFloat(info.optString("overlay_alpha", "0.5"));
        JSONObject fullScreenSettings = new JSONObject();
        PresentationBounds layoutSettings;
        try {
            // A tablet without fullscreen_tablet falls back to fullscreen_phone; with neither key,
            // the empty object gives default bounds.
            if (deviceUtils.isTablet() && info.has("fullscreen_tablet")) {
                fullScreenSettings = info.getJSONObject("fullscreen_tablet");
            } else if (info.has("fullscreen_phone")) {
                fullScreenSettings = info.getJSONObject("fullscreen_phone");
            }
        } catch (JSONException e) {
            // getJSONObject throws when the key holds something other than an object, and the
            // exception is rethrown unchecked.
            throw sneakyThrow(e);
        }
        layoutSettings = parseDialogBounds(fullScreenSettings);

        model.setOverlayColor(overlayBackground);
        model.setOverlayAlpha(overlayAlpha);
        model.setFullscreenBounds(layoutSettings);
	}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original checked exception propagates unchanged.
        throw (T) thrown;
    }
}
