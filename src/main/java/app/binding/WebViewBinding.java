/*
 * Holds a web screen's root RelativeLayout and its WebView; headerTitle is passed in but not kept.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebViewBinding {

    public final RelativeLayout root;

    public final WebView webView;

    public WebViewBinding(
            RelativeLayout rootView,
            TextView headerTitle,
            WebView webView) {
        this.root = rootView;
        this.webView = webView;
    }

}
