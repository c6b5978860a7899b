/*
 * Pairs a When trigger with an AbstractCondition. When has a single-event field and an Or that
 * holds a list of events. Or's list is created on first read and has no setter, so callers add
 * events to the live list it returns. Nothing here stops both of When's fields from being set at
 * once.
 */
package com.ixnotec.chat.BR.BRPojo;

import java.util.ArrayList;
import java.util.List;

public class ConditionType {

    protected When when;
    protected AbstractCondition abstractCondition;

    public When getWhen() {
        return when;
    }

    public void setWhen(When value) {
        when = value;
    }

    public AbstractCondition getAbstractCondition() {
        return abstractCondition;
    }

    public void setAbstractCondition(AbstractCondition value) {
        abstractCondition = value;
    }

    public static class When {

        protected AbstractEventType abstractEvent;
        protected Or or;

        public AbstractEventType getAbstractEvent() {
            return abstractEvent;
        }

        public void setAbstractEvent(AbstractEventType value) {
            abstractEvent = value;
        }

        public Or getOr() {
            return or;
        }

        public void setOr(Or value) {
            or = value;
        }

        public static class Or {

            protected List<AbstractEventType> abstractEvent;

            public List<AbstractEventType> getAbstractEvent() {
                // The first call creates an empty ArrayList and later calls return that same list,
                // so changes made to it persist in the Or.
                if (abstractEvent == null) {
                    abstractEvent = new ArrayList<AbstractEventType>();
                }
                return abstractEvent;
            }
        }
    }
}
