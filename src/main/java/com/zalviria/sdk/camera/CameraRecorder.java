/*
 * Drives the legacy android.hardware.Camera and a MediaRecorder to show a preview and record
 * video, or audio alone, into a caller-supplied file. The expected call order is setErrorListener,
 * setQuality and setOutputFile, then configure, openCamera and startPreview, and finally
 * startRecording (which prepares the recorder if needed) and stopRecording. The fields
 * recorderState, cameraLocked, cameraReleased and previewing are shared by these methods to track
 * which camera and recorder steps have been done. Video size and bitrate come from a
 * CamcorderProfile chosen by quality. Rotation is derived from the display rotation and the chosen
 * camera's sensor orientation.
 */
package com.zalviria.sdk.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import com.zalviria.sdk.VideoManager;
import com.zalviria.sdk.log.Logger;

import java.io.File;
import java.io.IOException;

public class CameraRecorder {

  /**
   * Receives failures from profile, camera and recorder calls; these calls do not check it for
   * null, so it must be set before configure, openCamera or recording.
   */
  public interface ErrorListener {

    void onError(Exception e);
  }

  public enum VideoQuality {
    HIGH, LOW, MEDIUM
  }

  /**
   * Filled by CameraRecorder_MembersInjector through the view handler in the constructor; the
   * logger is only created on its first get().
   */
  Lazy<Logger> logger;
  VideoManager fileSink;
  DeviceUtils fileUtils;

  private Activity activity;
  private MediaRecorder mediaRecorder;
  private boolean frontCamera;
  private File outputFile;
  private Camera camera;
  private ErrorListener errorListener;
  /**
   * Frame width and height in the camera's own orientation; getPreviewSize swaps them for portrait
   * rotations.
   */
  private Point previewSize;
  public boolean audioDisabled;
  private int cameraId;
  /**
   * Set by findCameraId from the sensor orientation of the camera it inspects, and used by both
   * rotation computations.
   */
  private int cameraOrientation;

  private VideoQuality quality;

  private long recordStartTime;
  private long recordStopTime;

  private final int STATE_IDLE = 0;
  private final int STATE_RESET = 1;
  private final int STATE_PREPARED = 2;
  private final int STATE_RECORDING = 3;
  /**
   * Goes from IDLE to PREPARED in prepareRecorder, then to RECORDING in startRecording, and back
   * to IDLE in resetRecorder.
   */
  private int recorderState = STATE_IDLE;

  public boolean previewing = false;

  private boolean cameraReleased = false;
  private boolean cameraLocked = false;
  public boolean audioOnly;
  private boolean recordingStarted;

  @SuppressWarnings("deprecation") public CameraRecorder(Activity activity) {
    this.activity = activity;
    // Injects dependencies into this instance
    Coordinator.Companion c = Coordinator.Companion;
    // Injection only happens when a view handler is registered; otherwise the injected fields stay
    // null.
    if (c.getViewHandler() != null) {
      c.getViewHandler().handle(this);
    }
  }

  /**
   * Gets the profile for the level picked by pickQualityLevel, or level 0 when none is returned.
   * For level 4 the bitrate is cut to 30% for HIGH and to 20% otherwise, so 2,000,000 bps becomes
   * 600,000 for HIGH; other levels keep the full bitrate.
   */
  private CamcorderProfile buildProfile(int cameraId) {

    int quality = pickQualityLevel(cameraId);
    CamcorderProfile profile = CamcorderProfile.get(cameraId, quality);
    if (profile == null) {
      profile = CamcorderProfile.get(cameraId, 0);
    }

    float bitrateFactor = 1.0F;
    if (quality == 4) {
      bitrateFactor = (this.quality == VideoQuality.HIGH ? 0.3F : 0.2F);
    }

    profile.videoBitRate = (int) (profile.videoBitRate * bitrateFactor);
    return profile;
  }

