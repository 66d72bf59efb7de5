/*
 * Clones a stored exam into a new one inside a Realm write. The copy gets a new id, the current
 * date, an empty time taken, and the same filters and topics. It also gets new AnsweredQuestion
 * rows that point at the same questions, with only the question and id set. It expects an exam
 * with examNumber's id to exist.
 */
package com.velnolio.exams.activities;

import com.velnolio.exams.domain.AnsweredQuestion;
import com.velnolio.exams.domain.CustomExam;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

final class CopyExamTransaction implements Realm.Transaction {
    private ResultExamActivity activity;
    private Number examNumber;

    CopyExamTransaction(ResultExamActivity activity, Number examNumber) {
        this.activity = activity;
        this.examNumber = examNumber;
    }

    @Override
    public final void execute(Realm realm) {
        CustomExam oldExam = realm.where(CustomExam.class).equalTo("examId", examNumber.intValue()).findFirst();
        CustomExam recentExam = new CustomExam();
        // The new id is the next free one, after the highest stored exam id.
        recentExam.setExamId(realm.where(CustomExam.class).max("examId").intValue() + 1);
        recentExam.setTimeTaken("");
        recentExam.setFilters(oldExam.getFilters());
        recentExam.setTopics(oldExam.getTopics());
        recentExam.setDate(new Date());

        RealmList<AnsweredQuestion> questions = new RealmList<>();
        // Question ids continue from the highest stored one, or start at 1 when max returns null
        // because the table is empty. Example: a max id of 40 and three old questions give ids 41,
        // 42 and 43.
        Number currentIdNum = realm.where(AnsweredQuestion.class).max("id");
        int nextId;
        if(currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        for (AnsweredQuestion question : oldExam.getQuestions()) {
            AnsweredQuestion newQuestion = new AnsweredQuestion();
            newQuestion.setQuestion(question.getQuestion());
            newQuestion.setId(nextId);
            nextId++;
            questions.add(newQuestion);
        }
        recentExam.setQuestions(questions);

        realm.insertOrUpdate(recentExam);
    }
}
