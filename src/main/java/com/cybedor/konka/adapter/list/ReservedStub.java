package com.cybedor.konka.adapter.list;

// 空类
class ReservedStub {
}