  /**
   * Tries the candidate levels in order and returns the first one for which CamcorderProfile.get
   * returns non-null. LOW tries only 0, and any other quality, including null, tries 4, then 7,
   * then 0. An exception from get is sent to the error listener and the next candidate is tried.
   */
  private int pickQualityLevel(int cameraId) {
    int[] values = this.quality == VideoQuality.LOW ? new int[] { 0 } : new int[] { 4, 7, 0 };
    int quality = -1;
    for (int i = 0; (i < values.length) && (quality < 0); i++) {
      try {
        if (CamcorderProfile.get(cameraId, values[i]) != null) {
          quality = i;
        }
      } catch (Exception e) {
        errorListener.onError(e);
      }
    }
    return values[quality];
  }

  /**
   * Takes the first camera whose facing is 1 when frontCamera is set, or 0 when it is not. If none
   * matches but a camera exists, camera 0 is chosen and frontCamera is overwritten to match its
   * facing. The method therefore returns -1 only when the device reports no cameras.
   */
  private int findCameraId() {
    int camId = -1;

    for (int i = 0; (i < Camera.getNumberOfCameras()) && (camId < 0); i++) {
      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      Camera.getCameraInfo(i, cameraInfo);
      this.cameraOrientation = cameraInfo.orientation;
      if (cameraInfo.facing == 1 && isFrontCamera()) {
        camId = i;
      }
      if (cameraInfo.facing == 0 && !isFrontCamera()) {
        camId = i;
      }
    }

    if ((camId == -1) && (Camera.getNumberOfCameras() > 0)) {
      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      Camera.getCameraInfo(0, cameraInfo);
      setFrontCamera(cameraInfo.facing == 1);

      camId = 0;
    }
    return camId;
  }

  /**
   * Computes the angle for Camera.setDisplayOrientation; the front-camera branch mirrors the sum.
   * A front sensor at 270 with the display at 90 gives (270+90)%360=0, then (360-0)%360=0. A back
   * sensor at 90 with the display at 0 gives (90-0+360)%360=90.
   */
  private int computeDisplayRotation() {
    Display display = activity.getWindowManager().getDefaultDisplay();
    int rotation = display.getRotation();
    int degrees = 0;
    switch (rotation) {
      case Surface.ROTATION_0:
        degrees = 0;
        break;
      case Surface.ROTATION_90:
        degrees = 90;
        break;
      case Surface.ROTATION_180:
        degrees = 180;
        break;
      case Surface.ROTATION_270:
        degrees = 270;
        break;
    }

    int result;
    if (isFrontCamera()) {
      result = (cameraOrientation + degrees) % 360;
      result = (360 - result) % 360;
    } else {
      result = (cameraOrientation - degrees + 360) % 360;
    }
    return result;
  }

  private boolean isFrontCamera() {
    return frontCamera;
  }

  /**
   * Requests the profile's frame size as the preview size and enables continuous video focus when
   * it is supported. If setParameters rejects them, the failure is only logged, and previewSize is
   * still read from the local parameters object.
   */
  private void configurePreview() {
    Camera.Parameters cameraParameters = camera.getParameters();

    CamcorderProfile profile = buildProfile(cameraId);
    cameraParameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
    if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    try {
      camera.setParameters(cameraParameters);
    } catch (Exception e) {
      logger.get().logDeveloper("UZCameraRecord", "some parameters for the camera could not be set");
    }
    previewSize = new Point(cameraParameters.getPreviewSize().width, cameraParameters.getPreviewSize().height);
  }

  /**
   * Does nothing in audio-only mode. Otherwise it opens and locks the chosen camera, starts the
   * preview with previewCallback and then applies configurePreview. It throws when there is no
   * camera, and it clears cameraReleased so that stopRecording will release the camera.
   */
  public void openCamera() {
    if (!audioOnly) {

      this.cameraId = findCameraId();

      if (cameraId < 0) {
        throw new RuntimeException("No camera...");
      }
      this.camera = Camera.open(cameraId);
      this.camera.lock();
      this.cameraLocked = true;
      this.cameraReleased = false;
      this.previewing = true;
      this.camera.setPreviewCallback(previewCallback);
      this.camera.startPreview();
      configurePreview();
    }
  }

