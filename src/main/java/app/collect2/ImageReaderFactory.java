/*
 * Builds an Android ImageReader for the given frame size, pixel format and image capacity, and
 * returns it wrapped in a camera.ImageReaderWrapper.
 */
package app.collect2;

import android.media.ImageReader;

public final class ImageReaderFactory {
  public static camera.ImageReaderWrapper createImageReader(
      int frameWidth,
      int frameHeight,
      int pixelFormat,
      int imageCapacity) {
    ImageReader outputImageReader =
        ImageReader.newInstance(frameWidth, frameHeight, pixelFormat, imageCapacity);
    return new camera.ImageReaderWrapper(outputImageReader);
  }

  public static LoggingComponentFactory factory;
}
