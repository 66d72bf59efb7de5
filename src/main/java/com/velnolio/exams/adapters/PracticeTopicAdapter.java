/*
 * Lists a topic's levels for practice, reusing the levels held by ReadTopicAdapter but with its
 * own labels and tap target.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;
import android.content.Intent;

import com.velnolio.exams.activities.PracticeActivity;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;

import io.realm.RealmResults;

/**
 * Levels of a topic to practise, marked locked or completed; a locked level does not open.
 */
public final class PracticeTopicAdapter extends ReadTopicAdapter {
    public PracticeTopicAdapter(Activity activity, RealmResults<TopicLevel> levels) {
        super(activity, levels);
    }

    @Override
    String getText(int position) {
        TopicLevel level = levels.get(position);
        // Locked is tested first, so a level flagged both locked and completed shows as locked. An
        // open level reads like "Level 1 (completed)" or just its name.
        if (level.isLocked()) {
            return activity.getString(R.string.level_locked, level.getLevel());
        }
        return level.isCompleted() ? activity.getString(R.string.level_completed, level.getLevel()) : level.getLevel();
    }

    @Override
    void open(int position) {
        if (!levels.get(position).isLocked()) {
            Intent intent = new Intent(activity, PracticeActivity.class);
            // PracticeActivity is given the level id under this key, and the practice tests launch
            // it the same way.
            intent.putExtra("practice_level", levels.get(position).getId());
            activity.startActivity(intent);
        }
    }
}
