/*
 * Declares an empty public class with no fields or methods.
 */
package com.cybedor.konka.interf;

public class EmptyHolder {
}
