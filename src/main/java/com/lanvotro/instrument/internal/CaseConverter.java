/*
 * Changes the case of text according to a JSON "case" setting: "u" gives upper case, "l" gives
 * lower case, and any other value returns the input unchanged.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CaseConverter implements Transformer {
    private String caseMode;

    public CaseConverter(JSONObject json) {
        // optString returns a fallback string rather than null when "case" is absent.
        this.caseMode = json.optString("case");
    }

    @Override
    public final String transform(String input) {
        if(caseMode.equals("u")) {
            return input.toUpperCase();
        } else if(caseMode.equals("l")) {
             return input.toLowerCase();
        }
        return input;
    }
}
