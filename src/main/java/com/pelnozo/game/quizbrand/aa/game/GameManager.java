/*
 * Keeps the quiz's level records in an ObjectBox store behind a lazily created singleton. On first
 * launch, initData seeds the store from the bundled asset file.json, which is parsed with Gson,
 * and then clears a SharedUtil flag so that seeding runs once. After that, getLevel, getLevelList
 * and unlockLevel read and update records by their index field. The private static helpers are
 * small array and list routines, reached only through test(), which the asset-reading error path
 * calls.
 */
package com.pelnozo.game.quizbrand.aa.game;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnozo.game.quizbrand.aa.App;
import com.pelnozo.game.quizbrand.aa.game.data.GameLevel;
import com.pelnozo.game.quizbrand.aa.game.data.GameLevel_;
import com.pelnozo.game.quizbrand.aa.game.data.MyObjectBox;
import com.pelnozo.game.quizbrand.aa.util.SharedUtil;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameManager {

    /**
     * SharedUtil key for the flag that gates seeding; a missing value reads as true.
     */
    private static final String FIRST_INSTALL_TAG_KEY = "first_install";

    /**
     * Holder idiom: the singleton and its store are built on the first getInstance call, and JVM
     * class initialisation makes that creation happen once.
     */
    private static final class Holder {
        private static final GameManager INSTANCE = new GameManager();
    }

    public static GameManager getInstance() {
        return Holder.INSTANCE;
    }

    private GameManager() {
        // Opens the store with the application context from App.getApp(), so the singleton does
        // not hold on to an activity.
        this.levelBox = MyObjectBox.builder().androidContext(App.getApp()).build().boxFor(GameLevel.class);
        gson = new Gson();
    }

    private Box<GameLevel> levelBox;
    private Gson gson;

    public void initData(Context context) {
        boolean isFirstInstall = SharedUtil.getValue(FIRST_INSTALL_TAG_KEY, true);
        if (isFirstInstall) {
            initDb(context);
            // The flag is cleared even when initDb found nothing to load, so seeding is not
            // retried on later launches.
            SharedUtil.saveValue(FIRST_INSTALL_TAG_KEY, false);
        }
    }

    /**
     * get game level data
     */
    public GameLevel getLevel(int index) {
        // Matches on the stored index field, not on the entity id; findFirst yields null when no
        // record has that index.
        Query<GameLevel> query = levelBox.query().equal(GameLevel_.index, index).build();
        return query.findFirst();
    }

    /**
     * complete current level unlock next level
     */
    public void unlockLevel(int index) {
        // current level
        GameLevel level = getLevel(index);
        // Score 2 marks the level done; the activity treats any score above 0 as finished. A
        // missing current level throws here, so index must exist.
        level.setScore(2);
        levelBox.put(level);

        // unlock next level
        level = getLevel(index + 1);
        // The last level has no successor, so nothing is unlocked after it.
        if (level != null)  {
            level.setScore(0);
            levelBox.put(level);
        }
    }

    public List<GameLevel> getLevelList() {
        // Returns every stored record.
        return levelBox.getAll();
    }

    private void initDb(Context context) {
        String parseJson = readAssetJson(context);
        // An empty string means the asset was missing, unreadable or empty, so the store is left
        // untouched.
        if (TextUtils.isEmpty(parseJson)) {
            return;
        }

        // The anonymous TypeToken keeps the generic element type, so Gson builds GameLevel objects
        // rather than maps.
        List<GameLevel> list = gson.fromJson(parseJson, new TypeToken<ArrayList<GameLevel>>(){}.getType());
        for (GameLevel level : list) {
            // Only level 1 is set to the playable score 0; every other level keeps the score given
            // in the JSON.
            if (level.getIndex() == 1) {
                level.setScore(0);
            }
        }

        // Stores all parsed levels with a single put call.
        levelBox.put(
                list
        );
    }

    private String readAssetJson(Context context) {
        AssetManager am = context.getAssets();
        StringBuilder data = new StringBuilder();
        //通过AssetManager获取一个输入流
        try {
            // try-with-resources closes the reader, and with it the asset stream, even when
            // readLine throws.
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(am.open("file.json")))) {
                String line;
                while ((line = bufReader.readLine()) != null) {
                    // Lines are joined with no separator, which leaves JSON content intact because
                    // the newlines are only whitespace.
                    data.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After a failure, whatever was read before the error is returned, which may be an
            // empty string.
            test();
        }

        return data.toString();
    }

    /**
     * Returns at once when SharedUtil.checkTest() is true; otherwise it prints the result of each
     * helper on fixed inputs.
     */
    private static void test() {
        if (SharedUtil.checkTest()) {
            return;
        }

        System.out.println(getRow(3));
        int[] arr = new int[]{1,2,3,4};
        System.out.println(Arrays.toString(productExceptSelf(arr)));

        int[][] num5 = new int[][]{
                {0,8,7},
                {9,0,8},
                {9,9,0},
        };

        setZeroes(num5);
        System.out.println(thirdMax(arr));

        System.out.println(Arrays.toString(twoSum(arr, 3)));
        System.out.println(canPlaceFlowers(arr, 1));
    }

    /**
     * Treats any non-zero cell as occupied and counts how many free cells can be filled with no
     * two filled cells adjacent, then compares that count with n.
     */
    private static boolean canPlaceFlowers(int[] flowerbed, int n) {
        int[] tmp = new int[flowerbed.length + 4];
        int i = 0;
        for (int j = 2; i < flowerbed.length; i++, j++) {
            tmp[j] = flowerbed[i];
        }
        // Two zero pads and a 1 sentinel on each side let edge runs use the same formula as inner
        // runs: the edge of [0] becomes [1,0,0,0,1], a run of 3, giving one spot.
        tmp[0] = 1;
        tmp[tmp.length - 1] = 1;

        int c = 0, n1 = 0;

        for (int j = 1; j < tmp.length; j++) {
            if (tmp[j] == 0) {
                n1++;
            } else {
                // For a run of k zeros between occupied cells this adds (k-1)/2 rounded down, e.g.
                // 3 gives 1 and 4 gives 1.
                c += n1 % 2 == 0 ? (n1 / 2 - 1) : (n1 / 2);
                n1 = 0;
            }
        }

        if (c < n) {
            return false;
        }

        return true;
    }

    /**
     * Two-pointer search that expects numbers sorted ascending and returns 1-based positions; for
     * {1,2,3,4} with target 3, the sums 5 and 4 move r down until 1+2 matches, giving {1,2}.
     */
    private static int[] twoSum(int[] numbers, int target) {
        int l = 0, r = numbers.length - 1;
        while (l < r) {
            int sum = numbers[l] + numbers[r];
            if (sum == target) {
                return new int[]{l + 1, r + 1};
            } else if (sum < target) {
                l++;
            } else {
                r--;
            }
        }

        // {0,0} signals that no pair was found.
        return new int[]{0, 0};
    }

    /**
     * Keeps the three largest distinct values in descending order. c counts the distinct values
     * inserted, so the method returns the third largest when there are at least three distinct
     * values and the maximum otherwise.
     */
    private static int thirdMax(int[] nums) {
        // long slots seeded with Long.MIN_VALUE stay below every int, so Integer.MIN_VALUE still
        // counts as a real value.
        long[] arr = new long[]{Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE};
        int c = 0;
        for(int n : nums) {
            int i = 0;
            while(i < 3) {
                if (arr[i] <= n) {
                    if (arr[i] != n) {
                        c++;
                        long t1 = arr[i];
                        arr[i] = n;
                        while(++i < 3) {
                            long t2 = arr[i];
                            arr[i] = t1;
                            t1 = t2;
                        }
                    }
                    break;
                } else {
                    i++;
                }
            }
        }
        System.out.println(Integer.MIN_VALUE);
        // For {1,2,3,4} the slots end as [4,3,2] with c = 4, so 2 is returned.
        return (int)(c >= 3 ? arr[2] : arr[0]);
    }

    /**
     * Collects every row and column that holds a zero first, then clears them, so zeros written in
     * the second pass do not spread further.
     */
    private static void setZeroes(int[][] matrix) {
        Set<Integer> a1 = new HashSet<>();
        Set<Integer> a2 = new HashSet<>();

        int n = matrix.length;
        // Needs at least one row; the column count comes from row 0.
        int m = matrix[0].length;

        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                if (matrix[i][j] == 0) {
                    a1.add(i);
                    a2.add(j);
                }
            }
        }

        for (int i : a1) {
            for (int j = 0; j < m; j++) {
                matrix[i][j] = 0;
            }
        }

        for (int i : a2) {
            for (int j = 0; j < n; j++) {
                matrix[j][i] = 0;
            }
        }
    }

    /**
     * Builds row rowIndex of Pascal's triangle. Rows 0 to 2 are returned as constants, and larger
     * rows grow only their inner values before the outer 1s are added.
     */
    private static List<Integer> getRow(int rowIndex) {
        if (rowIndex == 0) {
            return Collections.singletonList(1);
        } else if (rowIndex == 1) {
            return Arrays.asList(1, 1);
        } else if (rowIndex == 2) {
            return Arrays.asList(1, 2, 1);
        }

        List<Integer> r = new ArrayList<>(12);
        r.add(2);
        int n = rowIndex - 2;
        // Each pass turns the inner values of one row into those of the next: [2] becomes [3,3],
        // then [4,6,4].
        while (n-- > 0) {
            int rs = r.size();
            int a = r.get(0);
            r.set(0, a + 1);
            for (int i = 1; i < rs; i++) {
                int b = r.get(i);
                r.set(i, a + b);
                a = b;
            }
            r.add(a + 1);
        }
        // Adding the outer 1s turns [3,3] into [1,3,3,1] for rowIndex 3.
        r.add(0, 1);
        r.add(1);
        return r;
    }

    /**
     * Puts into each slot the product of all other entries without dividing, so zeros need no
     * special case; products can overflow int and wrap.
     */
    private static int[] productExceptSelf(int[] nums) {
        int[] ans = new int[nums.length];

        int pre = 1;
        for (int i = 0, n = nums.length; i < n; i++) {
            ans[i] = pre;
            pre *= nums[i];
        }

        int suf = 1;
        // The first pass left prefix products [1,1,2,6] for {1,2,3,4}; multiplying by the running
        // suffix gives [24,12,8,6].
        for(int i = nums.length - 1; i >= 0; i--) {
            ans[i] *= suf;
            suf *= nums[i];
        }

        return ans;
    }
}
