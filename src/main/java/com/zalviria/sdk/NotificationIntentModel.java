/*
 * Holds a notification's title, description and icon number. The class exposes only getters, and
 * equality covers all three fields. The five-argument constructor puts an empty text or a zero
 * icon in place of each argument whose bit is set in the mask. The no-argument constructor gets
 * its defaults this way.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationIntentModel {
    private String title;
    private String description;
    private int icon;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public NotificationIntentModel(String title, String description, int icon) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public NotificationIntentModel(String title, String description, int icon, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : description, (defaultsMask & 4) != 0 ? 0 : icon);
    }

    public NotificationIntentModel() {
        // Mask 7 sets all three bits, so the null title and description are replaced before the
        // non-null checks in the three-argument constructor run.
        this(null, null, 0, 7, null);
    }

    @Override
    public boolean equals(Object object) {
        // Two models are equal only when both texts match, nulls included, and the icons are the
        // same number.
        if (!(this == object || object instanceof NotificationIntentModel && Intrinsics.areEqual(this.title, ((NotificationIntentModel) object).title) && Intrinsics.areEqual(this.description, ((NotificationIntentModel) object).description) && this.icon == ((NotificationIntentModel) object).icon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.title;
        int descriptionHash = 0;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.description;
        if (text != null) {
            descriptionHash = text.hashCode();
        }
        // Combines the parts as (title*31 + description)*31 + icon, with a null text counting as
        // 0. With text hashes 1 and 2 and icon 3, the result is 33*31+3 = 1026.
        return 31 * (result += descriptionHash) + this.icon;
    }

    @Override
    public String toString() {
        return "NotificationIntentModel(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ")";
    }
}
