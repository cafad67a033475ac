/*
 * Drives MainActivity with the five imported levels. It counts the grid cells and checks that a
 * playable cell starts GamePlayActivity with its index in game_index. It checks that a locked cell
 * only toasts. It checks that after unlockLevel, onResume picks up the new state.
 */
package com.pelnozo.game.quizbrand.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.game.GameManager;
import com.pelnozo.game.quizbrand.aa.game.GameManagerTest;
import com.pelnozo.game.quizbrand.aa.game.GamePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryLevelAndOpensOnlyTheOpenOnes() {
        GameManagerTest.assumeStore();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_level);
        // getChildCount counts laid-out cells only, so this also asserts that all five are on
        // screen.
        assertEquals(5, list.getChildCount());

        cell(list, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from index 1.
        assertEquals(1, started.getIntExtra("game_index", 0));

        cell(list, 3).performClick();
        // getNextStartedActivity takes from the queue, so null here means the locked tap started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Level 3 is locked", ShadowToast.getTextOfLatestToast());

        // Back from the game screen, the list is read again: level 2 is now open.
        GameManager.getInstance().unlockLevel(1);
        // pause then resume runs onResume, which sets a new adapter; the idle lets it lay out
        // before the next click.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        cell(list, 2).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("game_index", 0));
    }

    /**
     * Cells are numbered from 1 like levels: cell(list, 3) is child 2. This holds only while every
     * cell is laid out, since getChildAt indexes laid-out views.
     */
    private static View cell(RecyclerView list, int index) {
        return list.getChildAt(index - 1).findViewById(R.id.text_level);
    }
}
