/*
 * Keeps the signed-in user in memory and mirrors it as Gson JSON in private SharedPreferences,
 * next to three one-time flags. Only init reads the stored user back, so it must run before
 * getUser or isLoggedIn are relied on. saveUser and logout change both the field and the prefs, so
 * memory and disk stay in step. The flag methods read and write prefs directly and keep no copy in
 * memory.
 */
package com.fentavel.kindergarten.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentavel.kindergarten.mvp.model.bean.User;
import com.google.gson.Gson;

/**
 * Holds the signed-in user and the one-time flags, all kept in SharedPreferences. The user is
 * stored as Gson JSON; init restores it at start so getUser and isLoggedIn need no context.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static final String KEY_FIRST_OPEN = "first_open";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_FIRST_ALBUM = "first_album";
    private static final UserManager INSTANCE = new UserManager();

    /**
     * volatile so a value set by saveUser or logout on one thread is seen by getUser on another;
     * null means signed out.
     */
    private volatile User user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once by App.onCreate: loads the user saved by an earlier run, or none.
     */
    public static void init(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        // A missing key gives null, so a first run, or the run after a logout, starts signed out.
        INSTANCE.user = json == null ? null : new Gson().fromJson(json, User.class);
    }

    private static SharedPreferences prefs(Context context) {
        // The application context is used so a passed Activity is never held; every call opens the
        // same PREFS file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public User getUser() {
        return user;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public void saveUser(Context context, User user) {
        this.user = user;
        // The field is set before the background apply, so getUser returns the new user at once,
        // even before the disk write ends.
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public void saveHeadPortrait(Context context, String headPortrait) {
        // Changes the held User in place and stores it again, so it needs a signed-in user.
        user.setHeadPortrait(headPortrait);
        saveUser(context, user);
    }

    /**
     * Forgets the user; the first-open, first-login and first-album flags stay.
     */
    public void logout(Context context) {
        user = null;
        prefs(context).edit().remove(KEY_USER).apply();
    }

    public boolean isFirstOpen(Context context) {
        // Each flag reads true until its markDone call, so a fresh install or cleared app data
        // shows every first-time step once.
        return prefs(context).getBoolean(KEY_FIRST_OPEN, true);
    }

    public void markFirstOpenDone(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN, false).apply();
    }

    public boolean isFirstLogin(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void markFirstLoginDone(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_LOGIN, false).apply();
    }

    public boolean isFirstAlbum(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_ALBUM, true);
    }

    public void markFirstAlbumDone(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_ALBUM, false).apply();
    }
}
