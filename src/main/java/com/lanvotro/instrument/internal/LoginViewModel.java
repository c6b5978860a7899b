package com.lanvotro.instrument.internal;

import androidx.fragment.app.FragmentActivity;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config's "custom_pages": the page names that are captured even when the blacklist names
 * them, the titles that Compose and fragment activities supply, and the windows recorded as pages.
 */
public final class LoginViewModel {
    /** A window known as a page, by the hash of its root view. */
    public static final class PageRecord {
        public final int viewHash;
        public final String title;

        PageRecord(int viewHash, String title) {
            this.viewHash = viewHash;
            this.title = title;
        }
    }

    private final PageTracker pageTracker;
    private final Map<Integer, PageRecord> pages = new ConcurrentHashMap<>();
    private volatile Set<String> allowedPages = new HashSet<>();

    public LoginViewModel(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    public void configure(JSONObject customPages) {
        Set<String> allowed = new HashSet<>();
        JSONArray names = customPages == null ? null : customPages.optJSONArray("allowed");
        for (int i = 0; names != null && i < names.length(); i++) {
            allowed.add(names.optString(i));
        }
        allowedPages = allowed;
    }

    public boolean isPageAllowed(String pageName) {
        return pageName != null && allowedPages.contains(pageName);
    }

    /** The activity's own title, or null when it has none. */
    public String titleFor(FragmentActivity activity) {
        CharSequence title = activity.getTitle();
        return title == null ? null : title.toString();
    }

    public String combineTitle(String activityName, String title) {
        return activityName + " - " + title;
    }

    public PageRecord findPage(int viewHash) {
        return pages.get(viewHash);
    }

    public void removePage(int viewHash) {
        pages.remove(viewHash);
    }
}
