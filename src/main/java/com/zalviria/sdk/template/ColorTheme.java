/*
 * Resolves the nine template colors once, in the constructor. Each color starts from a fixed RGB
 * default parsed by ColorParser and is then replaced by the matching ResourceModel value unless
 * that value is -1. The getters just return the resolved ints, and TemplateView reads them while
 * it builds its title bar and buttons.
 */
package com.zalviria.sdk.template;

import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.ResourceModel;

/**
 * Template colors: built-in RGB defaults, each replaced by the matching ResourceModel value when
 * that value is not -1.
 */
public class ColorTheme {

    private int headerColor;
    private int primaryButtonTextColor;
    private int textColor;
    private int primaryButtonColor;
    private int primaryButtonBorderColor;
    private int aboutBottomColor;
    private int subTitleColor;
    private int subBgColor;
    private int subBottomColor;

    /**
     * A null model keeps every default. -1 is the only sentinel, so any other model value,
     * including 0, replaces the default.
     */
    public ColorTheme(ResourceModel model) {
        this.headerColor = ColorParser.parseColor("rgb(0,65,98)");
        this.primaryButtonTextColor = ColorParser.parseColor("rgb(255,255,255)");
        this.textColor = ColorParser.parseColor("rgb(68,68,68)");
        this.primaryButtonColor = ColorParser.parseColor("rgb(255,255,255)");
        this.primaryButtonBorderColor = ColorParser.parseColor("rgb(23,152,123)");
        this.aboutBottomColor = ColorParser.parseColor("rgb(23,152,123)");
        this.subTitleColor = ColorParser.parseColor("rgb(74,74,74)");
        this.subBgColor = ColorParser.parseColor("rgb(242,246,249)");
        this.subBottomColor = ColorParser.parseColor("rgb(158,173,187)");

        // override defaults if present
        if (model != null) {
            // Each model getter feeds the field on its own line; for example, getCheckNhBgColor
            // feeds headerColor and getCheckAboutBgColor feeds primaryButtonBorderColor. A getter
            // is called a second time when its value is kept.
            headerColor = model.getCheckNhBgColor() == -1 ? headerColor : model.getCheckNhBgColor();
            primaryButtonTextColor = model.getCheckNhColor() == -1 ? primaryButtonTextColor : model.getCheckNhColor();
            textColor = model.getCheckTitleColor() == -1 ? textColor : model.getCheckTitleColor();
            primaryButtonColor = model.getCheckAboutTextColor() == -1 ? primaryButtonColor : model.getCheckAboutTextColor();
            primaryButtonBorderColor = model.getCheckAboutBgColor() == -1 ? primaryButtonBorderColor : model.getCheckAboutBgColor();
            aboutBottomColor = model.getCheckAboutBottomColor() == -1 ? aboutBottomColor : model.getCheckAboutBottomColor();
            subTitleColor = model.getCheckSubTitleColor() == -1 ? subTitleColor : model.getCheckSubTitleColor();
            subBgColor = model.getCheckSubBgColor() == -1 ? subBgColor : model.getCheckSubBgColor();
            subBottomColor = model.getCheckSubBottomColor() == -1 ? subBottomColor : model.getCheckSubBottomColor();
        }
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public int getPrimaryButtonTextColor() {
        return primaryButtonTextColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * TemplateView uses this as the primary button's fill, darkened by 0.8 when pressed and
     * lightened by 0.15 when disabled.
     */
    public int getPrimaryButtonBorderColor() {
        return primaryButtonBorderColor;
    }

    /**
     * This is the primary button's border, which TemplateView lightens by 0.15 for the disabled
     * state.
     */
    public int getAboutBottomColor() {
        return aboutBottomColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public int getSubBgColor() {
        return subBgColor;
    }

    public int getSubBottomColor() {
        return subBottomColor;
    }
}
