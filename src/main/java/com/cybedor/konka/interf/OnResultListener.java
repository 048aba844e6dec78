/*
 * Two-method callback: onSuccess takes nothing, while onFailure carries a message string.
 */
package com.cybedor.konka.interf;

/**
 * <ul>
 * <li>接口逻辑:结果回调接口</li>
 * </ul>
 * 
 */
public interface OnResultListener {
	void onSuccess();
	void onFailure(String msg);
}
