/*
 * Vertical compound view that shows a delivery date as two text lines: the weekday (or "today")
 * and the month and day. Each constructor calls initView, which inflates planner_date_layout into
 * this view and keeps the two TextViews. setViewContent then fills them from a yyyyMMdd string;
 * "TBD" shows the not-scheduled text and hides the second line.
 */
package com.galberio.mobile.android.common.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;

public class PlannerDateItemView extends LinearLayout {

  private TextView dayOfWeek;
  private TextView monthYear;
  /**
   * Kept for the inflater in initView and for the string lookups in setViewContent.
   */
  private Context context;
  
  public PlannerDateItemView(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  public PlannerDateItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  public PlannerDateItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initView();
  }

  private void initView() {
    setOrientation(LinearLayout.VERTICAL);
    //inflate the layout
    LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v = vi.inflate(R.layout.planner_date_layout, this, true);
    
    //Instantiate components
    if(v != null){
      dayOfWeek = (TextView) v.findViewById(R.id.txtDayOfWeek);
      monthYear = (TextView) v.findViewById(R.id.txtMonthYear);
    }

  }

  /**
   * @return the dayOfWeek
   */
  public TextView getDayOfWeek() {
    return dayOfWeek;
  }

  /**
   * @param dayOfWeek the dayOfWeek to set
   */
  public void setDayOfWeek(TextView dayOfWeek) {
    // Replaces only the stored reference; the inflated view stays in the layout, and
    // setViewContent writes to whatever is stored here.
    this.dayOfWeek = dayOfWeek;
  }

  /**
   * @return the monthYear
   */
  public TextView getMonthYear() {
    return monthYear;
  }

  /**
   * @param monthYear the monthYear to set
   */
  public void setMonthYear(TextView monthYear) {
    this.monthYear = monthYear;
  }

  /**
   * Accepts a date string and sets up the text to be displayed accordingly
   */
  public void setViewContent(String time){
    // time must be non-null; only the exact string "TBD" takes this branch.
    if (time.equals("TBD")) {
      try{
        dayOfWeek.setText(context.getString(R.string.delivery_not_scheduled));
      }catch (Exception e){
        e.printStackTrace();
      }
      monthYear.setText("");
    	monthYear.setVisibility(View.GONE);
    } else {
       // Setup DayOfWeek
      String dayOfWeek = (time.equals(AppValues.todayDate) ? context.getString(R.string.today)
          : ("" + DateTimeUtils.formatDateTime(time, "yyyyMMdd", "EEEE")));
      this.dayOfWeek.setText(dayOfWeek);
      
      // Setup Month Year
      String monthYear = DateTimeUtils.formatDateTime(time, "yyyyMMdd", "MMM dd");
      this.monthYear.setText(monthYear);
      // Visibility is restored here because an earlier "TBD" call on the same view set this line
      // to GONE.
      this.monthYear.setVisibility(View.VISIBLE);
    }
  }
}
