/*
 * Stores one exam in Realm, keyed by examId. It holds the answered questions in display order, the
 * date shown in the exam list and the time taken as text.
 */
package com.velnolio.exams.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * An exam taken or being taken; timeTaken stays empty until it is submitted.
 */
public class CustomExam extends RealmObject {
    /**
     * Screens look exams up by this id from the EXAM_ID extra, and a retake opens the largest one.
     */
    @PrimaryKey
    private int examId;
    /**
     * Shown as minutes and seconds, e.g. "00:05", or "03:00" when time runs out.
     */
    private String timeTaken;
    private String filters;
    private String topics;
    private Date date;
    private RealmList<AnsweredQuestion> questions;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public RealmList<AnsweredQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<AnsweredQuestion> questions) {
        this.questions = questions;
    }
}
