/*
 * Plays level 1 to its end by tapping R, I, V, E, R and checks the saved scores. It checks the
 * rebuilt finished screen: answer picture, complete tag, answer text and native ad. It checks that
 * destroying the activity empties the ad container and closes the ad dialog.
 */
package com.pelnozo.game.quizbrand.aa.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnozo.game.quizbrand.aa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameFinishTest {

    @Test
    public void rightSpellingFinishesTheLevelAndShowsItsAnswer() throws IOException {
        GameManagerTest.assumeStore();
        GameManager.getInstance().initData(RuntimeEnvironment.getApplication());
        ActivityController<GamePlayActivity> controller = GamePlayActivityTest.open(1);
        GamePlayActivityTest.tapKeys(controller.get(), "RIVER");
        // A right answer marks level 1 finished with 2 and opens level 2 at 0.
        assertEquals(2, GameManager.getInstance().getLevel(1).getScore());
        assertEquals(0, GameManager.getInstance().getLevel(2).getScore());

        GamePlayActivity activity = controller.get();
        GamePlayActivityTest.assertPicture(activity, "img/1_a.jpg");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_complete_tag).getVisibility());
        assertEquals("RIVER", ((TextView) activity.findViewById(R.id.text_answer)).getText().toString());
        ViewGroup nativeAd = activity.findViewById(R.id.fl_native_ad);
        // The ad view is the first child of fl_native_ad, and its text is Ad.
        assertEquals("Ad", ((TextView) nativeAd.getChildAt(0)).getText().toString());

        // Closing the screen releases its ads.
        controller.pause().stop().destroy();
        assertEquals(0, nativeAd.getChildCount());
        // The latest dialog is the ad dialog shown when the screen opened; not showing means
        // destroy dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
