package com.ixnotec.profile.profilepojo;

/**
 * An agent who took part in an engagement.
 */
public class Agent {
    private String id;
    private String name;
    private String alias;
    private String agentType;
    private java.util.List<String> agentGroups = new java.util.ArrayList<>();
    private java.util.List<String> businessUnits = new java.util.ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public java.util.List<String> getAgentGroups() {
        return agentGroups;
    }

    public java.util.List<String> getBusinessUnits() {
        return businessUnits;
    }
}
