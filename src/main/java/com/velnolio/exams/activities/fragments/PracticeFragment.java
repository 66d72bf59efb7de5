/*
 * Practice topic list whose data is pushed in through setTopics rather than queried here. Topics
 * may arrive before or after the view exists. onCreateView builds a PracticeTopicAdapter if topics
 * are already set, and setTopics rebuilds it if the list view is already there, so either order
 * fills the list. The fragment also shows the purchase card to non-premium users and a description
 * from the host BaseActivity.
 */
package com.velnolio.exams.activities.fragments;

import android.app.Activity;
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
import com.velnolio.exams.adapters.PracticeTopicAdapter;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.RealmResults;

public final class PracticeFragment extends Fragment {

    private RecyclerView topicsList;
    Activity hostActivity;
    private RealmResults<TopicLevel> topics;
    private CardView iapCard;

    /**
     * Creates a fragment with no arguments. Topics must be supplied later through setTopics.
     */
    public static PracticeFragment newInstance() {
        return new PracticeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        topicsList = view.findViewById(R.id.topics_recyclerview);
        topicsList.setLayoutManager(new LinearLayoutManager(hostActivity));
        topicsList.setNestedScrollingEnabled(false);
        // Covers the case where setTopics was called before the view existed. Without topics, the
        // list stays empty.
        if (topics != null) {
            topicsList.setAdapter(new PracticeTopicAdapter(hostActivity, topics));
        }
        iapCard = view.findViewById(R.id.iap_view);
        iapCard.setOnClickListener(new PracticeIapListener(this));
        if (AppPrefs.getInstance(hostActivity).isPremiumUser()) {
            iapCard.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_description)).setText(((BaseActivity) hostActivity).getDescription(2));

        return view;
    }

    public void setTopics(RealmResults<TopicLevel> topics) {
        this.topics = topics;
        // Before onCreateView only the field is stored, and onCreateView attaches the adapter
        // later.
        if (topicsList != null) {
            topicsList.setAdapter(new PracticeTopicAdapter(hostActivity, topics));
        }
    }
}
