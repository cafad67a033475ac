/*
 * Builds GameResultTextLayout and GameInputTextLayout directly in a bare Activity and records
 * their callbacks in lists. The slot test checks row wrapping, a wrong and then a right verdict,
 * and that a full set of slots ignores more taps. The key test checks key counts, the tap
 * behaviour, and that the keys hold every answer letter.
 */
package com.pelnozo.game.quizbrand.aa.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the answer slots and the letter keys, without the level store.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTextLayoutTest {
    private Activity activity;
    /**
     * Shared by both layouts in the slot test, so the verdicts pile up: [false] after WATERMELOM,
     * then [false, true] after the hinted RIVER.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void slotsWrapInRowsOfNineAndJudgeTheAnswerOnce() {
        GameResultTextLayout slots = new GameResultTextLayout(activity);
        // The layout is attached and the looper drained before counting, so any work it posts runs
        // before its children are read.
        activity.setContentView(slots);
        String[] answer = "WATERMELON".split("");
        slots.setResult(answer, results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // Ten letters at nine per row give two rows, of 9 and 1.
        assertEquals(2, slots.getChildCount());
        assertEquals(9, ((LinearLayout) slots.getChildAt(0)).getChildCount());
        assertEquals(1, ((LinearLayout) slots.getChildAt(1)).getChildCount());

        // WATERMELOM differs from WATERMELON only in its last letter. The tenth input fills the
        // slots and brings one false verdict.
        for (String letter : "WATERMELOM".split("")) {
            slots.setInputText(letter);
        }
        assertEquals(Arrays.asList(false), results);
        // A key tapped once every slot is full is ignored.
        slots.setInputText("X");
        assertEquals(Arrays.asList(false), results);
        // The tenth slot, first of row two, still holds M: the X was not written.
        assertEquals("M", ((TextView) ((LinearLayout) slots.getChildAt(1)).getChildAt(0)).getText().toString());

        GameResultTextLayout single = new GameResultTextLayout(activity);
        activity.setContentView(single);
        single.setResult("RIVER".split(""), results::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Five letters fit in one row, so the slots are direct children with no row layout.
        assertEquals(5, single.getChildCount());
        // The hint fills the first slot with R, so the four taps I, V, E, R complete RIVER and add
        // true.
        single.showHint();
        for (String letter : "IVER".split("")) {
            single.setInputText(letter);
        }
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void keysHoldTheAnswerPaddedToAnEvenCountFromEightToEighteen() {
        // Five letters give 8 keys, seven give 12, thirteen give 18.
        assertKeys("RIVER", 8);
        assertKeys("GARDENS", 12);
        assertKeys("PHOTOGRAPHERS", 18);
    }

    private void assertKeys(String answer, int count) {
        GameInputTextLayout keys = new GameInputTextLayout(activity);
        activity.setContentView(keys);
        List<String> tapped = new ArrayList<>();
        keys.setText(answer.split(""), tapped::add);
        shadowOf(Looper.getMainLooper()).idle();

        // The keys are the RecyclerView, the layout's first child.
        RecyclerView recyclerView = (RecyclerView) keys.getChildAt(0);
        List<String> letters = new ArrayList<>();
        // Reads laid-out key views only, so the counts assume every key is on screen.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            letters.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
        }
        assertEquals(count, letters.size());
        // A tapped key hands on its letter and is used up.
        recyclerView.getChildAt(0).performClick();
        assertEquals(Arrays.asList(letters.get(0)), tapped);
        assertEquals(View.INVISIBLE, recyclerView.getChildAt(0).getVisibility());
        // Removes each answer letter once from the key texts. A repeated letter, like the two Rs
        // of RIVER, therefore needs two keys, and the padding letters are left over.
        for (String letter : answer.split("")) {
            assertTrue(answer + " needs " + letter + " among " + letters, letters.remove(letter));
        }
    }
}
