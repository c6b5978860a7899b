/*
 * Holds one remote log record. populate fills it from the call arguments and from the injected
 * session, configuration, video, device and app collaborators. toJson turns it into the
 * short-keyed object that Logger queues for upload. LogEntryInjector sets the five collaborator
 * fields, and all of them must be present before populate, which dereferences each one. Until
 * populate runs, toJson yields zeros and empty strings.
 */
package com.zalviria.sdk.log;

import android.os.Build;

import com.zalviria.sdk.ApplicationUtils;
import com.zalviria.sdk.CheckListConfig;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.TaskInfoManager;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry
{
    private Integer connectionCount;
    private Integer connectionSpeed;
    private Integer connectionTime;
    private String errorCode;
    private String timestamp;
    private Integer connectionQuality;
    private Integer connectionUsage;
    private Integer status;
    private String clientName;
    private String clientVersion;
    private String agent;
    private Integer logLevel;
    private String message;
    private String sessionName;
    private String sdkVersion;
    /**
     * These five collaborators are package-visible so that LogEntryInjector can assign them
     * directly.
     */
    TaskData session;
    VideoQuestionManager videoQuestionManager;
    CheckListConfig deviceInfo;
    TaskInfoManager configManager;
    ApplicationUtils appInfo;

    public LogEntry() {
        this.connectionCount = 0;
        this.connectionSpeed = 0;
        this.connectionTime = 0;
        this.errorCode = "";
        this.timestamp = "";
        this.connectionQuality = 0;
        this.connectionUsage = 0;
        this.status = 0;
        this.clientName = "";
        this.clientVersion = "";
        this.agent = "";
        this.logLevel = 0;
        this.message = "";
        this.sessionName = "";
        this.sdkVersion = "19.4.1.2";
    }

    private String formatTimestamp() {
        // A new formatter is built on each call, and it writes the time in GMT: day first, on a
        // 24-hour clock, with milliseconds.
        final DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone("gmt"));
        return format.format(new Date());
    }

    public JSONObject toJson() {
        // Keys are abbreviated field names: for example, ec holds the message id, cq the video
        // quality and st the session status ordinal.
        final JSONObject json = new JSONObject();
        try {
            json.put("ec", this.errorCode);
            json.put("ts", this.timestamp);
            json.put("cc", this.connectionCount);
            json.put("cs", this.connectionSpeed);
            json.put("ct", this.connectionTime);
            json.put("cq", this.connectionQuality);
            json.put("cu", this.connectionUsage);
            json.put("st", this.status);
            json.put("client", this.clientName);
            json.put("version", this.clientVersion);
            json.put("agent", this.agent);
            json.put("ll", this.logLevel);
            json.put("m", this.message);
            json.put("sess", this.sessionName);
            json.put("uzsdk", this.sdkVersion);
        }
        catch (JSONException e) {
            // A failed put is only printed, and the object is returned with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        return json;
    }

    public void populate(final String session, final int level, final String messageId, final String message) {
        // The message id is stored as the error code, which toJson writes under ec.
        this.errorCode = messageId;
        this.timestamp = this.formatTimestamp();
        this.connectionCount = this.deviceInfo.getConnectionCount();
        this.connectionUsage = this.deviceInfo.getConnectionUsage();
        this.connectionSpeed = this.deviceInfo.getConnectionSpeed();
        // The connection time comes from the configuration's time limit, not from a measurement
        // made here.
        this.connectionTime = this.configManager.getTimeLimit();
        this.clientName = this.appInfo.getClientName();
        this.clientVersion = this.appInfo.getClientVersion();
        // The agent is the platform plus the API level; for example, API 30 gives "Android 30".
        this.agent = "Android " + Build.VERSION.SDK_INT;
        this.logLevel = level;
        this.message = message;
        this.sessionName = session;
        this.connectionQuality = this.videoQuestionManager.getModel().getVideoQuality();
        // Status is the position of the session status in its enum, so reordering that enum
        // changes the numbers sent.
        this.status = this.session.getStatus().ordinal();
    }
}
