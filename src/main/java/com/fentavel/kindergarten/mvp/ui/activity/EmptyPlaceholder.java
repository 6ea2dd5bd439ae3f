/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

 class EmptyPlaceholder {
}
