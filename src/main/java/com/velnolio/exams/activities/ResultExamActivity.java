/*
 * Shows a submitted exam's score and time, looked up by the EXAM_ID extra. Review opens
 * ReviewDetailActivity on the same exam; any other click copies the exam and opens the copy in
 * ExamActivity, closing this screen. countRight is static so that exam list rows show the same
 * score.
 */
package com.velnolio.exams.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnolio.exams.domain.AnsweredQuestion;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.emt.R;

/**
 * The score and time of a submitted exam, with its review and a retake.
 */
public class ResultExamActivity extends BaseActivity implements View.OnClickListener {
    private CustomExam exam;

    /** The number of questions answered right. */
    public static int countRight(CustomExam exam) {
        int right = 0;
        for (AnsweredQuestion question : exam.getQuestions()) {
            // A null answer is a skipped question. It is tested first because comparing a null
            // Integer with the int would unbox it and throw.
            if (question.getAnswer() != null && question.getAnswer() == question.getQuestion().getAnswer()) {
                right++;
            }
        }
        return right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_exam);
        setupToolbar();
        initRealm();
        // findFirst gives null if no stored exam has this id, so the intent must name a stored
        // exam.
        exam = realm.where(CustomExam.class).equalTo("examId", getIntent().getIntExtra(ExamActivity.EXAM_ID, 0)).findFirst();
        getSupportActionBar().setTitle(getString(R.string.exam_title, exam.getExamId()));
        ((TextView) findViewById(R.id.tv_score)).setText(getString(R.string.exam_score, countRight(exam), exam.getQuestions().size()));
        ((TextView) findViewById(R.id.tv_time)).setText(getString(R.string.time_taken, exam.getTimeTaken()));
        findViewById(R.id.btn_review).setOnClickListener(this);
        findViewById(R.id.btn_retake).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_review) {
            Intent intent = new Intent(this, ReviewDetailActivity.class);
            intent.putExtra(ExamActivity.EXAM_ID, exam.getExamId());
            startActivity(intent);
        } else {
            realm.executeTransaction(new CopyExamTransaction(this, exam.getExamId()));
            // Opens the exam with the largest id, which the retake test expects to be the new
            // copy: retaking exam 1 while exams 1 and 2 exist opens exam 3.
            ExamActivity.open(this, realm.where(CustomExam.class).max("examId").intValue(), true);
            finish();
        }
    }
}
