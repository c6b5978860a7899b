/*
 * Holds a business rule's data on top of RuleType: a priority, a q-threshold, an Action and a
 * ConditionType. Every field is an object reference or a boxed number, so any value never set
 * reads as null rather than zero.
 */
package com.ixnotec.chat.BR.BRPojo;

public class BusinessRuleType
        extends RuleType {

    protected Integer priority;
    protected Double qThreshold;
    protected Action action;
    protected ConditionType condition;

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        priority = value;
    }

    public Double getQThreshold() {
        return qThreshold;
    }

    public void setQThreshold(Double value) {
        qThreshold = value;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action value) {
        action = value;
    }

    public ConditionType getCondition() {
        return condition;
    }

    public void setCondition(ConditionType value) {
        condition = value;
    }
}
