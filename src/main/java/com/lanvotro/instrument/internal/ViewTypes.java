package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.runtime.IntState;
import androidx.compose.ui.node.LayoutNode;

/**
 * Recognises the kinds of views and nodes the capture treats apart. Classes of optional
 * toolkits (Compose, React Native, Flutter, Material, Glide, Coil) are matched by name along the
 * class hierarchy, so none of them has to be present.
 */
public final class ViewTypes {
    public static volatile boolean composeSupported = classExists("androidx.compose.ui.node.LayoutNode");
    public static volatile boolean composeEnabled = composeSupported;
    public static volatile boolean composeTraversal = composeSupported;
    public static volatile boolean reactNativePresent = classExists("com.facebook.react.ReactRootView");
    public static volatile boolean reactNativeDefault = reactNativePresent;
    public static volatile boolean bridgeEnabled = reactNativePresent;
    /** Cleared once reading an inset drawable has failed, so it is not tried again. */
    public static volatile boolean insetSupported = true;

    private ViewTypes() {
    }

    /** Looks again for the optional toolkits, once the configuration is loaded. */
    public static void init() {
        composeSupported = classExists("androidx.compose.ui.node.LayoutNode");
        composeEnabled = composeSupported;
        composeTraversal = composeSupported;
        reactNativePresent = classExists("com.facebook.react.ReactRootView");
        reactNativeDefault = reactNativePresent;
        bridgeEnabled = reactNativePresent && Flags.reactNative;
    }

    public static boolean isScreenRecordingEnabled() {
        return Flags.recorderEnabled;
    }

    public static boolean isComposeNode(Object node) {
        return composeSupported && node instanceof LayoutNode;
    }

    public static boolean isComposeView(View view) {
        return composeSupported && isA(view, "androidx.compose.ui.platform.AndroidComposeView");
    }

    public static boolean isComposeWrapper(View view) {
        return composeSupported && isA(view, "androidx.compose.ui.platform.AbstractComposeView");
    }

    public static boolean isComposeActivity(Activity activity) {
        return composeSupported && isA(activity, "androidx.activity.ComponentActivity")
                && isA(activity, "androidx.fragment.app.FragmentActivity");
    }

    public static boolean isIntState(Object value) {
        return value instanceof IntState;
    }

    public static boolean isRecyclerView(View view) {
        return isA(view, "androidx.recyclerview.widget.RecyclerView");
    }

    /** Rows of lists and recycled containers, whose views move between positions. */
    public static boolean isListItem(View parent) {
        return parent instanceof AbsListView || isRecyclerView(parent);
    }

    /** Parents that place their children themselves, so a child's position is read from it. */
    public static boolean isLayoutParent(View parent) {
        return isRecyclerView(parent) || isA(parent, "androidx.viewpager.widget.ViewPager")
                || isA(parent, "androidx.viewpager2.widget.ViewPager2");
    }

    public static boolean isInputContainer(View view) {
        return isA(view, "com.google.android.material.textfield.TextInputLayout");
    }

    public static boolean isInputView(View view) {
        return view instanceof EditText || isSlider(view) || view instanceof CheckBox || isSwitch(view);
    }

    public static boolean isEditText(View view) {
        return view instanceof EditText;
    }

    public static boolean isEditable(View view) {
        return view instanceof EditText || (view instanceof TextView && ((TextView) view).isTextSelectable()
                && ((TextView) view).getText() instanceof android.text.Editable);
    }

    public static boolean isSlider(View view) {
        return view instanceof SeekBar || isA(view, "com.google.android.material.slider.Slider");
    }

    public static boolean isSwitch(View view) {
        return view instanceof Switch || isSwitchCompat(view);
    }

    public static boolean isSwitchCompat(View view) {
        return isA(view, "androidx.appcompat.widget.SwitchCompat");
    }

    /** AppCompat switches, whose thumb drawable tells their state; a framework Switch is not one. */
    public static boolean isThumbView(View view) {
        return isSwitchCompat(view);
    }

    public static boolean isCheckBox(View view) {
        return view instanceof CheckBox;
    }

    public static boolean isMaterialButton(View view) {
        return isA(view, "com.google.android.material.button.MaterialButton");
    }

    /** Text fields whose compound drawables add padding before the text. */
    public static boolean hasCompoundPadding(TextView view) {
        return view instanceof EditText || isA(view, "com.google.android.material.textfield.TextInputEditText");
    }

    public static boolean isAlertDialog(View view) {
        return isA(view, "androidx.appcompat.widget.AlertDialogLayout");
    }

    public static boolean isFlutterView(View view) {
        return isA(view, "io.flutter.embedding.android.FlutterView");
    }

    /** Views whose own tracking handles their touches, so the generic path leaves them. */
    public static boolean isSelfTrackedView(View view) {
        return view instanceof WebView || isFlutterView(view);
    }

    public static boolean isLoadingView(View view) {
        return view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate();
    }

    public static boolean isReactClassName(String simpleName) {
        return simpleName != null && simpleName.startsWith("React");
    }

    /** Views drawn by hardware surfaces or players, which are captured as a bitmap instead. */
    public static boolean isExcludedClass(String simpleName) {
        return simpleName != null && (simpleName.endsWith("SurfaceView") || simpleName.endsWith("TextureView")
                || simpleName.equals("MapView") || simpleName.equals("VideoView") || simpleName.equals("PlayerView"));
    }

    /** Whether a view of this class can hold its own bitmap; hardware surfaces cannot. */
    public static boolean isSupported(String simpleName) {
        return simpleName != null && !simpleName.endsWith("SurfaceView") && !simpleName.endsWith("TextureView");
    }

    public static boolean isGlideModifier(Object modifier) {
        return modifier != null && modifier.getClass().getName().startsWith("com.bumptech.glide");
    }

    public static boolean isGlideNode(Object node) {
        return node != null && node.getClass().getSimpleName().equals("GlideNode");
    }

    public static boolean isGlideLoading(Object state) {
        return state != null && state.getClass().getSimpleName().equals("Loading");
    }

    public static boolean isGlideSuccess(Object state) {
        return state != null && state.getClass().getSimpleName().equals("Success");
    }

    public static boolean isCoilLoading(Object state) {
        return state != null && state.getClass().getSimpleName().equals("Loading");
    }

    private static boolean isA(Object object, String className) {
        for (Class<?> type = object == null ? null : object.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    private static boolean classExists(String className) {
        try {
            Class.forName(className, false, ViewTypes.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
