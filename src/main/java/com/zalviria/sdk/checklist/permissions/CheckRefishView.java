/*
 * Shows the message that asks the user to grant permissions again. It stacks a bold 18 sp title
 * and a 16 sp message in a centred white vertical layout, both coloured from the ColorTheme. Two
 * boolean flags, fixed at construction, decide whether the audio, video or combined texts from
 * PermissionStrings are shown.
 */
package com.zalviria.sdk.checklist.permissions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

public class CheckRefishView extends LinearLayout {
   private TextView titleView;
   private TextView messageView;

   private PermissionStrings config;
   private ColorTheme templateContext;
   /**
    * PermissionsCheckStep fills this with whether the microphone is enabled in the config and
    * currently denied. The next field holds the same information for the camera.
    */
   private final boolean microGranted;
   private final boolean cameraGranted;

   /**
    * Permissions requester (refish) view.
    *
    * @param context for view
    * @param config with text
    * @param templateContext with colours
    * @param microGranted whether the microphone message applies
    * @param cameraGranted whether the camera message applies
    */
   public CheckRefishView(Context context, PermissionStrings config, ColorTheme templateContext, boolean microGranted,
         boolean cameraGranted) {
      super(context);

      this.config = config;
      this.templateContext = templateContext;
      this.microGranted = microGranted;
      this.cameraGranted = cameraGranted;

      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setOrientation(VERTICAL);
      setGravity(Gravity.CENTER);
      setBackgroundColor(Color.WHITE);

      titleView = new TextView(context);
      titleView.setTextSize(18);
      titleView.setTextColor(this.templateContext.getTextColor());
      titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
      titleView.setGravity(Gravity.CENTER_HORIZONTAL);

      // Only the title gets layout params, with a 20 dp bottom margin that separates it from the
      // message; the message uses the layout's default params.
      LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      lp.setMargins(0, 0, 0, DimensionsKt2.dpToPx(20));

      addView(titleView, lp);

      messageView = new TextView(context);
      messageView.setTextSize(16);
      messageView.setTextColor(this.templateContext.getTextColor());
      messageView.setGravity(Gravity.CENTER_HORIZONTAL);

      addView(messageView);

      // Fixed IDs: 400 for the container, 401 for the title and 402 for the message.
      setId(400);
      titleView.setId(401);
      messageView.setId(402);

      refreshText();
   }

   /**
    * Updates the text for the template.
    */
   public void refreshText() {
      // If only the first flag is set, the audio texts are shown; if only the second is set, the
      // video texts are shown. If both or neither are set, the code falls through to the combined
      // texts.
      if (microGranted && !cameraGranted) {
         titleView.setText(config.getAudioErrorDescription());
         messageView.setText(config.getAudioErrorSecondary());
      } else if (!microGranted && cameraGranted) {
         titleView.setText(config.getVideoErrorDescription());
         messageView.setText(config.getVideoErrorSecondary());
      } else {
         titleView.setText(config.getBothErrorDescription());
         messageView.setText(config.getBothErrorSecondary());
      }
   }
}
