/*
 * Turns one preference string into the saved tab's rows: the string is split on tabs, the fields
 * are grouped four at a time, and each group is joined by newlines into one ArrayAdapter row.
 */
package com.valrolia.chinesehindi;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The saved translations: Fragment1's save1 appends the source and its three results, tab-separated,
// to "StringItem"; the tab reads them afresh each time it opens.
public class Fragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabView = inflater.inflate(R.layout.fragment_tab_host_fragment_2, null);

        String saved = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("StringItem", "");
        // An empty or absent value splits into a single empty field, so the loop below never runs
        // and the list stays empty.
        String[] items = saved.split("\t");
        List<String> translations = new ArrayList<>();
        // Only whole groups of four become rows: with 9 fields the groups start at 0 and 4, and i
        // = 8 stops because 8 + 4 > 9, so the ninth field is dropped.
        for (int i = 0; i + 4 <= items.length; i += 4) {
            translations.add(TextUtils.join("\n", Arrays.copyOfRange(items, i, i + 4)));
        }

        ListView savedList = tabView.findViewById(R.id.savedList);
        savedList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, translations));
        return tabView;
    }
}
