package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.StatesAdapter;
import com.galberio.mobile.android.collectionitems.StatesItem;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.android.common.VersionsCollection;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.startup.ParseVersionsXml;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderScreenSupportTest {

	private final Context context = ApplicationProvider.getApplicationContext();

	@Test
	public void countryListSortsByNameAndFindsCodesIgnoringCase() {
		List<LanguageItem> countries = new ArrayList<LanguageItem>(Arrays.asList(new LanguageItem("MX", "Mexico"),
				new LanguageItem("CA", "Canada"), new LanguageItem("US", "United States")));
		Collections.sort(countries, new ItemNameComparator("ITEM_NAMES"));
		assertEquals("Canada", countries.get(0).getName());
		Collections.sort(countries, new ItemNameComparator("ITEM_CODES"));
		assertEquals("CA", countries.get(0).getCode());

		ItemListAdapter adapter = new ItemListAdapter(context, R.layout.simple_list_item_layout, "ITEM_NAMES", countries, true, true);
		assertEquals(2, adapter.getPositionForCode("us"));
		assertEquals(0, adapter.getPositionForCode("ZZ"));
		FrameLayout parent = new FrameLayout(context);
		assertEquals("US", text(adapter.getView(2, null, parent)));
		assertEquals("United States (US)", text(adapter.getDropDownView(2, null, parent)));
		ItemListAdapter plain = new ItemListAdapter(context, R.layout.simple_list_item_layout, "ITEM_NAMES", countries, false);
		assertEquals("United States", text(plain.getDropDownView(2, null, parent)));
	}

	@Test
	public void guestTrackingHistoryKeepsNicknamesNewestFirst() {
		TrackingNumberQueryHelper history = new TrackingNumberQueryHelper(context);
		assertTrue(history.insertNewRow(tracked("1Z999AA10123456784", "Books", "20240105")));
		assertTrue(history.insertNewRow(tracked("1Z999AA10123456785", "Shoes", "20240107")));
		List<TrackingItem> items = history.populateTrackingNumberListFromDB();
		assertEquals("Shoes", items.get(0).getLabel());
		assertEquals(Integer.valueOf(2), items.get(0).getRowId());
		TrackingItem books = history.getRow("1Z999AA10123456784");
		assertEquals("Books", books.getLabel());
		assertEquals("20240105", books.getTimestamp());
		assertEquals("D", books.getStatus().getCode());
	}

	private static TrackingItem tracked(String number, String nickname, String timestamp) {
		TrackingItem item = new TrackingItem();
		item.setTrackingNumber(number);
		item.setLabel(nickname);
		item.setTimestamp(timestamp);
		item.getStatus().setCode("D");
		item.getStatus().setDescription("Delivered");
		return item;
	}

	@Test
	public void versionDataReadsEachVersionAndRejectsNonXml() {
		VersionsCollection versions = ParseVersionsXml.parseResponse("<Versions><Version><Name>9.1</Name><Action>3</Action>"
				+ "<Message>Please update</Message><DisableFacebook>true</DisableFacebook><DaysToExpire>30</DaysToExpire></Version>"
				+ "<Version><Name>default</Name><Action>1</Action></Version></Versions>");
		assertEquals(2, versions.size());
		assertEquals("Please update", versions.getVersionObjectByVersion("9.1").getMessage());
		assertTrue(versions.getVersionObjectByVersion("9.1").isDiableFacebookIndicator());
		assertEquals(30, versions.getVersionObjectByVersion("9.1").getDaysToExpire());
		assertEquals("1", versions.getVersionObjectByVersion("default").getAction());
		assertEquals(0, versions.getVersionObjectByVersion("default").getDaysToExpire());
		assertEquals(null, ParseVersionsXml.parseResponse("service unavailable"));
	}

	@Test
	public void cardKindsListShowsEachCardsName() {
		CardTypeAdapter adapter = new CardTypeAdapter(context, android.R.layout.simple_spinner_dropdown_item,
				new CardType[] { new CardType(R.drawable.cc_amex, "01", "American Express"), new CardType(R.drawable.cc_visa, "06", "Visa") });
		TextView row = (TextView) adapter.getView(1, null, new FrameLayout(context));
		assertEquals("Visa", row.getText().toString());
		assertEquals("06", adapter.getItem(1).getCode());
		assertTrue(row.getCompoundDrawables()[0] != null);
	}

	@Test
	public void statesSortByNameAndThePromptRowCannotBePicked() {
		List<StatesItem> states = new ArrayList<StatesItem>(Arrays.asList(new StatesItem("Texas", "TX"), new StatesItem("alaska", "AK")));
		Collections.sort(states);
		states.add(0, new StatesItem("State", "00"));
		StatesAdapter adapter = new StatesAdapter(context, android.R.layout.simple_spinner_item, states.toArray(new StatesItem[0]));
		assertEquals(1, adapter.indexOf("ak"));
		assertEquals(-1, adapter.indexOf("NY"));
		assertFalse(adapter.isEnabled(0));
		assertTrue(adapter.isEnabled(2));
	}

	@Test
	public void pageHeaderShowsItsSubHeaderOnlyWithText() {
		PageHeaderView header = new PageHeaderView(context);
		header.setHeaderText("Verify your identity");
		header.setSubHeaderTextValue("1Z999AA10123456784");
		TextView sub = (TextView) header.getChildAt(1);
		assertEquals("Verify your identity", ((TextView) header.getChildAt(0)).getText().toString());
		assertEquals(android.view.View.VISIBLE, sub.getVisibility());
		header.setSubHeaderTextValue("");
		assertEquals(android.view.View.GONE, sub.getVisibility());
	}

	@Test
	public void continueButtonActsOnceUntilReset() {
		final int[] runs = new int[1];
		ContinueAction action = new ContinueAction() {
			@Override
			public void onContinue(android.view.View view) {
				runs[0]++;
			}
		};
		android.view.View button = new android.view.View(context);
		action.onClick(button);
		action.onClick(button);
		assertEquals(1, runs[0]);
		action.reset();
		action.onClick(button);
		assertEquals(2, runs[0]);
	}

	@Test
	public void soapAndJsonCallsReachTheServiceAndFailuresReadAsEmpty() throws Exception {
		final List<String> seen = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ exchange.getRequestHeaders().getFirst("SOAPAction") + " " + body);
			byte[] answer = ("echo:" + body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("Broken") ? 500 : 200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		try {
			String gateway = "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/";
			assertEquals("echo:<env/>", SoapTransport.send("<env/>", gateway, "MCEnrollment", "urn:mce", 5000, false));
			assertEquals("POST /rest/MCEnrollment urn:mce <env/>", seen.get(0));
			assertEquals("echo:{}", JsonTransport.send("{}", gateway, "DCO", 5000, false, false));
			assertEquals("POST /rest/DCO null {}", seen.get(1));
			assertEquals("echo:{\"q\":1}", JsonTransport.send("{\"q\":1}", gateway + "locator", "DCO", 5000, false, true));
			assertEquals("POST /rest/locator null {\"q\":1}", seen.get(2));
			assertEquals("echo:", JsonTransport.get(gateway + "phones"));
			assertEquals("", SoapTransport.send("<env/>", gateway, "Broken", "urn:x", 5000, true));
		} finally {
			server.stop(0);
		}
		assertEquals("", SoapTransport.send("<env/>", "http://127.0.0.1:1/rest/", "Login", "urn:l", 2000, false));
	}

	private static String text(android.view.View view) {
		return ((TextView) view.findViewById(R.id.text1)).getText().toString();
	}
}
