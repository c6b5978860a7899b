/*
 * Wraps one GuideButton in an inner LinearLayout, which sits inside this LinearLayout, and passes
 * the engine's enable, force-disable and visibility callbacks straight to that button. On attach,
 * the inner container takes the button's width and is centred. The button's background can be read
 * or replaced through this view.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/*
 * This class is mainly use as container for buttons.
 * it contains functionality like force disable,visibility, etc.
 *
 */
public class GuideButtonView extends LinearLayout  implements EnableStateHandler.OnEnabledStateListener, VisibilityHandler.OnVisibilityChangeListener {

    protected final LinearLayout buttonContainer;
    protected ButtonProps properties;
    protected GuideButton guideButton;

    public GuideButtonView(Context context, PropsBase properties) {
        super(context);

        this.properties = (ButtonProps) properties;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        buttonContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(buttonContainer);

        guideButton = new GuideButton(context, properties);

        buttonContainer.addView(guideButton);
        addView(buttonContainer);

        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Orientation 1 is VERTICAL, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
     */
    protected void setContainerLayoutParams() {
        setOrientation(1);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    /* re-enables the button */
    @Override
    public void onEnabledState() {
        guideButton.onEnabledState();
    }

    /**
     * disabled widget on user action.
     */
    @Override
    public void onForceDisable() {
        guideButton.onForceDisable();
    }

    /* lets the button re-evaluate its visibility condition */
    @Override
    public void onVisibilityChange() {
        guideButton.onVisibilityChange();
    }

    @Override
    protected void onAttachedToWindow() {
       super.onAttachedToWindow();
       // The width is read from guideButton.width when the view is attached, not in the
       // constructor. The inner container then keeps the button's width, and Gravity.CENTER places
       // it in the middle of this layout.
       buttonContainer.getLayoutParams().width =  guideButton.width;
       ((LinearLayout.LayoutParams) buttonContainer.getLayoutParams()).gravity = Gravity.CENTER;
    }

    public Drawable getButtonBackGround(){
        // getCurrent() returns the drawable for the button's current state when the background is
        // a state-based container such as a StateListDrawable; for a plain drawable it returns the
        // background itself.
        return guideButton.getBackground().getCurrent();
    }

    public void setButtonBackground(Drawable background){
        guideButton.setBackground(background);
    }
}
