package com.velnolio.exams;

/**
 * Request codes of the app's PendingIntents.
 */
public final class RequestCodes {
    public static final int ALARM = 1;
}
