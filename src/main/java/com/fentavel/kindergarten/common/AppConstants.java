package com.fentavel.kindergarten.common;

/**
 * Process-wide fields that several screens read and write. They start as null and 0 until set.
 */
public class AppConstants {
    /**
     * Folder of OkHttp's cache (RetrofitServiceManager); App.onCreate points it into the app's
     * cache dir.
     */
    public static String HTTP_CACHE_DIR;

    /**
     * Id of the baby picked last (HomeFragment, BabyListAdapter); UserFragment uploads the baby
     * avatar for it.
     */
    public static int selectedBabyId;
}
