/*
 * Builds an EventRecord for a pending report and hands the report to the reporter's listener. run
 * stores the ToastDuration on the request state and chooses a region code. It fills the record
 * with reporter values, system language tags, the placement id, an install id and priority 10,
 * then attaches it and calls listener.onEvent. The tags sit in a static field on EventReporter,
 * filled under a class lock by the first run that finds it null. The ReportRequest must be a
 * PendingReport, or the cast in run throws ClassCastException.
 */
package codec;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import locale.LocaleListHolder;
import locale.PlatformLocaleList;
import text.TextFormats;
import util.TextFormat;

public final class LocaleTagTask implements Runnable {
    public final EventReporter reporter;
    public final ReportRequest requestConfig;
    public final ToastDuration requestCallback;
    public final String placementReferenceId;

    public LocaleTagTask(EventReporter eventReporter, ReportRequest reportRequest, ToastDuration toastDuration, String str) {
        this.reporter = eventReporter;
        this.requestConfig = reportRequest;
        this.requestCallback = toastDuration;
        this.placementReferenceId = str;
    }

    @Override
    public final void run() {
        EventReporter eventReporter = this.reporter;
        ReportRequest reportRequest = this.requestConfig;
        ToastDuration toastDuration = this.requestCallback;
        String str = this.placementReferenceId;
        PendingReport pendingReport = (PendingReport) reportRequest;
        RequestState requestState = pendingReport.state;
        requestState.callback = toastDuration;
        DeviceInfo deviceInfo = requestState.device;
        // Default region code, kept when there is no device info or when
        // Preconditions.isNullOrEmpty returns true for its region code.
        String str2 = "NA";
        if (!(deviceInfo == null || Preconditions.isNullOrEmpty(deviceInfo.regionCode))) {
            Objects.requireNonNull(deviceInfo.regionCode);
            str2 = deviceInfo.regionCode;
        }
        EventRecord eventRecord = new EventRecord();
        eventRecord.appId = eventReporter.appId;
        eventRecord.appVersion = eventReporter.appVersion;
        FixedList languageTags;
        // The system language tags are computed once and cached on the reporter class.
        synchronized (EventReporter.class) {
            languageTags = EventReporter.languageTags;
            // A non-null cache is never refreshed here, so later changes to the system locales
            // don't reach these tags.
            if (languageTags == null) {
                LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                LocaleListHolder localeList = new LocaleListHolder(new PlatformLocaleList(locales));
                Object[] tags = new Object[4];
                int i = 0;
                int count = 0;
                while (i < localeList.impl.locales.size()) {
                    Locale locale = localeList.impl.locales.get(i);
                    TextFormat format = TextFormats.DEFAULT;
                    String tag = locale.toLanguageTag();
                    // Dereferencing tag makes a null tag fail here with NullPointerException
                    // before it is stored.
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        // Grow the array by about half, or to the next power of two if that is not enough.
                        int newLength = length + (length >> 1) + 1;
                        // For example, the starting length is 4, so the fifth tag gives count 4,
                        // newCount 5 and newLength 4 + 2 + 1 = 7, which is enough, so this branch
                        // is skipped.
                        if (newLength < newCount) {
                            int highestOneBit = Integer.highestOneBit(count);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // If the sum overflows to a negative int, the length is clamped to
                        // Integer.MAX_VALUE.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = tag;
                    i++;
                    count = newCount;
                }
                languageTags = FixedLists.fromArray(count, tags);
                EventReporter.languageTags = languageTags;
            }
        }
        eventRecord.languageTags = languageTags;
        eventRecord.enabled = Boolean.TRUE;
        eventRecord.regionCode = str2;
        eventRecord.placementReferenceId = str;
        // Uses the stored install id when present; otherwise idProvider.get() is called on every
        // run where it is absent.
        eventRecord.installId = eventReporter.installId.isPresent() ? (String) eventReporter.installId.get() : eventReporter.idProvider.get();
        eventRecord.priority = 10;
        eventRecord.sdkVersion = eventReporter.sdkVersion;
        pendingReport.record = eventRecord;
        eventReporter.listener.onEvent(reportRequest);
    }
}
