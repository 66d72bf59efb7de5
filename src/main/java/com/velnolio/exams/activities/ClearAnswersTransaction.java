/*
 * A Realm transaction that sets every answer of the activity's exam questions to null and writes
 * the exam record back, so the exam starts again with nothing answered.
 */
package com.velnolio.exams.activities;

import com.velnolio.exams.domain.AnsweredQuestion;

import io.realm.Realm;

/**
 * Clears every answer of the activity's exam.
 */
final class ClearAnswersTransaction implements Realm.Transaction {
    private ExamActivity activity;

    ClearAnswersTransaction(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        for (AnsweredQuestion question : activity.questions) {
            question.setAnswer(null);
        }
        realm.copyToRealmOrUpdate(activity.examRecord);
    }
}
