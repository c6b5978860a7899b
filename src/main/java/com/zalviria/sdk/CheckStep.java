package com.zalviria.sdk;

import org.json.JSONObject;

import com.zalviria.sdk.template.TemplateView;

/**
 * One step of the checklist, driven by the CheckListManager: configured from its JSON entry,
 * started in turn, and shown in the shared template once the manager has one.
 */
public interface CheckStep {
    /** The name the resources file gives this step. */
    String getStepId();

    void loadConfig(JSONObject config);

    void setFlowController(CheckListListener flowController);

    void setTemplate(TemplateView template);

    void start();

    void showStep();
}