  /**
   * Has no effect in audio-only mode or before openCamera. It re-applies the display orientation
   * through restartPreview and then attaches the texture; a failure is reported and clears
   * previewing.
   */
  @SuppressLint("NewApi") public void startPreview(SurfaceTexture surface) {
    if (audioOnly) {
      return;
    }
    if (this.camera != null) {
      restartPreview();
      try {
        this.camera.startPreview();
        this.camera.setPreviewTexture(surface);
        this.previewing = true;
      } catch (Exception e) {
        errorListener.onError(e);
        logger.get().logDeveloper("CameraRecord", "startPreview failed: " + e.getMessage());
        this.previewing = false;
      }
    }
  }

  /**
   * The audio and video sources must already be set on mediaRecorder, because MediaRecorder
   * requires the sources before the output format; prepareRecorder sets them first.
   */
  public void configureRecorder(CamcorderProfile profile) {

    mediaRecorder.setOutputFormat(profile.fileFormat);
    mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
    mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
    mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
    mediaRecorder.setVideoEncoder(profile.videoCodec);
    // Audio settings are skipped when profile.quality lies in 1000..1007 or when audio is
    // disabled.
    if (!(profile.quality < 1000 || profile.quality > 1007) || !isAudioEnabled()) {
      return;
    }
    mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
    mediaRecorder.setAudioChannels(profile.audioChannels);
    mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
    mediaRecorder.setAudioEncoder(profile.audioCodec);
  }

