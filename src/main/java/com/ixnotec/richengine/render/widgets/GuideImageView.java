/*
 * Shows the image sources from ImageProps as a selectable gallery, either in a horizontal scroller
 * or in a centered, wrapping flex grid. Each source becomes a GuideImage loaded through Glide and
 * tagged with its list position. Tapping an image unselects the previously selected one and draws
 * a border on the new one. It also writes the index and source back to the props and fires the
 * props event. A force-disable from the submit handler removes the click listeners, so the
 * selection can no longer change.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.Size;

import java.util.List;

public class GuideImageView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, View.OnClickListener, EnableStateHandler.OnEnabledStateListener {


    private ImageProps imageProps;

    /**
     * Holds one child, the scroller or the flex grid; onForceDisable relies on that child sitting
     * at index 0.
     */
    private final LinearLayout parentContainer;

    /**
     * The last tapped image, or null before the first tap; its border is cleared on the next tap.
     */
    private GuideImage currentSelectedImage;

    public GuideImageView(Context context, PropsBase propsBase) {
        super(context);

        imageProps = (ImageProps) propsBase;

        setContainerLayoutParams();

        parentContainer = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideImageContainerDefault));

        View childLayout;

        // Only "horizontal" gets the scroller; "default", any other layout or no layout uses the
        // flex grid.
        switch (imageProps.getLayout() == null ? "default" : imageProps.getLayout()) {
            case "horizontal":
                childLayout = getHorizontalContainer();
                break;
            case "default":
                childLayout = getVerticalContainer();
                break;
            default:
                childLayout = getVerticalContainer();
        }
        parentContainer.addView(childLayout);
        this.addView(parentContainer);

        /*
         * behavior for non forced enable disable
         */
        if (!imageProps.isForceDisable()) {
            // A force-disabled gallery skips registration and gets no click listeners in
            // putImages.
            propsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
        setTag(R.id.STYLE_LOADED, true);

    }

    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The row is wrapped in a HorizontalScrollView so images beyond the screen width can be
     * scrolled to instead of being squeezed.
     */
    private View getHorizontalContainer() {
        LinearLayout.LayoutParams linearLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout imageViewContainer = new LinearLayout(getContext());
        imageViewContainer.setOrientation(LinearLayout.HORIZONTAL);
        imageViewContainer.setLayoutParams(linearLayout);

        putImages(imageViewContainer);

        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.addView(imageViewContainer);
        horizontalScrollView.setLayoutParams(linearLayout);

        return horizontalScrollView;
    }

    /**
     * Despite the name, images flow left to right in centered rows that wrap, so the grid grows
     * downward as more images are added.
     */
    private View getVerticalContainer() {
        FlexboxLayout imageViewContainer = new FlexboxLayout(getContext());

        FlexboxLayout.LayoutParams flexParams = new FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageViewContainer.setJustifyContent(JustifyContent.CENTER);
        imageViewContainer.setFlexWrap(FlexWrap.WRAP);
        imageViewContainer.setFlexDirection(FlexDirection.ROW);
        imageViewContainer.setLayoutParams(flexParams);

        putImages(imageViewContainer);

        return imageViewContainer;
    }

    /**
     * One LayoutParams object is shared by every image, so sizing from updateImageSize applies
     * equally to all of them; an image's position equals its index in getSources, e.g. the third
     * source gets position 2.
     */
    private void putImages(ViewGroup viewGroup) {
        List<String> theSources = imageProps.getSources();

        int index = 0;

        LayoutParams imgLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgLayoutParams.setMargins(10, 10, 10, 10);

        for (String source : theSources) {
            GuideImage guideImage = new GuideImage(getContext(), imageProps);
            guideImage.setTag(index);
            guideImage.setLayoutParams(imgLayoutParams);

            if (imageProps.getImageSize() != null) {
                updateImageSize(getContext(), imageProps.getImageSize(), guideImage, imgLayoutParams);
            }

            // The source is resolved through ValueMapper before loading, and the placeholder shows
            // until Glide finishes.
            Glide.with(getContext())
                    .load(ValueMapper.getFromConstant(source, imageProps.getEngine()))
                    .placeholder(R.drawable.ic_image_placeholder).into(guideImage);

            if (!imageProps.isForceDisable()) {
                guideImage.setOnClickListener(this);
            }
            guideImage.setPosition(index);
            viewGroup.addView(guideImage);
            index++;
        }
    }

    /**
     * The position indexes getSources directly, so the sources list must not change after the
     * images are built.
     */
    private void updatePropsWithSelectedImage(View v) {
        int position = ((GuideImage) v).getPosition();
        imageProps.setSelectedIndex(position);
        imageProps.setSelectedImage(imageProps.getSources().get(position));
        if (imageProps.getEvent() != null) {
            GlobalBus.fireEvent(imageProps.getEvent(), imageProps.getEngine());
        }
    }

    @Override
    public void onVisibilityChange() {

    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public void onForceDisable() {
        // Setting the flag keeps putImages from attaching listeners to images built later; the
        // loop below removes the listeners already attached to each image.
        this.imageProps.setForceDisable(true);

        // In horizontal mode the images sit one level deeper, inside the scroller's only child.
        View v = this.parentContainer.getChildAt(0);
        ViewGroup actualImageContainer = (ViewGroup) v;

        if (v instanceof HorizontalScrollView) {
            actualImageContainer = (ViewGroup) ((HorizontalScrollView) v).getChildAt(0);
        }

        for (int j = 0; j < actualImageContainer.getChildCount(); j++) {
            actualImageContainer.getChildAt(j).setOnClickListener(null);
        }
    }

    private void resetLastSelectedImage() {
        if (getCurrentSelectedImage() == null) {
            return;
        }

        getCurrentSelectedImage().unSelect();
    }

    private void updateSelectedImage(View v) {
        setCurrentSelectedImage(v);
        getCurrentSelectedImage().select();
    }

    private GuideImage getCurrentSelectedImage() {
        return currentSelectedImage;
    }

    private void setCurrentSelectedImage(View currentImage) {
        GuideImageView.this.currentSelectedImage = (GuideImage) currentImage;
    }

    /**
     * Order matters: the old border is cleared before currentSelectedImage is replaced, so tapping
     * the same image twice leaves it selected.
     */
    @Override
    public void onClick(View v) {
        resetLastSelectedImage();
        updateSelectedImage(v);
        updatePropsWithSelectedImage(v);
    }

    /**
     * A dimension of -1 means unset and keeps the shared params' wrap content; when both are set
     * the image is stretched with FIT_XY to fill exactly that box.
     */
    void updateImageSize(Context context, Size size, ImageView view, LinearLayout.LayoutParams params) {
        // Adjusting view bounds lets the max width and height limit the image while keeping its
        // aspect ratio when only one dimension is given.
        view.setAdjustViewBounds(true);

        if (size.getWidth() != -1) {
            params.width = WidgetUtil.convertPixelToDp(context, size.getWidth());
            view.setMaxWidth(params.width);
        }

        if (size.getHeight() != -1) {
            params.height = WidgetUtil.convertPixelToDp(context, size.getHeight());
            view.setMaxHeight(params.height);
        }

        if (size.hasWidthAndHeight()) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        view.requestLayout();
    }

    public void setVisibilityState(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner class so it can read imageProps for the border color; propsBase is the same ImageProps
     * instance that putImages passes in.
     */
    private class GuideImage extends AppCompatImageView {

        private PropsBase propsBase;

        private int position;

        public GuideImage(Context context, PropsBase propsBase) {
            super(context);
            this.propsBase = propsBase;
        }

        public void select() {
            // Borders are drawn only when the context defines imageSelectedBorder; otherwise
            // selecting still updates the props but changes nothing visible.
            if (propsBase.getContext().hasProperty("imageSelectedBorder")) {

                // The outline background is created lazily on the first select or unselect;
                // mutate() then gives this image its own drawable state, so changing its stroke
                // does not alter other users of the same drawable.
                if (this.getBackground() == null) {
                    this.setCardBackGround();
                }

                ((GradientDrawable) this.getBackground().mutate()).setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), Color.parseColor((String) imageProps.getContext().getProperty("imageSelectedBorder")));
            }
        }

        public void unSelect() {
            // Unselecting keeps the one-unit stroke but makes it transparent, so the border
            // disappears without changing the stroke width.
            if (propsBase.getContext().hasProperty("imageSelectedBorder")) {
                if (this.getBackground() == null) {
                    this.setCardBackGround();
                }

                ((GradientDrawable) this.getBackground().mutate()).setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), Color.TRANSPARENT);
            }
        }

        public void setCardBackGround() {
            this.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(this.getContext().getResources()));
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return this.position;
        }
    }

}
