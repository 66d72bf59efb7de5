/*
 * Lists topics by name. A tap hands the topic and this adapter's mode to the hosting MainActivity,
 * which shows that topic's levels.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;

import com.velnolio.exams.activities.MainActivity;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.model.ExamMode;

import io.realm.RealmResults;

/**
 * Topics of a main tab; a tap shows the topic's levels for the tab's mode.
 */
public class ModeTopicAdapter extends RowAdapter {
    private final RealmResults<TopicLevel> topics;
    private final ExamMode mode;

    public ModeTopicAdapter(Activity activity, RealmResults<TopicLevel> topics, ExamMode mode) {
        super(activity);
        this.topics = topics;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    String getText(int position) {
        return topics.get(position).getTopic();
    }

    /**
     * The cast means this adapter works only inside MainActivity; any other host throws
     * ClassCastException on a tap.
     */
    @Override
    void open(int position) {
        ((MainActivity) activity).showLevels(topics.get(position).getTopic(), mode);
    }
}
