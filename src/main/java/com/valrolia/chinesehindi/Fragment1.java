/*
 * Runs a translation screen that sends the user's text to three web translators loaded in WebViews
 * and returns their results into three result fields, where they can be spoken, copied or saved.
 * onCreateView wires every button to onClick, preloads the Babylon page and sets up the banner,
 * interstitial and update prompts. When a page finishes loading, WebViewClientSample asks Parse
 * cloud functions for scripts and injects them, and the scraped text comes back through
 * JavaScriptInterface, which posts it to the UI with the shared handler. Counters in the default
 * SharedPreferences decide how often ads and the update dialog appear, and saved entries pile up
 * in one tab-separated preference string.
 */
package com.valrolia.chinesehindi;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click, radio-group and text-to-speech init listener for its own views, so all
 * buttons share one onClick switch, and onInit fires once the TextToSpeech engine created in
 * onCreate is ready.
 */
public class Fragment1 extends Fragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener,TextToSpeech.OnInitListener {

    /**
     * Root view inflated in onCreateView; every later lookup of result fields, radio buttons and
     * the tab host goes through it, so handlers that use it assume onCreateView has already run.
     */
    View _tabView;
    private WebView mWebView,mWebView2,mWebView3;
    private EditText originalText;
    private Button saveButton1,button,delete,buttonSpeech,buttonSpeech2,buttonSpeech3,
            copy1,copy2,copy3;

    private RadioGroup rg;
    private RadioButton radioButton1, radioButton2;
    private Locale locale;
    private ProgressDialog progressDialog;
    /**
     * Created when the fragment is constructed and bound to that thread's looper;
     * JavaScriptInterface callbacks post their EditText updates through it so the text is set on
     * the UI thread, not the WebView's bridge thread.
     */
    final Handler handler = new Handler();
    final Intent intent = new Intent();
    private AdView adaptiveBanner;
    private LinearLayout adaptiveContainer;
    private InterstitialAd interstitial;
    private AppLovinAd loadedAd;
    private FirebaseAnalytics mFirebaseAnalytics;
    Thread thread;
    private AppLovinIncentivizedInterstitial myIncent;
    /**
     * Set to true by every showHTML callback, including the ones that are skipped, and only logged
     * after that.
     */
    boolean _isLoaded;
    /**
     * Created in onCreate and released in onDestroy; voice buttons reset its language through
     * callLocale before each speak call.
     */
    private TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle or this throws; the string read from it is discarded.
        Bundle args = getArguments();
        args.getString("string");

        // The engine starts asynchronously and reports back through onInit, which reads the radio
        // buttons from _tabView.
        tts = new TextToSpeech( getActivity(),this);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine's service binding; without it the engine would outlive the
        // fragment.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so layout parameters of the root come from the XML defaults
        // rather than the container.
        _tabView = inflater.inflate(R.layout.fragment_tab_host_fragment_1, null);

        // xmlの中のButtonViewを取得する
        copy1 = _tabView.findViewById(R.id.copy1);
        copy1.setOnClickListener(this);

        copy2 = _tabView.findViewById(R.id.copy2);
        copy2.setOnClickListener(this);

        copy3 = _tabView.findViewById(R.id.copy3);
        copy3.setOnClickListener(this);

        buttonSpeech = _tabView.findViewById(R.id.voice1);
        buttonSpeech.setOnClickListener(this);

        buttonSpeech2 = _tabView.findViewById(R.id.voice2);
        buttonSpeech2.setOnClickListener(this);

        buttonSpeech3 = _tabView.findViewById(R.id.voice3);
        buttonSpeech3.setOnClickListener(this);

        originalText = _tabView.findViewById(R.id.originalText);

        saveButton1 = _tabView.findViewById(R.id.save1);
        saveButton1.setOnClickListener(this);

        button = _tabView.findViewById(R.id.translate);
        button.setOnClickListener(this);

        delete = _tabView.findViewById(R.id.delete);
        delete.setOnClickListener(this);

        rg = _tabView.findViewById(R.id.RadioGroup);
        rg.setOnCheckedChangeListener(this);

        radioButton1 = _tabView.findViewById(R.id.radioButton1);
        radioButton2 = _tabView.findViewById(R.id.radioButton2);

