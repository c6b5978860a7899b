/*
 * Builds one card for a rich-content message from a CardProps object and lays out its pieces
 * inside an inner container. The constructor takes a header, or an image in one of four layouts
 * (top, left, right or overlay), then adds title, subtitle, text, list, column set and buttons.
 * Each of these goes into whichever body or bottom container is current at that point. The outer
 * look (width, outline background, border, fill colour, corner radius, padding) is applied later
 * in onAttachedToWindow. select and unSelect repaint only the border stroke, and a tap reports the
 * card's deck position to a registered listener and fires the card's event on GlobalBus.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.List;

/**
 * The view itself is a vertical LinearLayout holding a single styled inner container, and it acts
 * as its own click listener so that a tap anywhere on the card reaches onClick.
 */
public class GuideCardView extends LinearLayout implements View.OnClickListener {

    // Marks the outer card container so the column set can tell it apart from image containers
    private static final Integer TAG_PARENT_CARD = 1;

    /**
     * Holds the props cast from the PropsBase given to the constructor; every section, style and
     * click decision reads from it.
     */
    private CardProps cardProps;
    private CardOnClickListener cardOnClickListener;
    /**
     * Stays 0 until setPositionInCardDeck is called, and is the value passed to
     * CardOnClickListener.onCardClick.
     */
    private int positionInCardDeck;
    /**
     * The themed inner container that gets the outline background, border and size; getCardParent
     * falls back to this view only when it is null.
     */
    private LinearLayout parentContainer;
    /**
     * setParentContainerStyle1 is the only place in this class that assigns it, and unSelect
     * paints the stroke with it.
     */
    private int cardBorderColor = Color.WHITE; //default border color is always white unless overriden;

