/*
 * Runs one audio and/or video capture during a task. init chooses the floating, tablet or phone
 * view and configures a CameraRecorder. startRecording opens the camera, starts preview and
 * recording, and polls the sound level every 50 ms on the main looper. stopRecording finishes the
 * file off the UI thread and queues it for upload if it lasted over 500 ms. The recording flag,
 * handler and progressTask are shared by the UI thread, the polling runnable, the error listener
 * and the background stop job. init must come before startRecording, and after reset a new init is
 * needed.
 */
package com.zalviria.sdk.facetime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import com.zalviria.sdk.SurveyManager;
import com.zalviria.sdk.TaskElapsedTimeManager;
import com.zalviria.sdk.TaskInfoManager;
import com.zalviria.sdk.VideoManager;
import com.zalviria.sdk.camera.CameraRecorder;
import com.zalviria.sdk.log.Logger;

import java.io.File;

import org.json.JSONObject;

public class FaceTimeManager {
    VideoManager recordingListener;
    Context context;
    SurveyManager packetSender;
    FaceTimeUploadTask uploadTask;
    TaskElapsedTimeManager clock;
    TaskInfoManager deviceProfile;
    DeviceUtils deviceInfo;
    Lazy<Logger> logger;

    private Activity activity;
    private int recordingIndex = 0;
    private String recordingPrefix;
    private boolean recording;
    private CameraRecorder camera;
    private Handler handler = null;
    private Runnable progressTask = null;
    private JSONObject recordingParams;
    private FaceTimeView view;
    private TextureSource textureSource;

    private boolean stopPending;

    /**
     * Shared failure path, also used by startRecording's catch. Clearing handler and progressTask
     * stops the level polling, then the camera is stopped and dropped, the capture flags are
     * cleared and the view is hidden.
     */
    private CameraRecorder.ErrorListener cameraErrorListener = new CameraRecorder.ErrorListener() {
        @Override
        public void onError(Exception e) {
            logger.get().logError("UZFacetimeManager", "L06E002", "Facetime error: " + e.getMessage());
            Handler pollHandler = handler;
            if (null != pollHandler) {
                pollHandler.removeCallbacks(progressTask);
                progressTask = null;
                handler = null;
            }
            if (null != camera) {
                camera.stopRecording();
                camera = null;
            }
            recording = false;
            recordingListener.setCaptureFlags(false, false, false);
            setViewVisible(false);
        }
    };

    /**
     * Builds a recorder only after init has set recordingPrefix. The mode follows the two flags:
     * audio=true, video=false gives configure(true, false), and both true gives configure(false,
     * false). With neither flag set, the camera is created but not configured.
     */
    private void configureCamera(Activity activity, JSONObject recordingParams, boolean audioEnabled, boolean videoEnabled) {
        if (null == recordingPrefix) return;
        camera = new CameraRecorder(activity);
        boolean audioOnly = false;
        boolean videoOnly = false;
        CameraRecorder.VideoQuality videoQuality =
                toQuality(recordingParams.optInt("faceTimeQualityCamera", 0));

        if (videoEnabled || audioEnabled) {
            audioOnly = audioEnabled && !videoEnabled;
            videoOnly = videoEnabled && !audioEnabled;
            camera.configure(audioOnly, videoOnly);
            camera.setErrorListener(cameraErrorListener);
            camera.setQuality(videoQuality);
        }
    }

    private void applyPreviewSize() {
        if (null != camera) {
            Point previewSize = camera.getPreviewSize();
            if (previewSize != null) {
                setPreviewSize(previewSize);
            }
        }
    }

    public long toServerTime(long timestamp) {
        return clock.getFacetime(timestamp);
    }

    /**
     * Above 6 is HIGH, below 3 is LOW, and 3 to 6 is MEDIUM; for example 7 gives HIGH, 2 gives LOW
     * and 5 gives MEDIUM.
     */
    public CameraRecorder.VideoQuality toQuality(int qualityValue) {
        return (qualityValue > 6) ? CameraRecorder.VideoQuality.HIGH :
                (qualityValue < 3) ? CameraRecorder.VideoQuality.LOW :
                        CameraRecorder.VideoQuality.MEDIUM;
    }

    /**
     * Starts only when nothing is recording and a camera exists. Otherwise it sets stopPending,
     * which stopRecording consumes by calling this again on the UI thread. Any setup exception
     * goes to cameraErrorListener, so recording stays false.
     */
    public void startRecording() {
        if (!recording && null != camera) {
            try {
                String srId = recordingParams.optString("sr-id");
                // Temporary name in the app files directory: prefix "t1", sr-id "42" and index 0
                // give "t1_42_0.mp4". A missing sr-id leaves the middle part empty.
                File videoFile = new File(context.getFilesDir(), recordingPrefix + "_" + srId + "_" + recordingIndex + ".mp4");
                camera.setOutputFile(videoFile);
                camera.openCamera();
                recordingListener.setCaptureFlags(true, camera.audioOnly, camera.audioDisabled);
                SurfaceTexture surfaceTexture = getSurfaceTexture();
                if (null != surfaceTexture) {
                    camera.startPreview(surfaceTexture);
                }
                // recording is still false here, so startPreview's own check skips its work;
                // applyPreviewSize below sets the size.
                startPreview();
                camera.startRecording();
                if (!camera.audioDisabled) {
                    handler = new Handler(Looper.getMainLooper());
                    // Re-posts itself every 50 ms only while handler is non-null and progressTask
                    // is still this instance, so clearing either field ends the loop.
                    progressTask = new Runnable() {
                        @Override
                        public void run() {
                            if (null != camera && camera.isAudioEnabled()) {
                                setAudioLevel(camera.getVolumeLevel());
                            }
                            Handler pollHandler = handler;
                            if (pollHandler != null && progressTask == this) {
                                pollHandler.postDelayed(this, 50);
                            }
                        }
                    };
                    handler.postDelayed(progressTask, 50);
                }
                applyPreviewSize();
                setViewVisible(true);
                // Set last, so a failure earlier in setup leaves the manager not recording.
                recording = true;
            } catch (Exception e) {
                cameraErrorListener.onError(e);
            }
        } else {
            stopPending = true;
        }
    }

