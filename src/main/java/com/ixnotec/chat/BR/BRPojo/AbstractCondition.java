package com.ixnotec.chat.BR.BRPojo;

import java.util.List;

/**
 * One node of a rule's condition tree: its tag, and either a plain value or its children
 * (conditions, strings or nested lists).
 */
public class AbstractCondition {
    protected String type;
    protected String value;
    protected List<Object> conditions;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Object> getConditions() {
        return conditions;
    }

    public void setConditions(List<Object> value) {
        conditions = value;
    }
}
