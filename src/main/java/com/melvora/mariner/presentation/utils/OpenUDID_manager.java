package com.melvora.mariner.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Keeps a per-install id in the "openudid_prefs" preferences, which OpenUDID_service also serves
 * to other apps. The id is a random 64-bit value written as hex and made on the first sync.
 */
public class OpenUDID_manager {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String openUDID = null;
    private static boolean initialized = false;

    public static synchronized void sync(Context context) {
        if (initialized) {
            return;
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = preferences.getString(PREF_KEY, null);
        if (stored == null) {
            stored = Long.toHexString(new SecureRandom().nextLong());
            preferences.edit().putString(PREF_KEY, stored).apply();
        }
        openUDID = stored;
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}
