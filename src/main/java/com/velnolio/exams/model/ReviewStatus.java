/*
 * Review states mapped to fixed ints 0 to 3, in declaration order, returned by getState.
 */
package com.velnolio.exams.model;

public enum ReviewStatus
{
    NEW(0), WRONG(1), REVIEW(2), MASTER(3);

    private final int state;
    ReviewStatus(int state)
    {
        this.state = state;
    }

    public final int getState()
    {
        return state;
    }
}
