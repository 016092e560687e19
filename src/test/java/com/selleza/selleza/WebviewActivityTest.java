/*
 * Checks WebviewActivity through Robolectric's WebView shadow. ABOUT_US text is shown as HTML with
 * loadDataWithBaseURL and no wait dialog. A WEB_DATA address is loaded as a URL with a wait dialog
 * that lasts until the page finishes. It also checks how the activity's WebViewClient treats links
 * and that the top bar's arrow closes the screen.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest extends SignedInApp {

    /**
     * Each call builds a fresh activity through setup(), so its content, client and dialog are in
     * place before the test reads them.
     */
    private WebviewActivity open(String extra, String value) {
        Intent intent = new Intent(app(), WebviewActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebviewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview_activity));
    }

    @Test
    public void aboutUsIsShownAsHtml() {
        String html = "<h1>About us</h1><p>Cafe Uno</p>";
        ShadowWebView web = web(open("ABOUT_US", html));

        ShadowWebView.LoadDataWithBaseURL shown = web.getLastLoadDataWithBaseURL();
        assertEquals(html, shown.data);
        assertEquals("text/html", shown.mimeType);
        // No URL load at all, so the HTML is not also fetched as an address.
        assertNull(web.getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void urlIsLoadedWithHttpAddedAndTheDialogGoesWhenThePageFinishes() {
        WebviewActivity activity = open("WEB_DATA", "127.0.0.1/menu.html");
        ShadowWebView web = web(activity);
        assertEquals("http://127.0.0.1/menu.html", web.getLastLoadedUrl());

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The shadow never finishes a page by itself, so the test calls the client's
        // onPageFinished directly, passing a null view.
        web.getWebViewClient().onPageFinished(null, web.getLastLoadedUrl());
        assertFalse(wait.isShowing());

        assertEquals("https://127.0.0.1/a", web(open("WEB_DATA", "https://127.0.0.1/a")).getLastLoadedUrl());
    }

    @Test
    public void pdfLinkGoesToAViewerAndOtherLinksStayInThePage() {
        WebviewActivity activity = open("WEB_DATA", "http://127.0.0.1/");
        WebView view = activity.findViewById(R.id.webview_activity);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Returning true means the client handled the link itself: an ordinary page loads in the
        // same WebView and nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/about.html"));
        assertEquals("http://127.0.0.1/about.html", shadowOf(view).getLastLoadedUrl());
        assertNull(started(activity));

        // A .pdf link instead starts an ACTION_VIEW intent carrying that URL, for another app to
        // show.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/menu.pdf"));
        Intent viewer = started(activity);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://127.0.0.1/menu.pdf", viewer.getDataString());
    }

    @Test
    public void topBarArrowGoesBack() {
        WebviewActivity activity = open("ABOUT_US", "<p>x</p>");
        activity.findViewById(R.id.img_menu_web).performClick();
        assertTrue(activity.isFinishing());
    }
}
