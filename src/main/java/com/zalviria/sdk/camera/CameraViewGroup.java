package com.zalviria.sdk.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out only its first child, placing it in the rectangle computed during measurement so the
 * preview keeps its aspect ratio below a 32dp top band.
 */
public class CameraViewGroup extends ViewGroup {

  public interface SizeProvider {

    Point measurePreview(int width, int height);
  }

  @SuppressWarnings("FieldCanBeLocal") private Rect layoutRect;
  @SuppressWarnings("FieldCanBeLocal") private Point previewSize;
  public SizeProvider sizeProvider;

  public CameraViewGroup(Context context) {
    super(context);
  }

  public CameraViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Calculates the correct layout for the camera preview.
   */
  private Rect computeLayoutRect(int width, int height) {

    // The preview starts 32dp below the top of the view
    float toolBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
    int imageHeight = (int) (height - toolBarHeight);

    // The provider is asked for the preview size at the measured size; without a provider a
    // 640x480 preview is assumed.
    previewSize = sizeProvider != null ? sizeProvider.measurePreview(width, height) : new Point(640, 480);
    int previewWidth = previewSize.x;
    int previewHeight = previewSize.y;

    // scale to fit whichever dimension is limiting
    float scale = width * previewHeight > imageHeight * previewWidth
      ? (float) imageHeight / previewHeight
      : (float) width / previewWidth;

    int scaledWidth = Math.round(previewWidth * scale);
    int scaledHeight = Math.round(previewHeight * scale);

    // Integer halving of the overflow; a zero offset means the scaled height matched the available
    // height exactly.
    int verticalOffset = (scaledHeight - imageHeight) / 2;
    int horizontalOffset = (scaledWidth - width) / 2;

    if (verticalOffset == 0) {
      // Height fits, center the preview horizontally
      return new Rect(-horizontalOffset, Math.round(toolBarHeight), scaledWidth - horizontalOffset, imageHeight + Math.round(toolBarHeight));
    } else {
      // Width fits, use the full width and the scaled height
      return new Rect(0, Math.round(toolBarHeight), width, scaledHeight + Math.round(toolBarHeight));
    }
  }

  /**
   * Relies on onMeasure having run first, since layoutRect is only assigned there.
   */
  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() > 0) {
      View cameraView = getChildAt(0);

      cameraView.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

    layoutRect = computeLayoutRect(width, height);
    setMeasuredDimension(width, height);

    // Store the preview size reported for the measured size.
    if (sizeProvider != null) {
      // Re-fetches the size for the measured dimensions, matching the one used during
      // computeLayoutRect.
      previewSize = sizeProvider.measurePreview(width, height);
    }
  }
}
