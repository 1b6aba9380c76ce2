/*
 * Puts the whole UI in a FragmentTabHost, which creates each tab's fragment inside the tabcontent
 * frame: tab 0 hosts Fragment1, given its label as an argument, and tab 1 hosts Fragment2, given
 * none.
 */
package com.valrolia.chinesehindi;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
        // setup has to run before the first addTab, which needs the fragment manager and container
        // that setup supplies.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        // tab 0: the translate screen
        Bundle args = new Bundle();
        args.putString("string", getString(R.string.tab1));
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(getString(R.string.tab1)), Fragment1.class, args);

        // tab 1: the saved translations
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(getString(R.string.tab2)), Fragment2.class, null);
    }
}
