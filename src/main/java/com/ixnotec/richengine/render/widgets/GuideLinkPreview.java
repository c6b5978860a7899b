/*
 * Shows link metadata (title, description and image) as a GuideCardView, with the image on the
 * left and the text on the right. The card props are built here, not read from the node. By
 * default the title is 14 with 2 lines, the text is 12 with 3 lines, and the image is 120 high.
 * Size "small" lowers these values and gives more of the width to the text. Tapping the card opens
 * the meta URL in another app, and visibility follows the engine's guard evaluation.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.LinkPreviewProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideLinkPreview extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {
    private LinkPreviewProps props;

    public GuideLinkPreview(Context context, PropsBase props) {
        super(context);
        this.props = (LinkPreviewProps) props;
        setContainerLayoutParams();


        CardProps cardProps = new CardProps();
        cardProps.setCardTitle(this.props.getMetaTitle());
        cardProps.setCardText(this.props.getMetaDescription());
        cardProps.setEngine(this.props.getEngine());
        // Copies the link's title colour into the card context under "title"; the cast expects the
        // stored value to be a String.
        cardProps.getContext().setProperty("title", (String) this.props.getContext().getProperty(LinkPreviewProps.Context.TITLE_COLOR));
        cardProps.getContext().setProperty("titleSize", 14);
        cardProps.getContext().setProperty("textSize", 12);
        cardProps.getContext().setProperty("titleMaxLine", 2);
        cardProps.getContext().setProperty("textMaxLine", 3);

        CardProps.CardImage image = cardProps.new CardImage();
        image.setPosition("left");
        image.setSource(this.props.getMetaImageSource());
        image.setSpaceAround(true);
        image.setCardProperty("height", "120");
        // The weights split the card width between image and text: the default 0.3 and 0.7 give
        // the image 30 percent, and "small" uses 0.2 and 0.8.
        float imageContainerWeight = 0.3f;
        float wordContainerWeight = 0.7f;
        // Only the exact string "small" switches sizes; null or any other value keeps the
        // defaults.
        if (this.props.getSize() != null && this.props.getSize().equals("small")) {
            cardProps.getContext().setProperty("titleSize", 12);
            cardProps.getContext().setProperty("textSize", 10);
            cardProps.getContext().setProperty("titleMaxLine", 1);
            cardProps.getContext().setProperty("textMaxLine", 2);
            imageContainerWeight = 0.2f;
            wordContainerWeight = 0.8f;
            image.setCardProperty("height", "60");
        }
        cardProps.setCardImage(image);
        GuideCardView cardView = new GuideCardView(context, cardProps);
        // These lookups need GuideCardView's layout to contain image_container and right_container
        // inside LinearLayouts, as the LayoutParams casts require.
        View imageContainerLayout = cardView.findViewById(R.id.image_container);
        LinearLayout.LayoutParams imageContainerLayoutParam = (LinearLayout.LayoutParams) imageContainerLayout.getLayoutParams();
        // The weights are set after the card is built, replacing whatever the card layout
        // assigned.
        imageContainerLayoutParam.weight = imageContainerWeight;
        View wordContainerLayout = cardView.findViewById(R.id.right_container);
        LinearLayout.LayoutParams wordContainerLayoutParam = (LinearLayout.LayoutParams) wordContainerLayout.getLayoutParams();
        wordContainerLayoutParam.weight = wordContainerWeight;


        addView(cardView);
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click opens the meta URL with an ACTION_VIEW intent; a missing URL or one that
                // no activity can handle is ignored.
                String metaUrl = GuideLinkPreview.this.props.getMetaUrl();
                if (metaUrl == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(metaUrl));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
            }
        });
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * To set visibility state to the node, this method can be used.
     *
     * @param state - new state to apply to the node.
     */
    public void setVisibilityState(boolean state) {
        // Unlike GuideInputView, this does not write the state back to the props.
        setVisibility((state) ? View.VISIBLE : View.GONE);
    }

    /**
     * This function used to check if the visibility condition existed or true. Based on this result we apply it on the view.
     *
     * @param guard - Condition expression.
     */
    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, props.getEngine());
    }

    @Override
    public void onVisibilityChange() {
        // The guard is evaluated with the preview's engine, and a false result hides the view with
        // GONE.
        boolean newStatus = checkCondition(props.getVisible().getGuard());
        setVisibilityState(newStatus);
    }

    /**
     * Set the container layout param.
     */
    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(linLayoutParam);
    }
}
