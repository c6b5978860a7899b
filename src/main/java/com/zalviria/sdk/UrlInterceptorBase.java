/*
 * Holds a list of URL intercepts and checks visited URLs against them. checkUrl walks the list,
 * tests the conditions of each intercept not yet matched with matchesCondition, and on the first
 * hit calls the subclass's onInterceptMatched and marks that intercept so it fires once.
 * Subclasses build the list from a JSONArray with parseIntercepts and install it with
 * setIntercepts; reset clears it.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class UrlInterceptorBase
{
	/**
	 * Null until setIntercepts runs and again after reset; while it is null, checkUrl only logs a
	 * warning.
	 */
	private ArrayList<UrlIntercept> intercepts;

	public TaskInfoManager taskState;

  /**
   * Must be set before checkUrl, which calls log.get() on every check.
   */
  public Provider<Logger> log;

	public Provider<UrlInterceptManager> urlInterceptManager;

	public final Provider<Logger> getLog()
	{
		return log;
	}

	/**
	 * Called synchronously inside checkUrl before the intercept is marked matched, so an exception
	 * thrown here leaves the intercept unmatched and it can fire again on the next URL.
	 */
	protected abstract void onInterceptMatched(UrlInterceptEvent event);

	protected final boolean matchesCondition(String url, UrlConditionType cond, String conditionUrl)
	{
		// Starts true and the default branch keeps it, so a condition type outside the four
		// handled cases matches every URL; a null cond throws NullPointerException at the switch.
		boolean isMatched = true;
		switch (cond) {
			case EXACT:
				// EXACT uses case-sensitive String.equals; for example, "/cart" does not equal
				// "/cart/".
				isMatched = url.equals(conditionUrl);
				break;
			case CONTAINS:
				// CONTAINS and NOT_CONTAINS call StringUtil.contains with identical arguments, so
				// NOT_CONTAINS is exactly its negation.
				isMatched = StringUtil.contains(url, conditionUrl, false, 2, null);
				break;
			case NOT_CONTAINS:
				isMatched = !StringUtil.contains(url, conditionUrl, false, 2, null);
				break;
			case STARTS_WITH:
				isMatched = StringUtil.startsWith(url, conditionUrl, false, 2, null);
				break;
			default:
				break;
		}
		return isMatched;
	}

	public final Provider<UrlInterceptManager> getUrlInterceptManager()
	{
		return urlInterceptManager;
	}

	public void checkUrl(String url)
	{
		log.get().logDeveloper("UZInterceptorBase", "Starting url check for: " + url);
		// The subclasses supply the list through setIntercepts.
		if (intercepts != null) {
			for (UrlIntercept intercept : intercepts) {
				if (!intercept.isMatched())
				{
					// Only the first matching condition of each pending intercept fires
					for (UrlCondition condition : intercept.getConditions())
					{
						if (matchesCondition(url, condition.getType(), condition.getUrl())) {
							onInterceptMatched(new UrlInterceptEvent(condition, url));
							// Setting the flag after the callback stops this intercept from firing
							// on later URLs until the list is replaced.
							intercept.setMatched(true);
							break;
						}
					}
				}
			}
		}
		else
		{
			log.get().logWarning("UZInterceptorBase", "L10E008", "Cannot check URL because intercepts array is null.");
		}
	}

	protected final ArrayList<UrlIntercept> getIntercepts()
	{
		return intercepts;
	}

	/** Every intercept can match again, read anew from the task. */
	public final void reset()
	{
		// After reset, checkUrl only logs a warning until setIntercepts supplies a new list.
		intercepts = null;
	}

	protected final void setIntercepts(ArrayList<UrlIntercept> intercepts)
	{
		// Matched flags live on the UrlIntercept objects, so installing a different list discards
		// the old match state.
		this.intercepts = intercepts;
	}

	/**
	 * Reads the current task's intercepts: each entry of the array is one condition
	 * {"id", "type" (EXACT, CONTAINS, NOT_CONTAINS, STARTS_WITH; CONTAINS when missing), "url"},
	 * and with results also "valid" and "wait" (seconds).
	 */
	protected static ArrayList<UrlIntercept> parseIntercepts(JSONArray array, boolean results)
	{
		ArrayList<UrlIntercept> list = new ArrayList<>();
		// A null array yields an empty list rather than an exception.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			// Entries that are not JSON objects are skipped silently.
			if (json == null) {
				continue;
			}
			UrlConditionType type;
			try {
				// Upper-casing with Locale.ROOT lets lowercase names match, so "starts_with"
				// becomes STARTS_WITH, while an unknown name such as "regex" makes valueOf throw
				// and falls back to CONTAINS.
				type = UrlConditionType.valueOf(json.optString("type", "CONTAINS").toUpperCase(Locale.ROOT));
			} catch (IllegalArgumentException e) {
				type = UrlConditionType.CONTAINS;
			}
			String id = json.optString("id");
			String url = json.optString("url");
			UrlCondition condition = results
					? new UrlConditionResult(id, type, url, json.optBoolean("valid", true), json.optInt("wait"))
					: new UrlCondition(id, type, url);
			// Each entry becomes its own intercept with a one-element immutable condition list, so
			// separate entries are never combined into one intercept.
			list.add(new UrlIntercept(Collections.singletonList(condition)));
		}
		return list;
	}
}
