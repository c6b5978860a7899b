package com.lanvotro.instrument.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventParser {

    /**
     * Builds a rule from one config entry by its "type"; unknown types, "text" without a label and
     * "a_appeared" with a blank name return null.
     */
    public static EventModel.BaseRule parseEvent(JSONObject event, ServiceDependencies services, EventModel ev) throws JSONException {
        String eventType = event.optString("type");
        EventModel.BaseRule rule = null;
        switch (eventType) {
            case "tap":
                EventModel.TapData d = new EventModel.TapData(event, services);
                rule = new EventModel.TriggerRule(d);
                break;
            case "text":
                EventModel.TextData tapData = new EventModel.TextData(event, services);
                if (tapData.label != null)
                    rule = new EventModel.PatternRule(tapData);
                break;
            case "a_appeared":
                EventModel.AppearedData appeared = new EventModel.AppearedData(event, services);
                if (!StringUtils.isBlank(appeared.name))
                    rule = new EventModel.FilterRule(appeared);
                break;
            case "api":
                // For "api", the request and response objects are required, and getJSONObject
                // throws JSONException when either is missing.
                JSONObject request = event.getJSONObject(Flags.KEY_REQUEST);
                String queryKey = request.optString("url_query");
                String queryValue = request.optString("url_qnt");
                // Defaults to "no_split" when the config gives no split value.
                String boundary = request.optString("split", "no_split");
                EventModel.TagRule tagRule = new EventModel.TagRule(new EventModel.ApiData(event, services));
                tagRule.setFilters(queryKey, queryValue, boundary);
                JSONArray checkJson = event.getJSONObject(Flags.KEY_RESPONSE).optJSONArray("check_json_keys");
                if (checkJson != null) {
                    // Each check_json_keys entry must be a JSON object, or the cast throws
                    // ClassCastException.
                    for (int i = 0; i < checkJson.length(); i++) {
                        tagRule.addJsonCheck((JSONObject) checkJson.get(i));
                    }
                }
                rule = tagRule;
                break;
            case "MAE":
                EventModel.MaeData maeData = new EventModel.MaeData(event, services);
                rule = new EventModel.MaeRule(maeData, ev);
                break;
        }
        return rule;
    }
}
