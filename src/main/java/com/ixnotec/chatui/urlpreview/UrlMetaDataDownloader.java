package com.ixnotec.chatui.urlpreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.components.TranscriptMessageRecyclerViewAdapter2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a linked page and shows its title, description and image in a message's preview.
 */
public class UrlMetaDataDownloader {

    public void download(final Context context, final String url, final TranscriptMessageRecyclerViewAdapter2.UrlViewHolder holder,
                         final ImageDownloadListener listener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String page) {
                String title = meta(page, "og:title");
                if (title == null) {
                    title = find(page, "<title[^>]*>([^<]*)</title>");
                }
                String description = meta(page, "og:description");
                if (description == null) {
                    description = meta(page, "description");
                }
                show(holder.lblTitle, title);
                show(holder.lblDescription, description);
                if (holder.container != null) {
                    holder.container.setVisibility(View.VISIBLE);
                }
                String image = meta(page, "og:image");
                if (image == null || holder.imgIcon == null) {
                    if (listener != null) {
                        listener.onFail();
                    }
                    return;
                }
                holder.imgIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(image).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFail();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onComplete();
                        }
                        return false;
                    }
                }).into(holder.imgIcon);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                holder.hideAllViews();
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
        NuanMessaging.getInstance().getRequestQueue().add(request);
    }

    private static void show(android.widget.TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString());
    }

    private static String meta(String page, String name) {
        String quoted = Pattern.quote(name);
        String content = find(page, "<meta[^>]+(?:property|name)\\s*=\\s*[\"']" + quoted + "[\"'][^>]*content\\s*=\\s*[\"']([^\"']*)[\"']");
        return content != null ? content
                : find(page, "<meta[^>]+content\\s*=\\s*[\"']([^\"']*)[\"'][^>]*(?:property|name)\\s*=\\s*[\"']" + quoted + "[\"']");
    }

    private static String find(String page, String regex) {
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(page);
        return matcher.find() ? matcher.group(1).trim() : null;
    }
}
