/*
 * Controls a screen-recording session and forwards touch, view and page events to the VideoManager
 * that stores frames. start() reads the session JSON and checks for a current activity and mounted
 * external storage. It then configures the VideoManager with scale, quality, output folder and
 * replay URL, and starts it on an AsyncTask. The recording flag gates touch and gesture events and
 * lets start() and finish() act once per session. All collaborators are package-private fields
 * filled by VideoRecordManagerInjector.
 */
package com.zalviria.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.json.JSONObject;

import com.zalviria.sdk.log.Logger;

public class VideoRecordManager {

    VideoManager videoStorage;
    DeviceUtils studyUtils;
    Logger logger;
    Context context;
    UrlGenerator settingsUtils;
    CoordinatorSelector sessionManager;
    private boolean recording;
    /**
     * Buffer sizes passed to VideoManager.setBufferSize(); the Device variants apply when
     * DeviceUtils reports a low-end device.
     */
    private final int qualityLow = 30;
    private final int qualityHigh = 60;

    private final int qualityLowDevice = 20;
    private final int qualityHighDevice = 40;

    /**
     * Returns the density when the scaled long side fits the requested width; otherwise it returns
     * the ratio that shrinks it to that width. Example: 1080×1920 at density 2.0 gives 3840 >
     * 1024, so the result is 1024/3840 ≈ 0.27. At density 0.5 it gives 960 ≤ 1024, so the result
     * is 0.5.
     */
    private Float computeScale(int requestedScale) {
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();

        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        Float density = videoStorage.computeDensity(context);
        int desiredSize = Math.round(density * longSide);

        // if resolution is bigger than the requested maxWidth, scale down to it
        if (desiredSize > requestedScale) {
            // scale according with the maxWidth requested
            return ((float) requestedScale) / desiredSize;
        } else {
            // return current density
            return density;
        }
    }

    private void prepareTempFolder(Context context) {
        File tempFolder = context.getExternalFilesDir(null);
        if (tempFolder != null) {
            // File.mkdirs() also returns false when the folder already exists, so this warning can
            // appear then; the folder is used either way.
            if (!tempFolder.mkdirs())
                logger.logWarning("UZRecordManager", "L03E010", "Error creating the temp folder");
            videoStorage.setOutputFile(tempFolder);
        } else {
            // we are not allowed to store to local storage. Use memory
            tempFolder = context.getFilesDir();
            videoStorage.setOutputFile(tempFolder);
        }
    }

    private int computeQuality(JSONObject snapshotSettings) {
        int ql, customQuality;
        ql = snapshotSettings.optInt("ql", 0);
        customQuality = snapshotSettings.optInt("gzip", 0);

        // ql=0, gzip=0 => 1
        // ql=0, gzip=1 => 2
        // ql=1, gzip=0 => 1
        // ql=1, gzip=1 => 1

        if (ql == 0) {
            // no quality set
            if (customQuality == 0) ql = 1;
            else ql = 2;
        }

        boolean device = studyUtils.isLowEndDevice();
        // Any ql other than 1 after the default step takes the high branch: ql=3 gives 60, or 40
        // on a low-end device.
        if (ql == 1) {
            if (device) return qualityLowDevice;
            else return qualityLow;
        }
        else {
            if (device) return qualityHighDevice;
            else return qualityHigh;
        }
    }

    private boolean isStorageMounted() {
        // MEDIA_MOUNTED means mounted with read and write access; read-only media fail this test.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public VideoRecordManager() {
    }

    public void stop() {
        // Clears the flag without calling stopRecording(); only finish() stops the VideoManager.
        this.recording = false;
    }

    public void onTouchEvent(MotionEvent event) {
        if (isRecording()) {
            // The current activity is looked up through CoordinatorSelector on every touch.
            this.videoStorage.recordTouch(this.sessionManager.select().getCurrentActivity(), event);
        }
    }

    public void addView(View view) {
        this.videoStorage.addViewToRecord(view);
    }

    public void addEvent(WebViewCommandListener pageInfo) {
        this.videoStorage.setPageInfo(pageInfo);
    }

    public void addEvent(GestureType type) {
        if (isRecording()) {
            this.videoStorage.setLastEvent(type);
        }
    }

    public void start(JSONObject jSONObject) {
        if (jSONObject == null) return;

        // Set before the recording check, so a repeated start() still updates the name.
        this.videoStorage.setVideoName(jSONObject.optString("sr-id"));
        if (this.recording) return;

        // recording won't start if we do not have a valid context
        if (this.sessionManager.select().getCurrentActivity() == null) return;

        // On unmounted storage, recording stays false, so a later start() can try again.
        if (!isStorageMounted()) {
            this.videoStorage.setStarted(false);
            this.videoStorage.setSessionReady(false);
            return;
        }
        // Defaults to 1024 when maxWidth is absent.
        int maxWidth = jSONObject.optInt("maxWidth", 1024);
        this.videoStorage.setReplayUrl(this.settingsUtils.getReplayUrl());
        this.videoStorage.setStarted(true);
        this.videoStorage.setSessionReady(true);

        this.videoStorage.setDensity(computeScale(maxWidth));
        this.videoStorage.onActivityChanged();
        this.videoStorage.setContext(this.context);
        this.videoStorage.configure(jSONObject);

        // Example: {"ql":0,"gzip":1} on a normal device sets 60.
        this.videoStorage.setBufferSize(computeQuality(jSONObject));

        if (jSONObject.length() > 0) {
            this.videoStorage.setUserCode(jSONObject.optString("uc", ""));
        }

        try {
            // The current activity, not the injected context, chooses the output folder.
            this.prepareTempFolder(this.sessionManager.select().getCurrentActivity());
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... unusedVoid) {
                    videoStorage.startWhenReady();
                    return null;
                }
            }.execute();
        } catch (NullPointerException e) {
            // this is called when some value is not initialized
            e.printStackTrace();
        }
        // Set even when a NullPointerException was caught above, so finish() will still call
        // stopRecording().
        this.recording = true;
    }

    public void setBlockRecord(boolean blockRecord) {
        String reason;
        String code;
        if (blockRecord) {
            code = "L03E004";
            reason = "Block record: ON";
        } else {
            code = "L03E005";
            reason = "Block record: OFF";
        }
        this.logger.logInfo("UZRecordManager", code, reason);
        this.videoStorage.setForceNewPage(blockRecord);
    }

    public void finish() {
        // After stop() has cleared the flag, finish() does nothing.
        if (!this.recording) return;

        this.recording = false;
        this.videoStorage.stopRecording();
    }

    public void removeView(View view) {
        if (view != null) {
            this.videoStorage.removeViewToRecord(view);
        }
    }

    public void setRecordingEnabled(boolean enabled) {
        this.videoStorage.setSuspended(enabled);
    }

    public boolean isRecording() {
        return this.recording;
    }

    public void resume() {
        if (this.recording) {
            // Only while recording, so resuming an idle manager leaves the VideoManager alone.
            this.videoStorage.onActivityChanged();
        }
    }
}
