package jzfd.iowcs.zmupdulq.ad;

import android.content.Context;
import android.content.SharedPreferences;

import jzfd.iowcs.zmupdulq.App;

/** The personalised-ad switch, kept across starts; on until the user turns it off. */
public class AdConfig {
    private static final String KEY = "personalized_ad";

    private static SharedPreferences preferences() {
        // Reads through App's context, so it works only after App.onCreate() has run.
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        // An unset key reads as true.
        return preferences().getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply() writes in the background, but the new value reads back at once.
        preferences().edit().putBoolean(KEY, enabled).apply();
    }
}
