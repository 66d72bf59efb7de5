/*
 * Integer codes for exam categories, numbered 1 to 21 without gaps, so zero and negative values
 * match no category.
 */
package com.velnolio.exams.model;

public final class ExamType
{
    public static final int ACT = 1;
    public static final int DENTAL = 2;
    public static final int ASVAB = 3;
    public static final int MBLEX = 4;
    public static final int PMP = 5;
    public static final int REAL_ESTATE = 6;
    public static final int PTCE = 7;
    public static final int PTCB = 8;
    public static final int SERVSAFE = 9;
    public static final int COMPTIA = 10;
    public static final int MCAT = 11;
    public static final int NCLEX_PN = 12;
    public static final int NCLEX_RN = 13;
    public static final int US_POSTAL = 14;
    public static final int CDL = 15;
    public static final int CMA = 16;
    public static final int GMAT = 17;
    public static final int LSAT = 18;
    public static final int EMT = 19;
    public static final int CNA = 20;
    public static final int TEAS = 21;

    /**
     * Since the class is final, the protected constructor lets only code in this package create an
     * instance, and it holds nothing but constants.
     */
    protected ExamType()
    {
    }
}
