/*
 * Builds a tappable guide button from ImageButtonProps, with an optional drawable icon, a primary
 * label and a secondary text inside a styled container. The constructor inflates one of two
 * layouts depending on whether the icon sits on the right, fills the views, and applies size and
 * style to the shared GuideButtonBackground. It then wires visibility and enabled state to the
 * engine's handlers and adds a click listener that fires bus events. The width chosen during
 * styling is stored in a field and applied to the parent's layout params only in
 * onAttachedToWindow, once those params exist.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

/**
 * The outer view only hosts imageButtonViewContainer; getBackground and setBackground are
 * redirected to that inner container, so callers style the visible button surface.
 */
public class GuideImageButtonView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {
    private boolean partOfGroup;
    /**
     * Integer.MIN_VALUE marks that no width was chosen; onAttachedToWindow skips the width while
     * it still holds this value.
     */
    protected int width = Integer.MIN_VALUE;
    protected ImageButtonProps imageButtonProps;
    protected final LinearLayout imageButtonViewContainer;
    protected final View mainContainer;
    private final TextView title;
    private final TextView text;
    private final ImageView imgIcon;
    Visible visible;
    Enabled enabled;
    private GuideButtonUtil guideButtonUtil;

    public GuideImageButtonView(Context context, PropsBase propsBase) {
        super(context);

        imageButtonProps = (ImageButtonProps) propsBase;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        imageButtonViewContainer = new LinearLayout(context);
        // The background must be installed before setButtonProperties runs, because
        // setDefaultStyle and setOutline cast and recolor it in place.
        imageButtonViewContainer.setBackground(new GuideButton.GuideButtonBackground(getContext()));
        WidgetUtil.setLinearLayoutVerticalLayoutParams(imageButtonViewContainer);

        // The right-icon layout is chosen here because setImageAlignment later casts the icon's
        // params to LinearLayout params for that layout and to RelativeLayout params for the
        // other.
        if (hasRightImage()) {
            mainContainer = inflate(context, R.layout.guide_image_button_right, null);
        } else {
            mainContainer = inflate(context, R.layout.guide_image_button, null);
        }

        title = this.mainContainer.findViewById(R.id.lbl_img_button_primary);
        text = this.mainContainer.findViewById(R.id.lbl_img_button_secondary);
        imgIcon = this.mainContainer.findViewById(R.id.img_button_icon);

        // These calls need title, text and imgIcon found above; setButtonProperties also needs the
        // container background set earlier.
        setImage();
        setTitle();
        setText();
        setButtonProperties(context);

        this.imageButtonViewContainer.addView(mainContainer);

        this.visible = imageButtonProps.getVisible();

        // With no visible rule the button stays visible and no listener is registered; a
        // force-disabled button gets its initial visibility but never re-evaluates it.
        if (visible != null) {
            setVisibilityState(checkVisibleCondition(visible.getGuard()));
            if (!imageButtonProps.isForceDisable()) {
                propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
            }
        }

        // Force-disable wins over any enabled rule: enabled stays null and no enabled listener is
        // registered, so onEnabledState is never routed here.
        if (imageButtonProps.isForceDisable()) {
            setEnabledState(false);
        } else {
            this.enabled = imageButtonProps.getEnabled();
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                propsBase.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                // Without an enabled rule the button registers for submit events, through which
                // the handler may call onForceDisable.
                propsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }

        this.addView(imageButtonViewContainer);
        setTag(R.id.STYLE_LOADED, true);

        setOnClickListener(new OnClickListener() {

            private String actionType;


            @Override
            public void onClick(View v) {

                // A null action type becomes "" so the equals checks below cannot throw; the event
                // fires only when no reset, cancel or end action matched, e.g. actionType "submit"
                // with an event set fires that event.
                if(imageButtonProps.getActionType()!=null){
                    actionType = imageButtonProps.getActionType();
                }
                else{
                    actionType="";
                }

                if (actionType.equals("reset")) {
                    // reset all inputs
                    GlobalBus.fireResetEvent(imageButtonProps.getEngine());
                } else if (actionType.equals("cancel")) {
                    GlobalBus.fireCancelEvent(imageButtonProps, imageButtonProps.getEngine());
                } else if (actionType.equals("end")) {
                    GlobalBus.fireEndEvent(imageButtonProps, imageButtonProps.getEngine());
                } else if (imageButtonProps.getEvent() != null) {
                    GlobalBus.fireEvent(imageButtonProps.getEvent(), imageButtonProps.getEngine());
                }
            }
        });

        // The helper receives the same background instance that setStyle colored, so border
        // changes it makes apply on top of the chosen style.
        guideButtonUtil = new GuideButtonUtil(getContext(), propsBase);
        guideButtonUtil.updateBorderContext((GuideButton.GuideButtonBackground) this.imageButtonViewContainer.getBackground());
    }

