/*
 * An empty package-private class with no members.
 */
package com.cybedor.konka.adapter2;

class EmptyPlaceholder {
}
