package ui.bounds;

import android.graphics.Rect;

import app.media.ImageFrame;

/**
 * Holds an image frame together with the bounds read from it once, at construction.
 */
public final class ViewBounds {

  public final ImageFrame source;

  public final Rect bounds;

  public ViewBounds(ImageFrame source) {
    this.source = source;
    bounds = source.getBounds();
    // Called only for its side effect; the result is not kept.
    source.getCorners();
  }

  /**
   * Wraps a single string value; the reference is fixed once set.
   */
  public static final class TextHolder {

    public final String text;

    public TextHolder(String text) {
      this.text = text;
    }
  }
}
