/*
 * Rewrites input by replacing every match of the configured "regex" with the configured
 * "replacement".
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class RegexReplacer implements Transformer {

    private String regex;
    private String replacement;

    public RegexReplacer(JSONObject json) {
        this.regex = json.optString("regex");
        this.replacement = json.optString("replacement");
    }

    @Override
    public final String transform(String input) {
        // replaceAll gives $ and backslash in the replacement special meaning; for example, "$1"
        // inserts the first group.
        return input.replaceAll(regex, replacement);
    }
}
