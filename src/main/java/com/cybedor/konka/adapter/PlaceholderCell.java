/*
 * Empty class with no fields or methods, holding no view references.
 */
package com.cybedor.konka.adapter;

class PlaceholderCell {
}
