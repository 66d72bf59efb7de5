/*
 * Shows all stored exams in a list through ExamListAdapter, highest examId first.
 */
package com.velnolio.exams.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolio.exams.adapters.ExamListAdapter;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.emt.R;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class StatisticsActivity extends BaseActivity {
    private RecyclerView examList;
    private RealmList<CustomExam> exams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistics);
        setupToolbar();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.exams_statistics);
        }

        initRealm();
        RealmResults<CustomExam> realmExams = realm.where(CustomExam.class).findAll();
        // Sorting by examId descending puts the latest copies first, since CopyExamTransaction
        // gives each new exam the next higher id.
        realmExams = realmExams.sort("examId", Sort.DESCENDING);
        exams = new RealmList<CustomExam>();
        // The sorted results are copied into an unmanaged RealmList so that an unstored item can
        // be added. With no exams, the list holds only that item.
        exams.addAll(realmExams.subList(0, realmExams.size()));
        // The blank CustomExam at index 0 moves every stored exam to position 1 and beyond in the
        // adapter.
        exams.add(0, new CustomExam());

        examList = findViewById(R.id.exam_list);
        examList.setLayoutManager(new LinearLayoutManager(this));
        examList.setAdapter(new ExamListAdapter(this, exams));
    }
}
