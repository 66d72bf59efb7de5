/*
 * Hosts the main screen's two tabs in one container. showTab clears the fragment back stack and
 * swaps in the read or practice fragment. showLevels then pushes a list of one topic's levels on
 * top under the topic's name, so back returns to the tab. Back with nothing stacked asks to exit,
 * and onRestart refreshes the topics list so changes made on other screens show up.
 */
package com.velnolio.exams.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.velnolio.exams.activities.fragments.MainPracticeFragment;
import com.velnolio.exams.activities.fragments.MainReadFragment;
import com.velnolio.exams.activities.fragments.PracticeFragment;
import com.velnolio.exams.activities.fragments.ReadFragment;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.model.ExamMode;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.RealmResults;

/**
 * The main screen: Read and Practice tabs of topics, settings, statistics and the banner.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();
        initRealm();
        findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsClickListener(this));
        findViewById(R.id.btn_statistics).setOnClickListener(this);
        findViewById(R.id.tab_read).setOnClickListener(this);
        findViewById(R.id.tab_practice).setOnClickListener(this);
        adView = findViewById(R.id.ad_view);
        // The banner starts hidden, and premium users never request an ad.
        adView.setVisibility(View.GONE);
        if (!AppPrefs.getInstance(this).isPremiumUser()) {
            adView.setAdListener(new AdVisibilityListener(this));
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Only on a first start; after recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            showTab(R.id.tab_read);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_statistics) {
            startActivity(new Intent(this, StatisticsActivity.class));
        } else {
            // Any view other than statistics is taken as a tab. showTab shows the practice
            // fragment for any id except the read tab's.
            showTab(v.getId());
        }
    }

    private void showTab(int tab) {
        // Pops every stacked levels list, so switching tabs never leaves one to return to.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        findViewById(R.id.tab_read).setSelected(tab == R.id.tab_read);
        findViewById(R.id.tab_practice).setSelected(tab == R.id.tab_practice);
        Fragment fragment = tab == R.id.tab_read ? new MainReadFragment() : new MainPracticeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** Shows the levels of a topic in place of the tab; back returns to the topics. */
    public void showLevels(String topic, ExamMode mode) {
        // Every level whose topic field equals the given topic.
        RealmResults<TopicLevel> levels = realm.where(TopicLevel.class).equalTo("topic", topic).findAll();
        Fragment fragment;
        if (mode == ExamMode.READ) {
            ReadFragment readFragment = ReadFragment.newInstance();
            readFragment.setTopics(levels);
            fragment = readFragment;
        } else {
            PracticeFragment practiceFragment = PracticeFragment.newInstance();
            practiceFragment.setTopics(levels);
            fragment = practiceFragment;
        }
        // Added to the back stack under the topic name; showTab later pops it along with
        // everything else.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(topic).commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A level may have been completed or unlocked on the screen just left.
        RecyclerView list = findViewById(R.id.topics_recyclerview);
        // The list exists only while a fragment holding it is shown, so both the view and its
        // adapter may be null.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // With a levels list stacked, back just returns to the tab.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.okay, new MainExitClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
