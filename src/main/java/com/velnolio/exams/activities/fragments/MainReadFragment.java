/*
 * Read tab of the main screen. It lists one row per topic from the shared Realm in a
 * ReadModeTopicAdapter set to READ mode, shows an in-app purchase card unless the user is premium,
 * and fills a description from the host BaseActivity. The host activity is captured in onCreate
 * and is used later by onCreateView and MainReadIapListener, so view setup depends on onCreate
 * having run first.
 */
package com.velnolio.exams.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolio.exams.activities.BaseActivity;
import com.velnolio.exams.adapters.ReadModeTopicAdapter;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.model.ExamMode;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.RealmResults;

/**
 * Fragment for subject segment
 */
public final class MainReadFragment extends Fragment {

    private RecyclerView topicsList;
    Activity hostActivity;
    private ReadModeTopicAdapter adapter;
    private int pageIndex = 0;
    private CardView iapCard;
    private RealmResults<TopicLevel> topics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared with MainReadIapListener. The host must be a BaseActivity, because both places
        // cast it.
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_read, container, false);
        topicsList = view.findViewById(R.id.topics_recyclerview);
        topicsList.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Turns off nested scrolling, so the RecyclerView does not join nested scrolling with a
        // scrolling parent.
        topicsList.setNestedScrollingEnabled(false);
        if (topicsList != null) {
            // distinct("topic") keeps one TopicLevel per topic, so each row stands for a topic
            // rather than an individual level.
            topics = BaseActivity.realm.where(TopicLevel.class).distinct("topic").findAll();
            adapter = new ReadModeTopicAdapter(hostActivity, topics, ExamMode.READ);
            topicsList.setAdapter(adapter);
        }

        iapCard = view.findViewById(R.id.iap_view);
        iapCard.setOnClickListener(new MainReadIapListener(this));
        // The purchase card is removed for premium users. Others can tap it to start the in-app
        // purchase.
        if (AppPrefs.getInstance(hostActivity).isPremiumUser()) {
            iapCard.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_description)).setText(((BaseActivity) hostActivity).getDescription(0));


        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
