/*
 * Empty holder class; it declares no fields, methods or view references.
 */
package com.cybedor.konka.adapter;

class FooterHolder {
}
