/*
 * Coordinator that ties the study flow to an optional TaskScreen held through getOrientationInfo.
 * Starting a study moves the state machine to EndStudyActionHandler and shows the screen.
 * Finishing sets the screen's visibility from the success flag and then drops it. The page title,
 * page URL and study URL are all read from the screen. Page checks go to the injected
 * BlockUrlCheckManager.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceDownloadScreen extends BaseNavigationCoordinator {

    /**
     * Set by the factory's injectBlockUrlCheckManager. isKnownPage dereferences it, so calling
     * isKnownPage before injection throws a NullPointerException.
     */
    public BlockUrlCheckManager blockUrlCheckManager;

    public UrlInterceptManager validManager2;

    @Override
    public void onResourcesDownloaded(Exception exception) {
        if (exception != null) {
            getLog().logError(getLogTag(), "L00E016", "Error downloading the resources file");
            // With a screen shown the error ends here; without one the default handling runs
            TaskScreen info = getOrientationInfo();
            if (info != null) {
                info.hide();
                return;
            }
        }

        super.onResourcesDownloaded(exception);
    }

    @Override
    public boolean isKnownPage(String url) {
        return blockUrlCheckManager.isUrlAllowed(url);
    }

    @Override
    public void finishStudy(boolean success) {
        super.finishStudy(success);
        TaskScreen orientationInfo = getOrientationInfo();
        if (orientationInfo != null) {
            orientationInfo.setVisible(success);
        }
        setOrientationInfo(null);
    }

    @Override
    public void runStudy() {
        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(EndStudyActionHandler.class));
        TaskScreen orientationInfo = getOrientationInfo();
        if (orientationInfo != null) {
            orientationInfo.show();
        }
    }

    @Override
    public String buildStudyUrl() {
        StringBuilder result = new StringBuilder();
        StudyProfile model = getValidManager().getModel();
        Intrinsics.checkExpressionValueIsNotNull(model, "validManager.model");
        StringBuilder stringBuilder = result.append(model.getStudyUrl()).append("?mos=android&mv=");
        TaskScreen orientationInfo = getOrientationInfo();
        return stringBuilder.append(orientationInfo != null ? Integer.valueOf(orientationInfo.getProgress()) : null).toString();
    }

    @Override
    public String getPageUrl() {
        // Returns the screen's subtitle, or an empty string when there is no screen or no
        // subtitle, so the result is never null.
        TaskScreen orientationInfo = getOrientationInfo();
        if (orientationInfo != null) {
            String subtitle = orientationInfo.getSubtitle();
            if (subtitle != null) {
                return subtitle;
            }
        }
        return "";
    }

    @Override
    public String getPageTitle() {
        TaskScreen orientationInfo = getOrientationInfo();
        if (orientationInfo != null) {
            String title = orientationInfo.getTitle();
            if (title != null) {
                return title;
            }
        }
        return "";
    }
}
