/*
 * Adds nothing to ModeTopicAdapter; its rows and taps behave the same, with the mode given by the
 * caller.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;

import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.model.ExamMode;

import io.realm.RealmResults;

/**
 * Topics of the Read tab.
 */
public final class ReadModeTopicAdapter extends ModeTopicAdapter {
    public ReadModeTopicAdapter(Activity activity, RealmResults<TopicLevel> topics, ExamMode mode) {
        super(activity, topics, mode);
    }
}
