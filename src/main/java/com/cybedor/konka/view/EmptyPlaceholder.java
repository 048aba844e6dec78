/*
 * Declares a package-private class with no fields or methods.
 */
package com.cybedor.konka.view;

class EmptyPlaceholder {
}