    /**
     * Only "left", "center" and "right" change gravity; any other value or a missing context
     * leaves the TextView's gravity from the layout.
     */
    public void setTextAlignment(TextView textView) {
        if (imageButtonProps.getContext() != null && !TextUtils.isEmpty(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getTextAlignment())) {
            String textAlignment = ((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getTextAlignment();
            switch (textAlignment) {
                case "left":
                    textView.setGravity(Gravity.LEFT);
                    break;
                case "center":
                    textView.setGravity(Gravity.CENTER);
                    break;
                case "right":
                    textView.setGravity(Gravity.RIGHT);
                    break;
            }
        }
    }

    /**
     * Both checks are false when there is no icon name or no position, so an icon without a
     * position gets the left-image layout.
     */
    boolean hasLeftImage() {
        return hasImage() && imageButtonProps.getIcon().getPosition() != null && imageButtonProps.getIcon().getPosition().equals("left");
    }

    boolean hasRightImage() {
        return hasImage() && imageButtonProps.getIcon().getPosition() != null && imageButtonProps.getIcon().getPosition().equals("right");
    }

    void setText() {
        if (!android.text.TextUtils.isEmpty(imageButtonProps.getText())) {
            this.text.setText(imageButtonProps.getText());
            setTextAlignment(text);
        } else {
            this.text.setVisibility(GONE);
        }
    }

    void setTitle() {
        if (hasTitle()) {
            this.title.setText(imageButtonProps.getLabel());
            setTextAlignment(title);
            setTitleColor();
        } else {
            this.title.setVisibility(GONE);
        }
    }

    private void setTitleColor() {
        if(imageButtonProps.getContext()!=null && !TextUtils.isEmpty(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getLabelColor())){
            this.title.setTextColor(Color.parseColor(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getLabelColor()));
        }
    }

    private boolean hasTitle() {
        return !android.text.TextUtils.isEmpty(imageButtonProps.getLabel());
    }

    /**
     * The drawable is looked up by icon name in the app's own package; Resources.getIdentifier
     * returns 0 when no drawable of that name exists.
     */
    void setImage() {
        if (!hasImage()) {
            this.imgIcon.setVisibility(GONE);
            return;
        }

        Context ctx = this.imgIcon.getContext();
        int resourceId = ctx.getResources()
                .getIdentifier(imageButtonProps.getIcon().getName(), "drawable", ctx.getPackageName());

        this.imgIcon.setImageResource(resourceId);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imgIcon.getLayoutParams();

        setImageAlignment(lp);

        // With neither label nor text the icon stands alone, so its margins are cleared to keep it
        // from being offset inside the button.
        if (TextUtils.isEmpty(imageButtonProps.getLabel()) && TextUtils.isEmpty(imageButtonProps.getText())) {
            lp.setMargins(0,0,0,0);
        }

        imgIcon.setLayoutParams(lp);

    }

    /**
     * Only the "center" alignment is handled: it centers the icon vertically in the left layout
     * and sets centered gravity in the right layout.
     */
    private void setImageAlignment(ViewGroup.MarginLayoutParams lp) {
        if (!TextUtils.isEmpty(imageButtonProps.getIcon().getAlignment())) {
            switch (imageButtonProps.getIcon().getAlignment()) {
                case "center":
                    if (hasRightImage()) {
                        ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                    } else {
                        ((RelativeLayout.LayoutParams) lp).removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    }
                    break;
            }
        }

    }

    private boolean hasImage() {
        return imageButtonProps.getIcon() != null && !TextUtils.isEmpty(imageButtonProps.getIcon().getName());
    }

    /**
     * Width is reset to wrap content first, and setStyle may widen it to match parent for block
     * styles; the return value is always true.
     */
    boolean setButtonProperties(Context context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT;

        // "large" sets 17sp text and 19sp label sizes and pads the container by 6 horizontally and
        // 5 vertically, each passed through WidgetUtil.convertPixelToDp.
        if (imageButtonProps.getSize() != null && imageButtonProps.getSize().equals("large")) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            int horizontalPadding = WidgetUtil.convertPixelToDp(context, 6);
            int verticalPadding = WidgetUtil.convertPixelToDp(context, 5);
            imageButtonViewContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        // processContext runs before setStyle so the colors read from getContext() are already
        // prepared.
        imageButtonProps.processContext(context);
        setStyle(imageButtonProps.getContext());

        return true;
    }

    /**
     * Returns false for filled styles (null or "block") and true for outline styles or any
     * unrecognised style; an unrecognised style leaves width at wrap content and the background
     * uncolored.
     */
    private boolean setStyle(ButtonProps.Context context) {
        String styleType = imageButtonProps.getStyle();

        if (styleType == null) { // same as "default"
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setDefaultStyle(context.getColor());
            this.text.setTextColor(Color.parseColor(context.getTextColor()));
            return false;
        }

        switch (styleType) {
            case "block":
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                setDefaultStyle(context.getColor());
                this.text.setTextColor(Color.parseColor(context.getTextColor()));
                return false;

            case "outline":
                setOutline(context.getColor());
                // An explicit textColor property overrides the outline text color; otherwise
                // outline buttons use getTextColorOutline.
                this.text.setTextColor(Color.parseColor(imageButtonProps.getContext().hasProperty("textColor") ? context.getTextColor() : context.getTextColorOutline()));
                break;

            case "outline-block":
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                setOutline(context.getColor());
                this.text.setTextColor(Color.parseColor(imageButtonProps.getContext().hasProperty("textColor") ? context.getTextColor() : context.getTextColorOutline()));
                break;
        }

        return true;
    }

    private void setDefaultStyle(String buttonColor) {
        GuideButton.GuideButtonBackground buttonBackground = (GuideButton.GuideButtonBackground) imageButtonViewContainer.getBackground();

        int intValueColor = Color.parseColor(buttonColor);
        buttonBackground.setColor(intValueColor);
        // A zero-width stroke in the fill color clears any border left by an outline style.
        buttonBackground.setStroke(0, intValueColor);
    }

    private void setOutline(String buttonColor) {
        GuideButton.GuideButtonBackground buttonBackground = (GuideButton.GuideButtonBackground) imageButtonViewContainer.getBackground();
        // Outline buttons keep a transparent fill so only the border shows the button color.
        buttonBackground.setColor(Color.TRANSPARENT);
        buttonBackground.setBorderColor(Color.parseColor(buttonColor));
    }

    public void setVisibilityState(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        // Called by the visibility handler when the trigger fires; the guard is re-evaluated
        // through the engine rather than reusing the first result.
        setVisibilityState(checkCondition(imageButtonProps.getVisible().getGuard()));
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, imageButtonProps.getEngine());
    }

    @Override
    public void onEnabledState() {
        // Uses the enabled field, which is set only when the button is not force-disabled and has
        // an enabled rule, matching when this listener is registered.
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
    }

    private boolean checkVisibleCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, imageButtonProps.getEngine());
    }

    private boolean checkEnabledCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, imageButtonProps.getEngine());
    }

    private void setEnabledState(boolean isEnabled) {
        this.setEnabled(isEnabled);
        // A disabled button is drawn at half opacity (alpha 0.5) and restored to 1.0 when enabled
        // again.
        this.setAlpha(isEnabled ? 1.0f : 0.5f);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            // Inside a LinearLayout a standalone button is centered, and every child after the
            // first gets a 15-pixel top margin to separate stacked buttons.
            if (this.width != Integer.MIN_VALUE) {
                params.width = this.width;
            }

            if (!partOfGroup) {
                params.gravity = Gravity.CENTER;
            }

            if (((LinearLayout) getParent()).indexOfChild(this) > 0) {
                params.setMargins(0, 15, 0, 0);
            }
        }

        // Inside a flexbox each button gets 15-pixel right and bottom margins, so wrapped rows
        // keep gaps in both directions.
        if (getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams flexParams = (FlexboxLayout.LayoutParams) getLayoutParams();
            if (this.width != Integer.MIN_VALUE) {
                flexParams.width = this.width;
            }
            flexParams.setMargins(0, 0, 15, 15);
        }
    }

    /**
     * Falls back to white when the secondary text view was not found in the inflated layout.
     */
    public int getCurrentTextColor() {
        return text != null ? text.getCurrentTextColor() : Color.WHITE;
    }

    public void setTextColor(int color) {
        if (this.text != null) {
            this.text.setTextColor(color);
        }
    }

    @Override
    public Drawable getBackground() {
        return imageButtonViewContainer.getBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        imageButtonViewContainer.setBackground(background);
    }

    public String getText() {
        return this.text.getText().toString();
    }

    /**
     * Set by a group container; when true, onAttachedToWindow leaves gravity to the group instead
     * of centering the button.
     */
    public void isPartOfGroup(boolean partOfGroup) {
        this.partOfGroup = partOfGroup;
    }

}
