/*
 * Realm transaction that marks the practice activity's current topic level as completed and
 * upserts it. It is run through executeTransaction, which supplies the write transaction that
 * copyToRealmOrUpdate needs.
 */
package com.velnolio.exams.activities;

import io.realm.Realm;

/**
 * Mark level completed
 */
final class MarkCompletedTransaction implements Realm.Transaction {

    private PracticeActivity activity;

    MarkCompletedTransaction(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        activity.topicLevel.setCompleted(true);
        realm.copyToRealmOrUpdate(activity.topicLevel);
    }

}
