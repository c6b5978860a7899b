package com.zalviria.sdk;

/**
 * Builds the addresses the SDK talks to. All of them start from ServerConfig, whose server,
 * participant and CDN addresses are settings; the participant API address given by the study's
 * resources replaces the configured one once the resources are applied.
 */
public class UrlGenerator {
    ServerConfig serverConfig;
    DeviceUtils deviceUtils;

    private String studyTag;
    private int index;
    private String participantApiUrl;

    public void setStudyTag(String studyTag) {
        this.studyTag = studyTag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void applyResources(ResourceModel resources) {
        String papiUrl = resources.getPapiUrl();
        participantApiUrl = papiUrl == null || papiUrl.isEmpty() ? null : trimSlash(papiUrl);
    }

    /**
     * The participant API address: the study's own once resources are applied, else the setting.
     */
    public String getBaseUrl() {
        return participantApiUrl != null ? participantApiUrl : trimSlash(serverConfig.getParticipantUrl());
    }

    /**
     * The study's resources file on the CDN, e.g. {@code <cdn>/studies/7/resources.json}.
     *
     * @throws IllegalArgumentException when the path or study id is missing
     */
    public String buildResourcesUrl(String resourcesPath, String studyId) {
        if (resourcesPath == null || resourcesPath.isEmpty() || studyId == null || studyId.isEmpty()) {
            throw new IllegalArgumentException("Resources path and study id are required");
        }
        String path = resourcesPath.replaceAll("^/+|/+$", "");
        return trimSlash(serverConfig.getCdnUrl()) + "/" + path + "/" + studyId + "/resources.json";
    }

    public String getReplayUrl() {
        return trimSlash(serverConfig.getServerUrl()) + "/replay";
    }

    public String getLogUrl() {
        return trimSlash(serverConfig.getServerUrl()) + "/log";
    }

    /**
     * The address that answers with the caller's public IP.
     */
    public String getUrl() {
        return trimSlash(serverConfig.getServerUrl()) + "/ip";
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
