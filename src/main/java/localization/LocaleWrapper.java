package localization;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps an activity's resources in the app's current locale: when the process default locale
 * has been changed (for example by the language setting), the resources follow it.
 */
public final class LocaleWrapper {

    private LocaleWrapper() {
    }

    @SuppressWarnings("deprecation")
    public static Resources wrap(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        Locale locale = Locale.getDefault();
        if (!locale.equals(configuration.getLocales().get(0))) {
            Configuration updated = new Configuration(configuration);
            updated.setLocale(locale);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return resources;
    }
}
