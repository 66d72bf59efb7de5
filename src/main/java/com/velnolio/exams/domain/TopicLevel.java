package com.velnolio.exams.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One level of a topic, e.g. "Level 2" of "Airway", with its questions. A locked level can't be
 * practised until the level before it is completed.
 */
public class TopicLevel extends RealmObject {
    @PrimaryKey
    private int id;
    private String topic;
    private String level;
    private boolean locked;
    private boolean completed;
    private RealmList<Question> questions;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getLevel() {
        return level;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public RealmList<Question> getQuestions() {
        return questions;
    }
}
