package com.zalviria.sdk;

import android.graphics.Rect;

import com.zalviria.sdk.log.Logger;

/**
 * Builds the interaction events of a study: each carries the current page, the user and task
 * codes, the time, and the screen's orientation and size.
 */
public class Analytics {
    TaskInfoManager taskInfoManager;
    TaskData studyManager;
    Clock clock;
    DeviceUtils deviceUtils;
    Logger logger;

    private String pageName = "";
    private String pageTitle = "";

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * The page the user is on: the name of the activity shown.
     */
    public String getPageUrl() {
        return pageName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Forgets the current page at the end of a study.
     */
    public void stop() {
        pageName = "";
        pageTitle = "";
    }

    /**
     * An SDK gesture event, tagged UZ / GESTURE / the gesture's name.
     */
    public InteractionEvent createEvent(GestureType gestureType) {
        return createEvent("UZ", "GESTURE", gestureType.name());
    }

    public InteractionEvent createEvent(String tag1, String tag2, String tag3) {
        Rect screen = deviceUtils.getScreenRect();
        // orientation: 1 portrait, 2 landscape, as Configuration numbers them
        int orientation = deviceUtils.isPortrait() ? 1 : 2;
        return new InteractionEvent(0, 0, tag1, tag2, tag3, String.valueOf(clock.currentTimeMillis()),
                studyManager.getUserCode(), studyManager.getCode() != null ? studyManager.getCode() : "",
                pageName, pageTitle, orientation, screen.width(), screen.height());
    }
}