  public void setErrorListener(ErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  public void setQuality(VideoQuality quality) {
    this.quality = quality;
  }

  public void setOutputFile(File outputFile) {
    this.outputFile = outputFile;
  }

  public void setFrontCamera(Boolean frontCamera) {
    this.frontCamera = frontCamera;
  }

  /**
   * Asks for the front camera, and reports no_frontal_camera and falls back to audio-only only
   * when video and audio are both wanted and no camera exists. A device with only a back camera
   * passes this check, with frontCamera set to false.
   */
  public void configure(boolean audioOnly, boolean audioDisabled) {
    this.audioOnly = audioOnly;
    this.audioDisabled = audioDisabled;
    setFrontCamera(true);
    if (!audioOnly && !audioDisabled) {
      if (findCameraId() < 0) {
        this.errorListener.onError(new Exception("no_frontal_camera"));
        this.audioOnly = true;
      }
    }
  }

  /**
   * Stops the recorder if it is recording and resets it otherwise, then releases it; it is
   * released even after a failure. A camera that is still held is relocked and its preview
   * restarted, and the state always returns to IDLE.
   */
  public void resetRecorder() {
    try {
      if ((mediaRecorder != null)) {
        if (recorderState == STATE_RECORDING) {
          mediaRecorder.stop();
        } else {
          mediaRecorder.reset();
        }

        mediaRecorder.release();
        mediaRecorder = null;
      }
    } catch (Exception e) {
      logger.get().logWarning("UZCameraRecord", "L07E002", "Error stopping the camera: " + e.getMessage());
      if (mediaRecorder != null) {
        mediaRecorder.release();
        mediaRecorder = null;
      }
    }
    if (!cameraReleased && camera != null) {
      if (!cameraLocked) {
        camera.lock();
      }
      cameraLocked = true;
      try {
        camera.startPreview();
        previewing = true;
      } catch (Exception e) {
        logger.get().logError("UZCameraRecord", "L07E002", "Error starting the preview: " + e.getMessage());
        previewing = false;
      }
    }
    recorderState = STATE_IDLE;
  }

  public void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  /**
   * Tears down the recorder, then stops the preview, clears the callback and releases the camera
   * once, guarded by cameraReleased. The stop time is recorded even if nothing was recording.
   */
  public synchronized void stopRecording() {
    resetRecorder();
    if ((this.camera != null) && (!cameraReleased)) {
      this.camera.stopPreview();
      this.camera.setPreviewCallback(null);
      this.releaseCamera();
      this.cameraReleased = true;
    }
    recordStopTime = System.currentTimeMillis();
    logger.get().logDeveloper("UZCameraRecord", "Media recorder stop recording at: "+recordStopTime);
    previewing = false;
  }

  public long getRecordStartTime() {
    return recordStartTime;
  }

  public long getRecordStopTime() {
    return recordStopTime;
  }

  /**
   * Builds a fresh MediaRecorder for the current mode. The camera is unlocked first because
   * MediaRecorder.setCamera needs an unlocked camera. Audio-only mode records camcorder audio to
   * MPEG-4 with AAC, while video mode adds audio only if it is enabled. outputFile must already be
   * set, and a failure in prepare leaves the state unchanged.
   */
  public void prepareRecorder() {
    if ((recorderState != STATE_IDLE) && (mediaRecorder != null)) {
      mediaRecorder.reset();
    }
    if (camera != null) {
      camera.stopPreview();
    }
    previewing = false;
    if ((cameraLocked) && (camera != null)) {
      camera.unlock();
    }

    cameraLocked = false;

    if (mediaRecorder != null) {
      mediaRecorder.release();
    }
    mediaRecorder = new MediaRecorder();


    if (camera != null) {
      mediaRecorder.setCamera(camera);
    }
    if (audioOnly) {
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    } else {
      if (isAudioEnabled()) {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
      }
      mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
      CamcorderProfile profile = buildProfile(cameraId);

      configureRecorder(profile);
      if (Build.MODEL.equalsIgnoreCase("GT-I9505")) {
        previewSize = new Point(1920, 1080);
      } else {
        previewSize = new Point(profile.videoFrameWidth, profile.videoFrameHeight);
      }
    }

    // A failure to create the file is only logged, and the path is still handed to the recorder.
    if (!outputFile.exists()) {
      try {
        outputFile.createNewFile();
      } catch (IOException e) {

        logger.get().logDeveloper("UZCameraRecord","Exception: "+e.getMessage());
      }
    }
    mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
    if (isVideoEnabled()) {
      Display display = ((WindowManager)activity.getWindowManager()).getDefaultDisplay();
      int rotation = display.getRotation();
      int degrees = 0;
      switch (rotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
        default:
          degrees = rotation;
          break;
      }
      // The display angle 90 becomes 270 here. A front sensor at 270 then gives (270+90)%360=0,
      // and a back sensor at 90 gives (90+270)%360=0. fileSink receives this adjusted angle, not
      // the raw rotation.
      if ((degrees == 90) || (degrees == 270)) {
        degrees += 180;
        degrees %= 360;
      }
      int result;
      if (isFrontCamera()) {
        result = (cameraOrientation + (360 - degrees)) % 360;
      } else {
        result = (cameraOrientation + degrees) % 360;
      }

      fileSink.setCurrentRotation(degrees);
      try {
        mediaRecorder.setOrientationHint(result);
      } catch (Exception e) {
        logger.get().logDeveloper("UZCameraRecord", "Error setting setOrientationHint...");
        errorListener.onError(e);
      }
    }
    try {
      mediaRecorder.prepare();
      recorderState = STATE_PREPARED;
    } catch (Exception e) {
      errorListener.onError(e);
    }
  }

  /**
   * Prepares only when not already PREPARED. The start time, recordingStarted and RECORDING are
   * set only when start succeeds.
   */
  public void startRecording() {
    if (recorderState != STATE_PREPARED) {
      prepareRecorder();
    }
    try {
      mediaRecorder.start();
      recordStartTime = System.currentTimeMillis();
      logger.get().logDeveloper("UZCameraRecord", "Media recorder starts recording at: "+recordStartTime);
      recordingStarted = true;
      recorderState = STATE_RECORDING;
    } catch (Exception e) {
      errorListener.onError(e);
    }
  }

  /**
   * Restarts the preview only if it was running before, after applying the current orientation; a
   * failed restart clears previewing.
   */
  @SuppressLint("NewApi") public void restartPreview() {
    if (camera == null) {
      return;
    }
    if (previewing) {
      camera.stopPreview();
    }
    updateDisplayOrientation();
    if ((previewing) && (camera != null)) {
      try {
        camera.startPreview();
      } catch (Exception e) {
        errorListener.onError(e);

        logger.get().logDeveloper("UZCameraRecord", "startPreview failed: " + e.getMessage());
        previewing = false;
      }
    }
  }

  public void updateDisplayOrientation() {
    if (camera == null) {
      return;
    }

    int displayRotation = computeDisplayRotation();
    logger.get().logDeveloper("UZCameraRecord", " updateDisplayOrientation: " + displayRotation);
    if (camera == null) {
      return;
    }

    try {
      camera.setDisplayOrientation(displayRotation);
    } catch (Exception e) {
      logger.get().logDeveloper("UZCameraRecord", "updateDisplayOrientation");
      errorListener.onError(e);
    }
  }

  /**
   * Returns null until openCamera or prepareRecorder has set previewSize. For display angles of 90
   * or 270 the sides are swapped, so 640x480 becomes 480x640.
   */
  public Point getPreviewSize() {
    if (previewSize == null) {
      return null;
    }
    int orientation = computeDisplayRotation();
    if ((orientation == 90) || (orientation == 270)) {
      return new Point(previewSize.y, previewSize.x);
    }
    return previewSize;
  }

  /**
   * After recording starts, the next preview frame unregisters this callback and clears the field;
   * frames before that are ignored.
   */
  @SuppressLint("NewApi") private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

    public void onPreviewFrame(byte[] data, Camera camera) {
      if (recordingStarted) {
        camera.setPreviewCallback(null);
        previewCallback = null;
      }
    }
  };

