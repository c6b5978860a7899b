/*
 * Lists the event names a rule can react to, each paired with its string form. Some constants use
 * that string as their Java name and others use upper-case names, so value() is the form to
 * compare against input. fromValue scans every constant for an exact, case-sensitive match and
 * throws IllegalArgumentException, carrying the input, when none matches. A null input also ends
 * in that exception.
 */
package com.ixnotec.chat.BR.BRPojo;

public enum Events {

    onPageLanding("onPageLanding"),
    onAgentMsg("onAgentMsg"),  onCustomerMsg("onCustomerMsg"),  onAgentAssigned("onAgentAssigned"),  onAnyEvent("onAnyEvent"),
    ON_EXPOSURE_QUALIFIED("onExposureQualified"),
    ON_MANUAL_INVOCATION("onManualInvocation"),
    ON_PERSISTENT_PUSH("onPersistentPush"),
    ON_RULE_SATISFIED("onRuleSatisfied"),
    ON_SERVICE_INVITATION("onServiceInvitation"),
    ON_SERVICE_ENGAGED("onServiceEngaged"),
    ON_SERVICE_INTERACTED("onServiceInteracted"),
    ON_SERVICE_ASSISTED("onServiceAssisted"),
    ON_SERVICE_CONVERTED("onServiceConverted"),
    ON_SERVICE_MISSED("onServiceMissed"),
    ON_C_2_C_DISPLAYED("onC2CDisplayed"),
    ON_C_2_C_STATE_CHANGED("onC2CStateChanged"),
    ON_C_2_C_CLICKED("onC2CClicked"),
    ON_CANCEL_EXIT("onCancelExit"),
    ON_BEFORE_UNLOAD("onBeforeUnload"),
    ON_BEFORE_EXIT_CONFIRMATION("onBeforeExitConfirmation"),
    ON_CHAT_SHOWN("onChatShown");
    private final String value;

    Events(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Events fromValue(String v) {
        for (Events c : Events.values()) {
            // equals is called on the stored string, so a null argument never matches and never
            // throws here.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
