/*
 * Backs the exam list. Position 0 is a fixed row that starts a new exam, and every other position
 * shows and opens the exam stored at that index of the list.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;
import android.content.Intent;

import com.velnolio.exams.activities.ExamActivity;
import com.velnolio.exams.activities.ResultExamActivity;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.emt.R;

import io.realm.RealmList;

import java.text.DateFormat;

/**
 * Row 0 starts an exam; the other rows are stored exams, each opening its result.
 */
public final class ExamListAdapter extends RowAdapter {
    private final RealmList<CustomExam> exams;

    public ExamListAdapter(Activity activity, RealmList<CustomExam> exams) {
        super(activity);
        this.exams = exams;
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    String getText(int position) {
        if (position == 0) {
            return activity.getString(R.string.new_exam);
        }
        CustomExam exam = exams.get(position);
        // Each row carries the id, the date in the default date-time format, the right count from
        // ResultExamActivity.countRight, the question count and the time taken, e.g. "Exam 1 ... 2
        // of 3 right, time 00:05".
        return activity.getString(R.string.exam_row, exam.getExamId(),
                DateFormat.getDateTimeInstance().format(exam.getDate()),
                ResultExamActivity.countRight(exam), exam.getQuestions().size(), exam.getTimeTaken());
    }

    @Override
    void open(int position) {
        if (position == 0) {
            ExamActivity.startExam(activity);
        } else {
            // Only the id is passed; ResultExamActivity looks the exam up again.
            Intent intent = new Intent(activity, ResultExamActivity.class);
            intent.putExtra(ExamActivity.EXAM_ID, exams.get(position).getExamId());
            activity.startActivity(intent);
        }
    }
}
