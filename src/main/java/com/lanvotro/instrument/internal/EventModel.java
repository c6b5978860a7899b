package com.lanvotro.instrument.internal;

import android.widget.TextView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The event rules of the loaded config and the events that the app captures. Each rule of the
 * config's "events" list (tap, text, a_appeared, api, MAE) is parsed by EventParser and kept in a
 * RuleRegistry; a rule that matches (a page that appears, the text of a watched view, an API
 * response, another event) records its own event through the session's recorders, as often as
 * its frequency ("freq": mode once/unique, scope) allows.
 */
public final class EventModel implements Refreshable {
    private final ServiceDependencies services;
    private volatile RuleRegistry registry = new RuleRegistry();
    private final List<MaeRule> maeRules = new CopyOnWriteArrayList<>();
    private volatile boolean allowRemoteFrequency;

    public EventModel(ServiceDependencies services, OfflineQueue offlineQueue, SurveyScheduler queue) {
        this.services = services;
    }

    /** How often a rule may fire: mode "once" or "unique" (per value), scope "once" (only changes). */
    public static final class RuleConfig {
        public final String mode;
        public final String scope;

        RuleConfig(JSONObject frequency) {
            mode = frequency == null ? "" : frequency.optString("mode", "");
            scope = frequency == null ? "" : frequency.optString("scope", "");
        }
    }

    /** One value of one rule, as the throttle sees it. */
    public static final class EventKey {
        final int id;
        final String value;

        EventKey(int id, String value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EventKey && ((EventKey) other).id == id && Objects.equals(((EventKey) other).value, value);
        }

        @Override
        public int hashCode() {
            return id * 31 + Objects.hashCode(value);
        }
    }

    /** What a config entry says of every rule: its event id and frequency. */
    public static class RuleData {
        final int id;
        final JSONObject frequency;

        RuleData(JSONObject event, ServiceDependencies services) {
            id = event.optInt("id", event.optInt("event_id"));
            frequency = event.optJSONObject("freq");
        }
    }

    public static final class TapData extends RuleData {
        final String target;

        public TapData(JSONObject event, ServiceDependencies services) {
            super(event, services);
            target = event.optString("target", "");
        }
    }

    /** A text rule: the view (by name) whose text it reads, and an optional pattern. */
    public static final class TextData extends RuleData {
        public final String label;
        final String tag;
        final Pattern pattern;
        final boolean intercept;

        public TextData(JSONObject event, ServiceDependencies services) {
            super(event, services);
            label = event.has("label") ? event.optString("label") : null;
            tag = event.optString("tag", "");
            String regex = event.optString("regex", "");
            pattern = StringUtils.isBlank(regex) ? null : StringUtils.compilePattern(regex);
            intercept = event.optBoolean("intercept", false);
        }
    }

    public static final class AppearedData extends RuleData {
        public final String name;

        public AppearedData(JSONObject event, ServiceDependencies services) {
            super(event, services);
            name = event.optString("name", "");
        }
    }

    /** An API rule: the URL that it watches and the response value that it records. */
    public static final class ApiData extends RuleData {
        final String url;
        final String name;
        final String value;
        final String key;
        final boolean flagged;

        public ApiData(JSONObject event, ServiceDependencies services) {
            super(event, services);
            JSONObject request = event.optJSONObject(Flags.KEY_REQUEST);
            JSONObject response = event.optJSONObject(Flags.KEY_RESPONSE);
            url = request == null ? "" : request.optString("url", "");
            name = response == null ? "" : response.optString("name", "");
            value = response == null ? "" : response.optString("value", "");
            key = response == null ? "" : response.optString("key", "");
            flagged = event.optBoolean("flag", false);
        }
    }

    /** A rule on another event: when event "trigger" is captured, this rule's event follows. */
    public static final class MaeData extends RuleData {
        final int trigger;
        final String value;

        public MaeData(JSONObject event, ServiceDependencies services) {
            super(event, services);
            trigger = event.optInt("trigger", -1);
            value = event.optString("value", "");
        }
    }

    public abstract static class BaseRule {
        public final int id;
        final RuleConfig frequency;
        final ThrottleGate throttle;

        BaseRule(RuleData data) {
            id = data.id;
            frequency = new RuleConfig(data.frequency);
            throttle = new ValueThrottle(frequency);
        }
    }

    public static final class TriggerRule extends BaseRule {
        final String target;

        public TriggerRule(TapData data) {
            super(data);
            target = data.target;
        }
    }

    public static final class PatternRule extends BaseRule {
        public final String tag;
        public final Pattern pattern;
        public final boolean intercept;
        final String label;

        public PatternRule(TextData data) {
            super(data);
            tag = data.tag;
            pattern = data.pattern;
            intercept = data.intercept;
            label = data.label;
        }
    }

    public static final class FilterRule extends BaseRule {
        final String name;

        public FilterRule(AppearedData data) {
            super(data);
            name = data.name;
        }
    }

    public static final class TagRule extends BaseRule {
        public final String name;
        public final String value;
        public final String key;
        final String url;
        private final boolean flagged;
        private String queryKey = "";
        private String queryValue = "";
        private String boundary = "no_split";
        private final JSONArray jsonChecks = new JSONArray();

