/*
 * Builds crash payloads as JSON and writes them to file storage under the "qmexc" group.
 * Construction posts a cleanup task to the scheduler that deletes a per-user crash directory if it
 * exists. Every public method swallows any failure: sendException then returns null, and
 * sendQmVersion writes nothing.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CrashReporter {
    private final ContextFileStorage backend;
    private final AppDeviceInfo sc;
    private final UserState us;
    private final PageTracker pageTracker;

    public CrashReporter(ContextFileStorage backend, AppDeviceInfo sc, UserState us, PageTracker pageTracker, SurveyScheduler executor) {
        this.backend = backend;
        this.sc = sc;
        this.us = us;
        this.pageTracker = pageTracker;
        // Posted last, after every field is set, because the task reads us and backend.
        executor.post(this::reportPendingException);
    }

    /**
     * A blank page name or any exception from the tracker yields null, which makes sendException
     * leave out the URL field.
     */
    private String getLastHitUrl() {
        try {
            String contextUrl = pageTracker.getPageName();
            if (StringUtils.isBlank(contextUrl)) {
                return null;
            }
            return StringUtils.buildAppUrl(contextUrl);
        } catch (Throwable t) {
            return null;
        }
    }

    public final ExceptionReport sendException(CrashReport crash) {
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", us.getSessionId());
            json.put("app_id", sc.getPlatform());
            json.put("app_version", sc.getRawVersion());
            json.put("os_version", sc.getOsVersion());

            // mapping_id is optional and is omitted when the build id is blank.
            String mappingId = sc.getBuildId();
            if(!StringUtils.isBlank(mappingId)) {
                json.put("mapping_id", mappingId);
            }

            String processedForUrl = getLastHitUrl();
            if(!StringUtils.isBlank(processedForUrl)) {
                json.put("last_known_hit_url", processedForUrl);
            }

            json.put("trace", crash.getTrace());

            // The same millisecond timestamp string names the file and is returned as the report
            // id, so a report can be matched to its file.
            String ts = String.valueOf(System.currentTimeMillis());
            backend.writeFile("qmexc", ts, json.toString());

            return new ExceptionReport(ts, json);
        } catch( Throwable ignored) {}
        // Reached after any failure in building or writing the report, so callers must handle a
        // null result.
        return null;
    }

    /**
     * Only crashes from the SDK record the install id and app version, and every call writes under
     * the same fixed name "qmc".
     */
    public final void sendQmVersion(CrashReport crash) {
        if (crash.isFromSdk()) {
            try {
                JSONObject json = new JSONObject();
                json.put("qm_version", sc.getInstallId());
                json.put("app_version", sc.getRawVersion());
                backend.writeFile("qmexc", "qmc", json.toString());
            } catch (Throwable ignored) {
            }
        }
    }

    private void reportPendingException() {
        try {
            String userId = us.getUserId();
            if(!StringUtils.isBlank(userId)) {
                // The user id becomes part of the directory name; for example, id "42" gives
                // "i.QMException-42".
                String crashPath = String.format("i.QMException-%1$s", userId);
                if (backend.directoryExists(crashPath)) {
                    backend.deleteDirectory(crashPath);
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Pairs the timestamp id used as the file name with the JSON that was written.
     */
    public static final class ExceptionReport {
        public final String id;
        public final JSONObject payload;

        public ExceptionReport(String id, JSONObject payload) {
            this.id = id;
            this.payload = payload;
        }
    }
}
