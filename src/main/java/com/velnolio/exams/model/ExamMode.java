/*
 * Three exam modes, each holding a text label that nothing here reads.
 */
package com.velnolio.exams.model;

public enum ExamMode
{
    READ("Read"),
    PRACTICE("Practice"),
    TEST("Test");

    private final String mode;
    ExamMode(String mode)
    {
        this.mode = mode;
    }
}
