package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Determines whether session recording should be enabled based on multiple criteria:
 * <ul>
 *   <li>Master switch from server configuration</li>
 *   <li>Sampling rules</li>
 *   <li>User opt-out flag</li>
 *   <li>Exception criteria (crash loop prevention)</li>
 * </ul>
 */
public final class CaptureDecider {
    private final ContextFileStorage featureFlags;
    private final ConfigRuleMatcher samplingDecider;
    private final ConfigStore configStore;
    private final AppDeviceInfo versionInfo;

    public CaptureDecider(
            ContextFileStorage featureFlags,
            ConfigRuleMatcher samplingDecider,
            ConfigStore configStore,
            AppDeviceInfo versionInfo
    ) {
        this.featureFlags = featureFlags;
        this.samplingDecider = samplingDecider;
        this.configStore = configStore;
        this.versionInfo = versionInfo;
    }

    /**
     * With no config, only the exception check counts as passed, so capture stays off.
     */
    public final CaptureStatus evaluate() {
        SdkConfig config = configStore.getConfig2();

        if (config == null) {
            return new CaptureStatus(false, false, false, true);
        }

        boolean masterSwitch = config.optBoolean("master_switch", false);

        JSONObject debug = config.optJSONObject("debug");
        // Beta runs are allowed unless a debug object exists and sets run_beta to false.
        boolean isBeta = debug == null || debug.optBoolean("run_beta", true);
        boolean sampling = samplingDecider.matchesAny(config.optJSONArray("sampling"), isBeta);
        // Opt-out is recorded by the presence of a directory, so the user counts as opted in while
        // it is absent.
        boolean optedIn = !featureFlags.directoryExists("i.QMopt");
        boolean exceptionCheckPassed = true;

        // The crash file is read only when every other criterion already allows capture.
        if (masterSwitch && sampling && optedIn) {
            exceptionCheckPassed = passesCrashCriteria(config);
            if (!exceptionCheckPassed) {
                DebugLog.info("Potential QM caused crash. QM will not restart");
            }
        }

        CaptureStatus status = new CaptureStatus(masterSwitch, sampling, optedIn, exceptionCheckPassed);
        DebugLog.info(status.toString());

        return status;
    }

    /**
     * Crash Loop Detection:
     * Checks whether a recorded crash matches the current SDK and app versions.
     * If yes, assumes QM caused the crash and prevents restart.
     */
    private boolean passesCrashCriteria(SdkConfig config) {
        JSONObject exc;
        if (!featureFlags.fileExists("qmexc", "qmc")) {
            return true; // No crash file, assume OK to restart
        }
        exc = config.optJSONObject("exc");
        if (exc == null)
            exc = new JSONObject();

        if (!exc.optBoolean("use_start_criteria", true)) {
            return true; // Start criteria disabled in config
        }
        String criteria = featureFlags.readFile("qmexc", "qmc");

        if (StringUtils.isBlank(criteria)) {
            return true; // Nothing recorded, assume OK to restart
        }

        try {
            JSONObject crashData = new JSONObject(criteria);
            String qmVersion = crashData.optString("qm_version");
            String appVersion = crashData.optString("app_version");

            // Compares the stored qm_version with the install id, and app_version with the raw
            // version.
            boolean qmVersionMatches = versionInfo.getInstallId().equals(qmVersion);
            boolean appVersionMatches = versionInfo.getRawVersion().equals(appVersion);

            boolean qmVersionCriteria = exc.optBoolean("qm_version_criteria", false);

            // A matching qm_version blocks restart alone when qm_version_criteria is true;
            // otherwise app_version must match as well.
            if (qmVersionMatches && (qmVersionCriteria || appVersionMatches)) {
                return false;
            }
        } catch (Exception e) {
            // Parse error, assume OK to restart
        }

        return true;
    }
}
