/*
 * Holds an image URL and its dimensions. The Size is created in the constructor, so the width and
 * height setters write straight into it and getImageSize never returns null. getImageSize hands
 * out that same object, so changes made through it alter this image's size. No output, validation
 * result or reset behaviour is defined.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

public class CoverImageProps extends PropsBase {

    private String url;
    private Size   size;

    public CoverImageProps() {
        this.size = new Size();
    }

    public void setWidth(int width) {
        size.setWidth(width);
    }

    public void setHeight(int height) {
        size.setHeight(height);
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Size getImageSize() {
        return size;
    }

    @Override
    public void reset() {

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
        public final static String IMAGE_BORDER_RADIUS      = "imageBorderRadius";
        public final static String IMAGE_BORDER_COLOR       = "imageBorderColor";
        public final static String ALIGN                    = "align";
    }
}
