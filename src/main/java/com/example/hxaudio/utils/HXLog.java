/*
 * Android debug, error and warning logging switched by one flag held on a lazily created
 * singleton. Until setLogging has been called, or after it is called with false, d, e and w print
 * nothing.
 */
package com.example.hxaudio.utils;

import android.util.Log;

public class HXLog {

    private static HXLog hxLog;
    private boolean isLogging;

    // 日誌。
    // Log debug.
    public static void d(String tag, String msg) {
        if (hxLog != null && hxLog.isLogging)
            Log.d(tag, msg);
    }

    // 錯誤日誌。
    // Log error.
    public static void e(String tag, String msg) {
        if (hxLog != null && hxLog.isLogging)
            Log.e(tag, msg);
    }

    // 警告日誌。
    // Log warning.
    public static void w(String tag, String msg) {
        if (hxLog != null && hxLog.isLogging)
            Log.w(tag, msg);
    }

    public static void setLogging(boolean logging) {
        if (hxLog == null) {
            hxLog = new HXLog();
        }
        hxLog.isLogging = logging;
    }
}
