package com.cybedor.konka.adapter;

/**
 * 空白占位
 */
class EmptyPlaceholder2 {
}
