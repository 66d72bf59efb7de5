/*
 * Lists the levels in the given results by name. A tap starts ReadActivity with the level's id
 * under ReadActivity.LEVEL.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;
import android.content.Intent;

import com.velnolio.exams.activities.ReadActivity;
import com.velnolio.exams.domain.TopicLevel;

import io.realm.RealmResults;

/**
 * Levels of a topic to read; a tap opens the level in ReadActivity.
 */
public class ReadTopicAdapter extends RowAdapter {
    /**
     * Package-private so that PracticeTopicAdapter can label and open the same levels.
     */
    final RealmResults<TopicLevel> levels;

    public ReadTopicAdapter(Activity activity, RealmResults<TopicLevel> levels) {
        super(activity);
        this.levels = levels;
    }

    @Override
    public int getItemCount() {
        // One row per level, with no extra fixed row.
        return levels.size();
    }

    @Override
    String getText(int position) {
        return levels.get(position).getLevel();
    }

    @Override
    void open(int position) {
        Intent intent = new Intent(activity, ReadActivity.class);
        intent.putExtra(ReadActivity.LEVEL, levels.get(position).getId());
        activity.startActivity(intent);
    }
}
