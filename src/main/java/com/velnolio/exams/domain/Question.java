package com.velnolio.exams.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A question with its options; answer is the index of the right option and explanation is HTML.
 */
public class Question extends RealmObject {
    @PrimaryKey
    private int id;
    private String question;
    private RealmList<String> options;
    private int answer;
    private String explanation;

    public String getQuestion() {
        return question;
    }

    public RealmList<String> getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }
}
