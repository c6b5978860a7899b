package com.ixnotec.chat.Responses;

/**
 * Where the post-chat survey is, and the data it is launched with.
 */
public class SurveyUrlResponse extends Response {
    private String surveyUrl;
    private String surveyLaunchData;

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public String getSurveyLaunchData() {
        return surveyLaunchData;
    }

    public void setSurveyLaunchData(String surveyLaunchData) {
        this.surveyLaunchData = surveyLaunchData;
    }
}
