/*
 * Practises levels through PracticeActivity. It checks the feedback for each question, the
 * completion summary, the completed and locked flags stored on TopicLevel records, and the level
 * labels shown back in MainActivity.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class PracticeTest extends AppTest {
    private static PracticeActivity practise(int levelId) {
        // Launches practice directly with the same practice_level extra that PracticeTopicAdapter
        // sends.
        return launch(PracticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class).putExtra("practice_level", levelId));
    }

    private static TopicLevel level(int id) {
        return BaseActivity.realm.where(TopicLevel.class).equalTo("id", id).findFirst();
    }

    @Test
    public void practisingALevelCompletesItAndUnlocksTheNext() {
        // Built through a controller so the main screen can be paused and stopped while practice
        // runs, then resumed later to check its level labels.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main, "Practice");
        tap(main, "Airway");
        tap(main, "Level 1");
        PracticeActivity practice = follow(main, PracticeActivity.class);
        controller.pause().stop();
        assertEquals(View.GONE, practice.resultLayout.getVisibility());
        // Option A is right for the first question of level 1. It turns the right colour, the
        // other options are disabled, and the details stay hidden until Show Details is tapped.
        practice.optionA.performClick();
        assertEquals("Correct!", practice.resultText.getText().toString());
        assertEquals(practice.getResources().getColor(R.color.right), color(practice.optionA));
        assertFalse(practice.optionB.isEnabled());
        assertEquals(View.GONE, practice.detailsLayout.getVisibility());
        tap(practice, "Show Details");
        assertEquals(View.VISIBLE, practice.detailsLayout.getVisibility());

        tap(practice, "Next");
        assertEquals(View.GONE, practice.resultLayout.getVisibility());
        assertTrue(practice.optionA.isEnabled());
        // On the second question A is wrong: it turns the wrong colour, and B, the right option,
        // is marked.
        practice.optionA.performClick();
        assertEquals("Wrong", practice.resultText.getText().toString());
        assertEquals(practice.getResources().getColor(R.color.wrong), color(practice.optionA));
        assertEquals(practice.getResources().getColor(R.color.right), color(practice.optionB));

        tap(practice, "Next");
        practice.optionB.performClick();
        tap(practice, "Next");
        // Two of three right still completes level 1 and unlocks level 2, while level 4 stays
        // locked.
        assertTrue(texts(practice).containsAll(Arrays.asList("You got 2 of 3 right.", "Practise again", "Close")));
        assertTrue(level(1).isCompleted());
        assertFalse(level(2).isLocked());
        assertTrue(level(4).isLocked());

        // Tapping a question row leaves the summary and draws that question again with its right
        // option marked.
        tap(practice, "2. ");
        assertEquals(View.GONE, practice.completionLayout.getVisibility());
        assertTrue(practice.questionText.getText().toString().startsWith("What size of oropharyngeal"));
        assertEquals(practice.getResources().getColor(R.color.right), color(practice.optionB));

        // Resuming MainActivity shows the new state: Level 1 is marked completed and Level 2 has
        // no locked label.
        controller.restart().start().resume();
        idle();
        assertTrue(texts(main).containsAll(Arrays.asList("Level 1 (completed)", "Level 2")));
    }

    @Test
    public void practiseAgainStartsOverAndCloseFinishes() {
        PracticeActivity practice = practise(1);
        for (int i = 0; i < 3; i++) {
            // D is wrong for all three questions, giving 0 of 3. Practise again restarts at the
            // first question, where A, B and B score 3 of 3.
            practice.optionD.performClick();
            tap(practice, "Next");
        }
        assertTrue(texts(practice).contains("You got 0 of 3 right."));
        tap(practice, "Practise again");
        assertEquals(View.GONE, practice.completionLayout.getVisibility());
        assertTrue(practice.questionText.getText().toString().startsWith("Which manoeuvre"));
        practice.optionA.performClick();
        tap(practice, "Next");
        practice.optionB.performClick();
        tap(practice, "Next");
        practice.optionB.performClick();
        tap(practice, "Next");
        assertTrue(texts(practice).contains("You got 3 of 3 right."));
        tap(practice, "Close");
        assertTrue(practice.isFinishing());
    }

    @Test
    public void completingTheLastLevelOfATopicUnlocksNothing() {
        // No activity has run yet in this test, so the static realm is assigned here for level()
        // and the transaction.
        BaseActivity.realm = io.realm.Realm.getDefaultInstance();
        BaseActivity.realm.executeTransaction(realm -> level(2).setLocked(false));
        PracticeActivity practice = practise(2);
        for (int i = 0; i < 3; i++) {
            practice.optionC.performClick();
            tap(practice, "Next");
        }
        // Level 2 completes, but no level is unlocked: level 4 stays locked and level 1 is
        // untouched.
        assertTrue(level(2).isCompleted());
        assertTrue(level(4).isLocked());
        assertFalse(level(1).isCompleted());
    }
}
