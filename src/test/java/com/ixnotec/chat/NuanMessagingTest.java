package com.ixnotec.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.components.NuanceMessagingActivity2;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.span.HtmlTagHandler;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.Node;
import com.talritro.HtmlNativeEngine2;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NuanMessagingTest {

    /** Launching the branded chat opens the messaging screen with its fragment and input. */
    @Test
    public void launchingTheChatOpensTheMessagingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        NuanMessaging messaging = NuanMessaging.getInstance();
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        messaging.initialize(app, "west", "client", "secret", "tags", queue);
        // Nothing listens on port 9 of this machine, so every call of the chat fails at once.
        messaging.overrideAPIDomain("http://127.0.0.1:9");
        messaging.overrideAuthDomain("http://127.0.0.1:9");
        messaging.overrideTagDomain("http://127.0.0.1:9");
        HashMap<String, String> engageParams = new HashMap<>();
        engageParams.put("siteID", "10001");
        engageParams.put("buID", "20001");
        engageParams.put("agID", "30001");
        engageParams.put("brID", "40001");

        messaging.launchBrandedMessaging(app, Intent.FLAG_ACTIVITY_NEW_TASK, engageParams, null, null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NuanceMessagingActivity2.class.getName(), started.getComponent().getClassName());
        NuanceMessagingActivity2 activity = Robolectric.buildActivity(NuanceMessagingActivity2.class, started).setup().get();
        NuanceMessagingFragment fragment = activity.getNuanceMessagingFragment();
        assertTrue(fragment.isAdded());
        assertNotNull(fragment.getView().findViewById(R.id.customer_input_editText));
    }

    /** A guide whose widget carries a key that its type does not use still loads, that key left out. */
    @Test
    public void aGuideWithAKeyItsWidgetDoesNotUseStillLoads() {
        RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
        boolean[] loaded = {false};
        GuideManager.getInstance().getGuideConfigs(engine,
                "{\"nodes\":[{\"id\":\"n1\",\"controls\":{\"c1\":{\"type\":\"Slider\",\"style\":\"wide\",\"label\":\"Amount\"}}}]}",
                response -> loaded[0] = true, null, false, true);
        assertTrue(loaded[0]);
        Node node = (Node) engine.getNodeStore().getFromStore("n1");
        assertEquals("Amount", node.getControls().get(0).getQuestion());
    }

    /** A guide constant that lists its value before its type is read with its own type. */
    @Test
    public void aGuideConstantWithItsValueBeforeItsTypeLoads() {
        RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
        boolean[] loaded = {false};
        GuideManager.getInstance().getGuideConfigs(engine,
                "{\"constants\":[{\"value\":true,\"name\":\"open\",\"type\":\"boolean\"}]}",
                response -> loaded[0] = true, null, false, true);
        assertTrue(loaded[0]);
        assertEquals(Boolean.TRUE, engine.getConstantStore().getFromStore("open"));
    }

    /** A data pass whose value holds a dollar sign, such as a price, keeps it as written. */
    @Test
    public void aDataPassWithADollarSignKeepsIt() {
        String text = GetMessageResponse.replaceDataPassValue("<a data-nuance-datapass=\"{'price':'$5'}\">Buy</a>");
        assertEquals("<a data-nuance-datapass=\"{price:$5}\">Buy</a>", text);
    }

    /** An agent message whose only text is a plain list shows that list. */
    @Test
    public void aMessageThatIsOnlyAListShowsIt() {
        ViewGroup view = (ViewGroup) new HtmlNativeEngine2(RuntimeEnvironment.getApplication(), false)
                .getNativeView("<ul><li>Track a parcel</li><li>Change a delivery</li></ul>", null);
        assertEquals(1, view.getChildCount());
        assertTrue(((TextView) view.getChildAt(0)).getText().toString().contains("Change a delivery"));
    }

    /** A link whose message holds an apostrophe keeps all of it. */
    @Test
    public void aLinkWhoseMessageHoldsAnApostropheKeepsIt() {
        ViewGroup view = (ViewGroup) new HtmlNativeEngine2(RuntimeEnvironment.getApplication(), false)
                .getNativeView("<p>Or ask <a data-nuance-message-text=\"What's my status?\">here</a></p>", null);
        Spanned text = (Spanned) ((TextView) view.getChildAt(0)).getText();
        HtmlTagHandler.ElementSpan[] links = text.getSpans(0, text.length(), HtmlTagHandler.ElementSpan.class);
        assertEquals("What's my status?", links[0].getElement().getAttributeValue("data-nuance-message-text"));
    }

    /** An image sent without a source shows its placeholder after the text. */
    @Test
    public void anImageWithoutASourceStillBuildsTheMessage() {
        ViewGroup view = (ViewGroup) new HtmlNativeEngine2(RuntimeEnvironment.getApplication(), false)
                .getNativeView("<p>Your label<img/></p>", null);
        assertEquals(2, view.getChildCount());
    }
}
