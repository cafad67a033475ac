/*
 * Checks GameManager against a real ObjectBox store. The first initData imports five levels, with
 * level 1 playable and the rest locked. A second initData leaves both the levels and the progress
 * as they are. unlockLevel marks a level finished and opens the next one when there is a next one.
 */
package com.pelnozo.game.quizbrand.aa.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnozo.game.quizbrand.aa.game.data.GameLevel;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    /**
     * Skips a test that needs the level store where ObjectBox's native library does not load.
     */
    public static void assumeStore() {
        boolean loads;
        try {
            // Any native call fails with UnsatisfiedLinkError, a LinkageError, when the library is
            // missing; this one needs no open store.
            BoxStore.getVersionNative();
            loads = true;
        } catch (LinkageError e) {
            loads = false;
        }
        // Assume marks the test skipped, not failed, when loads is false.
        Assume.assumeTrue("ObjectBox's JVM library is served for x86-64 only; the store cannot open on "
                + System.getProperty("os.arch"), loads);
    }

    @Test
    public void importsTheLevelsOnceAndUnlocksThemInOrder() {
        assumeStore();
        GameManager manager = GameManager.getInstance();
        manager.initData(RuntimeEnvironment.getApplication());
        assertEquals(5, manager.getLevelList().size());
        for (GameLevel level : manager.getLevelList()) {
            // Expected: 0 for index 1 and -1 for indexes 2 to 5.
            assertEquals(level.getIndex() == 1 ? 0 : -1, level.getScore());
        }

        manager.unlockLevel(1);
        // The first_install flag is saved: no second import, and the progress stays.
        manager.initData(RuntimeEnvironment.getApplication());
        assertEquals(5, manager.getLevelList().size());
        assertEquals(2, manager.getLevel(1).getScore());
        assertEquals(0, manager.getLevel(2).getScore());
        assertEquals(-1, manager.getLevel(3).getScore());

        // The last level has no next level to unlock.
        manager.unlockLevel(5);
        assertEquals(2, manager.getLevel(5).getScore());
        // getLevel gives null for an index past the last level.
        assertNull(manager.getLevel(6));
    }
}
