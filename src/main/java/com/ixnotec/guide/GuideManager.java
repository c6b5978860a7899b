package com.ixnotec.guide;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.GuideEventsService;
import com.ixnotec.richengine.RenderingEngine;

import java.util.HashMap;

/**
 * Entry to the guides of the chat: loads a guide into a rendering engine, from the server by its
 * id or from the guide's JSON, evaluates its conditions, and reports it started and shown.
 */
public class GuideManager {
    private static GuideManager instance;
    private final GuideRestService guideRestService = new GuideRestService();
    private HashMap<String, String> engageParams;

    private GuideManager() {
    }

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    /**
     * Fetches the guide with the given id into the engine.
     */
    public void getGuideConfigs(RenderingEngine engine, String guideId, OnSuccessListener<Response> listener, OnErrorListener error) {
        guideRestService.getGuideConfigs(engine, guideId, listener, error);
    }

    /**
     * Reads the guide from its JSON into the engine, on this thread.
     */
    public void getGuideConfigs(RenderingEngine engine, String guideJson, OnSuccessListener<Response> listener, OnErrorListener error,
                                Boolean reloading, Boolean restoring) {
        guideRestService.getGuideConfigs(engine, guideJson, listener, error, reloading, restoring);
    }

    public boolean checkCondition(String condition, RenderingEngine engine) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, engine);
    }

    /**
     * The launch parameters of the chat the guides run in; the guide events are reported with them.
     */
    public void setEngageParams(HashMap<String, String> engageParams) {
        this.engageParams = engageParams;
        NuanMessaging messaging = NuanMessaging.getInstance();
        GuideEventsService.init(engageParams, messaging.getCustomerID(), messaging.getTagServerURL().toString(), messaging.getRequestQueue());
    }

    public String getSiteID() {
        if (engageParams != null && engageParams.get("siteID") != null) {
            return engageParams.get("siteID");
        }
        return NuanMessaging.getInstance().getSiteID();
    }

    /**
     * The engine's current view left the screen: its values that no other view uses are dropped
     * and its handlers let go of the old views.
     */
    public void onViewRemoved(RenderingEngine engine) {
        if (engine == null) {
            return;
        }
        engine.getVisibilityHandler().clear();
        engine.getEnableStateHandler().clear();
        engine.getErrorStateHandler().clear();
    }
}