        //①WebView1設定
        mWebView = _tabView.findViewById(R.id.webView1);
        // Three separate bridge objects are registered under three different names, so each page's
        // script calls showHtml, showHtml2 or showHtml3 and each result lands in its own field.
        JavaScriptInterface jsInterface = new JavaScriptInterface();
        // JavaScriptInterfaceを登録
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(jsInterface,"showHtml");
        mWebView.setWebViewClient(new WebViewClientSample());

        //②WebView2設定
        mWebView2 = _tabView.findViewById(R.id.webView2);
        JavaScriptInterface jsInterface2 = new JavaScriptInterface();
        // JavaScriptInterfaceを登録
        mWebView2.getSettings().setJavaScriptEnabled(true);
        mWebView2.addJavascriptInterface(jsInterface2,"showHtml2");
        mWebView2.setWebViewClient(new WebViewClientSample());

        //③WebView3設定
        mWebView3 = _tabView.findViewById(R.id.webView3);
        JavaScriptInterface jsInterface3 = new JavaScriptInterface();
        // JavaScriptInterfaceを登録
        mWebView3.getSettings().setJavaScriptEnabled(true);
        mWebView3.addJavascriptInterface(jsInterface3,"showHtml3");
        mWebView3.setWebViewClient(new WebViewClientSample());

        // The Babylon page is loaded up front because the translate handler later fills its source
        // textarea and clicks its button by script, which needs the page already in place.
        final String urlString3 = "https://translation.babylon-software.com/chinese%20(s)/to-hindi";

        mWebView3.loadUrl(urlString3);


        //adaptiveBanner
        adaptiveContainer = _tabView.findViewById(R.id.adaptiveContainer);
        adaptiveBanner = new AdView(getActivity());
        String bannerId1 = getString(R.string.bannerID);
        adaptiveBanner.setAdUnitId(bannerId1);
        adaptiveContainer.addView(adaptiveBanner);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // The adaptive size is set before loadAd is called below; the banner is added to the
        // container in every build but only loaded when is_paid is false.
        AdSize adSize = getAdSize();
        adaptiveBanner.setAdSize(adSize);


