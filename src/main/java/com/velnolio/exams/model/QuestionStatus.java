/*
 * Question states, each tied to a fixed int from 0 to 3 that getState returns and that follows
 * declaration order.
 */
package com.velnolio.exams.model;

public enum QuestionStatus
{
    NEW(0), WRONG(1), MASTERED(2), BOOKMARKS(3);

    private final int state;
    QuestionStatus(int state)
    {
        this.state = state;
    }

    public final int getState()
    {
        return state;
    }
}
