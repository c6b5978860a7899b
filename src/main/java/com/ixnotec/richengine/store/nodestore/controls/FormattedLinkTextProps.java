/*
 * Holds text that contains links, the link chosen last and that link's attribute map. Context
 * names the style keys for the plain-text and link parts. The control gives no output text and no
 * validation result.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.HashMap;

public class FormattedLinkTextProps extends PropsBase {

    private String text;
    private String selectedLink;
    HashMap<String, String> attributes;

    @Override
    public void reset() {
        this.selectedLink = "";
        this.attributes = null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setSelectedLink(String link) {
        this.selectedLink = link;
    }

    public String getSelectedLink() {
        return this.selectedLink;
    }

    public HashMap<String, String> getAttributes() {
        return this.attributes;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }


    public static class Context extends BaseContext {

        public final static String TEXT_COLOR              = "text";
        public final static String TEXT_SIZE               = "textSize";
        public final static String TEXT_STYLE              = "textStyle";
        public final static String LINK_COLOR              = "linkColor";
        public final static String LINK_SIZE               = "linkSize";
        public final static String LINK_STYLE              = "linkStyle";
    }


}
