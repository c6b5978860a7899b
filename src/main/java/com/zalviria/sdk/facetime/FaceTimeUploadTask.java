/*
 * Upload job for one recorded file, queued through SurveyManager as a DelayedTask. setUploadData
 * and setTaskId fill it in, and cancel() performs the multipart upload. On success it calls
 * markSucceeded; on any exception it calls retryOperation and increments the attempt count. getTag
 * labels the job with its task id and attempt number.
 */
package com.zalviria.sdk.facetime;

import android.os.Build;

import com.zalviria.sdk.ApplicationUtils;
import com.zalviria.sdk.DelayedTask;
import dagger.Lazy;
import com.zalviria.sdk.MultipartUploader;
import com.zalviria.sdk.SurveyManager;
import com.zalviria.sdk.log.Logger;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public class FaceTimeUploadTask implements MultipartUploader.ProgressListener, DelayedTask {
    Lazy<SurveyManager> uploadScheduler;
    Lazy<Logger> logger;
    ApplicationUtils appInfo;

    private String taskId;
    private File videoFile;
    /**
     * Starts at 1, so the first tag reads "attempt #1".
     */
    private int attempts = 1;
    private JSONObject metadata;
    private boolean audio;
    private boolean video;
    private long bytesSent = 0;

    private void handleError(Exception e) {
        uploadScheduler.get().retryOperation(this, e.toString());
        attempts++;
    }

    /**
     * Returns the value last stored by setDelay, or 0 until then.
     */
    @Override
    public long getDelay() {
        return bytesSent;
    }

    @Override
    public boolean isScheduled() {
        return true;
    }

    @Override
    public void onProgress(float progress) {
        logger.get().logVerbose("UZPacketFaceTime", "L06E004", "Facetime upload progress: " + progress);
    }

    @Override
    public void setDelay(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setUploadData(File align, JSONObject params, boolean audio, boolean video) {
        this.videoFile = align;
        this.video = video;
        this.audio = audio;
        this.metadata = params;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void cancel() {
        // A missing key gives an empty string, which is logged as an error.
        String url = metadata.optString("ftmp4url");
        if (url == null || url.isEmpty()) {
            logger.get().logError("UZPacketFaceTime", "L06E007", "Facetime upload URL is missing!");
        }

        logger.get().logDeveloper("UZPacketFaceTime", "uploading facetime file size: " + videoFile.length());
        try {
            MultipartUploader uploader = new MultipartUploader(url, "UTF-8");
            uploader.setListener(this);
            uploader.addFile("video[]", videoFile);
            // params is the same object as metadata, so these four keys go into the caller's JSON.
            // Every key, these included, is then sent as a text field.
            JSONObject params = metadata;
            params.put("v", appInfo.getAppVersion());
            params.put("model", Build.MANUFACTURER + " - " + Build.MODEL);
            params.put("dv", "android");
            params.put("os", Build.VERSION.RELEASE);

            Iterator<String> it = params.keys();
            while (it.hasNext()) {
                String key = it.next();
                uploader.addTextField(key, params.getString(key));
            }
            // ftaapp is 1 when audio is set or neither flag is, and ftvapp is 1 when video is set
            // or neither is. So audio=true, video=false sends 1 and 0, and both false sends 1 and
            // 1.
            boolean ftaapp = !audio && !video || audio;
            boolean ftvapp = video || !audio && !video;
            uploader.addTextField("ftaapp", ftaapp ? "1" : "0");
            uploader.addTextField("ftvapp", ftvapp ? "1" : "0");
            uploader.finish();
            uploadScheduler.get().markSucceeded(this);
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public String getTag() {
        // Example: "PacketFaceTime task=t1 (attempt #2)"; without a task id, toString() is used.
        return ((taskId != null) ? ("PacketFaceTime task=" + taskId) : toString()) + " (attempt #" + attempts + ")";
    }
}
