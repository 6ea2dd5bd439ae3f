/*
 * Adds nothing to FileProvider; it behaves exactly as the support library's provider.
 */
package com.fentavel.kindergarten.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
