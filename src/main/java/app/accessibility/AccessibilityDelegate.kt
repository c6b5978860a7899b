/*
 * Makes Android report a view's React accessibility role as its class name, for both accessibility
 * events and node info. Events read the role straight from a view tag, while node info resolves it
 * through fromViewTag.
 */
package app.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.facebook.react.uimanager.ReactAccessibilityDelegate

// Reports the React accessibility role of the view as its class name.
class AccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        // The superclass runs first, so the role value set below replaces the default class name
        // instead of being overwritten.
        super.onInitializeAccessibilityEvent(host, event)
        val accessibilityClassName = host.getTag(R.id.accessibility_class_name_tag)
        if (accessibilityClassName is ReactAccessibilityDelegate.AccessibilityRole) {
            event.className = ReactAccessibilityDelegate.AccessibilityRole.getValue(accessibilityClassName)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Without a role, the early return keeps the class name the superclass set.
        val role = ReactAccessibilityDelegate.AccessibilityRole.fromViewTag(host) ?: return
        info.className = ReactAccessibilityDelegate.AccessibilityRole.getValue(role)
    }
}
