package com.ixnotec.chat.BR.BRPojo;

/**
 * Identity of a rule and whether it is switched on; either may be null until set.
 */
public class RuleType {
    protected Integer id;
    protected Boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        id = value;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean value) {
        active = value;
    }
}
