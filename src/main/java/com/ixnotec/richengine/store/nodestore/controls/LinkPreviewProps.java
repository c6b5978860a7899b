/*
 * Holds link preview metadata (URL, image source, title and description) plus a launch mode, each
 * set and read as a plain string with no checks. The control takes no input: reset does nothing,
 * and validation and output text both return null. Context declares a title colour key.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

public class LinkPreviewProps extends PropsBase {
    private String metaUrl;
    private String metaImageSource;
    private String metaTitle;
    private String metaDescription;
    private String launchMode;



    public LinkPreviewProps() {
        super();
    }

    @Override
    public void reset() {
        // no need to reset any components in this control
    }

    public void setMetaUrl(String url) {
        this.metaUrl = url;
    }

    public String getMetaUrl() {
        return this.metaUrl;
    }

    public void setMetaImageSource(String imgSrc) {
        this.metaImageSource = imgSrc;
    }

    public String getMetaImageSource() {
        return this.metaImageSource;
    }

    public void setMetaTitle(String title) {
        this.metaTitle = title;
    }

    public String getMetaTitle() {
        return this.metaTitle;
    }

    public void setMetaDescription(String desc) {
        this.metaDescription = desc;
    }

    public String getMetaDescription() {
        return this.metaDescription;
    }

    public void setLaunchMode(String mode) {
        this.launchMode = mode;
    }

    public String getLaunchMode() {
        return this.launchMode;
    }

    /**
     * No validator is consulted here, even if one is set on the base, and null is returned.
     */
    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    public static class Context extends BaseContext {
        public static String TITLE_COLOR = "titleColor";

    }
}
