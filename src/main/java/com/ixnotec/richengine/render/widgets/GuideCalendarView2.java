/*
 * Shows a platform android.widget.CalendarView inflated from a layout, with an optional heading,
 * and keeps the chosen day in CalendarProps as an M/d/yyyy string. Start and end dates from the
 * props become the calendar's min and max dates, and a selected date from the props is shown on
 * creation. Force-disable pins both limits to the shown day and removes the date listener.
 * Visibility follows the props' guard expression, evaluated through the engine.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.Calendar;

/*
 * Calendar widget based on the platform CalendarView.
 * it contains functionality like force disable,visibility, etc.
 *
 */
public class GuideCalendarView2 extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, android.widget.CalendarView.OnDateChangeListener, EnableStateHandler.OnEnabledStateListener {

    private final LinearLayout container;
    private String currentSelectedDate;
    private CalendarProps calendarProps;
    private android.widget.CalendarView calendarView;

    public GuideCalendarView2(Context context, PropsBase properties) {
        super(context);
        calendarProps = (CalendarProps) properties;
        setContainerLayoutParams();

        // The container is themed with GuideCalendarContainerDefault, and it must exist before
        // setLabel adds the heading to it.
        container = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideCalendarContainerDefault));
        setLabel();
        View rootView = inflate(context, R.layout.guide_calendar_view, null);
        calendarView = rootView.findViewById(R.id.guide_calendar);
        setRange();
        currentSelectedDate = calendarProps.getSelectedDate();
        // A selected date in the props must be in M/d/yyyy form; badly formed input throws
        // from getMilliTime. Without one, the calendar's own date is kept.
        long milliTime = TextUtils.isEmpty(currentSelectedDate) ? calendarView.getDate() : getMilliTime(currentSelectedDate);
        if(!TextUtils.isEmpty(currentSelectedDate)) {
            calendarView.setDate(milliTime, true, true);
        }

        container.addView(rootView);
        this.addView(container);

        // Setting min and max to the same time leaves one selectable day. No date listener or
        // enable-state registration is made in this case.
        if(calendarProps.isForceDisable()){
            calendarView.setMinDate(milliTime);
            calendarView.setMaxDate(milliTime);
        }else{
            calendarView.setOnDateChangeListener(this);
            ((PropsBase)properties).getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }

        setTag(R.id.STYLE_LOADED, true);

    }

    void setRange() {
        // An empty start or end date leaves that limit unset; a given one is parsed the same way
        // as the selected date.
        if(!TextUtils.isEmpty(calendarProps.getStartDate())) {
            calendarView.setMinDate(getMilliTime(calendarProps.getStartDate()));
        }

        if(!TextUtils.isEmpty(calendarProps.getEndDate())) {
            calendarView.setMaxDate(getMilliTime(calendarProps.getEndDate()));
        }
    }

    GuideHeadingView setLabel() {
        if(!TextUtils.isEmpty(calendarProps.getLabel())) {
            HeadingProps headingLabelProperties = new HeadingProps();
            headingLabelProperties.setText(calendarProps.getLabel());
            headingLabelProperties.setLevel(5);
            GuideHeadingView label = new GuideHeadingView(getContext(), headingLabelProperties);
            container.addView(label);
            LinearLayout.LayoutParams param = (LayoutParams) label.getLayoutParams();
            param.setMargins(0, 0, 0 , 20);
            return label;
        }
        return null;
    }


    @Override
    public void onSelectedDayChange(@NonNull android.widget.CalendarView calendarView, int year, int month, int day) {
        // month is zero-based here, the stored date uses MM/dd/yyyy
        currentSelectedDate = ((month + 1) +  "/" + day + "/" + year);
        calendarProps.setSelectedDate(currentSelectedDate);
    }
    long getMilliTime(String date) {

        // parses an MM/dd/yyyy date
        String[] s = date.split("/");
        // The date is split on slashes, so single-digit parts are accepted. Fewer than three parts
        // throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        int mm = Integer.parseInt(s[0]);
        int dd = Integer.parseInt(s[1]);
        int yyyy = Integer.parseInt(s[2]);

        // Calendar.getInstance() starts from the current moment, so the result keeps the current
        // time of day. Calendar is lenient by default, so a day of 32 rolls into the next month.
        // The month is shifted to Calendar's zero-based index, so 12 becomes 11.
        Calendar myCal = Calendar.getInstance();
        myCal.set(Calendar.YEAR, yyyy);
        myCal.set(Calendar.MONTH, mm - 1);
        myCal.set(Calendar.DAY_OF_MONTH, dd);

        return myCal.getTimeInMillis();
    }

    public void setVisibilityState(boolean state) {
        this.setVisibility(state ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(calendarProps.getVisible().getGuard()));
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, calendarProps.getEngine());
    }

    @Override
    public void onEnabledState() {
    }

    /**
     * disabled widget on user action.
     */
    @Override
    public void onForceDisable() {
        // Pins the calendar to the day last chosen, or to its current date if none was chosen.
        // Removing the listener then stops onSelectedDayChange from changing the props.
        long milliTime = TextUtils.isEmpty(currentSelectedDate) ? calendarView.getDate() : getMilliTime(currentSelectedDate);
        calendarView.setMinDate(milliTime);
        calendarView.setMaxDate(milliTime);
        calendarView.setOnDateChangeListener(null);
        calendarProps.setForceDisable(true);
     }

    protected void setContainerLayoutParams() {
        setOrientation(1);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    @Override
    protected void onAttachedToWindow() {
       super.onAttachedToWindow();
    }
}
