/*
 * Builds a group of image buttons from one quick-reply props object, laid out in a centered,
 * wrapping flexbox or, for alignments containing "justify", in a vertical LinearLayout. A single
 * button text starting with "#" is treated as a reply: it is resolved through
 * QuickReplyButtonSnapshot and shown without a click handler. Otherwise each tap goes to
 * ButtonState, stores the tapped index in the props and fires the props event on GlobalBus.
 * Alignment is applied on attach, and visibility follows the engine's VisibilityHandler, which
 * calls onVisibilityChange when the visible trigger fires.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.QuickReplyButtonProps;

import java.util.List;

public class GuideQuickReplyButton extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {

    private ViewGroup container;

    private ButtonState buttonState;
    private QuickReplyButtonProps props;
    /**
     * -1 means no preselected button; otherwise it holds the props' selected index so the
     * selection can be reapplied after visibility changes.
     */
    private int defaultSelectedIndex = -1;

    /**
     * styleNode is not used; this constructor delegates to the two-argument one.
     */
    public GuideQuickReplyButton(Context context, PropsBase properties, int styleNode) {
        this(context, properties);
    }

    public GuideQuickReplyButton(Context context, PropsBase properties) {
        super(context);

        this.props = (QuickReplyButtonProps) properties;
        setContainerLayoutParams();
        // The container type is chosen before any buttons are added, and it decides which
        // alignment names setAlignment later understands.
        if (hasJustifiedAlignment()) setJustifiedContainer();
        else setFlexContainer();

        List<String> buttonTexts = props.getButtonTexts();
        boolean isReply = isReply(buttonTexts);

        if (isReply) {
            // In the reply case, the snapshot built from the "#" text supplies the text, value and
            // optional icon that replace the original entry. For example, a list ["#x"] ends up
            // holding only the snapshot's text.
            QuickReplyButtonProps.QuickReplyButtonSnapshot replySnapshot = QuickReplyButtonProps.QuickReplyButtonSnapshot.getQuickReplyButtonSnapshot(buttonTexts.get(0), (QuickReplyButtonProps) properties);

            buttonTexts.remove(0);
            buttonTexts.add(replySnapshot.getText());
            props.setValue(replySnapshot.getValue());

            if (replySnapshot.getButtonIcon() != null)
                props.setIcon(replySnapshot.getButtonIcon());
        }
        // ButtonState and style normalization are set up before the loop because each button reads
        // the props while it is being constructed.
        buttonState = new ButtonState((QuickReplyButtonProps) properties);
        updateStyle();
        // The same props object is rewritten for each index (text, icon, label) and then handed to
        // a new GuideImageButtonView, so each button takes the values current at its construction.
        // When the icons or titles lists are non-empty, they need an entry at every button index.
        for (int i = 0; i < buttonTexts.size(); i++) {

            String text = buttonTexts.get(i);
            ((ImageButtonProps) properties).setText(text);

            if (this.props.getIcons() != null && this.props.getIcons().size() > 0) {

                ImageButtonProps.Icon icon = new ImageButtonProps.Icon();

                ButtonProps.ButtonIcon buttonIcon = (ButtonProps.ButtonIcon) this.props.getIcons().get(i);
                icon.setName(buttonIcon.getIcon());
                icon.setPosition(buttonIcon.getPosition());
                icon.setAlignment(buttonIcon.getAlignment());
                ((ImageButtonProps) properties).setIcon(icon);
            }

            setLabel(i);
            GuideImageButtonView imageButton = new GuideImageButtonView(context, properties);
            imageButton.isPartOfGroup(true);

            container.addView(imageButton);
            // The view id equals the button index, so the click handler can store view.getId()
            // directly as the selected index.
            imageButton.setId(i);
            if (!isReply) {
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonState.onButtonSelection(view);
                        ((QuickReplyButtonProps) properties).setSelectedIndex(view.getId());

                        if (properties.getEvent() != null)
                            GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
                    }
                });
            }
        }
        // The first button gets ButtonState's default state, and a selected index from the props
        // then overrides it.
        if (container.getChildCount() > 0) {
            //set default selected button

            buttonState.setDefaultState((GuideImageButtonView) container.getChildAt(0));
        }

        if (props.hasSelectedIndex()) {
            defaultSelectedIndex = props.getSelectedIndex();
           defaultSelectedButton();
        }

        if (properties.getVisible() != null)
            properties.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(properties.getVisible().getTrigger(), this);

        setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * Maps "block" to no style and "outline-block" to "outline" before the buttons read it; any
     * other value is kept.
     */
    private void updateStyle() {
        if(props.getStyle()==null)return;
        String style = props.getStyle();
        switch (style) {
            case "block":
                props.setStyle(null);
                break;
            case "outline-block":
                props.setStyle("outline");

        }
    }

    /**
     * Does nothing when there are no titles; otherwise the label for button i is the title at
     * index i.
     */
    public void setLabel(int i) {
        if (this.props.getTitles() == null || this.props.getTitles().size() <= 0) return;
        props.setLabel((String) this.props.getTitles().get(i));
    }

    /**
     * Relies on child ids equalling indexes, so the stored selected index ends up equal to
     * defaultSelectedIndex.
     */
    public void defaultSelectedButton() {
        View childView = container.getChildAt(defaultSelectedIndex);
        buttonState.onButtonSelection(childView );
        props.setSelectedIndex(childView.getId());
    }

    /**
     * True only for exactly one text that starts with "#", such as ["#reply"]; ["#a", "#b"] is
     * built as a normal group.
     */
    private boolean isReply(List<String> buttonTexts) {
        return (buttonTexts.size() == 1 && buttonTexts.get(0).startsWith("#"));
    }

    private void setFlexContainer() {
        int quickreplybuttonStyle = R.style.GuideQuickReplyButtonDefault;
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), quickreplybuttonStyle);
        container = new FlexboxLayout(themedContext);
        // justify content: center
        ((FlexboxLayout) container).setJustifyContent(2);
        // flex wrap: wrap
        ((FlexboxLayout) container).setFlexWrap(1);
        addView(container);
    }

    /**
     * Any alignment containing "justify", such as "justifyCenter", selects the LinearLayout
     * container.
     */
    private boolean hasJustifiedAlignment() {
        return !TextUtils.isEmpty(props.getAlignment()) && props.getAlignment().contains("justify");
    }

    private void setJustifiedContainer() {
        container = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        ((LinearLayout) container).setOrientation(VERTICAL);
        addView(container);
    }

    /**
     * Flexbox containers match plain center, right and left, while LinearLayout containers match
     * justifyCenter, justifyRight and justifyLeft. Any other value leaves the container unchanged.
     */
    void setAlignment() {
        if (!TextUtils.isEmpty(props.getAlignment())) {
            if (container instanceof FlexboxLayout)
                setFlexAlignment();
            else setLinerAlignment();
        }
    }

    private void setLinerAlignment() {
        LinearLayout tempContainer = (LinearLayout) container;
        switch (props.getAlignment()) {
            case "justifyCenter":
                tempContainer.setGravity(Gravity.CENTER);
                break;
            case "justifyRight":
                tempContainer.setGravity(Gravity.RIGHT);
                break;
            case "justifyLeft":
                tempContainer.setGravity(Gravity.LEFT);
                break;
        }
    }

    private void setFlexAlignment() {
        FlexboxLayout tempContainer = (FlexboxLayout) container;
        // justify content values: 0 = flex start, 1 = flex end, 2 = center
        switch (props.getAlignment()) {
            case "center":
                tempContainer.setJustifyContent(2);
                break;
            case "right":
                tempContainer.setJustifyContent(1);
                break;
            case "left":
                tempContainer.setJustifyContent(0);
                break;
        }
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(props.getVisible().getGuard()));
        if (defaultSelectedIndex != -1)
            defaultSelectedButton();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden group takes no layout space.
     */
    public void setVisibilityState(boolean newState) {
        this.setVisibility(newState ? VISIBLE : GONE);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, props.getEngine());
    }

    protected void setContainerLayoutParams() {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Alignment is applied each time the view is attached to a window, using the container
        // type chosen in the constructor.
        setAlignment();
    }
}
