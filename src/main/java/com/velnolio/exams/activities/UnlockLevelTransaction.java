/*
 * Realm transaction that unlocks the level numbered one above the practice activity's current
 * level, within the same topic.
 */
package com.velnolio.exams.activities;

import com.velnolio.exams.domain.TopicLevel;

import io.realm.Case;
import io.realm.Realm;

/**
 * Unlock next level transaction
 */
final class UnlockLevelTransaction implements Realm.Transaction {

    private PracticeActivity activity;

    UnlockLevelTransaction(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        // Every non-digit is stripped and the rest is parsed. "Level 3" gives 3, so the query
        // looks for "Level 4", ignoring case. A level name with no digits makes Integer.valueOf
        // throw NumberFormatException.
        String levelStr = activity.topicLevel.getLevel().replaceAll("\\D+", "");
        int level = Integer.valueOf(levelStr) + 1;

        TopicLevel nextLevel =
                BaseActivity.realm.where(TopicLevel.class)
                        .equalTo("level", "Level " + level, Case.INSENSITIVE)
                        .and()
                        .equalTo("topic", activity.topicLevel.getTopic())
                        .findFirst();
        // When no "Level n+1" exists for the topic, nothing is unlocked or written.
        if (nextLevel != null) {
            nextLevel.setLocked(false);
            BaseActivity.realm.copyToRealmOrUpdate(nextLevel);
        }
    }

}
