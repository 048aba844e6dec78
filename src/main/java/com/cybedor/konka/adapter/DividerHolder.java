package com.cybedor.konka.adapter;

class DividerHolder {
}
