/*
 * Parses HTML into styled text, calling the API-appropriate Html.fromHtml.
 */
package com.selberen.safehome.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML文本: text with HTML markup as styled text
 */
public class HtmlUtils {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From Android N the flag argument is required; LEGACY keeps the older one-argument
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