    /**
     * With both flags off, only the activity and index are stored and no camera, view or texture
     * source is made. prefix and params must be assigned before configureCamera, which returns
     * early on a null prefix.
     */
    public void init(Activity activity, String prefix, JSONObject params, boolean audioEnabled, boolean videoEnabled) {
        this.activity = activity;
        recordingIndex = 0;
        if (audioEnabled || videoEnabled) {
            textureSource = new TextureSource(activity);
            view = deviceProfile.getTaskInfoModel().isFloating() ? new FaceTimeFloating(activity, audioEnabled, videoEnabled) :
                    deviceInfo.isTablet() ? new FaceTimeTablet(activity, audioEnabled, videoEnabled) :
                            new FaceTimePhone(activity, audioEnabled, videoEnabled);
            recordingPrefix = prefix;
            recordingParams = params;
            configureCamera(activity, params, audioEnabled, videoEnabled);
            logger.get().logInfo("UZFacetimeManager", "L06E001", "initFaceTimeRecord: " +
                    (audioEnabled ? "audio" : "") + (audioEnabled && videoEnabled ? " and " : "") +
                    (videoEnabled ? "video" : ""));
        }
    }

    /**
     * Resizes on the UI thread and does nothing until init has set both activity and view.
     */
    public void setPreviewSize(final Point previewSize) {
        if (null == activity || null == view) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setSize(previewSize.x, previewSize.y);
            }
        });
    }

    public void setAudioLevel(Double level) {
        if (view != null) {
            view.setAnimateAudioBarValue(level);
        }
    }

    /**
     * Hiding is immediate; showing sets VISIBLE and fades alpha to 1 over 1000 ms.
     */
    public void setViewVisible(final boolean visible) {
        if (null == activity) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    if (!visible) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.animate().alpha(1F).setDuration(1000);
                    }
                }
            }
        });
    }

    /**
     * Acts only while a recording runs with a prefix and camera. The rest runs through
     * AsyncTask.execute off the UI thread: stop polling, rename the file, stop the recorder, queue
     * the upload, then reset the flags and hide the view.
     */
    public void stopRecording() {
        if (!recording || null == recordingPrefix || null == camera)
            return;
        // Computed before the background job; it replaces the index in the final file name.
        final long endMillis = toServerTime(camera.getRecordStartTime());
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (camera.isAudioEnabled() && handler != null) {
                    handler.removeCallbacks(progressTask);
                    progressTask = null;
                    handler = null;
                }

                File startFile = camera.getOutputFile();
                // Example: prefix "t1", sr-id "42" and endMillis 1000 give "t1_42_1000.mp4".
                File endFile = new File(context.getFilesDir(), recordingPrefix + "_" + recordingParams.optString("sr-id") +
                        "_" + String.valueOf(endMillis) + ".mp4");
                startFile.renameTo(endFile);
                camera.stopRecording();

                long duration = camera.getRecordStopTime() - camera.getRecordStartTime();

                // Clips of 500 ms or less are renamed but not uploaded; start 1000 and stop 1400
                // give 400, so nothing is queued. The one injected uploadTask is refilled before
                // each enqueue.
                if (duration > 500) {
                    uploadTask.setUploadData(endFile, recordingParams, camera.audioOnly, camera.audioDisabled);
                    uploadTask.setTaskId(recordingPrefix);
                    packetSender.enqueue(uploadTask);
                }

                // Gives the next startRecording a different temporary file name.
                recordingIndex++;
                recordingListener.setCaptureFlags(false, false, false);
                recording = false;
                setViewVisible(false);
                if (stopPending) {
                    stopPending = false;
                    activity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    startRecording();
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Releases the texture source, hands its texture to the view, then refreshes the preview. Does
     * nothing before init.
     */
    public void restoreView() {
        if (view != null && textureSource != null) {
            textureSource.release();
            view.setTextureView(textureSource.getTexture());
            startPreview();
        }
    }

    public void startPreview() {
        if (null != camera && isRecording()) {
            camera.updateDisplayOrientation();
            applyPreviewSize();
        }
    }

    /**
     * textureSource exists only after init with audio or video enabled; startRecording gets here
     * only then, because the camera is created in the same branch.
     */
    public SurfaceTexture getSurfaceTexture() {
        return textureSource.getTexture();
    }

    public boolean isRecording() {
        return recording;
    }

    public FaceTimeView getView() {
        return view;
    }

    /**
     * Clears the session so a later init starts again from index 0. The view and activity are
     * dropped and the texture source is released.
     */
    public void reset() {
        recordingIndex = 0;
        recordingPrefix = null;
        recording = false;
        handler = null;
        progressTask = null;
        recordingParams = null;
        camera = null;
        view = null;
        if (null != textureSource) textureSource.release();
        textureSource = null;
        activity = null;
    }
}
