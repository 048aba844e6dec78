/*
 * Empty holder class with no fields or methods, holding no views.
 */
package com.cybedor.konka.adapter;

class EmptyCellHolder {
}
