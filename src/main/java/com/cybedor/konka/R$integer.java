/*
 * Holds the sole integer-resource identifier, 0x7F0A0000.
 */
package com.cybedor.konka;

public final class R$integer {
    public static final int num_cols = 2131361792;
}
