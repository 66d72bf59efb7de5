/*
 * Robolectric tests of the study and practice paths through topics and levels. The first test
 * walks MainActivity. A locked practice level starts nothing, while an open one starts
 * PracticeActivity. The second test pages through one level in ReadActivity and checks the details
 * panel and its scaled diagram, the Results list, jumping back, Reset and the hand-off to
 * practice.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.velnolio.exams.emt.R;

import org.junit.Test;

import java.util.Arrays;

public class ReadTest extends AppTest {
    private static final String Q1 = "Which manoeuvre opens the airway";
    private static final String Q2 = "What size of oropharyngeal airway";
    private static final String Q3 = "How long should one suctioning";

    @Test
    public void topicShowsItsLevelsAndLockedPracticeLevelDoesNotOpen() {
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "Airway");
        assertTrue(texts(main).containsAll(Arrays.asList("Read each level with its answers and explanations.", "Level 1", "Level 2")));
        main.onBackPressed();
        idle();
        assertTrue(texts(main).contains("Pick a topic to study."));

        tap(main, "Practice");
        tap(main, "Cardiac");
        assertTrue(texts(main).containsAll(Arrays.asList("Practise a level to unlock the next one.", "Level 1", "Level 2 (locked)")));
        // Level 2 is listed as locked, so tapping it must start no activity, and
        // getNextStartedActivity returning null proves that.
        tap(main, "Level 2");
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, "Level 1");
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so this
        // one is the start caused by the Level 1 tap.
        Intent practice = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(3, practice.getIntExtra("practice_level", 0));
    }

    @Test
    public void readingALevel() {
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "Airway");
        tap(main, "Level 1");
        ReadActivity read = follow(main, ReadActivity.class);
        assertTrue(read.questionText.getText().toString().startsWith(Q1));
        assertEquals(read.getResources().getColor(R.color.right), color(read.optionA));
        assertEquals(View.GONE, read.detailsLayout.getVisibility());
        tap(read, "Show Details");
        assertEquals(View.VISIBLE, read.detailsLayout.getVisibility());
        Spanned explanation = (Spanned) read.explanationText.getText();
        ImageSpan[] images = explanation.getSpans(0, explanation.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The 300x200 diagram is narrowed to 65% of the 320 px screen less 50 px, keeping its shape.
        assertEquals(new Rect(0, 0, 158, 105), images[0].getDrawable().getBounds());
        tap(read, "Hide Details");
        assertEquals(View.GONE, read.detailsLayout.getVisibility());

        tap(read, "Next");
        assertTrue(read.questionText.getText().toString().startsWith(Q2));
        assertEquals(read.getResources().getColor(R.color.right), color(read.optionB));
        // A second ReadActivity launched from the same intent also opens on the second question.
        // So the reached position outlives the activity instead of resetting to the first
        // question.
        assertTrue(launch(ReadActivity.class, read.getIntent()).questionText.getText().toString().startsWith(Q2));

        // Two more Next taps pass the third and last question and show Results, with one numbered
        // entry per question and the question view hidden.
        tap(read, "Next");
        tap(read, "Next");
        assertTrue(texts(read).containsAll(Arrays.asList("Results", "1. " + read.questions.get(0).getQuestion(),
                "2. " + read.questions.get(1).getQuestion(), "3. " + read.questions.get(2).getQuestion())));
        assertFalse(read.questionText.isShown());
        // Tapping the entry that starts with "2. " returns to that question and leaves the Results
        // list.
        tap(read, "2. ");
        assertTrue(read.questionText.getText().toString().startsWith(Q2));
        assertFalse(texts(read).contains("Results"));

        tap(read, "Next");
        assertTrue(read.questionText.getText().toString().startsWith(Q3));
        tap(read, "Next");
        tap(read, "Reset");
        assertTrue(read.questionText.getText().toString().startsWith(Q1));
        assertFalse(texts(read).contains("Results"));

        tap(read, "Next");
        tap(read, "Next");
        tap(read, "Next");
        // The button on Results opens PracticeActivity for the same level, whose topicLevel id is
        // expected to be 1.
        tap(read, "Practise this level");
        assertEquals(1, follow(read, PracticeActivity.class).topicLevel.getId());
    }
}
