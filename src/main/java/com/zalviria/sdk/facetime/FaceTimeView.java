package com.zalviria.sdk.facetime;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The face-time strip shown during a recorded task: the camera preview (front view), the shared
 * screen frame (back view) and the audio level bar. Subclasses lay the parts out for phones,
 * tablets and the floating bar.
 */
public abstract class FaceTimeView extends LinearLayout {
    protected final Context context;
    protected final boolean hasFront;
    protected final boolean hasBack;
    protected FrameLayout frontView;
    protected FrameLayout backView;
    protected LinearLayout barLayout;
    protected FrameLayout barFillView;
    private TextureView textureView;

    public FaceTimeView(Context context, boolean hasFront, boolean hasBack) {
        super(context);
        this.context = context;
        this.hasFront = hasFront;
        this.hasBack = hasBack;
        frontView = new FrameLayout(context);
        backView = new FrameLayout(context);
    }

    protected abstract void setupLayout();

    protected abstract void buildDualLayout();

    protected abstract void buildFrontLayout();

    protected abstract void buildBackLayout();

    /** Prepares the camera preview and the shared screen frame. */
    protected void prepareViews() {
        prepareFrontViews();
        backView.setBackgroundColor(0xFF4A4A4A);
    }

    /** Puts a texture view for the camera preview into the front view. */
    protected void prepareFrontViews() {
        if (textureView == null) {
            textureView = new TextureView(context);
            frontView.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the camera frames of the given texture in the preview. */
    public void setTextureView(SurfaceTexture texture) {
        prepareFrontViews();
        if (texture != null && textureView.getSurfaceTexture() != texture) {
            textureView.setSurfaceTexture(texture);
        }
    }

    /** Keeps the preview at the camera's aspect ratio inside the front view. */
    public void setSize(int width, int height) {
        if (textureView == null || width <= 0 || height <= 0) {
            return;
        }
        float ratio = (float) width / height;
        textureView.setScaleX(ratio >= 1 ? ratio : 1);
        textureView.setScaleY(ratio >= 1 ? 1 : 1 / ratio);
    }

    /** Fills the level bar to the given audio level, 0 (silent) to 1. */
    public void setAnimateAudioBarValue(Double level) {
        if (barFillView == null || level == null) {
            return;
        }
        float value = (float) Math.max(0, Math.min(1, level));
        barFillView.setPivotY(barFillView.getHeight());
        barFillView.animate().scaleY(value).setDuration(50);
    }
}
