/*
 * Shows a wrapping row of time buttons generated from the props' start, end and step, and records
 * the tapped time in TimePickerProps. The constructor builds one image button per generated time
 * and styles it from the props' context, with fallbacks. Each button gets its list position as its
 * id, so ids and child indexes match. A shared ButtonState takes its default look from the first
 * button and is told of every selection. A preselected index from props is applied at build time
 * and remembered; on each visibility change the selection is cleared and that remembered index is
 * applied again.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.TimePickerProps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GuideTimePicker extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {

    private final FlexboxLayout container;
    /**
     * Holds the index from props at construction time, or -1 for none; later taps do not change
     * it, so a visibility change restores this index rather than the last tap.
     */
    private int defaultSelectedIndex = -1;
    private ButtonState buttonState;
    private TimePickerProps props;

    public GuideTimePicker(Context context, PropsBase props) {
        super(context);
        this.props = (TimePickerProps) props;
        setContainerLayoutParams();

        container = new FlexboxLayout(new ContextThemeWrapper(context, R.style.GuideQuickReplyButtonDefault));
        addView(container);
        // Centering is set first so that it remains when the alignment is empty or unrecognised.
        container.setJustifyContent(JustifyContent.CENTER);
        setAlignment();
        container.setFlexWrap(FlexWrap.WRAP);

        List<String> times = getTimePickerList();
        buttonState = new ButtonState(props);
        for (int i = 0; i < times.size(); i++) {
            final String time = times.get(i);
            final ImageButtonProps imagePros = new ImageButtonProps();
            imagePros.setText(time);
            imagePros.getContext().setTextColor(getTextColor());
            imagePros.getContext().setProperty("borderRadius", getBorderRadius());
            imagePros.getContext().setProperty("border", getBorderColor());
            imagePros.getContext().setProperty("borderWidth", getBorderWidth());
            imagePros.getContext().setColor(getButtonBackgroundColor());
            imagePros.setEngine(props.getEngine());
            GuideImageButtonView button = new GuideImageButtonView(context, imagePros);
            container.addView(button);
            // The id equals the child position i, which lets the click handler store v.getId() as
            // the selected index and lets defaultSelectedButton look the button up by index.
            button.setId(i);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonState.onButtonSelection(v);//changing Ui to look like selected.
                    ((TimePickerProps) props).setSelectedTime(((GuideImageButtonView) v).getText().toString());
                    ((TimePickerProps) props).setSelectedIndex(v.getId());
                    // The selection is stored in props before the optional event is fired.
                    if (props.getEvent() != null) {
                        GlobalBus.fireEvent(props.getEvent(), props.getEngine());
                    }
                }
            });
        }

        //Default state taken from the 1st button
        if(container.getChildCount() > 0){
            // This is captured before any preselection is applied, so the default comes from the
            // first button before it is selected.
            buttonState.setDefaultState((GuideImageButtonView) container.getChildAt(0));
        }


        /* Override the selection if selectedIndex is present.*/
        if(hasSelectedIndex()) {
            defaultSelectedIndex = this.props.getSelectedIndex();
            defaultSelectedButton();
        }

        if (props.getVisible() != null)
            props.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(props.getVisible().getTrigger(), this);

        setTag(R.id.STYLE_LOADED, true);
    }

    private void defaultSelectedButton() {
        // defaultSelectedIndex must lie within the button count and must not be -1 here; both
        // callers check for -1 first.
        View buttonView = container.getChildAt(defaultSelectedIndex);
        buttonState.onButtonSelection(buttonView);
        props.setSelectedIndex(buttonView.getId());
        props.setSelectedTime(((GuideImageButtonView) buttonView).getText().toString());
    }

    private boolean hasSelectedIndex() {
        return props.getSelectedIndex() != -1;
    }

    private int getBorderWidth() {
        // Each style getter uses the props' context value when present, else a fallback: width 2,
        // radius 15, and colors from resources written as '#' plus the ARGB hex, so opaque white
        // 0xFFFFFFFF becomes '#ffffffff'.
        return props.getContext().hasProperty("borderWidth") ? (int) props.getContext().getProperty("borderWidth") : 2;
    }

    private String getButtonBackgroundColor() {
        return props.getContext().hasProperty("color") ? (String) props.getContext().getProperty("color") : "#" + Integer.toHexString(ContextCompat.getColor(getContext(), R.color.guideButtonPrimary));
    }

    private String getBorderColor() {
        return props.getContext().hasProperty("border") ? (String) props.getContext().getProperty("border") : "#" + Integer.toHexString(ContextCompat.getColor(getContext(), R.color.guideButtonPrimary));
    }

    private int getBorderRadius() {
        return props.getContext().hasProperty("borderRadius") ? (int) props.getContext().getProperty("borderRadius") : 15;
    }

    private String getTextColor() {
        return props.getContext().hasProperty("textColor") ? (String) props.getContext().getProperty("textColor") : "#" + Integer.toHexString(ContextCompat.getColor(getContext(), android.R.color.white));
    }


    private List<String> getTimePickerList() {
        // Both calendars start from the current date and time, with only the hour and minute
        // replaced.
        Calendar cal = (Calendar) Calendar.getInstance().clone();
        cal.set(Calendar.HOUR_OF_DAY, props.getStartHour());
        cal.set(Calendar.MINUTE, props.getStartMinute());

        Calendar end = (Calendar) Calendar.getInstance().clone();
        end.set(Calendar.HOUR_OF_DAY, props.getEndHour());
        end.set(Calendar.MINUTE, props.getEndMinute());

        List<String> list = new ArrayList<>();
        SimpleDateFormat forDate = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        // The end time is inclusive: start 9:00, end 10:00 and step 30 yield 9:00, 9:30 and 10:00,
        // formatted with an AM/PM marker as "hh:mm aa" when the format is "12", else as 24-hour
        // "HH:mm".
        while (cal.before(end) || cal.equals(end)) {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            // The unpadded hour:minute text is parsed with "HH:mm" only to get a Date that can be
            // formatted.
            String time = hour + ":" + minutes;
            try {
                Date date = forDate.parse(time);
                if (props.getFormat().equals("12")) {
                    list.add(format.format(date));
                } else {
                    list.add(forDate.format(date));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cal.add(Calendar.MINUTE, props.getStep());
        }
        Log.i("@@@", list.toString());
        return list;
    }

    private String append0(int i) {
        if (i / 10 == 0)
            return "0" + i;
        return String.valueOf(i);
    }

    void setAlignment() {
        // horizontal : left | center | right
        if (!TextUtils.isEmpty(props.getAlignment())) {
            switch (props.getAlignment()) {
                case "right":
                    container.setJustifyContent(JustifyContent.FLEX_END);
                    break;
                case "left":
                    container.setJustifyContent(JustifyContent.FLEX_START);
                    break;
                case "center":
                    container.setJustifyContent(JustifyContent.CENTER);
                    break;
            }
        }
    }


    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(props.getVisible().getGuard()));
        // Clears both the view selection and the stored time and index, then reapplies the
        // remembered preselection if there is one.
        buttonState.resetSelectedButtonToDefaultState();
        props.setSelectedTime(null);
        props.setSelectedIndex(-1);
        if(this.defaultSelectedIndex != -1){
            defaultSelectedButton();
        }
    }

    public void setVisibilityState(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, props.getEngine());
    }

    protected void setContainerLayoutParams() {
        // Fills the parent's width, wraps its height and stacks its children vertically.
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


}
