package com.galberio.mobile.android;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate and hold the views that their code looks up, of the classes it casts them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Utils.setupUtaTermsDialog and showTermsDialog. */
    @Test
    public void termsDialogLayoutHoldsItsTextsAndCheckbox() {
        View layout = LayoutInflater.from(context).inflate(R.layout.terms_conditions_layout, null, false);
        assertTrue(layout.findViewById(R.id.layout_text) instanceof TextView);
        assertTrue(layout.findViewById(R.id.checkboxText) instanceof TextView);
        assertTrue(layout.findViewById(R.id.termsAndConditions_checkbox) instanceof CheckBox);
    }

    /** SurePostUpgradeFragment walks its panel: the upgrade text sits inside the has-DCO layout. */
    @Test
    public void surePostPanelNestsTheUpgradeText() {
        View panel = LayoutInflater.from(context).inflate(R.layout.track_surepost_upgrade_panel, null, false);
        assertTrue(panel.findViewById(R.id.upgradeToUPSGroundButton) != null);
        View hasDcoLayout = panel.findViewById(R.id.surepostHasDCOLayout);
        assertTrue(hasDcoLayout.findViewById(R.id.upgradeToUPSGroundText) instanceof TextView);
    }
}
