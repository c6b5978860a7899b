/*
 * Builds a calendar widget from CalendarProps with an optional heading, optional read-only date
 * text boxes generated from the props' control node, and a CalendarView. Day clicks and range
 * updates are formatted as MM/dd/yyyy, written back into the props and mirrored in the boxes. The
 * view registers with the engine's enable-state handler unless force-disabled. When the props
 * carry a visibility rule, it also registers with the visibility handler under that rule's
 * trigger. Becoming GONE clears the boxes and resets the calendar.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.ShortInputContainer;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/*
 * This class is used for Calendar View
 * it contains functionality like force disable,visibility, Selected date,start date,end date,week day disable etc...
 *
 */
public class GuideCalendarView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    private static final DateFormat selectedDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private final LinearLayout container;
    private CalendarProps calendarProps;
    private final CalendarView calendarView;

    private GuideShortInputView txtStartDate;
    private GuideShortInputView txtEndDate;
    private GuideShortInputView txtSelectedDate;

    public GuideCalendarView(Context context, PropsBase properties) {
        super(context);
        calendarProps = (CalendarProps) properties;
        setContainerLayoutParams();

        // The field container must exist before setLabel runs, because setLabel adds the heading
        // to it; this puts the heading above the date boxes and the calendar.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        setLabel();
        // builds the date text boxes (one for a single date, two for a range)
        if(calendarProps.getControl() != null) {

            // This local container shadows the field. createInlineBlockView fills it from the
            // control node, and its first child is cast to the ShortInputContainer holding the
            // date boxes.
            LinearLayout container = new LinearLayout(context);
            WidgetUtil.setLinearLayoutVerticalLayoutParams(container);
            this.container.addView(container);
            DynamicView.createInlineBlockView(context, container, new HashMap<>(), new StringBuilder(), calendarProps.getControl());
            ShortInputContainer inputContainer = (ShortInputContainer) container.getChildAt(0);

            // Two boxes mean range mode, with the start in the first and the end in the second.
            // Both are force-disabled so dates change only through the calendar. Auto-formatting
            // is off because the listeners already write MM/dd/yyyy text.
            if(inputContainer.getChildCount() == 2) {
                txtStartDate = (GuideShortInputView) inputContainer.getChildAt(0);
                txtEndDate = (GuideShortInputView) inputContainer.getChildAt(1);
                txtStartDate.shouldAutoFormatDate(false);
                txtEndDate.shouldAutoFormatDate(false);
                txtStartDate.onForceDisable();
                txtEndDate.onForceDisable();
            }

            // One box means single-date mode; it is filled straight away with any selected date
            // already in the props.
            if(inputContainer.getChildCount() == 1) {
                txtSelectedDate = (GuideShortInputView) inputContainer.getChildAt(0);
                txtSelectedDate.onForceDisable();
                txtSelectedDate.shouldAutoFormatDate(false);
                setDefaultSelectedDate();

            }
        }

        calendarView = new CalendarView.CalendarBuilder()
                .startDate(calendarProps.getStartDate())
                .endDate(calendarProps.getEndDate())
                .selectedDate(calendarProps.getSelectedDate())
                .disableWeekend(calendarProps.isAllowWeekends())
                .disable(calendarProps.isForceDisable())
                .rangeSelect(calendarProps.rangeSelect())
                .rangeStartDate(calendarProps.getRangeStartDate())
                .rangeEndDate(calendarProps.getRangeEndDate())
                .build(getContext());

        calendarView.setCalendarItemClickListener(new CalendarView.CalendarItemClickListener() {
            @Override
            public void onDayClicked(CalendarView.GuideDate date) {
                // Produces a two-digit month and day and a four-digit year. The result is stored
                // as the props' selected date and shown in the single-date box, which is null in
                // range mode.
                String s = selectedDateFormat.format(date.getDate());
                calendarProps.setSelectedDate(s);
                if(txtSelectedDate != null){
                    txtSelectedDate.setText(s);
                }
            }
        });

        setRangeUpdateListener();

        container.addView(calendarView);
        this.addView(container);

        // A force-disabled calendar is disabled straight away and is never registered for
        // enable-state events.
        if(!calendarProps.isForceDisable()) {
            ((PropsBase)properties).getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }else{
            calendarView.disable();
        }
        setTag(R.id.STYLE_LOADED, true);

        // Only props with a visibility rule get registered; onVisibilityChange reads that rule's
        // guard.
        if (properties.getVisible() != null) {
            ((PropsBase)properties).getEngine().getVisibilityHandler().setOnVisibilityChangeListener(properties.getVisible().getTrigger(), this);
        }
    }

    public void setEndDateText(String end) {
        if(txtEndDate != null) {
            txtEndDate.setText(end);
        }
    }

    public void setStartDateText(String start) {
        if(txtStartDate != null) {
            txtStartDate.setText(start);
        }
    }

    public void setDefaultSelectedDate() {
        if(calendarProps.getSelectedDate() != null && txtSelectedDate != null) {
            txtSelectedDate.setText(calendarProps.getSelectedDate());
        }
    }

    GuideHeadingView setLabel() {
        // Returns the added level-5 heading, which gets a 20-pixel bottom margin. When the label
        // is empty, nothing is added and null is returned.
        if(!TextUtils.isEmpty(calendarProps.getLabel())) {
            HeadingProps headingLabelProperties = new HeadingProps();
            headingLabelProperties.setText(calendarProps.getLabel());
            headingLabelProperties.setLevel(5);
            GuideHeadingView label = new GuideHeadingView(getContext(), headingLabelProperties);
            label.setTextAlignment("left");
            container.addView(label);
            LinearLayout.LayoutParams param = (LayoutParams) label.getLayoutParams();
            param.setMargins(0, 0, 0 , 20);
            return label;
        }
        return null;
    }


    public void setVisibilityState(boolean state) {
        this.setVisibility(state ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChange() {
        // The guard is evaluated through the engine: true shows the view, and false sets GONE,
        // which starts the reset in onVisibilityChanged.
        setVisibilityState(checkCondition(calendarProps.getVisible().getGuard()));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs when this view or an ancestor becomes GONE. The boxes re-check their visibility,
        // the single-date box is refilled from the props' current selected date, the range
        // listener is attached again, and the calendar is reset.
        if(visibility == GONE){
            resetInputBox();
            setDefaultSelectedDate();
            setRangeUpdateListener();
            calendarView.reset();
        }
    }


    /**
     * Both boxes are cleared first, so an update with a null end date leaves the end box empty
     * rather than showing an old end. Each non-null date is then formatted, stored in the props
     * and shown.
     */
    CalendarView.CalendarRangeItemClickListener calendarRangeItemClickListener = new CalendarView.CalendarRangeItemClickListener() {
        @Override
        public void onRangeUpdate(CalendarView.GuideDate startDate, CalendarView.GuideDate endDate) {
            setStartDateText("");
            setEndDateText("");
            if(startDate.getDate() != null){
                String start = selectedDateFormat.format(startDate.getDate());
                calendarProps.setRangeStartDate(start);
                setStartDateText(start);
            }

            if(endDate.getDate() != null){
                String end = selectedDateFormat.format(endDate.getDate());
                // The range end is stored with setRangeEndDate, matching the start's setRangeStartDate.
                calendarProps.setRangeEndDate(end);
                setEndDateText(end);
            }
        }
    };

    public  void setRangeUpdateListener(){
        calendarView.setCalendarRangeItemClickListener(calendarRangeItemClickListener);
    }


    private void resetInputBox(){
        if(txtSelectedDate != null){
            txtSelectedDate.onVisibilityChange();
        }
        if(txtStartDate != null){
            txtStartDate.onVisibilityChange();
        }
        if(txtEndDate != null){
            txtEndDate.onVisibilityChange();
        }
    }
    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, calendarProps.getEngine());
    }

    @Override
    public void onEnabledState() {
        calendarView.enable();
    }

    /**
     * disabled widget on user action.
     */
    @Override
    public void onForceDisable() {
        calendarView.disable();
        // The props flag set here is the same one the constructor checks to start the calendar
        // disabled.
        calendarProps.setForceDisable(true);
     }

    protected void setContainerLayoutParams() {
        setOrientation(1);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

}
