package jzfd.iowcs.zmupdulq;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself so that data helpers can reach assets, preferences and the
 * database without a context of their own.
 */
public class App extends Application {
    /**
     * Set in onCreate(), which runs before any activity starts.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The application context outlives every screen, so helpers may keep it.
     */
    public static Context getContext() {
        return instance;
    }
}
