/*
 * Reads an XML document, at most just under one mebibyte, from a stream and copies values from it
 * into the public fields of a parser instance. parseWithTiming reads and decodes the raw bytes
 * through readElementValue and records how long that takes in TimingRegistry. It then turns the
 * text back into UTF-8 bytes and times parseXml on them. parseXml walks the pull-parser events,
 * and dispatchElement sends known container tags to readListElement, which collects child-element
 * text into one of the collections; the text of any other element goes to assignElementText, which
 * stores it in a scalar field. Nothing is reset between calls, so parsing twice with one instance
 * merges both documents into the same fields and collections.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Results are written in place on the instance and its fields are public, so they are read
 * straight off the object once a parse method returns.
 */
public class XmlProfileParser {
    /**
     * End-of-stream marker returned by InputStream.read, used to end the loop in readAllBytes.
     */
    private static final int NOT_FOUND = -1;
    /**
     * 1,048,576 bytes; readAllBytes gives up as soon as the running total reaches this, so a
     * stream of exactly this size is rejected too.
     */
    private static final int MAX_BYTES = 1024 * 1024;
    /**
     * Size of each chunk requested from the stream in readAllBytes.
     */
    private static final int BUFFER_SIZE = 4096;
    private static final String ENCODING_NAME = StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e44), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca132));
    private static final String ATTR_VALUE = StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca16b), (char) (SplitMixSeed.getSeed() ^ 0xd572a44a));
    private static final String ATTR_NAME = StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4bc), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca134));
    /**
     * Tag passed with every log call in this class.
     */
    private static final String LOG_TAG = TmxLog.tagOf(XmlProfileParser.class);
    /**
     * Each flag becomes true when its element's text parses to an integer above zero, for example
     * "1" gives true while "0" or "-2" gives false; text that is not an integer throws
     * NumberFormatException, which parseXml does not catch.
     */
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public boolean flagThree = false;
    public boolean flagFour = false;
    /**
     * Starts from a decoded default and is replaced only if the document contains the matching
     * element.
     */
    public String sessionId = StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4ee), (char) (SplitMixSeed.getSeed() ^ 0xd572a447));
    /**
     * Both times are parsed with Long.parseLong, so they accept the full long range, unlike the
     * int fields below.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Every int field is filled with Integer.parseInt, so text outside the int range or with
     * surrounding spaces throws instead of being clamped or trimmed.
     */
    public int pageCount = 0;
    public int widthValue = 0;
    public int valueA = 0;
    public int valueB = 0;
    public int valueC = 0;
    public int valueD = 0;
    public int valueE = 0;
    public int valueF = 0;
    public int valueG = 0;
    public int valueH = 0;
    public int valueI = 0;
    public int valueJ = 0;
    public int valueK = 0;
    public int valueL = 0;
    public int valueM = 0;
    public int valueN = 0;
    /**
     * String fields take the element text exactly as the parser reports it, with no trimming.
     */
    public String title = "";
    public String type = "";
    public String name = "";
    public String label = "";
    public String description = "";
    /**
     * Lists keep document order and duplicates, while the sets below keep one copy of each value.
     */
    public final List<String> items = new ArrayList<>();
    public final List<String> pages = new ArrayList<>();
    public final List<String> urls = new ArrayList<>();
    public final Set<String> keys = new HashSet<>();
    public final Set<String> tags = new HashSet<>();
    public final Set<String> hashes = new HashSet<>();
    /**
     * Unlike the other collections it starts as null and is not final; parseItemBlock collects
     * into it, so it has to hold a set before a document containing that block is parsed.
     */
    public HashSet<String> ids = null;
    /**
     * Returns null for a null stream; otherwise the raw bytes, which are null when reading fails
     * or the size cap is reached, are passed with encoding and version to ByteDecoder.decodeBytes,
     * and its result is returned as is.
     */
    public static String readElementValue(InputStream input, String encoding, String version) {
        if (input == null)
            return null;

        byte[] rawBytes = readAllBytes(input);
        return ByteDecoder.decodeBytes(rawBytes, encoding, version);
    }

    /**
     * Creates a new pull parser on every call, so no parser state carries over between documents,
     * only the fields of this object do; the reader decodes the bytes with the platform default
     * charset.
     */
    public void parseXml(InputStream input) throws InterruptedIOException {
        if (input == null)
            return;

        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new InputStreamReader(input));

            // Before the first next() the event is START_DOCUMENT, which has no case and just
            // falls through to advancing the parser.
            int eventType = parser.getEventType();
            // Name of the start tag whose text is expected next; null means incoming text belongs
            // to no tracked element.
            String activeElement = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A true result means a list handler has already consumed the events up to
                        // its closing tag, so the tag is not made active and the loop simply
                        // advances past that closing tag.
                        if (dispatchElement(parser))
                            break;

                        activeElement = parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        // Text with no active element, such as whitespace after an end tag,
                        // reaches assignElementText as null and is ignored there.
                        assignElementText(activeElement, parser);
                        break;
                    case XmlPullParser.END_TAG:
                        // Clearing on every end tag keeps text that follows a closing tag from
                        // being stored in the element that just closed.
                        activeElement = null;
                        break;
                }

                eventType = parser.next();
            }
        } catch (InterruptedIOException e) {
            throw new InterruptedIOException();
        } catch (IOException e) {
            // Other read errors are logged and end the parse, leaving whatever fields were already
            // filled.
            TmxLog.Sink.error(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca140), (char) (XorShiftRandom64.nextInt() ^ 0x28830e0f), (char) (SplitMixSeed.getSeed() ^ 0xd572a441)), e);
        } catch (XmlPullParserException e) {
            // Malformed XML is logged the same way; values stored before the error remain on the
            // object.
            TmxLog.logException(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e4a), (char) (XorShiftRandom128.nextInt() ^ 0x9b091121), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca133)), e);
        }
    }

    /**
     * Times the read-and-decode step and the parse step separately and records each under its own
     * key; when the decoded text is null only the first time is recorded and no parsing happens.
     */
    public void parseWithTiming(InputStream input, String encoding, String version) throws InterruptedIOException {
        long readStart = TimeUtil.Clock2.now();
        String rawText = readElementValue(input, encoding, version);
        TimingRegistry.getInstance().addTime(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4c4), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca132)),
                TimeUtil.Clock2.now() - readStart);

        if (rawText == null)
            return;

        // The decoded text is encoded back to UTF-8 bytes so parseXml can consume it as a stream.
        ByteArrayInputStream bytes = new ByteArrayInputStream(rawText.getBytes(StandardCharsets.UTF_8));
        long parseStart = TimeUtil.Clock2.now();
        parseXml(bytes);
        TimingRegistry.getInstance().addTime(StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca187), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca138)),
                TimeUtil.Clock2.now() - parseStart);
    }

    /**
     * Looks up the active tag and stores the current text in the field for that tag; tags without
     * a case, and tags whose hash matches a case but whose name does not, are silently ignored.
     */
    private void assignElementText(String activeTag, XmlPullParser parser) {
        if (activeTag == null)
            return;

        // Tag names are matched by hash first, then confirmed with equals
        switch (activeTag.hashCode()) {
            case 68:
                // For example, text "1500" sets endTime to 1500, while empty text throws
                // NumberFormatException out of parseXml.
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e75), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca137))))
                    endTime = Long.parseLong(parser.getText());
                break;
            case 78:
                // A later text event for the same tag overwrites the earlier value rather than
                // appending to it.
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b091185), (char) (XorShiftRandom64.nextInt() ^ 0x28830e91), (char) (0x28830e91 ^ XorShiftRandom64.nextInt()))))
                    type = parser.getText();
                break;
            case 79:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911f6), (char) (XorShiftRandom64.nextInt() ^ 0x28830e93))))
                    startTime = Long.parseLong(parser.getText());
                break;
            case 81:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e80), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911db))))
                    pageCount = Integer.parseInt(parser.getText());
                break;
            case 83:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911da), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca1db), (char) (SplitMixSeed.getSeed() ^ 0xd572a445))))
                    name = parser.getText();
                break;
            case 119:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830eb0), (char) (0x835ca130 ^ RandomStateGenerator.nextCachedInt()))))
                    title = parser.getText();
                break;
            case 2653:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830efd), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911a2), (char) (0xd572a442 ^ SplitMixSeed.getSeed()))))
                    widthValue = Integer.parseInt(parser.getText());
                break;
            case 65540:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830ef0), (char) (XorShiftRandom64.nextInt() ^ 0x28830e97))))
                    valueE = Integer.parseInt(parser.getText());
                break;
            case 65542:
                if (activeTag.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a40a), (char) (SplitMixSeed.getSeed() ^ 0xd572a443))))
                    valueI = Integer.parseInt(parser.getText());
                break;
            case 65545:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e64), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca137))))
                    valueF = Integer.parseInt(parser.getText());
                break;
            case 65552:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e11), (char) (XorShiftRandom128.nextInt() ^ 0x9b091159), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca131))))
                    valueG = Integer.parseInt(parser.getText());
                break;
            case 65554:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e00), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca139))))
                    valueJ = Integer.parseInt(parser.getText());
                break;
            case 65555:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830ec7), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca133))))
                    valueK = Integer.parseInt(parser.getText());
                break;
            case 65556:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911f2), (char) (SplitMixSeed.getSeed() ^ 0xd572a496), (char) (0x835ca130 ^ RandomStateGenerator.nextCachedInt()))))
                    valueH = Integer.parseInt(parser.getText());
                break;
            case 65741:
                // Element text is read as an integer and reduced to a boolean, so "5" also gives
                // true.
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830ead), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca194), (char) (0xd572a442 ^ SplitMixSeed.getSeed()))))
                    flagTwo = Integer.parseInt(parser.getText()) > 0;
                break;
            case 76653:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca148), (char) (XorShiftRandom64.nextInt() ^ 0x28830ebc), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911dd))))
                    description = parser.getText();
                break;
            case 81863:
                if (activeTag.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4e3), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911de))))
                    flagOne = Integer.parseInt(parser.getText()) > 0;
                break;
            case 82311:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b09117f), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d9))))
                    label = parser.getText();
                break;
            case 83861:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911a4), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911da))))
                    valueA = Integer.parseInt(parser.getText());
                break;
            case 83866:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a47b), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca112), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911df))))
                    valueB = Integer.parseInt(parser.getText());
                break;
            case 83873:
                if (activeTag.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a407), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca138))))
                    valueC = Integer.parseInt(parser.getText());
                break;
            case 83875:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e85), (char) (XorShiftRandom64.nextInt() ^ 0x28830e92))))
                    valueL = Integer.parseInt(parser.getText());
                break;
            case 83876:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b091157), (char) (XorShiftRandom64.nextInt() ^ 0x28830ec0), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca132))))
                    valueM = Integer.parseInt(parser.getText());
                break;
            case 2031979:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e6c), (char) (XorShiftRandom64.nextInt() ^ 0x28830e05), (char) (XorShiftRandom64.nextInt() ^ 0x28830e90))))
                    valueN = Integer.parseInt(parser.getText());
                break;
            case 2038044:
                // Replaces the decoded default that sessionId was given at construction.
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca165), (char) (XorShiftRandom128.nextInt() ^ 0x9b09111a), (char) (SplitMixSeed.getSeed() ^ 0xd572a444))))
                    sessionId = parser.getText();
                break;
            case 2038045:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca176), (char) (SplitMixSeed.getSeed() ^ 0xd572a4d4), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d9))))
                    flagFour = Integer.parseInt(parser.getText()) > 0;
                break;
            case 2038048:
                if (activeTag.equals(StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911fd), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca137))))
                    flagThree = Integer.parseInt(parser.getText()) > 0;
                break;
            case 2600270:
                if (activeTag.equals(StringDecoder.decodeAndIntern("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca186), (char) (XorShiftRandom128.nextInt() ^ 0x9b091116), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911df))))
                    valueD = Integer.parseInt(parser.getText());
                break;
        }
    }

    /**
     * Returns true only when the start tag names a known container and its whole block has been
     * read into a collection; any other tag returns false, so parseXml handles it as a scalar
     * element. Parser exceptions pass up to parseXml's handlers.
     */
    private boolean dispatchElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Called only on a START_TAG event, where getName returns the tag name.
        String name = parser.getName();
        // Tag names are matched by hash first, then confirmed with equals
        switch (name.hashCode()) {
            case 2216:
                if (!name.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4d2), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d0))))
                    return false;
                // Reads the block into pages.
                parseArrayBlock(parser);
                return true;
            case 2474:
                if (!name.equals(StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911a8), (char) (XorShiftRandom128.nextInt() ^ 0x9b09119f), (char) (SplitMixSeed.getSeed() ^ 0xd572a440))))
                    return false;
                // Reads the block into ids, so that field must not be null here.
                parseItemBlock(parser);
                return true;
            case 2563:
                if (!name.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4ce), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca137))))
                    return false;
                // Reads the block into items.
                parseTitleBlock(parser);
                return true;
            case 2715:
                if (!name.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4a7), (char) (XorShiftRandom64.nextInt() ^ 0x28830e94))))
                    return false;
                // Reads the block into hashes.
                parseTagBlock(parser);
                return true;
            case 67532:
                if (!name.equals(StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a435), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911ef), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911dc))))
                    return false;
                // Reads the block into urls.
                parseUrlList(parser);
                return true;
            case 76243:
                if (!name.equals(StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca187), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca133))))
                    return false;
                // Reads the block into tags.
                parseFlagBlock(parser);
                return true;
            case 85140:
                if (!name.equals(StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4c7), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca131))))
                    return false;
                // Reads the block into keys.
                parseKeyList(parser);
                return true;
            // Unknown tag names fall through to normal scalar handling in parseXml.
            default:
                return false;
        }
    }

    /**
     * Each of these wrappers only pairs a closing tag name and a child tag name with one target
     * collection; the loop itself lives in readListElement.
     */
    private void parseArrayBlock(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b091168), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca139)),
                StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911e2), (char) (SplitMixSeed.getSeed() ^ 0xd572a41c), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d9)), pages);
    }

    private void parseTitleBlock(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4d5), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911cb), (char) (SplitMixSeed.getSeed() ^ 0xd572a445)),
                StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e76), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca139)), items);
    }

    private void parseUrlList(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4b2), (char) (XorShiftRandom64.nextInt() ^ 0x28830e41), (char) (XorShiftRandom64.nextInt() ^ 0x28830e96)),
                StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830eea), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca123), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca133)), urls);
    }

    private void parseKeyList(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca11c), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d0)),
                StringDecoder.decode("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4fa), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca135)), keys);
    }

    private void parseTagBlock(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decode("", (char) (XorShiftRandom64.nextInt() ^ 0x28830ea0), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911de)),
                StringDecoder.decodeAndIntern("", (char) (XorShiftRandom128.nextInt() ^ 0x9b091126), (char) (XorShiftRandom128.nextInt() ^ 0x9b091195), (char) (XorShiftRandom64.nextInt() ^ 0x28830e95)), hashes);
    }

    private void parseFlagBlock(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4e2), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca196), (char) (XorShiftRandom64.nextInt() ^ 0x28830e95)),
                StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca1c1), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911dd)), tags);
    }

    /**
     * The only wrapper whose target is a field that is not final and may be null.
     */
    private void parseItemBlock(XmlPullParser parser) throws XmlPullParserException, IOException {
        readListElement(parser, StringDecoder.decodeAndIntern("", (char) (XorShiftRandom64.nextInt() ^ 0x28830e76), (char) (XorShiftRandom64.nextInt() ^ 0x28830e2d), (char) (XorShiftRandom64.nextInt() ^ 0x28830e92)),
                StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b09117d), (char) (SplitMixSeed.getSeed() ^ 0xd572a440)), ids);
    }

    /**
     * Advances first so the container's own start tag is not read again, then adds the text of
     * each child tag equal to elementTag to target until an end tag equal to closingTag appears;
     * it returns with the parser sitting on that end tag, so the caller's next() moves past it.
     */
    private void readListElement(XmlPullParser parser, String closingTag, String elementTag, Collection<String> target) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        // Starts empty rather than null so text before the first child tag matches no element name
        // and is only logged.
        String activeTag = "";

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    TmxLog.Sink.debug(LOG_TAG, StringDecoder.decode("", (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca180), (char) (XorShiftRandom128.nextInt() ^ 0x9b0911d1)));
                    break;
                case XmlPullParser.START_TAG:
                    activeTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (activeTag == null)
                        break;

                    // With children holding "a", "b", "a", a list target ends as [a, b, a] while a
                    // set target ends as {a, b}.
                    if (activeTag.equals(elementTag)) {
                        target.add(parser.getText());
                    } else {
                        // Text under any other child tag is logged with the tag name and not
                        // stored.
                        TmxLog.Sink.debug(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a49c), (char) (XorShiftRandom64.nextInt() ^ 0x28830e0b), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca135)) + activeTag);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name = parser.getName();
                    // End tags of nested children keep the loop going; only the named closing tag
                    // stops it.
                    if (name.equals(closingTag))
                        return;
                    break;
                default:
                    // Event types without a case are logged with their numeric code and skipped.
                    TmxLog.Sink.warn(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (SplitMixSeed.getSeed() ^ 0xd572a4e4), (char) (XorShiftRandom64.nextInt() ^ 0x28830e7a), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca130)) + eventType);
                    break;
            }

            eventType = parser.next();
        }
    }

    /**
     * Reads the stream fully in BUFFER_SIZE chunks and returns the bytes, or null if a read fails
     * or the total reaches MAX_BYTES; the input stream itself is not closed here.
     */
    public static byte[] readAllBytes(InputStream input) {
        try {
            // ByteArrayOutputStream.close has no effect, but it is declared to throw IOException,
            // which the outer catch handles along with read errors.
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                long totalRead = 0;

                int count;
                while ((count = input.read(buffer)) != NOT_FOUND) {
                    output.write(buffer, 0, count);
                    // The limit is checked after each write, so the buffer can briefly hold up to
                    // MAX_BYTES plus BUFFER_SIZE minus one bytes before null is returned.
                    totalRead += count;

                    // Inputs of MAX_BYTES or more are rejected
                    if (totalRead >= MAX_BYTES) {
                        TmxLog.Sink.warn(LOG_TAG, StringDecoder.decode("", (char) (XorShiftRandom128.nextInt() ^ 0x9b0911b1), (char) (RandomStateGenerator.nextCachedInt() ^ 0x835ca133)));
                        // Everything read so far is thrown away; the caller gets no partial data.
                        return null;
                    }
                }

                return output.toByteArray();
            }
        } catch (IOException e) {
            // A read failure gives the same null as an oversized stream, so callers cannot tell
            // the two apart.
            return null;
        }
    }

    /**
     * True only when title holds at least one character; title starts as "", so this stays false
     * until a title element with text has been parsed, and the null check handles a caller
     * assigning null to the public field.
     */
    public boolean hasPayload() {
        if (title == null)
            return false;

        return !title.isEmpty();
    }
}
