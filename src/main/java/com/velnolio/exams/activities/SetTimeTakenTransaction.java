/*
 * Realm transaction that writes the time-taken string captured at construction onto ExamActivity's
 * exam record, then upserts that record through the shared BaseActivity.realm.
 */
package com.velnolio.exams.activities;

import io.realm.Realm;

/**
 * Set time taken transaction
 */
final class SetTimeTakenTransaction implements Realm.Transaction {

    private ExamActivity activity;
    private String timeTaken;

    SetTimeTakenTransaction(ExamActivity activity, String timeTaken) {
        this.activity = activity;
        this.timeTaken = timeTaken;
    }

    @Override
    public void execute(Realm realm) {
        activity.examRecord.setTimeTaken(timeTaken);
        BaseActivity.realm.copyToRealmOrUpdate(activity.examRecord);
    }

}
