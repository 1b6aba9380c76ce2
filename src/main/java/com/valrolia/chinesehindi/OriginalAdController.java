/*
 * Builds its screen in code rather than from a layout: the ad text sits above a close button in a
 * vertical LinearLayout.
 */
package com.valrolia.chinesehindi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// The app's own ad, opened by the Huawei build on every 5th copy.
public class OriginalAdController extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView text = new TextView(this);
        text.setText(R.string.own_ad);
        layout.addView(text);

        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this activity, so the user lands back on whichever screen
                // started it; nothing is saved or reported.
                finish();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}
