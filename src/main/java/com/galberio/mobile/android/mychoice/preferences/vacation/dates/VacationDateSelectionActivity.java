/*
 * Runs a two-step date pick for a vacation. The intent extras are passed unchanged as the
 * fragment's arguments. A DateListener moves the fragment from START to END once a start date is
 * submitted, and logs a screen view for the end-date step. Back during the END step returns to
 * START, and back during START finishes the activity. A login event finishes it when
 * AppValues.loggedIn is false.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation.dates;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.common.types.CalendarDatePickType;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

public class VacationDateSelectionActivity extends AppBase {

    private Bundle fragmentArgs = null;
    private VacationDateSelectionFragment dateFragment = null;
    private DateListener dateListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loader_frame_layout);
        initToolbar();

        fragmentArgs = getIntent().getExtras();

        // The listener is built before the fragment and handed to it through setListener, so the
        // fragment reports submits without referring to this activity directly.
        dateListener = new DateListener() {

            @Override
            public void onDatePick(CalendarDatePickType pickType) {

                // Only a START pick advances the flow. The END step is completed by the fragment
                // itself, which sets the result and finishes.
                if (pickType == CalendarDatePickType.START && dateFragment != null) {
                    dateFragment.setPickType(CalendarDatePickType.END);
                    String screenData = "settings/vacation/end~Vacations End Date~view~settings; vacations";
                    Utils.trackEvent("onScreenView", screenData, VacationDateSelectionActivity.this, null);
                }

            }
        };

        dateFragment = new VacationDateSelectionFragment();
        dateFragment.setArguments(fragmentArgs);
        dateFragment.setListener(dateListener);

        addFragment(dateFragment, R.id.content_frame, false, false);


    }

    @Override
    public void onBackPressed() {
        if (dateFragment != null) {
            if (dateFragment.getPickType() == CalendarDatePickType.END){
                dateFragment.setPickType(CalendarDatePickType.START);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onLoginServiceEvent(final Intent intent) {
        if (!AppValues.loggedIn) {
            finish();
        }
    }

    /**
     * Callback the fragment calls with the pick type that was just submitted.
     */
    public interface DateListener {
        public void onDatePick(CalendarDatePickType pickType);
    }
}
