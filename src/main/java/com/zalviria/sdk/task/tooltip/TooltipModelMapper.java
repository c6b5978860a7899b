/*
 * Overwrites every field of a caller-owned model from the ResourceManager's current resources and
 * the DeviceUtils status bar height; both fields must be set beforehand, by injection or directly
 * as TooltipView does.
 */
package com.zalviria.sdk.task.tooltip;

import com.zalviria.sdk.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.ListUtils;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.ResourceModel;

/**
 * Populates the model with info needed by the tooltip
 */
public final class TooltipModelMapper {
    public ResourceManager resourceManager;
    public DeviceUtils deviceUtils;

    public final void populateModel(TooltipModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        ResourceManager resourceManager = this.resourceManager;
        if (resourceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
        }
        ResourceModel resourcesModel = resourceManager.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resourcesModel, "resourcesModel");
        String title = resourcesModel.getTooltipTitle();
        // A missing title becomes an empty string, since setTitle rejects null.
        model.setTitle(title == null ? "" : title);
        // Always exactly two entries, bullet 1 then bullet 2, passed through without a null check.
        model.setBulletList(ListUtils.listOf(new String[]{resourcesModel.getTooltipBullet1(), resourcesModel.getTooltipBullet2()}));
        model.setBulletAccentColor(resourcesModel.getSkinColor());
        model.setChatHeadsImage(resourcesModel.getArrowBitmap());
        DeviceUtils deviceUtils = this.deviceUtils;
        // This check comes after the first four fields are written, so a missing DeviceUtils
        // leaves the model partly refilled.
        if (deviceUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        model.setStatusBarHeight(deviceUtils.getStatusBarHeight());
    }
}
