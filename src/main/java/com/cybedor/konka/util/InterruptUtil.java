/*
 * Turns a thread's interrupt flag into a ServiceException with code "-10000" and the localized
 * cancel message. checkCurrentThread applies the check to the calling thread. isInterrupted and
 * isInterruptedResult convert that exception into a boolean, and the latter also treats a
 * ResponseBean already carrying code "-10000" as interrupted.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

/**
 * <ul>
 * <li>工具类:服务中断</li>
 * </ul>
 * 
 */
public class InterruptUtil {

    public static void checkInterrupted(Thread thread) throws ServiceException {
        // Thread.isInterrupted leaves the flag set, so repeated checks keep failing; a null thread
        // always passes.
        if (null != thread && thread.isInterrupted()) {
            String msg = TApplication.appContext.getString(R.string.exception_cancel);
            throw new ServiceException("-10000", msg);
        }
    }

    public static boolean isInterrupted() {
        try {
            checkCurrentThread();
            return false;
        } catch (ServiceException e) {
        }
        return true;
    }

    /**
     * Example: a ResponseBean with status "-10000" returns true without checking the thread; any
     * other object, null included, falls back to the current thread's interrupt flag.
     */
    public static boolean isInterruptedResult(Object object) {
        if (!(object instanceof ResponseBean)) {
            try {
                checkCurrentThread();
            } catch (ServiceException e) {
                return true;
            }
            return false;
        }
        if ("-10000".equals(((ResponseBean) object).getStatus())) {
            return true;
        }
        try {
            checkCurrentThread();
            return false;
        } catch (ServiceException e) {
        }
        return true;
    }

    public static void checkCurrentThread() throws ServiceException {
        checkInterrupted(Thread.currentThread());
    }
}
