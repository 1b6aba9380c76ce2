/*
 * Android calls an Application's onCreate once per process, before any activity is created, so
 * Parse is set up before MainActivity's tabs first query it.
 */
package com.valrolia.chinesehindi;

import android.app.Application;

import com.parse.Parse;

// Initialises the Parse SDK that Fragment1 queries, from the settings in strings.xml.
public class ChineseHindiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
