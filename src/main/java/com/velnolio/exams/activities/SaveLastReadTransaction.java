/*
 * Records the given index as the last read question on ReadActivity's userProgress. It then writes
 * that object to Realm, inserting or updating it by its primary key.
 */
package com.velnolio.exams.activities;

import io.realm.Realm;

final class SaveLastReadTransaction implements Realm.Transaction {
    private ReadActivity activity;
    private int questionIndex;

    SaveLastReadTransaction(ReadActivity activity, int questionIndex) {
        this.activity = activity;
        this.questionIndex = questionIndex;
    }

    @Override
    public final void execute(Realm realm) {
        activity.userProgress.setLastReadQuestion(questionIndex);
        BaseActivity.realm.copyToRealmOrUpdate(activity.userProgress);
    }
}
