/*
 * Builds a POST request for one participant action: the URL comes from the injected UrlGenerator,
 * the task id and the chosen ActionType, and the JSON body comes from the parameters gathered with
 * putParam. The injector must set studyManager and urlGenerator before getUrl or getBody runs,
 * because both methods throw on a null reference. Operation.execute calls both methods when the
 * request is sent.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.log.Logger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionOperation
extends Operation {
    /**
     * Public so that ActionOperationMembersInjector can assign it; getUrl reads the task id from
     * it and getBody reads the task type.
     */
    public TaskData studyManager;
    public UrlGenerator urlGenerator;
    public Logger logSink;
    /**
     * Until setActionType is called, the last URL segment is empty, because UNDEFINED maps to an
     * empty endpoint.
     */
    private ActionType actionType = ActionType.UNDEFINED;
    private HashMap<String, Object> bodyParams;

    public ActionOperation() {
        // POST makes Operation.execute take the branch that sends getBody with the request.
        this.setMethod(HttpMethod.POST);
        this.bodyParams = new HashMap();
    }

    @Override
    public String getUrl() {
        UrlGenerator generator = this.urlGenerator;
        if (generator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("urlGenerator");
        }
        String baseUrl = generator.getBaseUrl();
        TaskData manager = this.studyManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyManager");
        }
        Object[] args = new Object[]{baseUrl, "v1", manager.getTaskId(), this.actionType.toString()};
        // With base URL "B", task id 42 and START_TASK, the result is
        // "B/v1/participants/42/actions/start-task".
        String url = String.format("%s/%s/participants/%s/actions/%s", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(url, "java.lang.String.format(this, *args)");
        return url;
    }

    public final void setActionType(ActionType actionType) {
        Intrinsics.checkParameterIsNotNull(actionType, "<set-?>");
        this.actionType = actionType;
    }

    public final void putParam(String key, Object value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null value is dropped: no key is written, and any earlier value for the key stays.
        if (value == null) return;
        // Numbers, booleans and strings are stored as they are; a repeated key replaces the
        // earlier value.
        if ((value instanceof Number) || (value instanceof Boolean) || (value instanceof String)) {
            this.bodyParams.put(key, value);
            return;
        }
        // A map is wrapped in a JSONObject so that it serializes as a nested object inside the
        // body.
        if (value instanceof Map) {
            HashMap params = this.bodyParams;
            JSONObject json = new JSONObject((Map)value);
            params.put(key, json);
            return;
        }
        // A list is wrapped in a JSONArray so that it serializes as a nested array.
        if (value instanceof List) {
            HashMap params = this.bodyParams;
            JSONArray json = new JSONArray((Collection)value);
            params.put(key, json);
            return;
        }
        // Ready-made JSON values pass through unchanged; a value of any other type reaches the end
        // without being stored.
        if ((value instanceof JSONObject) || (value instanceof JSONArray)) {
            this.bodyParams.put(key, value);
            return;
        }
    }

    @Override
    public String getBody() throws JSONException {
        JSONObject bodyJsonObject = new JSONObject(this.bodyParams);
        TaskData manager = this.studyManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyManager");
        }
        // Every task type except TBM gets the sdkVersion field, which replaces any body parameter
        // stored under that key.
        if (manager.getTaskType() != TaskType.TBM) {
            bodyJsonObject.put("sdkVersion", "19.4.1.2");
        }
        String json = bodyJsonObject.toString();
        Intrinsics.checkExpressionValueIsNotNull(json, "bodyJsonObject.toString()");
        return json;
    }
}
