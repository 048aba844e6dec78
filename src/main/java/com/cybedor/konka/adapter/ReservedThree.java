/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cybedor.konka.adapter;

class ReservedThree {
}
