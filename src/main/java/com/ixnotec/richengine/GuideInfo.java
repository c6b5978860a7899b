/*
 * Holds the settings for one guide widget: its name, ID and type, how the widget is shown and
 * whether it locks, and whether message text is shown normally and on restore. It also keeps flags
 * for reload and historic display.
 */
package com.ixnotec.richengine;

import java.io.Serializable;

// Wrapper for generic information to display above the Guide widget
public class GuideInfo implements Serializable {

    /**
     * Default value of widgetAction.
     */
    public static final String GUIDE_OPT = "optional";

    private String name;
    private String id;
    private String type;
    private String initialState;
    /**
     * These defaults apply until a setter runs: form type, inline view, optional action and a
     * locked view.
     */
    private String widgetType = "form";
    private String widgetView = "inline";
    private String widgetAction = GUIDE_OPT;
    /**
     * Boxed Boolean fields can be set to null through their setters, and a caller unboxing such a
     * getter result would then throw. The two historic flags are primitives and cannot be null.
     */
    private Boolean displayRestore = false;
    private Boolean showMsgText = false;
    /**
     * Left null so the restore setting follows showMsgText until it is set explicitly.
     */
    private Boolean showMsgTextInRestore = null;
    private Boolean customerAction = false;
    private Boolean lockView = true;
    private Boolean isReloading = false;
    private boolean historicHidden;
    private boolean historicLockView = true;

    public Boolean getShowMsgText() {
        return showMsgText;
    }

    public void setShowMsgText(Boolean showMsgText) {
        this.showMsgText = showMsgText;
    }

    public Boolean getShowMsgTextInRestore() {
        // Falls back to showMsgText when no restore value was set. With showMsgText true and
        // nothing set this returns true; after setShowMsgTextInRestore(false) it returns false,
        // and passing null again restores the fallback.
        return showMsgTextInRestore == null ? showMsgText : showMsgTextInRestore;
    }

    public void setShowMsgTextInRestore(Boolean showMsgTextInRestore) {
        this.showMsgTextInRestore = showMsgTextInRestore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInitialState() {
        return initialState;
    }

    public void setInitialState(String initialState) {
        this.initialState = initialState;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public String getWidgetAction() {
        return widgetAction;
    }

    public void setWidgetAction(String widgetAction) {
        this.widgetAction = widgetAction;
    }

    public String getWidgetView() {
        return widgetView;
    }

    public void setWidgetView(String widgetView) {
        this.widgetView = widgetView;
    }

    public Boolean getDisplayRestore() {
        return displayRestore;
    }

    public void setDisplayRestore(Boolean displayRestore) {
        this.displayRestore = displayRestore;
    }

    public Boolean getCustomerAction() {
        return customerAction;
    }

    public void setCustomerAction(Boolean customerAction) {
        this.customerAction = customerAction;
    }

    public Boolean getLockView() {
        return lockView;
    }

    public void setLockView(Boolean lockView) {
        this.lockView = lockView;
    }

    public Boolean getReloading() {
        return isReloading;
    }

    /**
     * Stores into isReloading; the getter and setter drop the "is" prefix.
     */
    public void setReloading(Boolean reloading) {
        isReloading = reloading;
    }


    public void setHistoricHidden(boolean historicHidden) {
        this.historicHidden = historicHidden;
    }

    public boolean isHistoricHidden() {
        return historicHidden;
    }

    public void setHistoricLockView(boolean historicLockView) {
        this.historicLockView = historicLockView;
    }

    public boolean isHistoricLockView() {
        return historicLockView;
    }
}
