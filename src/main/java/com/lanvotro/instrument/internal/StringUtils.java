/*
 * Static helpers used across the instrumentation code: string and regex matching, text hashing and
 * masking, pixel/dp/sp conversion against the system display density, view-tree inspection and
 * path navigation for Views and Compose LayoutNodes, and file I/O in the app's private storage.
 * File writes run inline or go to TaskExecutor, as a FileWriteTask or a lambda, depending on
 * TaskExecutor.shouldRunAsync(). Several helpers read the shared Context from ConfigStore and
 * behaviour switches from Flags. Most methods swallow exceptions and return a neutral value (empty
 * string, empty array, false, null) instead of throwing.
 */
package com.lanvotro.instrument.internal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.node.LayoutNode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class StringUtils {
    public static Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Removes one outer bracket pair only when both ends are brackets: "[a,b]" becomes "a,b", "[]"
     * becomes "", and "[" or "[a" come back unchanged; null passes through.
     */
    public static String stripBrackets(String txt) {
        if (txt != null) {
            int len = txt.length();
            int endIndex = len - 1;
            if (len > 1 && txt.charAt(0) == '[' && txt.charAt(endIndex) == ']') {
                txt = txt.substring(1, endIndex);
            }
        }
        return txt;
    }

    /**
     * Maps num from the range 0..max onto 0..destmax, e.g. num 50, max 200, destmax 100 gives 25;
     * a max of 0 yields Infinity or NaN under double arithmetic.
     */
    public static double scaleProportion(double num, double max, double destmax) {
        return  destmax / max * num;
    }

    /**
     * Returns a float in [0, 100), since nextFloat is in [0, 1).
     */
    public static float randomPercent() {
        return 0+new SecureRandom().nextFloat() * (100-0);
    }

    /**
     * Stops at the first hit; with exact it compares whole strings, otherwise substrings, and an
     * empty checks list gives false.
     */
    private static boolean matchesAny(String target, boolean exact, String... checks) {
        boolean matched = false;
        for (String check : checks) {
            matched = exact ? target.equals(check) : target.contains(check);
            if (matched) {
                break;
            }
        }
        return matched;
    }

    public static boolean containsAny(String target, String... checks) {
        return matchesAny(target, false, checks);
    }

    public static boolean equalsAny(String target, String... checks) {
        return matchesAny(target, true, checks);
    }

    public static boolean isQuantumObject(Object cls) {
        return cls != null && cls.getClass().getName().contains("quantum");
    }

    /**
     * Yields the 32 hex digits of a random UUID with the dashes removed.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Save string
     * @param name Name of file
     * @param data Data
     */
    public static void saveFile(String name, String data) {
        // The Context is read from ConfigStore at call time, so a null Context makes the later
        // write a no-op.
        Context context = ConfigStore.getInstance().getContext();
        if (TaskExecutor.shouldRunAsync()) {
            // offload blocking i/o task
            TaskExecutor.execute(new FileWriteTask(name, data, context));
        } else {
            writeFile(name, data, false, context);
        }
    }

    /**
     * Replace every word with asterisks, keeping the separators
     * @param text Text to mask
     * @return masked text, or empty if blank
     */
    public static String maskText(String text) {
        // Blank or null input returns "" rather than a mask; only spaces and newlines count as
        // separators, so "ab cd\ne" becomes "** **\n*".
        if (text != null && text.trim().length() != 0) {
            String[] words = text.split("[ \n]");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                // builder.length() equals the index in text of the separator after the previous
                // word, because each mask has exactly its word's length.
                if (i > 0) {
                    // keep the original separator
                    builder.append(text.charAt(builder.length()));
                }
                char[] mask = new char[words[i].length()];
                Arrays.fill(mask, '*');
                builder.append(new String(mask));
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Produces zlib-wrapped data at maximum compression from the UTF-8 bytes; on an IOException
     * the empty array is returned.
     */
    public static byte[] deflate(String s) {
        byte[] output = {};
        try {
            byte[] data = s.getBytes("UTF-8");
            ByteArrayOutputStream byteData = new ByteArrayOutputStream();
            Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
            DeflaterOutputStream zipStream = new DeflaterOutputStream(byteData, compressor);
            zipStream.write(data);
            zipStream.close();
            // Closing the stream does not release a Deflater that was passed in, so its native
            // memory is freed here.
            compressor.end();
            output = byteData.toByteArray();
        } catch (IOException e) {
            // ignore
        }
        return output;
    }

    /**
     * Splits on a literal dot, so "1.2.3" gives [1,2,3]; if a part fails to parse, the
     * already-sized array is returned with the remaining slots at 0, e.g. "1.x" gives [1,0].
     */
    public static int[] parseVersion(String version) {
        int[] ver = {};
        if (version == null || version.trim().length() == 0) { return ver; }
        try {
            final String[] parts = version.split(Pattern.quote("."));
            ver = new int[parts.length];
            for (int i=0; i<parts.length; i++) {
                ver[i] = Integer.parseInt(parts[i]);
            }
        } catch (Exception e) {
            // could not parse
        }
        return ver;
    }

    /**
     * Divides by the density scale densityDpi/160 and truncates; at 480 dpi the scale is 3, so 300
     * px becomes 100 dp.
     */
    public static int pxToDp(double num) {
        return (int) (num / (Resources.getSystem().getDisplayMetrics().densityDpi / 160d));
    }

    public static int pxToDpWithDensity(double num, int density) {
        return (int) (num / ((double)density / 160d));
    }

    public static double dpToPx(double num) {
        return (Resources.getSystem().getDisplayMetrics().densityDpi / 160d) * num;
    }

    public static float spToPx(float num) {
        return num * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static boolean isPositiveFloat(Object obj) {
        if (obj instanceof Float) {
            final float va = (Float)obj;
            return !Float.isNaN(va) && !Float.isInfinite(va) && va > 0;
        }
        return false;
    }

    /**
     * Inverse of the dp-to-px scale: 480 dpi gives 160/480 ≈ 0.333.
     */
    public static float getDensityInverse() {
        // screen density multiplier
        return 160f / (float)Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Every '!' anywhere in the joined URL is removed, not just in the host.
     */
    public static String buildHttpsUrl(String host, String path) {
        return ("https://" + host + "/" + path).replace("!", "");
    }

    public static String buildAppUrl(String path) {
        return buildHttpsUrl(ConfigStore.getInstance().getAppDeviceInfo().getSafeAppName(), path);
    }

    public static Pattern compilePattern(String regex) {
        Pattern result = null;
        try {
            // Always case-insensitive; an invalid regex gives null, which matchesPattern treats as
            // no match.
            result = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static boolean matchesPattern(String value, Pattern pattern) {
        try {
            // Uses find, so a match anywhere in value is enough; any exception, such as a null
            // value, yields false.
            return pattern != null && pattern.matcher(value).find();
        } catch (Exception e){
            // ignore
        }
        return false;
    }

    public static boolean matchesRegex(String text, String regex) {
        return matchesPattern(text, compilePattern(regex));
    }

    /**
     * Each regex is compiled again on every call; a null collection or invalid entries give false.
     */
    public static boolean matchesAnyRegex(String value, Collection<String> regexes) {
        if (regexes != null) {
            for (String regex : regexes) {
                if (matchesPattern(value, compilePattern(regex))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty or null text hashes to 0; overflow wraps silently under int arithmetic.
     */
    public static int hashText(CharSequence text) {
        int textHash = 0;
        if (text != null && text.length() != 0) {
            // cheap hash over the first 10 characters and the last one, scaled by the length
            String formatted = text.toString();
            // With Flags.lowerCase set, case differences do not change the hash.
            if (Flags.lowerCase) {
                formatted = formatted.toLowerCase();
            }
            int seed = 7;
            int prime = 31;
            int textLength = formatted.length();
            int charScan = Math.min(textLength, 10);
            int hash = seed;
            // For "ab": 7*31+97 = 314, then 314*31+98 = 9832, and length 2 gives 19664.
            for (int i=0; i<charScan; i++) {
                hash = hash * prime + formatted.charAt(i);
            }
            // Only texts longer than 10 characters also mix in their last character, so texts
            // sharing the first 10 characters and the last one collide unless lengths differ.
            if (textLength > 10) {
                hash = hash * prime + formatted.charAt(textLength-1);
            }
            textHash = textLength * hash;
        }
        return textHash;
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity is found; a plain non-wrapper Context
     * ends the loop with null.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Writes the platform-default-charset bytes of data into the app's private files directory; a
     * null Context does nothing and failures are swallowed.
     */
    public static void writeFile(String name, String data, boolean append, Context context) {
        FileOutputStream outputStream = null;
        if (context !=null) {
            try {
                // MODE_PRIVATE replaces the file's contents, MODE_APPEND adds to the end.
                outputStream = context.openFileOutput(name, append ? Context.MODE_APPEND : Context.MODE_PRIVATE);
                outputStream.write(data.getBytes());
                outputStream.close();
            } catch (Exception e) {
                // ignore
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
    }

    public static boolean fileExists(String name, Context context) {
        return context != null && new File(context.getFilesDir(), name).exists();
    }

    public static void clearLists(List<?>... lists) {
        for (List<?> list : lists){
            if(list != null) {
                list.clear();
            }
        }
    }

    /**
     * The callback runs on the executor's thread, not the caller's; a null callback still performs
     * the check.
     */
    public static void checkFileAsync(String name, Context context, final Listener<Boolean> callback) {
        TaskExecutor.execute(() -> {
            boolean result = fileExists(name, context);
            if (callback != null) {
                callback.onEvent(result);
            }
        });
    }

    /**
     * True when all four edges hold the same value, e.g. (0,0,0,0) or (5,5,5,5).
     */
    public static boolean isZeroRect(Rect rect) {
        return rect != null && rect.right == rect.top && rect.top == rect.left && rect.left == rect.bottom;
    }

    /**
     * True only when none of the four edges is 0, judged by their product.
     */
    public static boolean hasNonZeroBounds(Rect rect) {
        return rect != null && (rect.top * rect.right * rect.bottom * rect.left) != 0;
    }

    /**
     * A null Context skips the work; otherwise deletion runs inline unless
     * TaskExecutor.shouldRunAsync() says to offload it.
     */
    public static void deleteFileAsync(String name, Context context) {
        if (context != null) {
            if (TaskExecutor.shouldRunAsync()) {
                TaskExecutor.execute(() -> deleteFile(name, context));
            } else {
                deleteFile(name, context);
            }
        }
    }
    public static void saveFileNow(String name, String data, Context context) {
        writeFile(name, data, false, context);
    }

    /**
     * Same dispatch as saveFile, but with the caller's Context instead of the ConfigStore one.
     */
    public static void writeFileAsync(String name, String data, Context context) {
        if (TaskExecutor.shouldRunAsync()) {
            TaskExecutor.execute(new FileWriteTask(name, data, context));
        } else {
            writeFile(name, data, false, context);
        }
    }

    /**
     * Writes to filesDir/folder/filename, replacing the file; a null ConfigStore Context does
     * nothing.
     */
    public static void writeToFilesDir(String filename, String folder, String data) {
        Context context = ConfigStore.getInstance().getContext();
        if (context != null) {
            FileOutputStream outputStream = null;
            try {
                final String dirPath = context.getFilesDir() + "/" + folder;
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level, so folder must name a single
                    // level or one whose parents already exist.
                    dir.mkdir();
                }
                File file = new File(dirPath + "/" + filename);
                outputStream = new FileOutputStream(file);
                outputStream.write(data.getBytes());
                outputStream.close();
            } catch (Exception e) {
                // ignore
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
    }

    public static void deleteFile(String name, Context context) {
        try {
            if (context != null) {
                context.deleteFile(name);
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Reads in chunks of byteSize bytes and decodes the whole result as UTF-8; the stream is
     * closed in every case, and "" comes back on failure.
     */
    public static String readStream(InputStream inputStream, int byteSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[byteSize];
            int bytesRead;
            while((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return outputStream.toString("UTF-8");
        } catch (Exception ex) {
            // ignore
        } finally {
            try {
                inputStream.close();
            } catch (Exception ignore) {
                // ignore
            }
        }
        return "";
    }

    /**
     * Replaces the text of each capture group in every match with replacement, leaving the rest of
     * the match intact; on any exception the original text is returned.
     */
    public static String replaceAllGroups(Pattern pattern, String text, String replacement) {
        try {
            Matcher tagSearch = pattern.matcher(text);
            StringBuilder buf = null;
            int offset = 0;
            while (tagSearch.find()) {
                int min = 1;
                int max = tagSearch.groupCount();
                // A pattern without groups has its whole match (group 0) replaced instead.
                if (max == 0) {
                    min = 0;
                }
                // insert replacement only for subexpressions
                for (int i=min; i<=max; i++) {
                    final int start = tagSearch.start(i);
                    final int end = tagSearch.end(i);
                    // Groups that did not take part in the match report -1 and are skipped.
                    if (start < 0 || end < 0) {
                        continue;
                    }
                    if (buf == null) {
                        buf = new StringBuilder(text);
                    }
                    buf.replace(start + offset, end + offset, replacement);
                    // keep track of how our replacements affect the length
                    offset += replacement.length() - (end - start);
                }
            }
            if (buf != null) {
                text = buf.toString();
            }
        } catch (Exception ignore) {
            // ignore
        }
        return text;
    }

    /**
     * Joins lines with their terminators removed, so "a\nb" reads back as "ab"; a read failure
     * gives "".
     */
    public static String readFileText(File file) {
        BufferedReader reader = null;
        StringBuilder builder;
        String line;
        try {
            reader = new BufferedReader(new FileReader(file));
            builder = new StringBuilder();
            while((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            // ignore
        } finally{
            try {
                if (reader != null){
                    reader.close();
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
        return "";
    }

    /**
     * A blank name or null Context gives "" without touching the filesystem.
     */
    public static String readFileFromContext(String name, Context context) {
        try {
            return name != null && name.trim().length()!=0 && context !=null
                            ? readFileText(context.getFileStreamPath(name)) : "";
        } catch (Exception e) {
            // ignore
        }
        return "";
    }


    public static String readFileByName(String name) {
        return readFileFromContext(name, ConfigStore.getInstance().getContext());
    }

    /**
     * Start index of the first match, or -1 when none; p and val must be non-null.
     */
    public static int indexOfPattern(Pattern p, String val) {
        Matcher m = p.matcher(val);
        if (m.find()) {
            return m.start();
        }
        return -1;
    }

    /**
     * Picks a label by falling through sources in order: resource entry name, content description,
     * slider label, then SessionRecorder's label, each used only while the previous ones left it
     * blank.
     */
    public static String getViewName(View view) {
        String resourceName = "";
        if (view !=null) {
            try {
                try {
                    if (view.getId() !=View.NO_ID) {
                        Resources res = view.getResources();
                        if (res !=null) {
                            // When Flags.skipNumericIds is set, entry names that parse as numbers,
                            // such as "123", are dropped so later sources are tried.
                            String id = res.getResourceEntryName(view.getId());
                            // skip numeric names
                            if (!Flags.skipNumericIds
                                    || id == null
                                    || id.trim().isEmpty()
                                    || !isDouble(id)) {
                                resourceName = id;
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                // A content description is used only with Flags.useContentDescription set and when
                // the startup starter does not exclude the view.
                if (Flags.useContentDescription
                        && (resourceName == null || resourceName.trim().length() == 0)) {
                    final CharSequence desc = view.getContentDescription();
                    if (desc != null && desc.length() > 0 && !ConfigStore.getInstance().getStartupStarter().isExcluded(view)) {
                        resourceName = desc.toString();
                    }
                }
                // The slider label is consulted only when Flags.useSliderLabel is set and the view
                // counts as an input view.
                if (Flags.useSliderLabel && (resourceName == null || resourceName.trim().length() == 0) && ViewTypes.isInputView(view)) {
                    resourceName = SliderTracker.getLabel(view);
                }
                if (resourceName == null || resourceName.trim().length() == 0) {
                    resourceName = SessionRecorder.getViewLabel(view);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return resourceName;
    }

    /**
     * Any format Double.parseDouble accepts counts, including "NaN" and "1e3".
     */
    public static boolean isDouble(String s) {
        try {
            Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static View getFirstChild(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            if (parent.getChildCount() > 0) {
                return parent.getChildAt(0);
            }
        }
        return null;
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; any Throwable, including a missing androidx class,
     * yields false.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean has = false;
        try {
            has = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
        } catch (Throwable ignore) {
            // ignore
        }
        return has;
    }

    /**
     * Defaults to true: no Context, no ACCESS_NETWORK_STATE permission, no active network or any
     * error all report Wi-Fi; only a known active network decides otherwise.
     */
    public static boolean isOnWifi() {
        boolean onWifi = true;
        try {
            Context context = ConfigStore.getInstance().getContext();
            if (context != null && hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // deprecated
                NetworkInfo info = connManager != null ? connManager.getActiveNetworkInfo() : null;
                // without network info, assume ok
                if (info != null) {
                    onWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Throwable ignore) {
            // assume ok
        }
        return onWifi;
    }

    /**
     * Check if something is selected
     * @param view View
     * @return if selected
     */
    public static boolean isSelected(View view) {
        // Reads the drawable state array, so the result reflects state_selected as the view
        // currently draws it; a null view gives false.
        boolean selected = false;
        int[] states = view != null ? view.getDrawableState() : null;
        if (states != null) {
            for (int state : states) {
                if (state == android.R.attr.state_selected) {
                    selected = true;
                    break;
                }
            }
        }
        return selected;
    }

    public static boolean isInteger(String val) {
        try {
            Integer.parseInt(val);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Walks up the hierarchy checking isVisible at each level; a view with no parent counts as
     * detached and gives false.
     */
    public static boolean isFullyVisible(View view) {
        while (view != null) {
            if (!isVisible(view)) {
                return false;
            }
            if (view.getParent() == null) {
                return false;
            } else if (view.getParent() instanceof View) {
                view = (View) view.getParent();
            } else {
                // Reaching a ViewParent that is not a View means the top of the view tree, so
                // every level checked was visible.
                return true;
            }
        }
        return true;
    }

    /**
     * Returns the topmost View ancestor, or the view itself if its parent is not a View; null
     * stays null.
     */
    public static View getRootView(View view) {
        if (view !=null) {
            while (view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
        }
        return view;
    }

    /**
     * A null view hashes to -1.
     */
    public static int getRootViewHash(View view) {
        final View root = getRootView(view);
        return root != null ? root.hashCode() : -1;
    }

    /**
     * Requires VISIBLE, nonzero alpha and a laid-out nonzero size; a view not yet measured counts
     * as invisible.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0 && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Returns -1 unless the parent is a ViewGroup that itself has a parent, so children of the
     * top-level group give -1.
     */
    public static int indexInParent(View view) {
        int index = -1;
        final ViewParent parent = view != null ? view.getParent() : null;
        if (parent != null && parent instanceof ViewGroup && parent.getParent() !=null) {
            index = ((ViewGroup) parent).indexOfChild(view);
        }
        return index;
    }

    public static int getVerticalMargin(View view) {
        return getMargin(view, true);
    }

    public static int getHorizontalMargin(View view) {
        return getMargin(view, false);
    }

    /**
     * Identifies React Native views by package name in the class name.
     */
    public static boolean isReactView(Object cls) {
        return cls instanceof View && cls.getClass().getName().contains("com.facebook.react");
    }

    /**
     * Check composition hierarchy for compose nodes
     * @param cls View or LayoutNode to start from
     * @param indexPath Tree/View path
     * @return cursor view
     */
    public static Object findNode(Object cls, int[] indexPath) {
        // Views take the View path walk; LayoutNodes are walked only when Compose is both
        // supported and enabled, and anything else gives null.
        if (cls instanceof View) {
            return findViewByPath((View) cls, indexPath);
        }
        if (ViewTypes.composeSupported && cls instanceof LayoutNode && ViewTypes.composeEnabled) {
            LayoutNode cursor = (LayoutNode)cls;
            // climb the tree until we encounter a not-a-view-group,
            // or we run out of parents
            if (indexPath != null && indexPath.length > 0) {
                for (int index : indexPath) {
                    // A negative entry climbs that many parents, e.g. -2 climbs two; a missing
                    // parent ends the walk with null.
                    if (index < 0) {
                        // subtract the index value to move up the hierarchy
                        for (int i = 0; index != i; i--) {
                            // does the node have a parent?
                            LayoutNode parent = cursor == null ? null : (LayoutNode)ReflectionUtils.invokeMatchingMethod(cursor, "getParent");
                            if (cursor != null && parent != null) {
                                cursor = parent;
                            } else {
                                cursor = null;
                                break;
                            }
                        }
                    } else {
                        // Children are taken in z-order; an index beyond the list gives null,
                        // while an empty child list leaves the cursor where it is.
                        java.util.List<LayoutNode> arr = cursor.getZSortedChildren().asMutableList();
                        if (arr.size() > 0) {
                            cursor = index < arr.size() ? (LayoutNode) arr.get(index) : null;
                        }
                    }
                    if (cursor == null) {
                        break;
                    } // an invalid view object was found
                }
            } else {
                // if there is no path, return target
                cursor = (LayoutNode) cls;
            }
            // A path that resolves back to the start node, including an empty path, gives null.
            return cursor != cls ? cursor : null;
        }
        return null;
    }

    /**
     * Utility to resolve view from path
     * @param view Source view
     * @param indexPath ID path of view
     * @return View
     */
    public static View findViewByPath(View view, int[] indexPath) {
        // Entries are applied in order: negative values climb that many parents, non-negative
        // values pick that child, so {-1, 2} reaches the parent's third child.
        View cursor = view;
        // climb the tree until we encounter a not-a-view-group,
        // or we run out of parents
        if (indexPath != null && indexPath.length > 0) {
            for (int index : indexPath) {
                if (index < 0) {
                    // subtract the index value to move up the hierarchy
                    for (int i = 0; index != i; i--) {
                        // is the node a view?
                        Object parent = cursor == null ? null : cursor.getParent();
                        if (cursor != null && parent instanceof View) {
                            cursor = (View) parent;
                        } else {
                            cursor = null;
                            break;
                        }
                    }
                } else {
                    // descend the child tree
                    if (cursor instanceof ViewGroup) {
                        // getChildAt returns null for an out-of-range index, which ends the walk;
                        // a cursor that is not a ViewGroup stays put.
                        cursor = ((ViewGroup) cursor).getChildAt(index);
                    }
                }
                if (cursor == null) {
                    break;
                } // an invalid view object was found
            }
        } else {
            // if there is no path, return target
            cursor = view;
        }
        // Landing back on the start view, including an empty path, gives null.
        return cursor != view ? cursor : null;
    }

    /**
     * Opaque colors produce "rgb(r,g,b)"; any other alpha produces "rgba(r,g,b,a)" with a from 0
     * to 1.
     */
    public static String colorToRgbString(int color) {
        final int alpha = Color.alpha(color);
        StringBuilder sb = new StringBuilder(20);
        // shortcut for no alpha or 100% alpha
        if (alpha != 255) {
            sb.append("rgba(");
        } else {
            sb.append("rgb(");
        }
        sb.append(Color.red(color));
        sb.append(",");
        sb.append(Color.green(color));
        sb.append(",");
        sb.append(Color.blue(color));
        if (alpha != 255) {
            sb.append(",");
            // Truncates to whole percent before dividing: alpha 128 gives 128/2.55 ≈ 50.2, then
            // 50, then 0.5.
            int intAlpha = (int)((float)alpha / 2.55);
            sb.append((float)(intAlpha)/100);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Sums top and bottom or left and right margins; layout params without margins, or none, give
     * 0.
     */
    private static int getMargin(View view, boolean vertical) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return vertical ? ((ViewGroup.MarginLayoutParams) params).bottomMargin + ((ViewGroup.MarginLayoutParams) params).topMargin
                    : ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }
        return 0;
    }

    /**
     * Returns the last group of the first case-insensitive match, or the whole match when the
     * pattern has no groups; no match or an invalid pattern gives "".
     */
    public static String findLastGroup(String data, String keyword) {
        try {
            Matcher m = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(data);
            if (m.find()) {
                return m.group(m.groupCount());
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    /**
     * Collects groups 1..n of the first match only, in order; groups that did not match are added
     * as null.
     */
    public static List<String> findGroups(String data, String pattern) {
        List<String> groups = new ArrayList<>();
        try {
            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(data);
            if (m.find()) {
                for (int i = 1; i <= m.groupCount(); i++) {
                    groups.add(m.group(i));
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return groups;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Returns true on the first null or whitespace-only value; no arguments give false.
     */
    public static boolean hasBlank(String... values) {
        for (String value : values) {
            if (isBlank(value)) {
                return true;
            }
        }
        return false;
    }
}
