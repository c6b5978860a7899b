/*
 * Shows an image loaded from a URL by Glide inside a vertical, centered container. The props can
 * add rounded and outlined corners, horizontal alignment and a fixed size. A request listener
 * records a successful load in isLoaded. Clicking the image opens CoverImageActivity with the URL,
 * but only after that load. onVisibilityChange evaluates the props' visible guard through the
 * engine and shows the view or sets it to GONE.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.CoverImageActivity;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CoverImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.Size;

public class GuideCoverImage extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, View.OnClickListener {

    private CoverImageProps props;
    private final ImageView imageView;
    private boolean isLoaded;

    public GuideCoverImage(Context context, PropsBase control) {
        super(context);
        this.props = (CoverImageProps) control;
        setContainerLayoutParams();
        LayoutParams layoutParams = getImageLayoutParams();
        imageView = new ImageView(context);
        if(props.getContext().hasProperty("imageBorderRadius")) {
            // mutate() gives this image its own drawable state, so changing the radius or stroke
            // does not affect other users of the same resource.
            imageView.setBackground(context.getResources().getDrawable(R.drawable.guide_round_corner_bg).mutate());
            // Clips the image content to the rounded outline of the background.
            imageView.setClipToOutline(true);

            int borderRadius = (int) control.getContext().getProperty("imageBorderRadius");
            borderRadius = WidgetUtil.convertPixelToDp(context,borderRadius);
            GradientDrawable containerBackground = (GradientDrawable) imageView.getBackground();
            containerBackground.setCornerRadius(borderRadius);
            if(props.getContext().hasProperty("imageBorderColor")) {
                // The border is a fixed 2-unit stroke. It is applied only when a radius is also
                // present, because this check is nested.
                containerBackground.setStroke(WidgetUtil.convertPixelToDp(getContext(),2.0F),
                        Color.parseColor((String) props.getContext().getProperty("imageBorderColor")));
            }
        }
        // The same params object is later edited by updateImageSize, which then calls
        // requestLayout.
        imageView.setLayoutParams(layoutParams);

        if(props.getImageSize()!= null) {
            updateImageSize(context,props.getImageSize() ,imageView,layoutParams);
        }

        // The placeholder shows while loading. Both callbacks return false, so Glide still handles
        // the resource or the failure itself.
        RequestBuilder<Drawable> glide = Glide.with(getContext())
                .load(props.getUrl())
                .placeholder(R.drawable.ic_image_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a successful load sets this, so after a failed load clicks are
                        // ignored.
                        isLoaded = true;
                        return false;
                    }
                });
        glide.into(imageView);
        addView(imageView);
        imageView.setOnClickListener(this);

        setTag(R.id.STYLE_LOADED, true);
    }

    @NonNull
    public LayoutParams getImageLayoutParams() {
        // Gravity defaults to center. Only "left" and "right" change it, and any other align value
        // is center too.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        if(props.getContext().hasProperty("align")) {
            String align = (String) props.getContext().getProperty("align");
            switch (align) {
                case "left" :
                    layoutParams.gravity = Gravity.LEFT;
                    break;
                case "right" :
                    layoutParams.gravity = Gravity.RIGHT;
                    break;
                default :
                    layoutParams.gravity = Gravity.CENTER;
            }
        }
        return layoutParams;
    }


    /**
     * A dimension of -1 keeps WRAP_CONTENT for that axis. With adjustViewBounds, the max size
     * keeps the aspect ratio when only one side is set. For example, width 100 and height -1 set
     * the width to convertPixelToDp(100) and let the height follow. When both are set, FIT_XY
     * stretches the image to the exact box.
     */
    void updateImageSize(Context context, Size imageSize, ImageView imageView, LayoutParams layoutParams) {
        imageView.setAdjustViewBounds(true);
        if (imageSize.getWidth() != -1) {
            layoutParams.width = WidgetUtil.convertPixelToDp(context, imageSize.getWidth());
            imageView.setMaxWidth(layoutParams.width);
        }
        if (imageSize.getHeight() != -1) {
            layoutParams.height = WidgetUtil.convertPixelToDp(context, imageSize.getHeight());
            imageView.setMaxHeight(layoutParams.height);
        }
        if(imageSize.hasWidthAndHeight()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.requestLayout();
    }

    @Override
    public void onVisibilityChange() {
        // The guard expression is evaluated by EngineManager against this control's engine.
        boolean isVisible = checkCondition(props.getVisible().getGuard());
        setVisibilityState(isVisible);
    }

    public void setVisibilityState(boolean isVisible) {
        // GONE removes the view from layout entirely rather than just hiding it.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard,props.getEngine());
    }


    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Clicks before the image has loaded do nothing.
        if(isLoaded) {
            Intent zoomView =new Intent(getContext(), CoverImageActivity.class);
            // The URL string is passed under the extra key COVER_IMAGE_BITMAP.
            zoomView.putExtra("COVER_IMAGE_BITMAP",props.getUrl());
            getContext().startActivity(zoomView);
        }
    }
}
