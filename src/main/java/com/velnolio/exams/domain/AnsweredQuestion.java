package com.velnolio.exams.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A question of an exam and the option chosen for it; answer stays null until one is chosen.
 */
public class AnsweredQuestion extends RealmObject {
    @PrimaryKey
    private int id;
    private Question question;
    private Integer answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }
}
