/*
 * Each test gets a fresh MainActivity and works Fragment1's views by id, as a user would. It then
 * reads what Robolectric's shadows recorded: the last URL each WebView was asked to load, the
 * latest toast and dialog, TextToSpeech calls, the clipboard, preferences and started intents. No
 * page is fetched, so the assertions check the requests the screen makes, not the translations
 * that would come back.
 */
package com.valrolia.chinesehindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

// What the translate and saved screens do, each from MainActivity as Robolectric launches it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced by launch() before every test.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() drives create, start and resume and makes the window visible, so the tab host
        // has already attached tab 0 when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused: anything posted during start-up, such as pending
        // fragment work, runs only once the looper is idled.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the activity's whole view tree, so it finds views of whichever tab fragment is
     * attached; the generic return type casts the view to what the caller assigns it to.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Gives the last string passed to loadUrl, including javascript: URLs, so it can show the last
     * script run as well as the last page.
     */
    private String lastUrl(int webViewId) {
        return shadowOf((WebView) view(webViewId)).getLastLoadedUrl();
    }

    private String text(int id) {
        return ((EditText) view(id)).getText().toString();
    }

    /**
     * No idle follows, so callers check only what the click does at once.
     */
    private void translate(String text) {
        ((EditText) view(R.id.originalText)).setText(text);
        activity.findViewById(R.id.translate).performClick();
    }

    @Test
    public void opensTheTranslateScreenInTabZero() {
        FragmentTabHost tabHost = view(android.R.id.tabhost);
        assertEquals(0, tabHost.getCurrentTab());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1") instanceof Fragment1);
        // Starting tab 0 already loads Babylon's Chinese-to-Hindi page into webView3.
        assertEquals("https://translation.babylon-software.com/chinese%20(s)/to-hindi", lastUrl(R.id.webView3));
    }

    @Test
    public void translatesChineseToHindi() {
        translate("你好 世界");

        // The source is URL-encoded as UTF-8 with spaces as plus signs: 你 becomes %E4%BD%A0 and
        // the space between the words becomes +. Google takes the languages in its fragment as
        // zh-CN/hi, while Bing takes them as from and to.
        assertEquals("https://translate.google.com/?hl=en#zh-CN/hi/%E4%BD%A0%E5%A5%BD+%E4%B8%96%E7%95%8C", lastUrl(R.id.webView1));
        assertEquals("https://www.bing.com/translator/?text=%E4%BD%A0%E5%A5%BD+%E4%B8%96%E7%95%8C&from=zh-Hans&to=hi", lastUrl(R.id.webView2));
        // Babylon is not given the text in a URL; a script clicks its translate button instead.
        assertEquals("javascript:window.showHtml3.showHTML3($('#btnTranslate').click());", lastUrl(R.id.webView3));
        assertEquals("Now Loading(^^)", ShadowToast.getTextOfLatestToast());
        // The counter is kept in default preferences; it starts absent, which reads as 0, so one
        // translation makes it 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("translateCount", 0));
    }

    @Test
    public void translatesHindiToChinese() {
        ((RadioButton) view(R.id.radioButton2)).setChecked(true);
        translate("नमस्ते दुनिया");

        // With radioButton2 checked the direction flips, and the two language codes trade places
        // in both URLs.
        assertEquals("https://translate.google.com/?hl=en#hi/zh-CN/%E0%A4%A8%E0%A4%AE%E0%A4%B8%E0%A5%8D%E0%A4%A4%E0%A5%87+%E0%A4%A6%E0%A5%81%E0%A4%A8%E0%A4%BF%E0%A4%AF%E0%A4%BE", lastUrl(R.id.webView1));
        assertEquals("https://www.bing.com/translator/?text=%E0%A4%A8%E0%A4%AE%E0%A4%B8%E0%A5%8D%E0%A4%A4%E0%A5%87+%E0%A4%A6%E0%A5%81%E0%A4%A8%E0%A4%BF%E0%A4%AF%E0%A4%BE&from=hi&to=zh-Hans", lastUrl(R.id.webView2));
    }

    @Test
    public void switchingDirectionSwapsTheBabylonLanguages() {
        ((RadioButton) view(R.id.radioButton2)).setChecked(true);

        // Checking the radio button alone, with no translation, swaps the languages on the Babylon
        // page by script.
        assertEquals("javascript:javascript:selectSwap('lps', 'lpt');", lastUrl(R.id.webView3));
    }

    @Test
    public void speaksAResultInTheTargetLanguage() {
        // The test fetches the engine made during launch and reports a successful onInit itself,
        // so the code treats the engine as ready.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Once ready, it speaks Hindi, the target of the default direction.
        assertEquals(new Locale("hi"), tts.getCurrentLanguage());

        ((EditText) view(R.id.resultText2)).setText("你好");
        ((RadioButton) view(R.id.radioButton2)).setChecked(true);
        activity.findViewById(R.id.voice2).performClick();

        assertEquals("你好", tts.getLastSpokenText());
        // With radioButton2 checked, voice2 speaks its field in Chinese, and the same click
        // recolours that field.
        assertEquals(new Locale("zh"), tts.getCurrentLanguage());
        assertEquals(0xff23ce34, ((EditText) view(R.id.resultText2)).getCurrentTextColor());
    }

    @Test
    public void copiesAResultToTheClipboard() {
        ((EditText) view(R.id.resultText3)).setText("नमस्ते");
        activity.findViewById(R.id.copy3).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also turns the field's text opaque red (Color.RED).
        assertEquals(0xFFFF0000, ((EditText) view(R.id.resultText3)).getCurrentTextColor());
    }

    @Test
    public void clearEmptiesTheSourceAndTheResults() {
        int[] texts = {R.id.originalText, R.id.resultText1, R.id.resultText2, R.id.resultText3};
        for (int id : texts) {
            ((EditText) view(id)).setText("x");
        }
        // One click clears the source and all three results.
        activity.findViewById(R.id.delete).performClick();

        for (int id : texts) {
            assertEquals("", text(id));
        }
    }

    @Test
    public void saveAppendsTheTranslationAndListsItInTabOne() {
        ((EditText) view(R.id.originalText)).setText("你好");
        ((EditText) view(R.id.resultText2)).setText("नमस्ते");
        // Each save appends four fields for the current source; results 1 and 3 are never set here
        // and are stored as the text "null", and the second save repeats the unchanged
        // resultText2.
        activity.findViewById(R.id.save1).performClick();
        ((EditText) view(R.id.originalText)).setText("谢谢");
        activity.findViewById(R.id.save1).performClick();
        // Saving switches to tab 1; the idle lets Fragment2 build its view and list before the
        // checks run.
        idle();

        assertEquals("你好\tnull\tनमस्ते\tnull\t谢谢\tnull\tनमस्ते\tnull",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("StringItem", null));
        assertEquals(1, ((FragmentTabHost) view(android.R.id.tabhost)).getCurrentTab());
        ListView savedList = view(R.id.savedList);
        assertEquals(2, savedList.getAdapter().getCount());
        // Row 1 is the second save, with its four fields one per line.
        assertEquals("谢谢\nnull\nनमस्ते\nnull", savedList.getAdapter().getItem(1));
    }

    @Test
    public void theFloatingButtonOpensThePrivacyPolicy() {
        activity.findViewById(R.id.fab).performClick();

        // The click only records the intent, so the test launches PrivacyPolicy from that intent
        // itself to check the text.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), started.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, started).setup().get();
        // PrivacyPolicy's TextView is the only child of the content frame.
        TextView text = (TextView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void theFreeBuildShowsTheBannerStandIn() {
        LinearLayout adaptiveContainer = view(R.id.adaptiveContainer);
        // The container must hold exactly one child, and that child must be the Google AdView
        // banner.
        assertEquals(1, adaptiveContainer.getChildCount());
        assertTrue(adaptiveContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void pageErrorsShowAToastOrTheSslDialog() {
        WebView webView = view(R.id.webView1);
        // A load error on a page shows the Wi-Fi toast, whose fixed text names neither the error
        // code nor the description given here.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "https://translate.google.com/");
        assertEquals("Error!!! You need Wi-Fi(^^)", ShadowToast.getTextOfLatestToast());

        final StringBuilder answers = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.append("proceed ");
            }

            @Override
            public void cancel() {
                answers.append("cancel ");
            }
        };
        // A null SslError is enough to raise the dialog, whose message comes from the string
        // resource.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notification_error_ssl_cert_invalid), shadowOf(dialog).getMessage());
        // The first dialog is answered with its positive button and the second with its negative
        // one; the final assertion expects cancel both times and proceed never.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets any answer posted to the main looper run before it is read.
        idle();
        assertEquals("cancel cancel ", answers.toString());
    }

    @Test
    public void reloadWebViewSetsAnAlarmThatStartsMainActivity() {
        Fragment1 fragment = (Fragment1) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        // Called directly with the activity and 0; the check is only that an alarm is scheduled
        // whose PendingIntent starts MainActivity, read back through the shadow of that
        // PendingIntent.
        fragment.reloadWebView(activity, 0);

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
