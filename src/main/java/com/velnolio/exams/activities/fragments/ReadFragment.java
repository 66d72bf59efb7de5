/*
 * Read-mode topic list fed from outside through setTopics. Unlike the practice list, onCreateView
 * attaches no adapter. onResume builds a ReadTopicAdapter on the first resume that has topics and
 * afterwards calls notifyDataSetChanged, so rows reflect changes made while the fragment was away.
 * setTopics replaces the adapter whenever the list view exists. The purchase card is hidden for
 * premium users, and the description comes from the host BaseActivity.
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
import com.velnolio.exams.adapters.ReadTopicAdapter;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.RealmResults;

public final class ReadFragment extends Fragment {

    private RecyclerView topicsList;
    Activity hostActivity;
    private RealmResults<TopicLevel> topics;
    private ReadTopicAdapter adapter;
    private CardView iapCard;

    public static ReadFragment newInstance() {
        return new ReadFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateView, onResume, setTopics and ReadIapListener all use it,
        // and it must be a BaseActivity for their casts.
        hostActivity = getActivity();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read, container, false);
        topicsList = view.findViewById(R.id.topics_recyclerview);
        topicsList.setLayoutManager(new LinearLayoutManager(hostActivity));
        topicsList.setNestedScrollingEnabled(false);
        iapCard = view.findViewById(R.id.iap_view);
        iapCard.setOnClickListener(new ReadIapListener(this));
        if (AppPrefs.getInstance(hostActivity).isPremiumUser()) {
            iapCard.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_description)).setText(((BaseActivity) hostActivity).getDescription(1));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no topics set, nothing is attached and the list stays empty.
        if (topics != null) {
            // The first resume with topics builds the adapter. Later resumes only refresh the
            // existing one.
            if (adapter == null) {
                adapter = new ReadTopicAdapter(hostActivity, topics);
                topicsList.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
        }
    }

    public void setTopics(RealmResults<TopicLevel> topics) {
        this.topics = topics;
        if (topicsList != null) {
            // A new adapter is made on each call, so the list redraws from the new results.
            adapter = new ReadTopicAdapter(hostActivity, topics);
            topicsList.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
