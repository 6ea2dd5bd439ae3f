/*
 * Empty package-private class with no fields or methods.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

class PlaceholderHolder {}
