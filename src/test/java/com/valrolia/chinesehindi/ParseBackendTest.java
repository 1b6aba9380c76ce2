/*
 * Runs MainActivity against a live Parse Server at the URL in strings.xml, so the tests block on
 * real network calls and poll the main looper until the answers land. Each start writes one
 * "score" log line once its query is answered, and start() takes that line as the sign that
 * start-up has finished. The tests remove the rows, users and sessions they create in finally
 * blocks, so later runs see the server unchanged.
 */
package com.valrolia.chinesehindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.parse.ParseObject;
import com.parse.ParseSession;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;
import java.util.function.BooleanSupplier;

// The page results and the update notice against the stand-in Parse Server that stubs/parse-server/start.sh runs.
@RunWith(RobolectricTestRunner.class)
public class ParseBackendTest {

    // Parse's callbacks arrive on the main looper: idle it until the server has answered.
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives the server 30 seconds in all; past that the assertion fails with its message
        // instead of the loop spinning forever.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the Parse server", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets Parse's background threads make progress, since idling only
            // runs what is already queued.
            Thread.sleep(20);
        }
        // A last idle runs anything posted along with the answer that ended the wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start(int scoreLogs) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ShadowLog keeps every line logged during a test, so the caller passes the running total:
        // the first start in a test waits for 1 line, the next for 2.
        idleUntil(() -> ShadowLog.getLogsForTag("score").size() == scoreLogs);
        return activity;
    }

    private static int starts() {
        // Read through the test application's default preferences, which persist across activities
        // within one test; an absent value reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("START", 0);
    }

    @Test
    public void everyFifthStartWithTheDownloadRowShowsTheUpdateNotice() throws Exception {
        start(1);
        // With no matching row the count of scores is 0 and START is left untouched.
        assertEquals("Retrieved 0 scores", ShadowLog.getLogsForTag("score").get(0).msg);
        assertEquals(0, starts());

        // save() blocks the test thread until the server has stored the row, so the starts that
        // follow see it.
        ParseObject row = new ParseObject("Number");
        row.put("string", "downloadParse");
        row.save();
        try {
            MainActivity activity = null;
            // Across these starts START goes from 1 to 5, and they wait for 2 to 6 score lines
            // because the first start above already logged one; no dialog may be up before each
            // start, so the notice appears first after the fifth.
            for (int start = 1; start <= 5; start++) {
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
                activity = start(start + 1);
                assertEquals(start, starts());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Recommend(^^)", shadowOf(dialog).getTitle());
            // The positive button opens the Play Store page with ACTION_VIEW.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=net.p4p.sevenmin.free", store.getDataString());
        } finally {
            // Removing the row keeps the update notice out of other tests and later runs.
            row.delete();
        }
    }

    @Test
    public void aFinishedPageLoadsTheCloudScriptsAndItsTextShows() throws Exception {
        MainActivity activity = start(1);
        WebView webView1 = activity.findViewById(R.id.webView1);
        WebView webView2 = activity.findViewById(R.id.webView2);
        WebView webView3 = activity.findViewById(R.id.webView3);
        // Finishing one page is enough to bring scripts to all three WebViews.
        shadowOf(webView1).getWebViewClient().onPageFinished(webView1, "https://translate.google.com/");

        String google = "javascript:window.showHtml.showHTML(document.getElementsByClassName('VIiyi')[0].innerText);";
        String bing = "javascript:window.showHtml2.showHTML2(document.getElementById('tta_output_ta').value);";
        String babylon = "javascript:window.showHtml3.showHTML3(document.getElementsByClassName('trans-content')[0].innerText);";
        // The scripts arrive only after the cloud calls answer, so the test waits until each
        // WebView's last load is its text-reading script.
        idleUntil(() -> google.equals(shadowOf(webView1).getLastLoadedUrl())
                && bing.equals(shadowOf(webView2).getLastLoadedUrl())
                && babylon.equals(shadowOf(webView3).getLastLoadedUrl()));

        // the pages hand their text to the JavaScript interfaces; each skips every second call
        ((Fragment1.JavaScriptInterface) shadowOf(webView1).getJavascriptInterface("showHtml"))
                .showHTML("<span title=\"\">नमस्ते</span><wbr><span title=\"\"> दुनिया</span>");
        // The HTML handed to showHTML above reaches resultText1 as plain text with the tags
        // removed: the two spans give "नमस्ते दुनिया".
        Fragment1.JavaScriptInterface page2 = (Fragment1.JavaScriptInterface) shadowOf(webView2).getJavascriptInterface("showHtml2");
        // This first call fills resultText2; the second call is skipped and leaves the field as it
        // was.
        page2.showHTML2("नमस्ते");
        page2.showHTML2("skipped");
        // The interfaces' updates reach the views through the main looper, so it is idled before
        // the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("नमस्ते दुनिया", ((EditText) activity.findViewById(R.id.resultText1)).getText().toString());
        assertEquals("नमस्ते", ((EditText) activity.findViewById(R.id.resultText2)).getText().toString());
    }

    @Test
    public void aFailedCloudCallLoadsNoScript() throws Exception {
        MainActivity activity = start(1);
        WebView webView2 = activity.findViewById(R.id.webView2);
        // the calls fail: they carry the session of a user whose session the server has deleted
        ParseUser user = new ParseUser();
        // A random name keeps each run's user distinct, so signUp never meets a taken username.
        user.setUsername(UUID.randomUUID().toString());
        user.setPassword("password");
        // signUp logs the new user in, so that user's session token travels with later calls.
        user.signUp();
        // Deleting that session on the server leaves the client holding a token the server no
        // longer accepts.
        ParseSession.getQuery().getFirst().delete();
        try {
            String before = shadowOf(webView2).getLastLoadedUrl();
            shadowOf(webView2).getWebViewClient().onPageFinished(webView2, "https://www.bing.com/translator/");
            // An absence can't be awaited, so for three seconds the URL must stay exactly as it
            // was before the page finished.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                assertEquals(before, shadowOf(webView2).getLastLoadedUrl());
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            // Logging out, and waiting for it, drops the dead session so later tests call without
            // it.
            ParseUser.logOutInBackground().waitForCompletion();
        }
    }
}
