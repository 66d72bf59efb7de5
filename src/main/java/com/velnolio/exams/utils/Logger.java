/*
 * Writes the message and throwable to the Android log at error level.
 */
package com.velnolio.exams.utils;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
