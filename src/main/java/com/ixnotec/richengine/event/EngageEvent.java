package com.ixnotec.richengine.event;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A guide's request to engage: the engagement's data and data pass, whether agents are checked
 * first, and the views to show when they are busy, offline or outside their hours.
 */
public class EngageEvent implements Serializable {
    private HashMap<String, String> eventData;
    private HashMap<String, String> datapass;
    private HashMap<String, String> agentAttributes;
    private Boolean checkAgent;
    private String buzy;
    private String offline;
    private String isNotHop;

    public HashMap<String, String> getEventData() {
        return eventData;
    }

    public void setEventData(HashMap<String, String> eventData) {
        this.eventData = eventData;
    }

    public HashMap<String, String> getDatapass() {
        return datapass;
    }

    public void setDatapass(HashMap<String, String> datapass) {
        this.datapass = datapass;
    }

    public HashMap<String, String> getAgentAttributes() {
        return agentAttributes;
    }

    public void setAgentAttributes(HashMap<String, String> agentAttributes) {
        this.agentAttributes = agentAttributes;
    }

    public Boolean getCheckAgent() {
        return checkAgent;
    }

    public void setCheckAgent(Boolean checkAgent) {
        this.checkAgent = checkAgent;
    }

    public String getBuzy() {
        return buzy;
    }

    public void setBuzy(String buzy) {
        this.buzy = buzy;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getIsNotHop() {
        return isNotHop;
    }

    public void setIsNotHop(String isNotHop) {
        this.isNotHop = isNotHop;
    }
}
