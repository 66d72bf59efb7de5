/*
 * Realm transaction that stores the selected answer on the exam's current question. It finds the
 * AnsweredQuestion whose id matches the current question's id, sets selectedAnswer on it, and
 * upserts it through the shared BaseActivity.realm.
 */
package com.velnolio.exams.activities;

import com.velnolio.exams.domain.AnsweredQuestion;

import io.realm.Realm;

final class SaveAnswerTransaction implements Realm.Transaction {

    private ExamActivity activity;

    SaveAnswerTransaction(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        AnsweredQuestion answer =
                realm.where(AnsweredQuestion.class).equalTo("id", Long.valueOf(activity.currentQuestion.getId())).findFirst();
        answer.setAnswer(activity.selectedAnswer);
        BaseActivity.realm.copyToRealmOrUpdate(answer);
    }

}
