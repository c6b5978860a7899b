package com.zalviria.sdk;

/**
 * The checks a study's checklist may list; each is named in the checklist JSON by its id.
 */
public enum CheckStepType {
    OK("ok"),
    PERMISSIONS("permissions"),
    TUTORIAL("tutorial"),
    MEDIA("media"),
    STORAGE("storage");

    private final String id;

    CheckStepType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return id;
    }

    public String getName() {
        return id;
    }
}
