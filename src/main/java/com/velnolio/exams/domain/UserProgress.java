/*
 * Keeps the last question read for each level, with one record per levelId.
 */
package com.velnolio.exams.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The last question read in a level, so reading resumes there.
 */
public class UserProgress extends RealmObject {
    @PrimaryKey
    private int levelId;
    private int lastReadQuestion;

    /**
     * Realm needs a public no-argument constructor to create stored objects.
     */
    public UserProgress() {
    }

    public UserProgress(int levelId) {
        this.levelId = levelId;
    }

    public int getLastReadQuestion() {
        return lastReadQuestion;
    }

    public void setLastReadQuestion(int lastReadQuestion) {
        this.lastReadQuestion = lastReadQuestion;
    }
}
