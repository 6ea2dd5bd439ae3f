/*
 * Loads the four native libraries in a fixed order, with the shared C++ runtime first; a library
 * that cannot be found throws UnsatisfiedLinkError.
 */
package com.dratelor.ivbaby.jni;

public class LibraryLoader {

    public static void loadLibraries() {
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("ivbabysdk");
        System.loadLibrary("awplayer");
        System.loadLibrary("IvBabyVideo");
    }
}
