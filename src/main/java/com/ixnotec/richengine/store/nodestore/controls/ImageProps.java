/*
 * Holds the settings of an image control: a growing list of source URLs, a layout name, an
 * optional Size that setSize builds on first use, and the selection state that reset clears. It
 * gives no validation result and no output text, and returns null for both.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;
import java.util.List;

public class ImageProps extends PropsBase {
    /**
     * Each setSource call appends here, so repeated calls keep every URL in call order, duplicates
     * included.
     */
    private List<String> sources;
    private String layout;
    private Size size;
    private int selectedIndex;
    private String selectedImage;


    public ImageProps() {
        super();
        sources = new ArrayList<String>();
        layout = "default";
        // Starts at -1, the same value that reset restores.
        selectedIndex = -1;
    }

    @Override
    public void reset() {
        selectedIndex = -1;
        selectedImage = "";
    }

    public void setSource(String url) {
        sources.add(url);
    }

    public List<String> getSources() {
        return sources;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }

    /**
     * Only the keys "width" and "height" are handled, and any other key is ignored. A first width
     * call with no size yet also derives a height: width 400 gives (int)(400 / 1.33) = 300. A
     * later width call changes only the width, and a height call made first creates the size
     * without setting a width.
     */
    public void setSize(String key, int val) {
        switch (key) {
            case "width":
                if (size == null) {
                    size = new Size();
                    size.setHeight((int) (val / 1.33));
                }
                size.setWidth(val);
                break;
            case "height":
                if (size == null) {
                    size = new Size();
                }
                size.setHeight(val);
                break;
        }
    }

    public Size getImageSize() {
        return this.size;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(String image) {
        this.selectedImage = image;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    public class Context {
        public final static String IMAGE_SELECTED_BORDER = "imageSelectedBorder";

    }

    public static final class Layout {
        public final static String DEFAULT = "default";
        public final static String HORIZONTAL = "horizontal";
    }

}
