/*
 * Opens level 1 of GamePlayActivity the way the level list does. It checks what the play screen
 * shows and how its keys, hint and wrong answer behave. The static helpers open, tapKeys and
 * assertPicture are shared with GameFinishTest. Views are read by structure: the keys are the
 * RecyclerView that is the first child of input_game, and the slots are the TextViews directly
 * under result_game. That holds for RIVER, whose five slots need no row layouts.
 */
package com.pelnozo.game.quizbrand.aa.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayActivityTest {

    @Before
    public void setUp() {
        // Runs before anything touches GameManager, so a machine without the native library skips
        // every test here.
        GameManagerTest.assumeStore();
        // Robolectric keeps GameManager and its store between the tests of a class, but gives each
        // test new preferences: import the levels once.
        if (GameManager.getInstance().getLevelList().isEmpty()) {
            GameManager.getInstance().initData(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void openLevelShowsItsQuestionSlotsKeysAndAds() throws IOException {
        // Level 1 starts playable at score 0. It shows the question picture, five empty slots and
        // eight keys: five letters padded to eight.
        GamePlayActivity activity = open(1).get();
        assertPicture(activity, "img/1_q.jpg");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_complete_tag).getVisibility());
        assertEquals(Arrays.asList("", "", "", "", ""), slots(activity));
        assertEquals(8, keys(activity).getChildCount());
        ViewGroup banner = activity.findViewById(R.id.rl_banner_game);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // The latest dialog is the interstitial ad, still open over the level.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.image_back_game).performClick();
        // isFinishing turns true once finish() has been called, which shows the back image closes
        // the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hintFillsTheNextSlotWithItsLetter() {
        GamePlayActivity activity = open(1).get();
        // R fills the first slot. The hint then puts the answer's next letter, I, into the second
        // slot, the next empty one.
        tapKeys(activity, "R");
        activity.findViewById(R.id.btn_hint).performClick();
        assertEquals(Arrays.asList("R", "I", "", "", ""), slots(activity));
    }

    @Test
    public void wrongSpellingSaysSoAndStartsTheLevelOver() {
        GamePlayActivity activity = open(1).get();
        // IRVER has the same letters in the wrong order, so every slot fills and the answer is
        // judged wrong.
        tapKeys(activity, "IRVER");
        assertEquals(activity.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        // The slots and keys are looked up again, from the replacement fragment, which starts
        // empty with all eight keys visible.
        assertEquals(Arrays.asList("", "", "", "", ""), slots(activity));
        RecyclerView keys = keys(activity);
        for (int i = 0; i < keys.getChildCount(); i++) {
            assertEquals(View.VISIBLE, keys.getChildAt(i).getVisibility());
        }
        // Still 0: a wrong answer saves nothing.
        assertEquals(0, GameManager.getInstance().getLevel(1).getScore());
    }

    /**
     * start() builds the intent and the caller's shadow records it. buildActivity launches
     * GamePlayActivity from that intent, so extras such as game_index are the real ones.
     */
    static ActivityController<GamePlayActivity> open(int index) {
        // Started from an activity, as the level list does.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GamePlayActivity.start(caller, index);
        ActivityController<GamePlayActivity> controller =
                Robolectric.buildActivity(GamePlayActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Lets fragment transactions and posted layout finish before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * sameAs needs equal size, config and pixels. The cast assumes the ImageView holds a
     * BitmapDrawable.
     */
    static void assertPicture(Activity activity, String path) throws IOException {
        ImageView image = activity.findViewById(R.id.image_game);
        try (InputStream asset = activity.getAssets().open(path)) {
            Bitmap expected = BitmapFactory.decodeStream(asset);
            assertTrue(path, ((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(expected));
        }
    }

    /**
     * Taps, for each letter, the first key still showing it.
     */
    static void tapKeys(Activity activity, String letters) {
        // The keys are looked up again for each letter, because a win or a wrong answer replaces
        // the views. break stops at the first match, so RIVER's two R keys are used one per R. A
        // letter with no visible key is skipped silently.
        for (String letter : letters.split("")) {
            RecyclerView keys = keys(activity);
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = (TextView) keys.getChildAt(i);
                if (key.getVisibility() == View.VISIBLE && key.getText().toString().equals(letter)) {
                    key.performClick();
                    break;
                }
            }
            // Idles after every tap, so a recreate or fragment replacement set off by the last
            // letter is done before the next lookup.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView keys(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.input_game)).getChildAt(0);
    }

    /**
     * Reads the slot texts in order; each direct child of result_game must be a TextView.
     */
    private static List<String> slots(Activity activity) {
        ViewGroup slots = activity.findViewById(R.id.result_game);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) {
            texts.add(((TextView) slots.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
