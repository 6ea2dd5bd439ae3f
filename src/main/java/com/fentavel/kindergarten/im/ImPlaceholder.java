package com.fentavel.kindergarten.im;

/**
 * Empty package-private class with no fields or methods.
 */
class ImPlaceholder {
}
