package pelraro.coordinate_plot_free.surveysoft.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pelraro.coordinate_plot_free.R;

/**
 * Shows the page given in the extra "WEB" (help and privacy pages). Links open in the same view.
 */
public class webview extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeweb);
        WebView web = findViewById(R.id.wp);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("WEB"));
    }
}
