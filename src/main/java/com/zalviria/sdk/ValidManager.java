package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

import java.net.URI;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * Decides whether this device may take part in a study: it fills the study profile, from the
 * study service for a tag start or from the invitation for a link start, then runs the filters.
 */
public class ValidManager {
    private static final String LOG_TAG = "UZValidManager";

    UrlGenerator urlGenerator;
    DeviceUtils deviceUtils;
    StudyProfile model;
    TaskData studyManager;
    List<Filter> filters;
    CookieFilter cookieFilter;
    Logger logger;
    HttpClient httpClient;

    public StudyProfile getModel() {
        return model;
    }

    /**
     * Fetches the study of the model's tag from {@code <participant API>/v1/studies/<tag>} and
     * runs every filter on it. The listener is called on the main thread.
     */
    public void validate(final ValidationListener listener, boolean dismissCover) {
        final URI uri;
        try {
            uri = new URI(urlGenerator.getBaseUrl() + "/v1/studies/" + URLEncoder.encode(model.getTag(), "UTF-8"));
        } catch (Exception e) {
            listener.onValidationFailed("Invalid study address: " + e.getMessage());
            return;
        }
        logger.logDeveloper(LOG_TAG, "Validating tag " + model.getTag() + " (dismissCover: " + dismissCover + ")");
        httpClient.getAsync(uri, false, new HttpClient.ResponseCallback() {
            @Override
            public void onError(int code, Exception exception) {
                listener.onValidationFailed("Study request failed (" + code + ")");
            }

            @Override
            public void onSuccess(HttpClient.Response2 response) {
                try {
                    model.fill(new JSONObject(response.getBody()));
                } catch (Exception e) {
                    listener.onValidationFailed("Invalid study answer: " + e.getMessage());
                    return;
                }
                check(listener, false);
            }
        });
    }

    /**
     * Validates a study started by an invitation link, whose model comes with it. The user chose
     * the link, so only the mandatory filters apply.
     */
    public void validate(ValidationListener listener, JSONObject validModel, String welcomeUrl) {
        model.fill(validModel);
        if (welcomeUrl != null && !welcomeUrl.isEmpty()) {
            model.setStudyUrl(welcomeUrl);
        }
        check(listener, true);
    }

    private void check(ValidationListener listener, boolean invLink) {
        for (Filter filter : filters) {
            if (invLink && !filter.isMandatory()) {
                continue;
            }
            if (!filter.isAllowed()) {
                listener.onValidationFailed(filter.getName() + ": " + filter.getReason());
                return;
            }
        }
        listener.onValidationPassed(model, invLink);
    }
}
