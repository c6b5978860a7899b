package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleTagTaskTest {
    @Test
    public void theRecordIsFilledBeforeTheListenerGetsTheRequest() {
        List<EventRecord> seen = new ArrayList<>();
        EventListener2 listener = event -> seen.add(((PendingReport) event).record);
        EventReporter reporter = new EventReporter("app", "1.2", "sdk-3", Optional.empty(), () -> "generated-id", listener);
        ToastDuration callback = new ToastDuration();
        PendingReport noRegion = new PendingReport(new RequestState(new DeviceInfo("")));
        PendingReport withRegion = new PendingReport(new RequestState(new DeviceInfo("DE")));

        new LocaleTagTask(reporter, noRegion, callback, "placement").run();
        new LocaleTagTask(new EventReporter("app", "1.2", "sdk-3", Optional.of("install"), () -> "unused", listener),
                withRegion, callback, "other").run();

        EventRecord first = seen.get(0);
        assertSame(noRegion.record, first);
        assertSame(callback, noRegion.state.callback);
        assertEquals("NA", first.regionCode);
        assertEquals("generated-id", first.installId);
        assertEquals("placement", first.placementReferenceId);
        assertEquals("app", first.appId);
        assertEquals("sdk-3", first.sdkVersion);
        assertEquals(10, first.priority);
        assertEquals(android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0).toLanguageTag(), first.languageTags.get(0));
        EventRecord second = seen.get(1);
        assertEquals("DE", second.regionCode);
        assertEquals("install", second.installId);
        assertSame(first.languageTags, second.languageTags);
    }
}
