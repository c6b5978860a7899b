package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannedString;

import androidx.test.core.app.ApplicationProvider;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.planner.PlannerDateItemView;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.constants.AppValues;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderScreenHelpersTest {

	private final Context context = ApplicationProvider.getApplicationContext();

	@Test
	public void plannerDateShowsTodayOrTheWeekdayOfItsKey() {
		PlannerDateItemView view = new PlannerDateItemView(context);
		view.setViewContent(AppValues.todayDate);
		assertEquals(context.getString(R.string.today), view.getDayOfWeek().getText().toString());
		view.setViewContent("20240105");
		assertEquals("Friday", view.getDayOfWeek().getText().toString());
	}

	@Test
	public void addedDateRulesAreStrictAndCountCalendarDays() {
		assertTrue(DateTimeUtils.isDateValid(context, "02/29/2024"));
		assertFalse(DateTimeUtils.isDateValid(context, "02/30/2024"));
		assertFalse(DateTimeUtils.isDateValid(context, null));
		assertEquals(13, DateTimeUtils.daysBetween(context, "06/10/2024", "06/23/2024"));
		assertEquals(5, DateTimeUtils.daysBetween(context, "03/08/2024", "03/13/2024"));
		assertEquals("Mon", DateTimeUtils.abbreviateDay("MONDAY"));
		assertEquals("Closed", DateTimeUtils.abbreviateDay("Closed"));
		assertEquals("en_GB", DateTimeUtils.formatLocaleCode("EN_gb"));
		assertEquals(29, CalendarUtils.getLastDayOfMonth(DateTimeUtils.fromString("20240210", "yyyyMMdd")).get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void chosenLocaleParsesAndFallsBackToTheDevice() {
		AppValues.localeString = "fr_CA";
		assertEquals(Locale.CANADA_FRENCH, AppValues.getLocale(context));
		AppValues.localeString = "";
		assertEquals(context.getResources().getConfiguration().locale, AppValues.getLocale(context));
		AppValues.localeString = "en_US";
	}

	@Test
	public void preferencesShareTheAppFileAndRemoveSeveralKeys() throws Exception {
		// AppPreferences keeps one instance a process; Robolectric gives each test a new application.
		java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppPreferences preferences = AppPreferences.getInstance(context);
		preferences.putString("EnrollmentToken", "t-1");
		preferences.putBoolean("keepLoggedIn", true);
		assertEquals("t-1", context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE).getString("EnrollmentToken", null));
		preferences.remove("EnrollmentToken", "keepLoggedIn", "never-stored");
		assertEquals("", preferences.getString("EnrollmentToken"));
		assertFalse(preferences.getBoolean("keepLoggedIn"));
		assertEquals(1, preferences.getInt("serverMode", 1));
	}

	@Test
	public void inputFiltersDropSymbolsOrKeepDigits() {
		InputFilter text = InputFilterFactory.create(context);
		String typed = "a\uD83D\uDE00b";
		assertEquals("ab", text.filter(typed, 0, typed.length(), new SpannedString(""), 0, 0).toString());
		assertNull(text.filter("plain", 0, 5, new SpannedString(""), 0, 0));
		InputFilter digits = InputFilterFactory.createFilter();
		assertEquals("123", digits.filter("1a2-3", 0, 5, new SpannedString(""), 0, 0).toString());
	}
}
