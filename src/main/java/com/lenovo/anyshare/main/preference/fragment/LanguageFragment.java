/*
 * Builds a plain ListView of the supported content languages, each named in its own locale, with a
 * check mark after the one LanguageUtils reports as saved. Tapping a row writes that language and
 * the "select" type under the same keys ContentPreferenceSettings reads. When the host is a
 * LanguageSettingActivity, the tap then passes the portal to its goToDestination. The portal
 * reaches onCreateView only through the arguments bundle set by newInstance, so the fragment
 * should be created that way.
 */
package com.lenovo.anyshare.main.preference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.LanguageUtils;
import com.lenovo.anyshare.LocaleHelper;
import com.lenovo.anyshare.main.preference.ContentPreferenceSettings;
import com.lenovo.anyshare.main.preference.activity.LanguageSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The content languages the app offers, each in its own name; the chosen one is saved as the
 * content language (selected by the user) and the screen goes on to its destination.
 */
public class LanguageFragment extends Fragment {
    private String portal;

    public static LanguageFragment newInstance(String portal) {
        Bundle args = new Bundle();
        args.putString("portal", portal);
        LanguageFragment fragment = new LanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments, so portal is null and that null
        // is what goToDestination receives.
        portal = getArguments() == null ? null : getArguments().getString("portal");
        final List<String> languages = LanguageUtils.supportedLanguages;
        List<String> names = new ArrayList<>();
        String saved = LanguageUtils.getSavedLanguage();
        for (String language : languages) {
            // The same Locale is both named and used as the display locale, so each entry is
            // written in the language it names, not in the device's language.
            String name = LocaleHelper.toLocale(language).getDisplayName(LocaleHelper.toLocale(language));
            // The check mark changes only the shown text; names keeps one entry per language in
            // the same order.
            names.add(language.equals(saved) ? name + " \u2713" : name);
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes languages directly, because names was filled in the same order
                // with one entry per language.
                DefaultPrefs.putString("content_language", languages.get(position));
                DefaultPrefs.putString("content_lang_select_type", ContentPreferenceSettings.LangSelectType.SELECT.getType());
                // In any other host activity the choice is still saved, but nothing moves on.
                if (getActivity() instanceof LanguageSettingActivity) {
                    ((LanguageSettingActivity) getActivity()).goToDestination(portal);
                }
            }
        });
        return listView;
    }

    public void onBackKeyPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