        Resources res = getResources();
        boolean is_paid = res.getBoolean(R.bool.is_paid);
        boolean is_huawei = res.getBoolean(R.bool.is_huawei);
        // In the free build this creates the AdMob interstitial, starts the AppLovin SDK, fetches
        // an AppLovin interstitial and preloads an incentivized ad; the paid build skips all ad
        // loading.
        if (!is_paid) {
            //Interstitial
            createInterstitial();
            //applovin
            initializeAdSDKs();
            loadInterstitialAd();
            myIncent = AppLovinIncentivizedInterstitial.create(getActivity());
            myIncent.preload(null);
            adaptiveBanner.loadAd(adRequest);
        }
        // With is_huawei set, showUpdate runs on every view creation and its own counter decides
        // whether the dialog appears; otherwise it only runs when the Parse query finds exactly
        // one matching "Number" row.
        if (is_huawei) {
            showUpdate();
        } else {
            //新バージョンのアップデート案内
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Number");
            query.whereEqualTo("string", "downloadParse");
            // The callback runs after the query completes in the background, so showUpdate may
            // open its dialog some time after the view is returned.
            query.findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> scoreList, ParseException e) {
                    if (e == null) {
                        Log.d("score", "Retrieved " + scoreList.size() + " scores");
                        if (scoreList.size() == 1) {
                            showUpdate();
                        }

                    } else {
                        Log.d("score", "Error: " + e.getMessage());
                    }
                }
            });
        }




        //floatingActionButton
        final FloatingActionButton fab = _tabView.findViewById(R.id.fab);
        // Opens the PrivacyPolicy activity; this button is not part of the onClick switch.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("fab----push");
                Intent intent = new Intent(getActivity(), PrivacyPolicy.class);
                startActivity(intent);
            }
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());





        return _tabView;


    }

    /**
     * Converts the screen width from pixels to density-independent units for the anchored adaptive
     * banner; for example 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Use the full screen width.
        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }
    /**
     * Builds and loads the interstitial only once, since later calls find it non-null and do
     * nothing.
     */
    public void createInterstitial() {
        //インタースティシャル
        if (interstitial == null) {
            Log.d("admob", "showInterstitial2");
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            String adID = getString(R.string.interstitialID);
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(adID);
            interstitial.loadAd(adRequest);

            //リスナー登録
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                }
            });


        }
    }

    /**
     * Reloads the existing interstitial in place; it relies on createInterstitial having assigned
     * the field first.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the AdMob interstitial only in the free build and only if it has finished loading; if
     * not loaded the call simply returns and the chance is lost until the next trigger.
     */
    private void displayInterstitial() {
        Resources res = getResources();
        boolean is_paid = res.getBoolean(R.bool.is_paid);
        if (!is_paid) {
            Log.d("admob", "showInterstitial1");
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                return;
            }
        }
    }

    //リロード後の画面遷移
    public void reloadWebView(Context context, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, pendingIntent);
        Log.d("reloadWebView", "reloadWebView");
    }
    /**
     * クリックイベントの処理
     * @param v クリックされたView
     */
    @Override
    public void onClick(View v) {
        String AlertText;
        // Each case finds its views again through _tabView instead of using the fields set in
        // onCreateView.
        switch (v.getId()) {

            case R.id.save1:
            {//===R.id.save1

                // selectTextの文字列を取得
                EditText originalWords = _tabView.findViewById(R.id.originalText);
                EditText translateWords = _tabView.findViewById(R.id.resultText1);
                EditText translateWords2 = _tabView.findViewById(R.id.resultText2);
                EditText translateWords3 = _tabView.findViewById(R.id.resultText3);

                //表示ワードをXMLから取得して、変数へ格納
                AlertText = getString(R.string.AlertText);

                //ResultText1が空欄だったら、入力　無→Null
                if (translateWords.getText().toString().equals("")) {
                    translateWords.setText("null");
                }
                if (translateWords2.getText().toString().equals("")) {
                    translateWords2.setText("null");
                }
                if (translateWords3.getText().toString().equals("")) {
                    translateWords3.setText("null");
                }

                // Appends the source text and three results as four tab-separated items to the
                // "StringItem" preference, then moves the tab host to tab 1 and may show an
                // interstitial.
                saveArray(
                        new String[]{
                                originalWords.getText().toString(),
                                translateWords.getText().toString(),
                                translateWords2.getText().toString(),
                                translateWords3.getText().toString(),
                        },
                        "StringItem"
                );

                FragmentTabHost tabHost = getActivity().findViewById(android.R.id.tabhost);
                tabHost.setCurrentTab(1);
                displayInterstitial();


                break;}//R.id.save1

            case R.id.translate:
            {//===R.id.translate

                Log.v("onClick", "TRANSLATE");

                String city1 = ((EditText)_tabView.findViewById(R.id.originalText)).getText().toString();
                String city2 = ((EditText)_tabView.findViewById(R.id.originalText)).getText().toString();



                String url3 = ((EditText)_tabView.findViewById(R.id.originalText)).getText().toString();
                String city4 = ((EditText)_tabView.findViewById(R.id.originalText)).getText().toString();

                // JavaScriptの文字列リテラル用にエスケープ
                String escapedUrl3 = url3.replace("\\", "\\\\").replace("'", "\\'");
                // Writes the text into the Babylon textarea and passes the assignment's value to
                // showHTML3, so that bridge call counts toward showHtmlCount3 like any result.
                mWebView3.loadUrl(String.format("javascript:window.showHtml3.showHTML3(" +
                        "document.getElementById('translationSourceTextarea').value=" +
                        "'%s');", escapedUrl3));
                // The button click is sent twice; each send also calls showHTML3 with the click's
                // return value, which advances the odd/even counter that filters results.
                mWebView3.loadUrl("javascript:window.showHtml3.showHTML3($('#btnTranslate').click());");
                mWebView3.loadUrl("javascript:window.showHtml3.showHTML3($('#btnTranslate').click());");

                radioButton1 = _tabView.findViewById(R.id.radioButton1);
                //URLの%をエンコード
                String city = null;
                // URLEncoder turns spaces into + and other non-ASCII or reserved characters into
                // %XX UTF-8 bytes so the text can go in a URL; UTF-8 is always supported, so the
                // catch blocks do not run in practice.
                try {
                    city = URLEncoder.encode(city1, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                try {
                    city2 = URLEncoder.encode(city2, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                //BAGLYON urlのエンコード
                try {
                    // The encoded Babylon text is stored only in this block-local variable; the
                    // Babylon page gets its input from the script above instead.
                    String enCodeurl3 = URLEncoder.encode(url3, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                //Chinese-Hindi WebView1,2のロード ////////
                if (radioButton1.isChecked()) {
                    Log.v("chinese%20(s)-thai", "");
                    //Chinese-Hindi WebView1 GOOGLE ロード
                    int n1;
                    // Two passes each load the Google URL twice and the Bing URL once, so Google
                    // gets four load requests and Bing two per tap, and every finished page runs
                    // onPageFinished again.
                    for (n1 = 1; n1 <= 2; n1++) {
                        mWebView.loadUrl(String.format("https://translate.google.com/?hl=en#zh-CN/hi/%s", city));
                        mWebView.loadUrl(String.format("https://translate.google.com/?hl=en#zh-CN/hi/%s", city));
                        //Chinese-Hindi WebView2 Bing ロード
                        mWebView2.loadUrl(String.format("https://www.bing.com/translator/?text=%s&from=zh-Hans&to=hi", city2));
                    }

                } else if (!radioButton1.isChecked()) {
                    Log.v("thai-chinese%20(s)", "");
                    //Hindi-Chinese(s) WebView1 GOOGLE ロード
                    int n2;
                    for (n2 = 1; n2 <= 2; n2++) {
                        mWebView.loadUrl(String.format("https://translate.google.com/?hl=en#hi/zh-CN/%s", city));
                        mWebView.loadUrl(String.format("https://translate.google.com/?hl=en#hi/zh-CN/%s", city));

                        //Hindi-Chinese(s) WebView2 Bing ロード
                        mWebView2.loadUrl(String.format("https://www.bing.com/translator/?text=%s&from=hi&to=zh-Hans", city2));
                    }
                }
                //WebView1,2のToastの表示
                Context context1 = getActivity();
                Toast toast = Toast.makeText(context1, "Now Loading(^^)", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // キーボードを閉じる
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);



                //広告の分岐
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                int translateCount = pref.getInt("translateCount", 0);
                translateCount++;
                pref.edit().putInt("translateCount",translateCount).apply();
                int result = pref.getInt("translateCount", 0);
                Resources res = getResources();
                boolean is_huawei = res.getBoolean(R.bool.is_huawei);
                // With is_huawei set, every fifth count (5, 10, 15…) tries the AdMob interstitial;
                // otherwise every tenth count (10, 20…) shows an AppLovin interstitial in the free
                // build only.
                if (is_huawei){
                    //huawei
                    System.out.println("\u5224\u5b9a-HUAWEI");
                    if (result % 5 == 0) {
                        //interstitialを5回に1回
                        displayInterstitial();
                    }
                }else {
                    System.out.println("\u5224\u5b9a-PLAYSTORE");
                    if (result % 10 == 0) {
                        if (!res.getBoolean(R.bool.is_paid)) {
                            //adlovenの広告表示
                            showInterstitialAd();
                        }
                    }
                }



                break; }//===R.id.translate

            // The three voice cases differ only in which result field they color green and read
            // aloud; callLocale first sets the speech language from the current radio state.
            case R.id.voice1:
            {//===R.id.play
                // selectTextの文字列を取得
                EditText textView1 = _tabView.findViewById(R.id.resultText1);
                EditText textView2 = _tabView.findViewById(R.id.resultText2);
                EditText textView3 = _tabView.findViewById(R.id.resultText3);

                //表示ワードをXMLから取得して、変数へ格納
                AlertText = getString(R.string.AlertText);
                callLocale();
                EditText play1 = _tabView.findViewById(R.id.resultText1);
                play1.setTextColor(0xff23ce34);


                // QUEUE_FLUSH drops anything still being spoken, so a second tap restarts speech
                // with the new text.
                speechText(textView1.getText().toString());
                break;
            }//===R.id.play
            case R.id.voice2:
            {//===R.id.play
                // selectTextの文字列を取得
                EditText textView1 = _tabView.findViewById(R.id.resultText1);
                EditText textView2 = _tabView.findViewById(R.id.resultText2);
                EditText textView3 = _tabView.findViewById(R.id.resultText3);

                //表示ワードをXMLから取得して、変数へ格納
                AlertText = getString(R.string.AlertText);
                callLocale();
                EditText play2 = _tabView.findViewById(R.id.resultText2);
                play2.setTextColor(0xff23ce34);
                speechText(textView2.getText().toString());
                break;
            }//===R.id.play
            case R.id.voice3:
            {//===R.id.play
                // selectTextの文字列を取得
                EditText textView1 = _tabView.findViewById(R.id.resultText1);
                EditText textView2 = _tabView.findViewById(R.id.resultText2);
                EditText textView3 = _tabView.findViewById(R.id.resultText3);

                //表示ワードをXMLから取得して、変数へ格納
                AlertText = getString(R.string.AlertText);
                callLocale();
                EditText play3 = _tabView.findViewById(R.id.resultText3);
                play3.setTextColor(0xff23ce34);
                speechText(textView3.getText().toString());
                break;
            }//===R.id.play
            // Clears the source and all three result fields, but the stored preferences and the
            // WebView pages keep their state.
            case R.id.delete:
            {//===R.id.delete
                Log.v("onClick", "DELETE");
                EditText delete1 = _tabView.findViewById(R.id.originalText);
                delete1.setText("");
                EditText delete2 = _tabView.findViewById(R.id.resultText1);
                delete2.setText("");
                EditText delete3 = _tabView.findViewById(R.id.resultText2);
                delete3.setText("");

                EditText delete4 = _tabView.findViewById(R.id.resultText3);
                delete4.setText("");

                break;
            }//===R.id.delete
            // Each copy case turns its field red as visual feedback and puts its text on the
            // system clipboard under the label "%s".
            case R.id.copy1:
            {//===R.id.copy1
                Log.v("onClick", "Copy1");
                //テキスト取得
                EditText copy1 = _tabView.findViewById(R.id.resultText1);
                String text = copy1.getText().toString();

                //仮にTextColor変更
                EditText copy4 = _tabView.findViewById(R.id.resultText1);
                copy4.setTextColor(Color.RED);

                //クリップボードに保存
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("%s", text);
                cm.setPrimaryClip(cd);

                Resources res = getResources();
                boolean is_huawei = res.getBoolean(R.bool.is_huawei);
                // Only when is_huawei is set does copying count toward translateCount, and every
                // fifth total count opens OriginalAdController; commit writes synchronously here,
                // unlike apply in the translate case.
                if (is_huawei){
                    //huaweiだったら追加
                    //広告の分岐
                    SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    int translateCount = pref2.getInt("translateCount", 0);
                    translateCount++;
                    pref2.edit().putInt("translateCount",translateCount).commit();
                    int result2 = pref2.getInt("translateCount", 0);
                    if (result2 % 5 == 0) {
                        startActivity(new Intent(getActivity(), OriginalAdController.class));
                    }
                }

                break;
            }//===R.id.copy1
            case R.id.copy2:
            {//===R.id.copy2
                Log.v("onClick", "Copy2");
                //テキスト取得
                EditText copy2 = _tabView.findViewById(R.id.resultText2);
                String text2 = copy2.getText().toString();

                //仮にTextColor変更
                EditText copy5 = _tabView.findViewById(R.id.resultText2);
                copy5.setTextColor(Color.RED);

                //クリップボードに保存
                ClipboardManager cm2 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd2 = ClipData.newPlainText("%s", text2);
                cm2.setPrimaryClip(cd2);
                Resources res = getResources();
                boolean is_huawei = res.getBoolean(R.bool.is_huawei);
                if (is_huawei){
                    //huaweiだったら追加
                    //広告の分岐
                    SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    int translateCount = pref2.getInt("translateCount", 0);
                    translateCount++;
                    pref2.edit().putInt("translateCount",translateCount).commit();
                    int result2 = pref2.getInt("translateCount", 0);
                    if (result2 % 5 == 0) {
                        startActivity(new Intent(getActivity(), OriginalAdController.class));
                    }
                }
                break;
            }//===R.id.copy2
            case R.id.copy3:
            {//===R.id.copy3
                Log.v("onClick", "Copy3");
                //テキスト取得
                EditText copy3 = _tabView.findViewById(R.id.resultText3);
                String text3 = copy3.getText().toString();

                //仮にTextColor変更
                EditText copy6 = _tabView.findViewById(R.id.resultText3);
                copy6.setTextColor(Color.RED);

                //クリップボードに保存
                ClipboardManager cm3 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd3 = ClipData.newPlainText("%s", text3);
                cm3.setPrimaryClip(cd3);
                Resources res = getResources();
                boolean is_huawei = res.getBoolean(R.bool.is_huawei);
                if (is_huawei){
                    //huaweiだったら追加
                    //広告の分岐
                    SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    int translateCount = pref2.getInt("translateCount", 0);
                    translateCount++;
                    pref2.edit().putInt("translateCount",translateCount).commit();
                    int result2 = pref2.getInt("translateCount", 0);
                    if (result2 % 5 == 0) {
                        startActivity(new Intent(getActivity(), OriginalAdController.class));
                    }
                }
                break;
            }//===R.id.copy3
        }
    }

    @Override
    public void onInit(int status) {
        RadioButton radioButton = _tabView.findViewById(R.id.radioButton1);

        if (TextToSpeech.SUCCESS == status) {
            if (radioButton.isChecked()) {
                Locale locale = new Locale("hi");
                Log.i("-------------", (Arrays.toString(Locale.getAvailableLocales())));
                tts.setLanguage(locale);
            } else{
                Locale locale = new Locale("zh");
                Log.i("-------------", (Arrays.toString(Locale.getAvailableLocales())));
                tts.setLanguage(locale);


            }
        }
    }

    //読み上げ
    private void callLocale() {
        Locale locale;
        radioButton1 = _tabView.findViewById(R.id.radioButton1);
        if (radioButton1.isChecked()) {
            locale = new Locale("hi");

            Log.i("-------------", Arrays.toString(Locale.getAvailableLocales()));

        } else {
            locale = new Locale("zh");

            Log.i("-------------", Arrays.toString(Locale.getAvailableLocales()));


        }
        tts.setLanguage(locale);
    }
    /**
     * Switches speech to English; nothing in the click handlers calls it.
     */
    private void callLocaleEnglish() {
        tts.setLanguage(Locale.ENGLISH);
    }
    private void speechText(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    class JavaScriptInterface{
        private JavaScriptInterface() {
        }

        @JavascriptInterface
        public void showHTML(final String html){
            //2回に1回だけ結果を反映する
            _isLoaded = true;
            showHtmlCount ++;
            if(showHtmlCount % 2 == 0){
                return;
            }
            Log.d("html",html);
            Log.d("_isLoaded_Result",String.valueOf(_isLoaded));
            handler.post(new Runnable(){
                @Override
                public void run(){
                    EditText html1 = _tabView.findViewById(R.id.resultText1);

                    // Strips the span and wbr tags that Google's output leaves around words, in
                    // three passes, before showing the text in resultText1.
                    String diffEncordHTML = html.replace("<wbr><span title=\"\">", "");
                    String diffEncordHTML2 = diffEncordHTML.replace("</span>", "");
                    String diffEncordHTML3 = diffEncordHTML2.replace("<span title=\"\">", "");
                    System.out.println(diffEncordHTML3);
                    html1.setText(diffEncordHTML3);

                    Log.d("setText", html);
                }
            });
        }

        @JavascriptInterface
        public void showHTML2(final String html2){
            //2回に1回だけ結果を反映する
            _isLoaded = true;
            showHtmlCount2 ++;
            if(showHtmlCount2 % 2 == 0){
                return;
            }
            Log.d("html",html2);
            Log.d("_isLoaded_Result",String.valueOf(_isLoaded));
            handler.post(new Runnable(){
                @Override
                public void run() {
                    EditText resultText2 = _tabView.findViewById(R.id.resultText2);
                    resultText2.setText(html2);
                    Log.d("setText", html2);
                }
            });
        }

        //Babylonの結果をresultText3へ
        @JavascriptInterface
        public void showHTML3(final String html3){
            //2回に1回だけ結果を反映する
            _isLoaded = true;
            showHtmlCount3 ++;
            if(showHtmlCount3 % 2 == 0){
                return;
            }
            Log.d("html",html3);
            Log.d("_isLoaded_Result",String.valueOf(_isLoaded));
            handler.post(new Runnable(){
                @Override
                public void run(){
                    EditText resultText3 = _tabView.findViewById(R.id.resultText3);
                    resultText3.setText(html3);
                    Log.d("setText",html3);
                }
            });

        }
    }

    /**
     * These counters are never reset, so the odd/even filtering continues across translations and
     * across both language directions.
     */
    private int showHtmlCount = 0;
    private int showHtmlCount2 = 0;
    private int showHtmlCount3 = 0;


    //Webviewのロード時の処理
    private class WebViewClientSample extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            //複数回
            int n3;
            for (n3 = 1; n3 <= 25; n3++) {

                ParseCloud.callFunctionInBackground("googleResult2", new HashMap<String, Object>(),
                        new FunctionCallback<Object>() {

                            public void done(Object res, ParseException err) {
                                if (err != null) {
                                    return;
                                }
                                // An empty cloud reply falls back to reading the innerText of the
                                // first element with class VIiyi from the Google page.
                                if (String.valueOf(res).isEmpty()) {
                                    mWebView.loadUrl("javascript:window.showHtml.showHTML(document.getElementsByClassName('VIiyi')[0].innerText);");
                                } else {
                                    String s = String.valueOf(res);
                                    // Angle brackets in the reply are turned into single quotes,
                                    // so a reply like <text> becomes 'text' and is passed to
                                    // showHTML as a string literal.
                                    String s2 = s.replace("<", "'");
                                    System.out.println(s2);
                                    String s3 = s2.replace(">", "'");
                                    System.out.println(s3);
                                    String url1 = "javascript:window.showHtml.showHTML(" +
                                            s3 + ");";
                                    mWebView.loadUrl(url1);
                                }
                            }
                        });
            }




            // Bing is requested once per page finish, with no empty-reply fallback; an empty reply
            // would produce showHTML2() with no argument.
            ParseCloud.callFunctionInBackground("bingResult",new HashMap<String, Object>(),
                    new FunctionCallback<Object> () {

                        public void done(Object res, ParseException err) {
                            if (err != null) {
                                return;
                            }

                            String s = String.valueOf(res);
                            String s2 = s.replace("<", "'");
                            System.out.println(s2);
                            String s3 = s2.replace(">", "'");
                            System.out.println(s3);
                            String url2 = "javascript:window.showHtml2.showHTML2(" +
                                    s3 + ");";
                            mWebView2.loadUrl(url2);
                        }
                    }
            );


            int n4;
            for (n4 = 1; n4<=25 ; n4++) {

                ParseCloud.callFunctionInBackground("babylonResult", new HashMap<String, Object>(),
                        new FunctionCallback<Object>() {

                            public void done(Object res, ParseException err) {
                                if (err != null) {
                                    return;
                                }

                                // An empty Babylon reply falls back to the innerText of the first
                                // element with class trans-content.
                                if (String.valueOf(res).isEmpty()) {
                                    mWebView3.loadUrl("javascript:window.showHtml3.showHTML3( document.getElementsByClassName('trans-content')[0].innerText);");
                                } else {
                                    String s = String.valueOf(res);
                                    String s2 = s.replace("<", "'");
                                    System.out.println(s2);
                                    String s3 = s2.replace(">", "'");
                                    System.out.println(s3);
                                    String url3 = "javascript:window.showHtml3.showHTML3(" +
                                            s3 + ");";
                                    mWebView3.loadUrl(url3);

                                }

                            }


                        });


            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mWebView != null || mWebView2 != null || mWebView3 != null) {
                Context context = getActivity();
                Toast toast = Toast.makeText(context, "Error!!! You need Wi-Fi(^^)", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }


        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
            // ベースのレイアウトを作成
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());

            // エラーメッセージを作成
            alertBuilder.setMessage(R.string.notification_error_ssl_cert_invalid);


            // OKの選択肢を作成
            alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslErrorHandler.cancel();
                }
            });

            // キャンセルの選択肢を作成
            alertBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslErrorHandler.cancel();
                }
            });

            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Blocks whichever thread calls it for 9400 ms and then dismisses progressDialog, so it is
     * meant for a worker thread; progressDialog must have been assigned first.
     */
    public void run() {
        try {
            Thread.sleep( 9400 );    // 9.4秒間停止
        } catch( InterruptedException e ) {
            e.printStackTrace();    // 割り込みが発生したときに必要な処理
        }
        progressDialog.dismiss(); // ダイアログを閉じる

    }

    /**
     * Appends the items to the existing preference string, putting a tab before each item whenever
     * something is already in the buffer; for example an old value a⇥b⇥c⇥d plus e,f,g,h becomes
     * a⇥b⇥c⇥d⇥e⇥f⇥g⇥h, and the first save has no leading tab.
     */
    private void saveArray(String[] array, String name) {
        StringBuffer sb = new StringBuffer();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String oldArrayString = prefs.getString(name, null);
        if (oldArrayString != null)
        {
            sb.append(oldArrayString);
        }
        for (String item : array) {
            if (sb.length() != 0) {
                sb.append("\t");
            }
            sb.append(item);
        }
        // commit writes synchronously, so the tab switch right after saving sees the new value.
        prefs.edit().putString(name, sb.toString()).commit();
    }
    /**
     * Increments the START counter on every call and opens the recommendation dialog only when the
     * count is a multiple of five, for example on the 5th, 10th and 15th call.
     */
    public void showUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Recommend(^^)");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Which page the OK button opens depends on the is_huawei resource, read again
                // when the button is pressed.
                Resources res = getResources();
                boolean is_huawei = res.getBoolean(R.bool.is_huawei);
                if (is_huawei){
                    System.out.println("\u5224\u5b9a-HUAWEI");
                    Uri uri = Uri.parse("https://travel-blog.example/category/chinese/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    System.out.println("\u5224\u5b9a-PLAYSTORE");
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=net.p4p.sevenmin.free");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("Cancel", null);


        // The file where we save the data
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //Write the value you want to save
        int count = sharedPreferences.getInt("START", 0);
        count++;
        //Save the value
        sharedPreferences.edit().putInt("START", count).commit();

        int result = sharedPreferences.getInt("START", 0);

        if (result % 5 == 0) {

            builder.show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton radioButton = _tabView.findViewById(R.id.radioButton1);
        if (radioButton.isChecked()) {
            Log.v("OnCheckedChanged","RadioButton : true");
            mWebView3.loadUrl("javascript:javascript:selectSwap('lps', 'lpt');");
        }
        else if (!radioButton.isChecked()) {
            Log.v("OnCheckedChanged","RadioButton : false");
            mWebView3.loadUrl("javascript:javascript:selectSwap('lps', 'lpt');");
        }

    }

    //AppLovin
    private void initializeAdSDKs()
    {
        AppLovinSdk.initializeSdk(getActivity());
    }
    //AppLovinバナー広告
    private void initializeAndLoadBanner()
    {
        // First we create the banner and obtain a reference to it
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, getActivity());

        // Next, let's obtain a reference to the content view to add the banner to it
        ViewGroup contentView = _tabView.findViewById(android.R.id.content);

        contentView.addView(adView);

        // Set our size to MATCH_PARENT for width and 90dp (tablet) or 50dp for height
        boolean isTablet = AppLovinSdkUtils.isTablet(getActivity());
        int heightPx = AppLovinSdkUtils.dpToPx(getActivity(), isTablet ? 90 : 50);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Make banner start loading using SDK
        adView.loadNextAd();
    }

    /**
     * Requests the next AppLovin interstitial and keeps it in loadedAd when it arrives; a failed
     * request is ignored and no retry is made.
     */
    private void loadInterstitialAd()
    {
        AppLovinSdk.getInstance( getActivity() ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int i)
            {
            }

        } );
    }
    /**
     * Builds a new AppLovin interstitial dialog on each call and shows it right away; the click
     * listener does nothing.
     */
    private void showInterstitialAd()
    {
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( getActivity() ), getActivity() );

        interstitialAd.setAdClickListener( new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
            }
        } );

        interstitialAd.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
