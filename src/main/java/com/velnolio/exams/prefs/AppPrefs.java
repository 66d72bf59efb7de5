/*
 * Lazily created single wrapper around one private SharedPreferences file, holding reminder, exam
 * timer, first-launch, purchase and premium values. Every setter writes through one shared Editor
 * and commits synchronously, so the value is on disk when the call returns. Getters supply
 * defaults when a key is missing: reminders on, the exam counted as completed, the time 09:00 PM,
 * timers at zero and the other flags false.
 */
package com.velnolio.exams.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs
{
    private static AppPrefs instance;

    /**
     * Created once and reused for every write; each setter commits right after its put, so no
     * change waits on a later call.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private AppPrefs(Context context)
    {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("emtTestMaster", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only the first caller's context is used to open the preferences; later contexts are ignored.
     */
    public static AppPrefs getInstance(Context context)
    {
        if(instance == null)
            instance = new AppPrefs(context);
        return instance;
    }

    public final void setReminderEnabled(boolean enabled)
    {
        editor.putBoolean("reminderStatus", enabled);
        editor.commit();
    }

    public final boolean isReminderEnabled()
    {
        return prefs.getBoolean("reminderStatus", true);
    }

    public final String getTime()
    {
        return prefs.getString("time", "09:00 PM");
    }

    public final void setTime(String time)
    {
        editor.putString("time", time);
        editor.commit();
    }

    public final boolean isExamCompleted()
    {
        return prefs.getBoolean("isExamCompleted", true);
    }

    public final void setExamCompleted(boolean isCompleted)
    {
        editor.putBoolean("isExamCompleted", isCompleted);
        editor.commit();
    }

    public final long getTimerValue()
    {
        return prefs.getLong("timerValue", 0L);
    }

    public final void setTimerValue(long timerValue)
    {
        editor.putLong("timerValue", timerValue);
        editor.commit();
    }

    public final void setAppLaunched(boolean isAppLaunched)
    {
        editor.putBoolean("isAppLaunched", true);
        editor.commit();
    }

    public final boolean isAppLaunched()
    {
        return prefs.getBoolean("isAppLaunched", false);
    }

    public final void setDoNotShow(boolean doNotShow)
    {
        editor.putBoolean("doNotShow", doNotShow);
        editor.commit();
    }

    public final boolean isDoNotShow()
    {
        return prefs.getBoolean("doNotShow", false);
    }

    public final long getInitialTimerValue()
    {
        return prefs.getLong("initialTimerValue", 0L);
    }

    public final void setInitialTimerValue(long timerValue)
    {
        editor.putLong("initialTimerValue", timerValue);
        editor.commit();
    }

    public final String getSkuDetails()
    {
        // An empty string is returned when nothing has been stored yet.
        return prefs.getString("skuDetails", "");
    }

    public final void setSkuDetails(String details)
    {
        editor.putString("skuDetails", details).commit();
    }

    public final boolean isPremiumUser()
    {
        return prefs.getBoolean("premiumUser", false);
    }

    public final void setPremiumUser(boolean premiumUser)
    {
        editor.putBoolean("premiumUser", premiumUser).commit();
    }
}
