/*
 * Exposes the privacy policy screen's views: the download and print cards, the root frame, the web
 * view, the progress bar and the toolbar. The root frame is a public field here, so the subclass
 * reads it from this class instead of keeping its own root reference. The constructor assigns each
 * stored view from the parameter in the matching position.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    
    @NonNull
    public final CardView btnDownload;
    @NonNull
    public final CardView btnPrint;
    /**
     * Receives the layout's root view, which the subclass passes from slot 0 of its bindings
     * array.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final WebView privacyWebView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView btnDownload, CardView btnPrint, FrameLayout rootLayout,
                                  LinearLayout imgTemp, FrameLayout llAds, WebView privacyWebView,
                                  ProgressBar progress, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnPrint = btnPrint;
        this.rootLayout = rootLayout;
        this.privacyWebView = privacyWebView;
        // The progress parameter is stored under the name progressBar.
        this.progressBar = progress;
        this.toolbar = toolbar;
    }
}
