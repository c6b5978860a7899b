package com.zalviria.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the extra data of an invitation link into a JSON object and back into its text form.
 */
public final class InvitationCodec {

    private InvitationCodec() {
    }

    /**
     * Empty or malformed text gives null, so the study starts without extra data.
     */
    public static JSONObject parseExtraData(String serialized) {
        if (serialized == null || serialized.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(serialized);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String serializeExtraData(JSONObject extraData) {
        return extraData == null ? "" : extraData.toString();
    }
}
