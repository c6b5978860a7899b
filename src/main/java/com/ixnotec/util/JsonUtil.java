/*
 * Holds static JSON helpers: a character scan that turns double quotes inside bracketed JSON into
 * single quotes, a flat JSON-object-to-map conversion, and two readers of a webRTCEvent payload.
 * The quote rewrite keeps a stack of open braces and brackets and a list of quote positions,
 * passing them through small private helpers; positions are collected only while the stack is
 * non-empty and rewritten when it empties again. The other methods parse their input with org.json
 * and return null or false instead of throwing when parsing fails.
 */
package com.ixnotec.util;

import com.ixnotec.logger.NLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
	// regex matching a single backslash
	private static final String CARRIAGE_RETURN = "\\\\";
	private static final String EMPTY = "";
	private static final String SINGLE_COUOTE = "'";
	private static final String CLOSE_BRACKETS[] = {"}", "]"} ;
	private static final String OPEN_BRACKETS[] = {"{", "["} ;

	/**
	 * Backslashes are removed first, so an escaped quote becomes a plain quote and is rewritten
	 * like any other; brackets inside string values also count as structure. Example:
	 * a"b"{"k":"v"} records quotes at 5, 7, 9 and 11, and the } at 12 empties the stack, giving
	 * a"b"{'k':'v'}; the two quotes before { lie outside any bracket and stay. If the outermost
	 * bracket never closes, recorded quotes are left unchanged.
	 */
	public static String convertDoubleQuotesToSingle(final String jsonStringData) {
		final String dataWithoutBackSlash = jsonStringData.replaceAll(CARRIAGE_RETURN, EMPTY);

		final Stack<Character> stack = new Stack<>();
		final ArrayList<Integer> locations = new ArrayList<>();

		final char[] charArray = dataWithoutBackSlash.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			final char currentCharacter = charArray[i];

			if(openingBrace(currentCharacter)){
				pushToStack(stack, currentCharacter);
			} else if(closeBracePair(stack, currentCharacter)){
				clearTopOfStack(stack);
			} else if(doubleQuoteInJson(stack, currentCharacter)){
				storeLocation(locations, i);
			}


			// Checked after every character, this fires only on the step where the outermost
			// bracket closes, because positions are recorded only while the stack is non-empty;
			// clearing afterwards starts a fresh set for the next top-level structure.
			if(locationsHasDoubleQuotes(stack, locations)){
				convertDoubleQuotesToSingle(locations, charArray);
				clearLocations(locations);
			}
		}

		return String.valueOf(charArray);
	}

	private static boolean closeBracePair(Stack<Character> stack, char currentCharacter){
	    return isClosingBrace(currentCharacter) && isPairedBrace(stack, currentCharacter);
    }

	private static boolean doubleQuoteInJson(Stack<Character> stack, char currentCharacter){
	    return !stackIsEmpty(stack) && isDoubleQuote(currentCharacter);
    }

    private static boolean locationsHasDoubleQuotes(Stack<Character> stack, List<Integer> locations){
	    return stackIsEmpty(stack) && !locationsIsEmpty(locations);
    }

    private static void clearLocations(List<Integer> locations) {
            locations.clear();
    }

    private static void convertDoubleQuotesToSingle(List<Integer> locations, char[] charArray) {
            for(Integer location : locations){
                charArray[location] = SINGLE_COUOTE.toCharArray()[0];
            }

    }

    private static boolean locationsIsEmpty(List<Integer> locations) {
	    return locations.size() == 0;
    }

    private static boolean stackIsEmpty(Stack<Character> stack) {
        return stack.isEmpty();
    }

    private static void storeLocation(List<Integer> locations, int i) {
            locations.add(i);
    }

    private static void clearTopOfStack(Stack<Character> stack) {
            stack.pop();
    }

    private static boolean isPairedBrace(Stack<Character> stack, char currentCharacter) {
        if (stackIsEmpty(stack)) {
            return false;
        }
        final Character topOfStack = stack.peek();
        switch (currentCharacter){
            case '}':
                return topOfStack == '{';
            case ']':
                return topOfStack == '[';
            default:
                return false;
        }
    }

    private static void pushToStack(Stack<Character> stack, char currentCharacter) {
            stack.push(currentCharacter);
    }

    /**
     * Each key's value is read with getString; a JSONException, such as from malformed input, is
     * logged and null is returned, while an empty object gives an empty map.
     */
    public static HashMap<String, String> convertJsonObjectToMap(String jsonObject) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject);
            final Iterator<String> keys = jsonObj.keys();
            HashMap<String, String> attributesMap = new HashMap<>();

            while (keys.hasNext()) {
                final String key = keys.next();
                attributesMap.put(key, jsonObj.getString(key));
            }

            return attributesMap;
        } catch (final JSONException e) {
            NLog.e(e.getMessage());
        }

        return null;
    }

    public static String getDvvRoomDetails(final String event, final String agentName,
                                                  final Boolean isAduioCall) {
        String v = null;
        try {
            final JSONObject obj = new JSONObject(event);
            final JSONObject webRTCEvents = obj.getJSONObject("webRTCEvent");
            final String eventName = webRTCEvents.getString("name");

            // Only three event names produce a value; any other name leaves v null, and a missing
            // webRTCEvent or name ends in the catch with v still null.
            switch (eventName) {
                case "callInvitation":
                    v = "callInvitation";
                    break;
                case "createRoomSuccess":
                    // Adds agentName and isAudioCall, the latter as the text "true" or "false", to
                    // the webRTCEvent object and returns that inner object serialized, not the
                    // whole event.
                    v = obj.getJSONObject("webRTCEvent").put(
                            "agentName", agentName).put(
                            "isAudioCall", isAduioCall.toString()).toString();
                    break;
                case "callRequestDeclined":
                    v = "callRequestDeclined";
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return v;
    }

    public static Boolean isAudioCall(final String event) {
        Boolean isAduioCall = false;
        try {
            final JSONObject obj = new JSONObject(event);
            final JSONObject webRTCEvents = obj.getJSONObject("webRTCEvent");
            final JSONObject jsonObject = webRTCEvents.getJSONObject("data");
            // Comparing the string form accepts both a JSON boolean true and the string "true"; a
            // missing data object or any other exception leaves the result false.
            if(jsonObject.has("enableVoice") && jsonObject.get("enableVoice").toString().equals("true"))
                isAduioCall=true;
        } catch (final Exception e) {

        }
        return isAduioCall;
    }

    private static boolean isClosingBrace(char c) {
        for(String s : CLOSE_BRACKETS)
            if(c == s.toCharArray()[0])
                return true;
            return false;
    }

    private static boolean isDoubleQuote(char c) {
        if (c == '"')
            return true;
        return false;
    }

    private static boolean openingBrace(char c) {
        for(String s : OPEN_BRACKETS)
            if(c == s.toCharArray()[0])
                return true;
        return false;
    }

}
