/*
 * Uses a bare TextView as the whole content view; no ScrollView wraps it, so the
 * ScrollingMovementMethod is what lets long policy text scroll.
 */
package com.valrolia.chinesehindi;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

// Opened by the floating action button of the translate screen.
public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        text.setMovementMethod(new ScrollingMovementMethod());
        setContentView(text);
    }
}
