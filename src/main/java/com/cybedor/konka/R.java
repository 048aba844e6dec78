package com.cybedor.konka;

public final class R {
}
