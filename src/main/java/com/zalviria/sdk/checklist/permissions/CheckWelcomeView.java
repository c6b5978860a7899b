package com.zalviria.sdk.checklist.permissions;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalviria.sdk.template.ColorTheme;

/**
 * Permissions check step view.
 */
public class CheckWelcomeView extends TextView {
   /**
    * Textual view.
    *
    * @param context for view
    * @param templateContext with colours
    * @param welcome with text
    */
	public CheckWelcomeView(Context context, ColorTheme templateContext, PermissionStrings welcome) {
		// The layout params are FrameLayout ones because PermissionsCheckStep places this view
		// inside a FrameLayout.
		super(context);
		this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      setTextSize(18);
      setTextColor(templateContext.getTextColor());
      setText(welcome.getWelcomeDescription());
      setTypeface(getTypeface(), Typeface.BOLD);
      setGravity(Gravity.CENTER_HORIZONTAL);
	}
}
