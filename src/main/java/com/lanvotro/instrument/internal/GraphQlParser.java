package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the GraphQL name from the request and adds it to the URL path.
 * <p>
 * For example: if URL is "/graphql" then given request JSON {"query": "mutation CoolSauce {...}"} modifies the URL to "/graphql/CoolSauce"
 * If the response JSON contains any of the common error properties (eg "error" or "errors")
 * then try to extract the value from (eg) "status", "code" or "errorCode" properties and store it as the response code when it is a positive integer
 */
public final class GraphQlParser {

    /**
     * Tried in order; the first pattern with any group match wins. Patterns are anchored at the
     * start, so leading whitespace in the query prevents a match.
     */
    private final List<String> queryPatterns = Collections.unmodifiableList(Arrays.asList(
            // query or mutation followed by name. eg: query SomeName()
            "^(query|mutation)\\s+?([\\w\\d]+)",
            // query or mutation without a name: take the first field after the opening brace
            "^(query|mutation).*?\\{\\s*?([\\w\\d]+)",
            // shorthand syntax: no query or mutation keyword. eg: { someField }
            "^(?!query|mutation)\\{\\s+?([\\w\\d]+)[\\s{(]+"
    ));
    private final List<String> errorKeys = Collections.unmodifiableList(Arrays.asList("error", "errors"));
    private final List<String> statusKeys = Collections.unmodifiableList(Arrays.asList("status", "code", "errorCode"));

    /**
     * Adds the query name to the URL and reads an error status from the response.
     *
     * @param requestBody could contain a query like:
     *                    query SomeName($foo: String, $bar: String) {
     *                    someField(foo: $foo, bar: $bar) {
     *                    ...
     *                    }
     *                    }
     */
    public final void applyGraphQlName(NetworkMasker.QueryState out, String requestBody, String responseBody) {
        try {
            JSONObject request = new JSONObject(requestBody);
            String query = request.optString("query");

            if (!StringUtils.isBlank(query)) {
                // Every captured group is joined into the path, so "mutation CoolSauce" appends
                // "mutation/CoolSauce" unless findGroups drops the keyword group.
                List<String> matches = new ArrayList<>(1);
                for (String p : queryPatterns) {
                    matches = StringUtils.findGroups(query, p);
                    if (!matches.isEmpty()) { // return as soon as we find any match
                        break;
                    }
                }

                String queryValue = out.url;

                // Do not add "/" and a query name if no name was extracted from the request's body
                if (!matches.isEmpty()) {
                    // Example: "/graphql?x=1" with name Foo becomes "/graphql/Foo?x=1"; anything
                    // after a second "?" is lost.
                    String[] urlParts = queryValue.split("\\?");
                    queryValue = urlParts[0] + "/" + String.join("/", matches);
                    if (urlParts.length > 1)
                        queryValue += "?" + urlParts[1];
                }
                out.url = queryValue;
            }
        } catch (Exception ignore) { }

        try {
            // parse the response body to see if there is an error in the payload
            JSONObject response = new JSONObject(responseBody);
            Object errors = findFirstValue(response, errorKeys);
            Object status = null;
            // Only object-shaped errors, or the first array element that yields a status, are
            // checked; other error shapes leave the code unchanged.
            if (errors instanceof JSONObject) {
                JSONObject errorMap = (JSONObject) errors;
                status = findFirstValue(errorMap, statusKeys);
            } else if (errors instanceof JSONArray) {
                JSONArray errorList = (JSONArray) errors;
                for (int i = 0; i < errorList.length(); i++) {
                    Object o = errorList.opt(i);
                    if (o instanceof JSONObject) {
                        JSONObject errorMap = (JSONObject) o;
                        status = findFirstValue(errorMap, statusKeys);
                    }
                    if (status != null)
                        break;
                }
            }
            // Only string statuses are used; a numeric JSON status such as 404 is ignored.
            int statusCode = (status instanceof String && StringUtils.isInteger((String) status)) ? Integer.parseInt((String) status) : -1;
            // Zero and negative values leave the existing status code in place.
            if (statusCode > 0)
                out.statusCode = statusCode;
        } catch (Exception ignore) { }
    }


    /**
     * Returns the value of the first key present, or null if none is.
     */
    private static Object findFirstValue(JSONObject map, List<String> keys) {
        Object o = null;
        for (String k : keys) {
            o = map.opt(k);
            if (o != null)
                break;
        }
        return o;
    }
}