        public TagRule(ApiData data) {
            super(data);
            name = data.name;
            value = data.value;
            key = data.key;
            url = data.url;
            flagged = data.flagged;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public void setFilters(String queryKey, String queryValue, String boundary) {
            this.queryKey = queryKey;
            this.queryValue = queryValue;
            this.boundary = boundary;
        }

        public void addJsonCheck(JSONObject check) {
            jsonChecks.put(check);
        }

        /** Whether a response passes the rule's checks: each names a key and the value it must have. */
        boolean passesChecks(JSONObject body) {
            for (int i = 0; i < jsonChecks.length(); i++) {
                JSONObject check = jsonChecks.optJSONObject(i);
                if (check != null && (body == null || !Objects.equals(body.opt(check.optString("key")), check.opt("value")))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class MaeRule extends BaseRule {
        final int trigger;
        final String value;

        public MaeRule(MaeData data, EventModel model) {
            super(data);
            trigger = data.trigger;
            value = data.value;
        }
    }

    /** A request that an API rule reads. */
    public static final class EventRecord {
        public final int id;

        public EventRecord(int id) {
            this.id = id;
        }
    }

    @Override
    public void refresh() {
        registry = new RuleRegistry();
        maeRules.clear();
    }

    /** Adds a rule of the config. */
    public BaseRule addEvent(JSONObject event) {
        try {
            BaseRule rule = EventParser.parseEvent(event, services, this);
            if (rule != null) {
                if (rule instanceof MaeRule) {
                    maeRules.add((MaeRule) rule);
                } else {
                    registry.addRule(rule);
                }
            }
            return rule;
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds the rule of a survey (the survey shows when its event is recorded); null when the entry is no rule. */
    public BaseRule addEvent(JSONObject event, int surveyIndex) {
        return addEvent(event);
    }

    public void setAllowRemoteFrequency(boolean allow) {
        allowRemoteFrequency = allow;
    }

    /** An event that the app captures; the MAE rules on it follow. */
    public void capture(int id, String value, JSONObject attributes, EventParam[] params) {
        record(id, value, attributes, params);
        for (MaeRule rule : maeRules) {
            if (rule.trigger == id) {
                fire(rule, StringUtils.isBlank(rule.value) ? value : rule.value);
            }
        }
    }

    /** A tap on a target: the tap rules that name it (by resource name or label) fire. */
    public void trackTap(String resourceName, String label) {
        for (TriggerRule rule : registry.getTriggers()) {
            if (rule.target.equals(resourceName) || rule.target.equals(label)) {
                fire(rule, label);
            }
        }
    }

    /** A page that appears: the a_appeared rules that name it fire. */
    public void trackPage(String pageName) {
        for (FilterRule rule : registry.getFilters()) {
            if (rule.name.equals(pageName)) {
                fire(rule, pageName);
            }
        }
    }

    /** The text rule that watches a view, by the view's name. */
    public PatternRule findWatcher(String viewName) {
        for (PatternRule rule : registry.getTagRules()) {
            if (rule.tag.equals(viewName)) {
                return rule;
            }
        }
        for (PatternRule rule : registry.getLiteralRules()) {
            if (viewName.equals(rule.label)) {
                return rule;
            }
        }
        return null;
    }

    /** The text of a watched view changed: its rule fires with the text, when its pattern matches. */
    public void onTextChanged(TextView view, TextViewTracker tracker) {
        String name = StringUtils.getViewName(view);
        PatternRule rule = name == null ? null : findWatcher(name);
        if (rule == null || view.getText() == null) {
            return;
        }
        String text = view.getText().toString();
        if (rule.pattern == null || StringUtils.matchesPattern(text, rule.pattern)) {
            fire(rule, tracker.isSuppressed() ? StringUtils.maskText(text) : text);
        }
    }

    /** An API response that a rule reads: the value under the rule's key is recorded. */
    static void recordEvent(EventRecord request, TagRule rule, EventModel model, NetworkMasker.QueryState query, String tag, String body) {
        try {
            JSONObject json = StringUtils.isBlank(body) ? null : new JSONObject(body);
            if (!rule.passesChecks(json)) {
                return;
            }
            String value = json != null && !StringUtils.isBlank(rule.key) ? json.optString(rule.key, rule.value) : rule.value;
            if (StringUtils.isBlank(value)) {
                value = StringUtils.isBlank(tag) ? String.valueOf(query.statusCode) : tag;
            }
            model.fire(rule, value);
        } catch (Exception ignored) {
        }
    }

    private void fire(BaseRule rule, String value) {
        // The frequency that a rule of the config gives counts only while the config allows it.
        if (!allowRemoteFrequency || rule.throttle.tryAcquire(new EventKey(rule.id, value), value == null ? 0 : value.hashCode())) {
            record(rule.id, value, null, new EventParam[0]);
        }
    }

    private void record(int id, String value, JSONObject attributes, FlagHolder[] flags) {
        services.primaryRecorder.record(id, value, attributes, flags);
        services.secondaryRecorder.record(id, value, attributes, flags);
    }
}