  public File getOutputFile() {
    return outputFile;
  }

  public boolean isVideoEnabled() {
    return !audioOnly;
  }

  public boolean isAudioEnabled() {
    return !audioDisabled;
  }

  /**
   * This function gets the current amplitude of the sound picked up by the microphone, and returns its decibel
   * transformation, scaled to a 0 to 1 value
   * @return a decibel value between 0 and 1
   */
  public double getVolumeLevel() {
    double volumeLevel = 0;

    // Only a recording recorder is queried; in any other state the result is 0.
    if (recorderState == STATE_RECORDING) {
      try {
        volumeLevel = mediaRecorder.getMaxAmplitude();
        // Converts the amplitude to decibels as 20·log10; an amplitude of 0 gives negative
        // infinity, which the clamp below turns into 0.
        volumeLevel = Math.log10(Math.abs(volumeLevel)) * 20;
      } catch (Exception e) {
        logger.get().logVerbose("UZCameraRecord", "L07E001", "Exception calculating volume amplitude: " + e.getMessage());
        return volumeLevel;
      }

      //Scale the value of the decibels to a 0..1 value
      final int MAX_VOLUME = 90;
      final int MIN_VOLUME = 50;
      if (volumeLevel > MAX_VOLUME) {
        volumeLevel = MAX_VOLUME;
      } else if (volumeLevel < MIN_VOLUME) {
        volumeLevel = MIN_VOLUME;
      }

      // An amplitude of 1000 gives 60 dB, which is inside 50..90, so the result is (60-50)/40 =
      // 0.25.
      volumeLevel = (volumeLevel - MIN_VOLUME) / (MAX_VOLUME - MIN_VOLUME);
    }

    return volumeLevel;
  }
}
