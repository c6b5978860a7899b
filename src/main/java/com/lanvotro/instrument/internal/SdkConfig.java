/*
 * Parses the remote SDK configuration JSON and pushes its settings into masking rules, module
 * objects and many static flags. The constructor only parses the text and reads
 * capture_compose_navigation. apply then configures, in a fixed order, crypto, networking,
 * masking, events, debug flags, React Native hooks, logging and finally replay start, with most
 * sections in their own try block so one bad section does not stop the rest. Getters such as
 * getZoneMappings, getPublicKey and getExchangeRate read the JSON on demand and fall back to
 * defaults instead of throwing. Several static fields are shared by every instance and are
 * rewritten by apply and getPublicKey.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;
import com.lanvotro.reactnative.LanvoTroLibraryModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig extends JSONObject {

    private final ViewMaskingRules maskingRules;
    private final ConfigRuleMatcher conditionMatcher;
    private final ConfigStore modules;

    /**
     * Starts empty and is replaced only when apply finds an alert object; the current list is then
     * handed to AlertBlacklist either way.
     */
    private List<String> blacklist = new ArrayList<>();
    private boolean eventListenerDisabled;
    public final boolean captureComposeNavigation;

    /**
     * JSONObject(String) throws JSONException for malformed text, so no instance exists without a
     * parsed object.
     */
    public SdkConfig(String json, ViewMaskingRules maskingRules, ConfigStore modules, ConfigRuleMatcher conditionMatcher) throws JSONException {
        super(json);
        this.modules = modules;
        this.maskingRules = maskingRules;
        this.conditionMatcher = conditionMatcher;
        this.captureComposeNavigation = optBoolean("capture_compose_navigation", false);
    }

    /**
     * These statics are process-wide. apply rewrites the masking, block, image and pause flags,
     * and getPublicKey writes sixteenBitEncoding. allowManualStart and manualMode are only read
     * here, and they decide the replay path at the end of apply.
     */
    public static boolean allowManualStart = true;
    public static boolean manualMode;
    public static boolean inputMaskingEverything;
    public static boolean inputEncryptEverything;
    public static boolean blockEverything;
    public static boolean allowAllImages;
    public static boolean capturePaused;
    public static boolean sixteenBitEncoding;
    /**
     * Stays false until getPublicKey has read the encryption object, so isEncryptApiData depends
     * on getPublicKey running first.
     */
    private boolean encryptApiData;

    /**
     * Falls back to the default ingest host when server_config is absent or its ingestBaseURL is
     * blank.
     */
    private String getIngestBaseUrl() {
        try {
            JSONObject serverConfig = optJSONObject("server_config");
            if (serverConfig != null) {
                String ingestBaseURL = serverConfig.optString("ingestBaseURL", null);
                if (!StringUtils.isBlank(ingestBaseURL)) {
                    return ingestBaseURL;
                }
            }
        } catch (Exception ignored) {
        }
        return "https://ingest.lanvotro.com";
    }

    /**
     * Returns null when server_config or reportURL is absent; configureEndpoints passes that null
     * on unchanged.
     */
    private String getReportUrl() {
        try {
            JSONObject serverConfig = optJSONObject("server_config");
            return serverConfig != null ? serverConfig.optString("reportURL", null) : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns -1.0 for an unknown currency or a missing exchange_rates object, so a negative
     * result means no rate.
     */
    public double getExchangeRate(String currencyCode) {
        try {
            JSONObject exchangeRates = optJSONObject("exchange_rates");
            return exchangeRates != null ? exchangeRates.optDouble(currencyCode, -1.0) : -1.0;
        } catch (Exception ignored) {
            return -1.0;
        }
    }

    /**
     * Builds one ZoneCondition per object zone that has a non-blank zone_name and a
     * match_condition. Zones without a match_condition are skipped, as are non-object items.
     * getString throws for a missing zone_name, and the JSONException is caught outside the loop,
     * so such a zone ends the scan; only the zones before it are returned.
     */
    public List<ZoneCondition> getZoneMappings() {
        List<ZoneCondition> out = new ArrayList<>();
        new ZoneMatcher();
        ImpressionZoneAction zone = null;
        String zoneName = null;
        double visibilityThreshold = 0.0;
        try {
            JSONObject zoneMapping = optJSONObject("zone_mapping");
            if (zoneMapping != null && zoneMapping.has("zones")) {
                JSONArray zones = zoneMapping.optJSONArray("zones");
                if (zones == null) return out;
                for (int i = 0; i < zones.length(); i++) {
                    Object zoneObj = zones.get(i);
                    if (zoneObj instanceof JSONObject) {
                        JSONObject zoneJson = ((JSONObject) zoneObj);
                        zoneName = zoneJson.getString("zone_name");
                        // A zone defaults to a visibility threshold of 0.0 when none is given.
                        visibilityThreshold = zoneJson.optDouble("visibility_threshold", 0.0);

                        if (!StringUtils.isBlank(zoneName)) {
                            zone = new ImpressionZoneAction(zoneName, visibilityThreshold);
                        } else {
                            continue;
                        }

                        JSONObject matchCondition = zoneJson.optJSONObject("match_condition");
                        if (matchCondition != null) {
                            String cClass = matchCondition.optString("c_class");
                            String cId = matchCondition.optString("c_id");
                            String rId = matchCondition.optString("r_id");
                            String regex = matchCondition.optString("regex");
                            String activity = matchCondition.optString("activity");
                            String stringPath = matchCondition.optString("path");
                            int[] path = StringUtils.parseVersion(stringPath);
                            ZoneCondition impressionZone = null;
                            // A c_id given with neither c_class nor r_id moves to the fourth
                            // argument, and the third becomes empty. For example, {"c_id":"buy"}
                            // gives ("", "", "buy"), while {"c_class":"Btn","c_id":"buy"} keeps
                            // ("Btn", "buy", "").
                            if (!(cClass.isEmpty() && cId.isEmpty() && rId.isEmpty() && regex.isEmpty() && activity.isEmpty())) {
                                impressionZone = new ZoneCondition(
                                        zone,
                                        cClass,
                                        cClass.isEmpty() && rId.isEmpty() && !cId.isEmpty() ? "": cId,
                                        cClass.isEmpty() && rId.isEmpty() && !cId.isEmpty() ? cId : rId,
                                        regex,
                                        activity,
                                        path
                                );
                            }
                            out.add(impressionZone);
                        }
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return out;
    }

    /**
     * A key from the enabled modules' SDK config takes precedence; otherwise encryption.public_key
     * is used, and an empty string means none. Reading encryption also stores sixteen_bit_encoding
     * and encrypt_api_data, both defaulting to true. Without an encryption object, getJSONObject
     * throws and those two values are left as they were.
     */
    public String getPublicKey() {
        String configPublicKey = "";
        if (modules.isEnabled()) {
            configPublicKey = modules.getSdkConfig().getPublicKey();
        }
        try {
            JSONObject encryption = getJSONObject("encryption");
            configPublicKey =  StringUtils.isBlank(configPublicKey) ? encryption.optString("public_key", "") : configPublicKey;
            sixteenBitEncoding = encryption.optBoolean("sixteen_bit_encoding", true);
            encryptApiData = encryption.optBoolean("encrypt_api_data", true);
        } catch (Exception ignored) {
        }
        return configPublicKey;
    }

    public boolean isEncryptApiData() {
        return encryptApiData;
    }

    /**
     * A missing start object (its NullPointerException is caught) or a negative delay both yield
     * 0; for example, delay -5 becomes 0.
     */
    public int getStartDelay() {
        try {
            JSONObject start = optJSONObject("start");
            int delay = start.optInt("delay");
            return Math.max(delay, 0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public boolean isEventListenerDisabled() {
        return eventListenerDisabled;
    }

    /**
     * Returns the array's non-blank items in order, with non-string items converted by optString.
     * A null object, missing key or non-array value gives an empty list.
     */
    public static List<String> parseStringList(JSONObject json, String key) {
        List<String> list = new ArrayList<>();
        if (json == null) return list;
        try {
            JSONArray jsonArray = json.optJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.optString(i);
                    if (!StringUtils.isBlank(item)) {
                        list.add(item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Integer.MIN_VALUE is the marker for a non-numeric item, so such items and a literal
     * MIN_VALUE are both dropped. For example, [1, "x", 3] gives {1, 3}. Duplicates collapse in
     * the set.
     */
    public static Set parseIntSet(SdkConfig config, String key) {
        Set<Integer> set = new HashSet<>();
        try {
            JSONArray jsonArray = config.optJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    int item = jsonArray.optInt(i, Integer.MIN_VALUE);
                    if (item != Integer.MIN_VALUE) {
                        set.add(item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return set;
    }

    /**
     * Never returns null, so callers can read options from a missing section without checks.
     */
    public static JSONObject getJsonOrEmpty(String key, SdkConfig config) {
        JSONObject json = config.optJSONObject(key);
        return json != null ? json : new JSONObject();
    }

    /**
     * Most sections catch their own failures. A Throwable from an unguarded step, such as the flag
     * reset or the replay decision, skips everything after it through the outer catch.
     */
    public void apply() {
        try {
            // Crypto receives this config before any other section runs.
            CryptoHelper.setConfig(this);
            try {
                JSONObject networkCfg = optJSONObject("network");
                // Socket interception is opt-in and installed only when network.intercept_socket
                // is true.
                boolean interceptSocket = networkCfg != null ? networkCfg.optBoolean("intercept_socket", false) : false;
                if (interceptSocket) {
                    SocketInterceptor.install();
                }
            } catch (Exception ignored) {
            }
            try {
                modules.getAppBackgrounder().update(optJSONObject("offline"));
            } catch (Exception ignored) {
            }

            try {
                // getJSONObject throws when network_logging is absent, which leaves the id source
                // unconfigured.
                JSONObject networkLogging = getJSONObject("network_logging");
                if (modules.isEnabled()) {
                    modules.getIdSource().configure(networkLogging);
                }
            } catch (Exception ignored) {
            }
            // The flag reset here and the flag apply further down enclose the masking rules and
            // static switches set in between.
            modules.getSdkConfig().getFlags().reset();
            modules.getAppState().setSnapshotList(optJSONArray("view_snapshotting"));

            try {
                if (modules.isEnabled()) {
                    // Set only when modules are enabled; otherwise the existing value stays.
                    Flags.showMatchedConditions = modules.getSdkConfig().isEnabled() && optBoolean("show_matched_conditions");
                }

                try {
                    JSONObject encryption = getJSONObject("encryption");
                    JSONArray textEncrypting = encryption.optJSONArray("text_encrypting");
                    if (textEncrypting != null) {
                        for (int i = 0; i < textEncrypting.length(); i++) {
                            // A non-object item is skipped.
                            JSONObject rule = textEncrypting.optJSONObject(i);
                            if (rule == null) {
                                continue;
                            }
                            String rId = rule.optString("r_id");
                            if (!StringUtils.isBlank(rId)) {
                                // Each non-blank r_id in encryption.text_encrypting becomes a mask
                                // rule with enc set to true. These rules are added before the
                                // view_masking rules.
                                maskingRules.addMaskRule(new JSONObject().put("r_id", rId).put("enc", true));
                            }
                        }
                    }
                } catch (JSONException ignored) {
                }

                JSONObject viewMasking = optJSONObject("view_masking");
                if (viewMasking != null && viewMasking.has("text_masking")) {
                    // mask_passwords, default true, is read only when text_masking exists.
                    maskingRules.setTextMaskingEnabled(viewMasking.optBoolean("mask_passwords", true));
                    JSONArray textMasking = viewMasking.optJSONArray("text_masking");
                    if (textMasking != null) {
                        JSONObject debug = optJSONObject("debug");
                        // Beta rules run unless debug.run_beta is explicitly false. Each
                        // text_masking rule is added only when conditionMatcher accepts it.
                        boolean runBetaRules = debug == null || debug.optBoolean("run_beta", true);
                        for (int i = 0; i < textMasking.length(); i++) {
                            JSONObject rule = textMasking.optJSONObject(i);
                            if (rule != null && conditionMatcher.matchesConfig(rule, runBetaRules)) {
                                maskingRules.addMaskRule(rule);
                            }
                        }
                    }
                }
                if (viewMasking != null) {
                    // monitor can only be turned off here. A true flag takes the config value
                    // (default true), while a false flag stays false.
                    if (Flags.monitor) {
                        Flags.monitor = viewMasking.optBoolean("monitor", true);
                    }
                    JSONArray imageMasking = viewMasking.optJSONArray("image_masking");
                    if (imageMasking != null) {
                        for (int i = 0; i < imageMasking.length(); i++) {
                            JSONObject item = imageMasking.optJSONObject(i);
                            if (item != null) {
                                maskingRules.addActivityRule(item);
                            }
                        }
                    }
                    JSONArray blacklist = viewMasking.optJSONArray("view_blacklist");
                    if (blacklist != null) {
                        for (int i = 0; i < blacklist.length(); i++) {
                            JSONObject item = blacklist.optJSONObject(i);
                            if (item != null) {
                                // A missing id or class arrives as an empty string from optString.
                                maskingRules.addTagNames(item.optString("id"), item.optString("class"));
                            }
                        }
                    }
                    JSONObject contDescConfig = viewMasking.optJSONObject("cont_desc");
                    if (contDescConfig != null) {
                        List<String> blacklist2 = parseStringList(contDescConfig, "hide_list");
                        maskingRules.addContentDescriptions(blacklist2);
                        maskingRules.setComposeDescriptionEnabled(contDescConfig.optBoolean("jc_desc", true));
                    }
                }
            } catch (Exception ignored) {
            }

            inputMaskingEverything = optBoolean("input_masking_everything", false);
            // When keys are absent, input encryption defaults on and input masking off.
            // capturePaused is cleared whenever apply reaches this point.
            inputEncryptEverything = optBoolean("input_enc_everything", true);
            SdkConfig.blockEverything = optBoolean("block_everything", false);
            allowAllImages = optBoolean("allow_all_images", false);
            capturePaused = false;

            modules.getSdkConfig().getFlags().apply();
            try {
                JSONArray events = optJSONArray("events");
                if (events != null) {
                    for (int i = 0; i < events.length(); i++) {
                        try {
                            // The cast throws for a non-object event, and the inner catch skips it
                            // so later events still load.
                            JSONObject event = (JSONObject) events.get(i);
                            modules.getMessageHandler().addEvent(event);
                        } catch (Exception ignored) {
                        }
                    }
                }
                boolean affectFrequency = optBoolean("allow_remote_config_event_def_affect_frequency", false);
                modules.getMessageHandler().setAllowRemoteFrequency(affectFrequency);
                // An exception earlier in this block leaves eventListenerDisabled at its previous
                // value.
                this.eventListenerDisabled = optBoolean("disable_event_listener", false);
            } catch (Exception ignored) {
            }

            try {
                JSONObject debug = optJSONObject("debug");
                if (debug != null) {
                    // Debug options are applied only when a debug object exists; otherwise earlier
                    // values persist.
                    Flags.printXmlId = debug.optBoolean("print_xmlId", true);
                    Flags.contDesc = debug.optBoolean("cont_desc", false);
                    Flags.captureTestId = debug.optBoolean("capture_test_id", true);
                    Flags.captureQmRnProps = debug.optBoolean("capture_qm_rn_props", true);
                    Flags.blockNumericId = debug.optBoolean("block_numeric_id", false);
                }
            } catch (Exception ignored) {
            }
            try {
                JSONObject webviewCfg = optJSONObject("webview");
                if (webviewCfg != null) {
                    Session.start(webviewCfg, modules);
                }
                modules.getSdkConfig().getStartup().flush();
            } catch (Exception ignored) {
            }
            try {
                JSONArray binds = optJSONArray("bind");
                if (binds != null) {
                    for (int i = 0; i < binds.length(); i++) {
                        // getJSONObject throws on a non-object entry, which stops the remaining
                        // bind rules. Missing fields become empty strings, and index defaults to
                        // -1.
                        JSONObject bind = binds.getJSONObject(i);
                        modules.getCounters().addRule(
                                bind.optString("s_id"),
                                bind.optString("s_class"),
                                bind.optString("s_type"),

                                bind.optString("b_id"),
                                bind.optString("b_class"),
                                bind.optString("b_type"),

                                bind.optInt("index", -1)
                        );
                    }
                }
            } catch (Exception ignored) {
            }

            // ViewTypes.init runs first because its reactNativeDefault supplies the default for
            // reactNativeApp.
            ViewTypes.init();
            Flags.reactNativeApp = optBoolean("reactNativeApp", ViewTypes.reactNativeDefault);
            if (Flags.reactNativeApp) {
                try {
                    JSONObject reactNativeCfg = optJSONObject("react_native_config");
                    reactNativeCfg = reactNativeCfg != null ? reactNativeCfg : new JSONObject();
                    JSONObject advanced = optJSONObject("advanced_react");
                    if (advanced != null) {
                        Flags.smartPageDetection = advanced.optBoolean("smart_page_detection");
                    }

                    // The React Native module methods are invoked by name with a null target.
                    // Catching Throwable keeps reflection or linkage errors from stopping the rest
                    // of apply.
                    ReflectionUtils.invokeByName("sendStartConfigToJS", LanvoTroLibraryModule.class, null, new Object[]{reactNativeCfg});
                    LanvoTro.addSessionCookieOnChangeListener(new SessionCookieOnChangeListener() {
                        @Override
                        public void onChange(String cookieName, String cookieValue) {
                            ReflectionUtils.invokeByName("onCookieChangeListener", LanvoTroLibraryModule.class, null, new Object[]{cookieName, cookieValue});
                        }
                    });
                } catch (Throwable ignored) {
                }
            }

            try {
                JSONArray events = optJSONArray("listener");
                if (events != null) {
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject item = events.optJSONObject(i);
                        if (item != null) {
                            modules.getConnectivity().addListenerEntry(item.optString("id"), item.optString("c"), item.optJSONArray("type"));
                        }
                    }
                }

            } catch (Exception ignored) {
            }
            try {
                JSONObject accessibility = optJSONObject("accessibility");
                if (accessibility != null) {
                    AccessibilitySettings.setEnabled(accessibility.optBoolean("enabled"));
                }
            } catch (Exception ignored) {
            }

            JSONObject alert = optJSONObject("alert");
            if (alert != null) {
                // Without an alert object, the previous list is reused; it starts empty.
                blacklist = SdkConfig.parseStringList(alert, "blacklist");
            }
            AlertBlacklist.setKnownAlerts(blacklist);

            modules.getEventRouter().configure(optJSONObject("hot_reload"));

            // An absent key keeps the current flag value.
            Flags.queryParamForSessionId = optString("queryParamForSessionId", Flags.queryParamForSessionId);
            Flags.queryParamForUserId = optString("queryParamForUserId", Flags.queryParamForUserId);

            modules.getConsentChecker().configure(optJSONObject("custom_pages"));

            // Derived from whether this class's own name contains ".dev", not from the config.
            Flags.fromDevBuild = SdkConfig.class.getName().contains(".dev");

            JSONObject progressConfig = optJSONObject("progress");
            if (progressConfig != null) {
                ProgressBarNode.configure(progressConfig);
            }
            try {
                JSONObject css = optJSONObject("css");
                if (css != null) {
                    String cssText = css.optString("extra_style");
                    if (!StringUtils.isBlank(cssText)) {
                        ComposeNodeInfo.setExtraStyle(cssText);
                    }
                }
            } catch (Exception ignored) {
            }
            if (has("elementVeinAttributes")) {
                List<String> attrs = parseStringList(this, "elementVeinAttributes");
                ComposeNodeInfo.setElementVeinAttributes(attrs);
            }
            GestureSampling.setEnabled(optBoolean("enable_gesture_sampling", false));
            // The logger level defaults to 2 when the key is absent.
            DebugLog.setLevel(optInt("qm_logger_level", 2));
            if (optJSONArray("bq_log_titles") != null) {
                List<String> types = parseStringList(this, "bq_log_titles");
                ErrorEventLog.setAllowedTypes(types);
            }
            if (has("bq_log_max")) {
                // The 30 default applies only when the key exists but is not numeric.
                ErrorEventLog.setMaxPerSession(optInt("bq_log_max", 30));
            }
            // replay_enabled defaults to true, and replay_sampling to 100.
            boolean replayEnabled = optBoolean("replay_enabled", true);
            StartReason reason;
            // Only reached when replay must stay off; the reason is passed on
            if (manualMode) {
                // In manual mode with manual start allowed, apply returns without starting;
                // otherwise the reason is MANUAL_API.
                if (allowManualStart) {
                    return;
                }
                reason = StartReason.MANUAL_API;
            } else if (!replayEnabled) {
                reason = StartReason.CONFIG_DISABLED;
            } else {
                // The roll is compared against the sampling value. For example, sampling 25 with
                // roll 40 is sampled out and records SAMPLING, while roll 10 returns early.
                double sampling = optInt("replay_sampling", 100);
                float roll = StringUtils.randomPercent();
                boolean sampledIn = Double.isNaN(sampling) || roll <= sampling;
                if (sampledIn) {
                    return;
                }
                reason = StartReason.SAMPLING;
            }

            SdkState.start(false, reason);
        } catch (Throwable ignored) {
        }
    }

    public void configureEndpoints(IngestUrls urls) {
        // Passes the ingest base, the report URL (possibly null), and the two optional URLs, which
        // are empty strings when absent.
        urls.setUrls(getIngestBaseUrl(), getReportUrl(), optString("mobile_rl_url"), optString("mobile_hash_check_url"));
    }
}