    public GuideCardView(Context context, PropsBase props) {
        super(context);
        cardProps = (CardProps) props;
        setContainerLayoutParams();
        // Stays null unless an image layout or the column-set layout supplies a bottom container;
        // buttons then fall back to the body container.
        LinearLayout bottomContainer = null;
        setTag(R.id.WIDGET_ID_KEY, cardProps.getId());
        CardProps.CardImage cardImage = cardProps.getCardImage();
        // bodyContainer starts as the outer container and may be reassigned to an inner one; each
        // later section is added to whatever it points to at that moment.
        LinearLayout bodyContainer = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideCardContainerDefault_GuideCardContainer));
        addView(bodyContainer);
        parentContainer = bodyContainer;
        parentContainer.setOrientation(VERTICAL);
        // The tag lets the column-set step detect that no image layout has replaced the body
        // container yet.
        parentContainer.setTag(TAG_PARENT_CARD);
        parentContainer.setElevation(WidgetUtil.convertPixelToDp(getContext(), 10.0F));

        //Handle the Header for the Card
        if (!TextUtils.isEmpty(cardProps.getHeader())) {
            // Level 3 heading whose text colour comes from the "header" context key, when present.
            GuideHeadingView guideHeadingView = getGuideHeadingView(context, 3, cardProps.getHeader(), "header");
            guideHeadingView.setTextAlignment("left");
            // mutate() keeps the colour change below from affecting other drawables loaded from
            // the same resource.
            LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.guide_card_header).mutate();
            if (hasContextProperty("headerBackground")) {
                GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.backColor);
                shape.setColor(Color.parseColor((String) cardProps.getContext().getProperty("headerBackground")));
            }
            guideHeadingView.setBackground(layerDrawable);
            // Overrides the 20,5,10,5 padding set by getGuideHeadingView with 15 on every side.
            guideHeadingView.setPadding(15, 15, 15, 15);
            guideHeadingView.setFocusable(false);
            bodyContainer.addView(guideHeadingView);
        } else {
            // An image is only laid out when the header is empty. A position other than the four
            // handled values adds nothing, and the body stays the outer container.
            if (cardImage != null) {
                if (cardImage.getPosition().equals("top")) {
                    // The inflated layout supplies the image view plus a body and a bottom
                    // container; reassigning both sends the later sections and buttons into that
                    // layout.
                    View imgContainerView = View.inflate(context, R.layout.guide_card_top_image_style_view, null);
                    ImageView imageView = imgContainerView.findViewById(R.id.img_card);
                    // These are the image view's own params, so the gravity written by
                    // setImageAlignment applies directly. The cast requires img_card to sit in a
                    // LinearLayout in each inflated layout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (cardImage.getSize() != null) {
                        updateImageSize(context, cardImage, imageView);
                    }
                    if (!TextUtils.isEmpty(cardImage.getAlignment())) {
                        setImageAlignment(cardImage, layoutParams);
                    }
                    bodyContainer = imgContainerView.findViewById(R.id.top_body_container);
                    Glide.with(getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(imageView);
                    parentContainer.addView(imgContainerView);
                    bottomContainer = imgContainerView.findViewById(R.id.top_bottom_container);
                } else if (cardImage.getPosition().equals("left")) {
                    // Same steps as the top case, with text going to right_container_top and
                    // buttons to right_bottom_container.
                    View imgContainerView = View.inflate(context, R.layout.guide_card_left_image_style_view, null);
                    ImageView imageView = imgContainerView.findViewById(R.id.img_card);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (cardImage.getSize() != null) {
                        updateImageSize(context, cardImage, imageView);
                    }
                    if (!TextUtils.isEmpty(cardImage.getAlignment())) {
                        setImageAlignment(cardImage, layoutParams);
                    }
                    bodyContainer = imgContainerView.findViewById(R.id.right_container_top);
                    Glide.with(getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(imageView);
                    parentContainer.addView(imgContainerView);
                    bottomContainer = imgContainerView.findViewById(R.id.right_bottom_container);
                } else if (cardImage.getPosition().equals("right")) {
                    // Same steps again, using left_container_top and left_bottom_container.
                    View imgContainerView = View.inflate(context, R.layout.guide_card_right_image_style_view, null);
                    ImageView imageView = imgContainerView.findViewById(R.id.img_card);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (cardImage.getSize() != null) {
                        updateImageSize(context, cardImage, imageView);
                    }
                    if (!TextUtils.isEmpty(cardImage.getAlignment())) {
                        setImageAlignment(cardImage, layoutParams);
                    }
                    bodyContainer = imgContainerView.findViewById(R.id.left_container_top);
                    Glide.with(getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(imageView);
                    parentContainer.addView(imgContainerView);
                    bottomContainer = imgContainerView.findViewById(R.id.left_bottom_container);
                } else if (cardImage.getPosition().equals("overlay")) {
                    // The overlay stacks a stretched image and a body container in one
                    // FrameLayout; the body is added second, so it draws over the image. Size and
                    // alignment settings are not applied here, and bottomContainer stays null, so
                    // buttons also land over the image.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.setLayoutParams(layoutParams);
                    ImageView iv = new ImageView(context);
                    iv.setLayoutParams(layoutParams); // setting the image width and height as parent dimension
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(this.getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(iv);
                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    containerParams.setMargins(5, 5, 5, 5);
                    bodyContainer = new LinearLayout(context);
                    bodyContainer.setLayoutParams(containerParams);
                    bodyContainer.setOrientation(VERTICAL);
                    frameLayout.addView(iv);
                    frameLayout.addView(bodyContainer);
                    parentContainer.addView(frameLayout);
                }

            }
        }
        //Handle Card Title
        if (!TextUtils.isEmpty(cardProps.getCardTitle())) {
            // Level 4 bold heading coloured by the "title" key, left-aligned unless
            // cardTitleAlignment says otherwise.
            GuideHeadingView guideHeadingView = getGuideHeadingView(context, 4, cardProps.getCardTitle(), "title");
            guideHeadingView.setTypeface(null, Typeface.BOLD);
            String alignment = "left";
            if (cardProps.getContext().hasProperty("cardTitleAlignment")) {
                alignment = (String) cardProps.getContext().getProperty("cardTitleAlignment");
            }
            guideHeadingView.setTextAlignment(alignment);
            if (hasContextProperty("titleSize")) {
                // The property is cast to int, so it must be stored as an Integer or the cast
                // throws.
                guideHeadingView.setHeadingTextSize((int) cardProps.getContext().getProperty("titleSize"));
            }
            if (hasContextProperty("titleStyle")) {
                guideHeadingView.setHeadingStyle((String) cardProps.getContext().getProperty("titleStyle"));
            }
            if (hasContextProperty("titleMaxLine")) {
                guideHeadingView.setMaxLine((int) cardProps.getContext().getProperty("titleMaxLine"));
            }
            if (cardProps.getContext().hasProperty("cardTitlePadding")) {
                // Starts all zeros, and processPadding fills all four slots.
                int[] newPadding = new int[4];
                processPadding((String) (cardProps.getContext().getProperty("cardTitlePadding")), newPadding);
                guideHeadingView.setPadding(newPadding[0], newPadding[1], newPadding[2], newPadding[3]);
            }
            guideHeadingView.setFocusable(false);
            bodyContainer.addView(guideHeadingView);
        }
        //Handle Card Subtitle
        if (!TextUtils.isEmpty(cardProps.getCardSubTitle())) {
            // Level 6 heading coloured by "subTitle". Unlike the title, it has no max-line option.
            GuideHeadingView guideHeadingView = getGuideHeadingView(context, 6, cardProps.getCardSubTitle(), "subTitle");
            String alignment = "left";
            if (cardProps.getContext().hasProperty("cardSubTitleAlignment")) {
                alignment = (String) cardProps.getContext().getProperty("cardSubTitleAlignment");
            }
            guideHeadingView.setTextAlignment(alignment);
            if (hasContextProperty("subTitleSize")) {
                guideHeadingView.setHeadingTextSize((int) cardProps.getContext().getProperty("subTitleSize"));
            }
            if (hasContextProperty("subTitleStyle")) {
                guideHeadingView.setHeadingStyle((String) cardProps.getContext().getProperty("subTitleStyle"));
            }
            if (cardProps.getContext().hasProperty("cardSubTitlePadding")) {
                int[] newPadding = new int[4];
                processPadding((String) (cardProps.getContext().getProperty("cardSubTitlePadding")), newPadding);
                guideHeadingView.setPadding(newPadding[0], newPadding[1], newPadding[2], newPadding[3]);
            }
            guideHeadingView.setFocusable(false);
            bodyContainer.addView(guideHeadingView);
        }
        //Handle the cardText for the card
        if (!TextUtils.isEmpty(cardProps.getCardText())) {
            // Builds paragraph props from the card's context, renaming textMaxLine to maxLine and
            // cardTextAlignment to the shared text-alignment key.
            ParagraphProps paragraphProps = new ParagraphProps();
            if (hasContextProperty("textMaxLine")) {
                paragraphProps.getContext().setProperty("maxLine", (int) cardProps.getContext().getProperty("textMaxLine"));
            }
            if (cardProps.getContext().hasProperty("cardTextAlignment")) {
                paragraphProps.getContext().setProperty(BaseContext.TEXT_ALIGNMENT, (String) cardProps.getContext().getProperty("cardTextAlignment"));
            }
            paragraphProps.setText(cardProps.getCardText());
            GuideParagraphView guideParagraphView = new GuideParagraphView(context, paragraphProps);
            guideParagraphView.setGravity(Gravity.START | Gravity.LEFT);
            // 17 is the default size; the textSize key below replaces it.
            guideParagraphView.setTextSize(17);
            guideParagraphView.setLayoutParams(getBaseLayoutParams(context));
            //Apply padding if any
            if (cardProps.getContext().hasProperty("cardTextPadding")) {
                // processPadding writes all four slots in both of its branches, so these starting
                // values are always replaced. Padding is only applied when cardTextPadding exists.
                int[] newPadding = new int[]{10, 5, 10, 5};
                processPadding((String) (cardProps.getContext().getProperty("cardTextPadding")), newPadding);
                guideParagraphView.setPadding(newPadding[0], newPadding[1], newPadding[2], newPadding[3]);
            }
            // The "text" key holds the paragraph's text colour string for Color.parseColor.
            if (hasContextProperty("text")) {
                guideParagraphView.setTextColor(Color.parseColor((String) cardProps.getContext().getProperty("text")));
            }
            if (hasContextProperty("textSize")) {
                guideParagraphView.setTextSize((int) cardProps.getContext().getProperty("textSize"));
            }
            if (hasContextProperty("textStyle")) {
                guideParagraphView.setParagraphStyle((String) cardProps.getContext().getProperty("textStyle"));
            }
            if (cardProps.getContext().hasProperty("cardSelectedBorder")) {
                // Clears the movement method of the paragraph's first child. That child is cast to
                // AppCompatTextView, so GuideParagraphView must place its text view at index 0.
                AppCompatTextView appCompatTextView = (AppCompatTextView) guideParagraphView.getChildAt(0);
                appCompatTextView.setMovementMethod(null);
            }
            bodyContainer.addView(guideParagraphView);
        }
        //Handle List if any
        if (cardProps.getListGroupProperty() != null) {
            GuideListGroupView listGroupView = new GuideListGroupView(context, cardProps.getListGroupProperty(), R.layout.guide_list_item_left);
            listGroupView.setLayoutParams(getBaseLayoutParams(context));
            ((GradientDrawable) listGroupView.guideListView.getBackground()).setCornerRadius(0);
            bodyContainer.addView(listGroupView);
        }
        //Handle ColumnSet if any
        if (cardProps.getColumnSetProperty() != null) {
            // True only when no image layout replaced the body, i.e. with a header, no image, or
            // an unrecognised position (the overlay body is a new, untagged container). In that
            // case the column-set layout supplies fresh body and bottom containers, and buttons go
            // to its bottom container.
            if (bodyContainer.getTag() != null && bodyContainer.getTag().equals(TAG_PARENT_CARD)) {
                View imgContainer = View.inflate(context, R.layout.guide_card_column_set_style_view, null);
                bodyContainer.addView(imgContainer);
                bodyContainer = imgContainer.findViewById(R.id.top_body_container);
                bottomContainer = imgContainer.findViewById(R.id.top_bottom_container);
            }
            bodyContainer.addView(new GuideColumnSetView(getContext(), cardProps.getColumnSetProperty()));
        }
        //Handle the buttons at the end if any
        List<ButtonProps> buttonsList = cardProps.getCardButtons();
        // Buttons go to the bottom container chosen above, or to the current body container when
        // none exists.
        if (buttonsList.size() > 0) {
            if (bottomContainer == null) {
                bottomContainer = bodyContainer;
            }
            // Added before the button row, so the optional separator line sits directly above it.
            setSeparator(context, bottomContainer);
            ViewGroup buttonContainer = getButtonContainer(context);
            for (ButtonProps buttonProps : buttonsList) {
                buttonContainer.addView(new GuideButton(context, buttonProps));
            }
            bottomContainer.addView(buttonContainer);
        }
        // Makes the whole card clickable; onClick decides whether anything happens.
        setOnClickListener(this);
        // Marks the card as styled under the STYLE_LOADED key.
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Parses a comma-separated padding string into left, top, right, bottom, passing each value
     * through WidgetUtil.convertPixelToDp. With fewer than four parts, only the first value is
     * used for all sides: "8" or "8,16" both give 8 everywhere. With four or more, the first four
     * are used in order, so "4,8,4,8" gives left 4, top 8, right 4, bottom 8. A non-numeric part
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void processPadding(String padding, int[] defaultPadding) {
        String[] paddingArray = padding.split(",");
        if (paddingArray.length < 4) {
            defaultPadding[0] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[0].trim()));
            defaultPadding[1] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[0].trim()));
            defaultPadding[2] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[0].trim()));
            defaultPadding[3] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[0].trim()));
            return;
        }
        defaultPadding[0] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[0].trim()));
        defaultPadding[1] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[1].trim()));
        defaultPadding[2] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[2].trim()));
        defaultPadding[3] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(paddingArray[3].trim()));
    }

    @NonNull
    LinearLayout.LayoutParams getBaseLayoutParams(Context context) {
        // Full width, height wrapping the content, with a converted top margin of 5 to space
        // stacked sections.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, WidgetUtil.convertPixelToDp(context, 5), 0, 0);
        return layoutParams;
    }

    /*Implementation is based on the following condition
     * The image can either use aspect_ratio to update the Image size
     * or width and height
     * */
    void updateImageSize(Context context, CardProps.CardImage cardImage, ImageView imageView) {
        // Adjusting view bounds lets the image keep its proportions within the max width and
        // height set below.
        imageView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // -1 means no value for that side, so the width or height from the inflated layout stays.
        if (cardImage.getSize().getWidth() != -1) {
            layoutParams.width = WidgetUtil.convertPixelToDp(context, cardImage.getSize().getWidth());
            imageView.setMaxWidth(layoutParams.width);
        }
        if (cardImage.getSize().getHeight() != -1) {
            layoutParams.height = WidgetUtil.convertPixelToDp(context, cardImage.getSize().getHeight());
            imageView.setMaxHeight(layoutParams.height);
        }
        // Adds an equal margin on every side, taken from the card_image_space_around integer
        // resource.
        if (cardProps.getCardImage().isSpaceAround()) {
            int noOfPixels = WidgetUtil.convertPixelToDp(getContext(), getResources().getInteger(R.integer.card_image_space_around));
            layoutParams.setMargins(noOfPixels, noOfPixels, noOfPixels, noOfPixels);
        }
        // With both sides given, the image is stretched to fill them, except a top image with an
        // alignment, which keeps the layout's scale type.
        if (cardImage.getSize().hasWidthAndHeight() && !isTopImageAndHasAlignment(cardImage)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Runs after the FIT_XY step, so an aspect_ratio property always wins with FIT_CENTER.
        if (cardImage.hasCardProperty("aspect_ratio")) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.requestLayout();
    }

    /**
     * True only for a top image with a non-empty alignment string.
     */
    private boolean isTopImageAndHasAlignment(CardProps.CardImage cardImage) {
        return cardImage.getPosition().equals("top") && !TextUtils.isEmpty(cardImage.getAlignment());
    }

    /**
     * Maps an alignment string to layout gravity. Values other than the five cases leave the
     * gravity unchanged. The switch needs a non-null string, which the constructor ensures by
     * checking TextUtils.isEmpty first.
     */
    void setImageAlignment(CardProps.CardImage cardImage, LinearLayout.LayoutParams layoutParams) {
        String alignment = cardImage.getAlignment();
        switch (alignment) {
            case "top":
                layoutParams.gravity = Gravity.TOP;
                break;

            case "center":
                layoutParams.gravity = Gravity.CENTER;
                break;

            case "bottom":
                layoutParams.gravity = Gravity.BOTTOM;
                break;

            case "left":
                layoutParams.gravity = Gravity.LEFT;
                break;

            case "right":
                layoutParams.gravity = Gravity.RIGHT;
                break;
        }
    }

    void setSeparator(Context context, LinearLayout bottomCointainer) {
        // A separator is drawn only when bottomSeparator holds a colour string.
        if (hasContextProperty("bottomSeparator")) {
            View v = new View(context);
            LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.convertPixelToDp(context, 1));
            v.setLayoutParams(lLayoutParams);
            v.setBackgroundColor(Color.parseColor((String) cardProps.getContext().getProperty("bottomSeparator")));
            // These margins are set after setLayoutParams but on the same params object, so they
            // still apply; they are raw values, while the 1-unit height is converted.
            lLayoutParams.setMargins(10, 40, 10, 10);
            bottomCointainer.addView(v);
        }
    }

    /**
     * Applies size, outline background, border, fill colour and corner radius to the given
     * container. It is the only method that stores the border colour in cardBorderColor, and it
     * uses a 1-unit stroke. A null container is ignored.
     */
    void setParentContainerStyle1(Context context, ViewGroup viewGroup) {
        if (viewGroup != null) {
            setCardSize();
            viewGroup.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources()));
            if (hasContextProperty("cardBorder")) {
                GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
                this.cardBorderColor = Color.parseColor((String) cardProps.getContext().getProperty("cardBorder"));
                shape.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), cardBorderColor);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
            }
            if (hasContextProperty("color")) {
                GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
                shape.setColor(Color.parseColor((String) cardProps.getContext().getProperty("color")));
            }
            if (hasContextProperty("cardBorderRadius")) {
                GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
                shape.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty("cardBorderRadius")));
            }
        }
    }


    /**
     * Order matters: the background is replaced first because each later step mutates it as a
     * GradientDrawable. Because the background is replaced, earlier stroke or fill changes are
     * lost. A null container is ignored.
     */
    void setParentContainerStyle(Context context, ViewGroup viewGroup) {
        if (viewGroup != null) {
            setCardSize();
            viewGroup.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources()));
            setBorderColor(viewGroup);
            setCardBackgroundColor(viewGroup);
            setCardBorderRadius(viewGroup);
            setCardSpaceAround(viewGroup);
        }
    }

    private void setCardSpaceAround(ViewGroup viewGroup) {
        // One cardPadding value, converted, is used for all four sides.
        if (hasContextProperty("cardPadding")) {
            int padding = WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty("cardPadding"));
            viewGroup.setPadding(padding, padding, padding, padding);
        }
    }

    private void setBorderColor(ViewGroup viewGroup) {
        // Starts at 0, which as a colour int is fully transparent, so with no border keys the
        // 2-unit stroke is invisible.
        int borderColor = 0;
        if (hasContextProperty("cardBorder")) {
            borderColor = Color.parseColor((String) cardProps.getContext().getProperty("cardBorder"));
        }
        // For a selected card, cardSelectedBorder replaces cardBorder. For example, a selected
        // card with both keys gets the selected colour, and an unselected one gets cardBorder.
        if (cardProps.isSelected() && cardProps.getContext().hasProperty("cardSelectedBorder")) {
            borderColor = Color.parseColor((String) cardProps.getContext().getProperty("cardSelectedBorder"));
        }
        GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
        shape.setStroke(WidgetUtil.convertPixelToDp(getContext(), 2), borderColor);
    }

    /**
     * Rounds the corners of the current background when cardBorderRadius is set, after converting
     * it; the value must be an Integer.
     */
    private void setCardBorderRadius(ViewGroup viewGroup) {
        if (hasContextProperty("cardBorderRadius")) {
            GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
            shape.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty("cardBorderRadius")));
        }
    }

    /**
     * Fills the current background with the "color" key's colour string when present.
     */
    private void setCardBackgroundColor(ViewGroup viewGroup) {
        if (hasContextProperty("color")) {
            GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
            shape.setColor(Color.parseColor((String) cardProps.getContext().getProperty("color")));
        }
    }

    private void setCardSize() {
        // Changes the width of the card parent's params, not this view's, and only when a card
        // size is given; otherwise the width stays as it was.
        ViewGroup.LayoutParams layoutParams = getCardParent().getLayoutParams();
        if (cardProps.getCardSize() != null) {
            layoutParams.width = WidgetUtil.convertPixelToDp(getContext(), cardProps.getCardSize().getWidth());
        }
    }

    //When card is selected or unselected set card background color
    public void setCardBackGround() {
        // The new background has no selection stroke until select or unSelect paints one.
        getCardParent().setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
    }

    private ViewGroup getCardParent() {
        // parentContainer is set in the constructor, so the fallback to this view covers only a
        // null container.
        return parentContainer == null ? this : parentContainer;
    }

    boolean hasContextProperty(String property) {
        // Guards against a null context on the props, unlike the direct hasProperty calls
        // elsewhere in this class.
        return cardProps.getContext() != null && cardProps.getContext().hasProperty(property);
    }

    @NonNull
    LinearLayout getLeftContainer(Context context) {
        // Width 0 with weight 0.7 makes the width a share of the free space in a horizontal
        // parent, with raw 10 margins on all sides.
        LinearLayout leftContainer = new LinearLayout(context);
        leftContainer.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 0.7f;
        params.setMargins(10, 10, 10, 10);
        leftContainer.setLayoutParams(params);
        return leftContainer;
    }

    @Override
    public void onClick(View view) {
        // A force-disabled card ignores taps completely: neither the listener nor the event runs.
        if (cardProps.isForceDisable()) {
            return;
        }
        if (cardOnClickListener != null) {
            // The listener runs before the event is fired on GlobalBus with the card's engine.
            cardOnClickListener.onCardClick(positionInCardDeck);
        }
        if (cardProps.getEvent() != null) {
            GlobalBus.fireEvent(cardProps.getEvent(), cardProps.getEngine());
        }
    }

    @NonNull
    ImageView getImageView(Context context, LinearLayout.LayoutParams params) {
        // Builds a plain image view with the given params and loads the card image into it,
        // showing the placeholder while it loads.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        Glide.with(getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(imageView);
        return imageView;
    }

    @NonNull
    GuideHeadingView getGuideHeadingView(Context context, int level, String text, String colorProperty) {
        // colorProperty names the context key for this heading's text colour, such as "header",
        // "title" or "subTitle"; without it the heading keeps its default colour.
        HeadingProps headingProps = new HeadingProps();
        headingProps.setLevel(level);
        headingProps.setText(text);
        GuideHeadingView guideHeadingView = new GuideHeadingView(context, headingProps);
        guideHeadingView.setGravity(Gravity.START | Gravity.LEFT);
        guideHeadingView.setPadding(20, 5, 10, 5);
        if (hasContextProperty(colorProperty)) {
            guideHeadingView.setTextColor(Color.parseColor((String) cardProps.getContext().getProperty(colorProperty)));
        }
        guideHeadingView.setLayoutParams(getBaseLayoutParams(context));
        return guideHeadingView;
    }

    private ViewGroup getButtonContainer(Context context) {
        // Buttons are placed from the start edge and wrap onto new rows when they do not fit in
        // one line.
        FlexboxLayout layout = new FlexboxLayout(context);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setJustifyContent(JustifyContent.FLEX_START);
        layout.setFlexWrap(FlexWrap.WRAP);
        layout.setLayoutParams(params);
        layout.setPadding(20, 5, 20, 20);
        return layout;
    }

    public void refresh(PropsBase nodeProps) {

    }

    protected void setContainerLayoutParams() {
        // Full width and height, so the card fills the slot its parent gives it.
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        // Runs on every attach, so styling is redone each time, with the border colour chosen from
        // the selection state at that moment.
        super.onAttachedToWindow();
        /*This is one of the way to set the card width also the card height depends upon the view inside the card
         * */
        setCardSize();
        // This view now has the parent's layout params, so its height is set to fill the slot
        // while parentContainer keeps its own height.
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Styles parentContainer, or this view when it is null, through the shared size and
        // background steps.
        setParentContainerStyle(getContext(), getCardParent());
    }

    public void updateCardLeftMargin(int leftMargin) {
        // Only the left margin changes; the other three are copied back unchanged. The cast
        // requires parentContainer to still have LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentContainer.getLayoutParams();
        params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }

    public void setPositionInCardDeck(int position) {
        this.positionInCardDeck = position;
    }

    public int getPositionInCardDeck() {
        return positionInCardDeck;
    }

    public boolean isFullyVisible() {
        // Compares only the visible width with the measured width: a card 300 wide with 120 on
        // screen returns false. Vertical clipping is not checked.
        Rect currentState = new Rect();
        this.getGlobalVisibleRect(currentState);
        return currentState.width() == this.getMeasuredWidth();
    }

    public void setCardClickListener(CardOnClickListener cardOnClickListener) {
        this.cardOnClickListener = cardOnClickListener;
    }

    /**
     * Callback given the card's deck position when the card is tapped and not force-disabled.
     */
    public interface CardOnClickListener {
        void onCardClick(int position);
    }

    public void select() {
        // Only cards with a cardSelectedBorder colour change on selection; this 1-unit stroke
        // replaces the 2-unit stroke drawn on attach.
        if (cardProps.getContext().hasProperty("cardSelectedBorder")) {
            // Checks and styles the card parent; setCardBackGround only supplies a background
            // when the parent has none yet.
            if (getCardParent().getBackground() == null) {
                setCardBackGround();
            }
            ViewGroup viewGroup = getCardParent();
            GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
            shape.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), Color.parseColor((String) cardProps.getContext().getProperty("cardSelectedBorder")));
        }
    }

    public void unSelect() {
        // Restores a 1-unit stroke in cardBorderColor, again only when cardSelectedBorder exists,
        // supplying a background first if the card parent has none.
        if (cardProps.getContext().hasProperty("cardSelectedBorder")) {
            if (getCardParent().getBackground() == null) {
                setCardBackGround();
            }
            ViewGroup viewGroup = getCardParent();
            GradientDrawable shape = (GradientDrawable) viewGroup.getBackground().mutate();
            shape.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), cardBorderColor);
        }
    }
}
