/*
 * Reports whether a response's status equals "10000".
 */
package com.cybedor.konka.model.member;

import com.cybedor.konka.bean.ResponseBean;

/**
 * 系统消息检查工具类
 *
 */
public class SystemUserChecker {
	public static boolean isSystemUser(ResponseBean bean) {
		// Calls equals on the status itself, so a null bean or null status throws
		// NullPointerException instead of returning false.
		return bean.getStatus().equals("10000");
	}
}
