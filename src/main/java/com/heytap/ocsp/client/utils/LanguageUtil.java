/*
 * Keeps one shared instance that reads a resource array of language string ids. On checkLanguage,
 * it picks an entry from the system language and applies that entry's locale to the stored
 * context. The chosen position indexes languageIds, and getLocale maps the entry's string id to a
 * Locale, so the array's order decides which language each position means.
 */
package com.heytap.ocsp.client.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.LocaleList;

import com.heytap.ocsp.client.R;

import java.util.Locale;

public class LanguageUtil {

    private static LanguageUtil instance;
    private Context context;
    private int[] languageIds;

    /**
     * The first call builds the instance and reads the id array. Later calls only swap in the new
     * context and keep the ids read the first time.
     */
    public static LanguageUtil getInstance(Application context) {
        if (instance == null) {
            instance = new LanguageUtil(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    private LanguageUtil(Context context) {
        this.context = context;
        // getResourceId yields 0 for an entry that is not a resource reference, and such an entry
        // falls to the default branch of getLocale.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.language_ids);
        languageIds = new int[typedArray.length()];
        for (byte b = 0; b < typedArray.length(); b++) languageIds[b] = typedArray.getResourceId(b, 0);
        typedArray.recycle();
    }

    private String[] getLanguages() {
        String[] languages = new String[languageIds.length];
        // Resolves each id to its text in the currently stored context, so the strings follow
        // whatever locale was last applied.
        for (byte b = 0; b < languageIds.length; b++) languages[b] = context.getString(languageIds[b]);
        return languages;
    }

    /**
     * Matches on the string resource id, not its text: language_cn gives simplified Chinese,
     * language_en gives English, and any other id gives the system's first default locale.
     */
    private Locale getLocale(int position) {
        Locale locale;
        switch (languageIds[position]) {
            case R.string.language_cn:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case R.string.language_en:
                locale = Locale.ENGLISH;
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locale = LocaleList.getDefault().get(0);
                else locale = Locale.getDefault();
                break;
        }
        return locale;
    }


    /**
     * On Android N and later, the stored context is replaced by a new configuration context, so
     * later calls start from it. On older versions, the shared Resources are updated in place and
     * the same context is returned.
     */
    private Context attachBaseContext(int position) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale(position));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context = context.createConfigurationContext(configuration);
        else resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    /**
     * 检测当前系统语言并更改应用语言
     */
    public Context checkLanguage() {
        // Substring match on the language code: "en" gives position 1, while "zh" or any other
        // code, such as "fr", gives position 0.
        String language = Locale.getDefault().getLanguage().toLowerCase();
        int position;
        if (language.contains("en")) position = 1;
        else if (language.contains("zh")) position = 0;
        else position = 0;
        return attachBaseContext(position);
    }
}
