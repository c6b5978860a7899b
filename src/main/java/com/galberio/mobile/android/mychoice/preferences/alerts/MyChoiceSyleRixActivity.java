package com.galberio.mobile.android.mychoice.preferences.alerts;

import com.galberio.mobile.android.base.AppBase;

/**
 * The membership's delivery alerts screen, which the preferences start (request 210) for the
 * MyChoice alerts service (subcategory "888") and for a delivery-alerts call to action. The screen
 * itself stands nowhere in the code; its callers use nothing of it but its start, so it holds
 * nothing and is not declared: the alerts entry stays unreachable (the replacement offers no "888").
 */
public class MyChoiceSyleRixActivity extends AppBase {
}
