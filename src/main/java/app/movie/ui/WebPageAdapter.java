/*
 * Shows one WebView page per entry in urls, each WebView filling its parent and configured by
 * WebViewConfigurator when it is created. Binding loads the URL at that position, so a recycled
 * view loads its new URL from scratch.
 */
package app.movie.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageAdapter extends RecyclerView.Adapter<MovieViewHolder> {
    /**
     * Item count reads this list's size on every call, so changes to the list need a notify call
     * before they show.
     */
    public final List<String> urls;

    public WebPageAdapter(List<String> list) {
        this.urls = list;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        WebView webView;
        View itemView = holder.itemView;
        if (itemView instanceof WebView) {
            webView = (WebView) itemView;
        } else {
            webView = null;
        }
        if (webView != null) {
            webView.loadUrl(this.urls.get(position));
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The configurator gets the parent so it can read the context it needs for the user agent.
        WebViewConfigurator webViewConfigurator = new WebViewConfigurator(parent);
        WebView webView = new WebView(parent.getContext());
        webView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewConfigurator.invoke(webView);
        return new MovieViewHolder(webView);
    }
}
