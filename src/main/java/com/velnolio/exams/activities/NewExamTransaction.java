/*
 * A Realm transaction that builds a new CustomExam from the stored questions and inserts it. The
 * exam id is one more than the highest stored id, or 1 when none exist. AnsweredQuestion ids
 * likewise continue from the highest stored id. An exam holds at most EXAM_SIZE questions, so with
 * 2 stored questions it gets 2. Its date is now, and its time taken stays empty until it is
 * submitted. examId is left set for the caller to read afterwards.
 */
package com.velnolio.exams.activities;

import com.velnolio.exams.domain.AnsweredQuestion;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.domain.Question;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Creates an exam of questions drawn from the stored ones, with the next free exam id.
 */
final class NewExamTransaction implements Realm.Transaction {
    /** How many questions an exam draws. */
    static final int EXAM_SIZE = 3;
    /**
     * Set during execute; ExamActivity.startExam reads it once the transaction has run.
     */
    int examId;

    @Override
    public void execute(Realm realm) {
        Number lastExam = realm.where(CustomExam.class).max("examId");
        Number lastAnswer = realm.where(AnsweredQuestion.class).max("id");
        examId = lastExam == null ? 1 : lastExam.intValue() + 1;
        int nextId = lastAnswer == null ? 1 : lastAnswer.intValue() + 1;
        RealmList<AnsweredQuestion> questions = new RealmList<>();
        List<Question> bank = realm.where(Question.class).findAll();
        Collections.shuffle(bank);
        for (Question question : bank.subList(0, Math.min(EXAM_SIZE, bank.size()))) {
            AnsweredQuestion answered = new AnsweredQuestion();
            answered.setId(nextId++);
            answered.setQuestion(question);
            questions.add(answered);
        }
        CustomExam exam = new CustomExam();
        exam.setExamId(examId);
        exam.setTimeTaken("");
        exam.setDate(new Date());
        exam.setQuestions(questions);
        realm.insertOrUpdate(exam);
    }
}
