/*
 * Shows one quiz level. The launching intent carries the level index, the level record is fetched
 * from GameManager, and its score decides whether the answered view or the question view is shown.
 * Each view pairs a fragment placed in the fl_game_play container with an image read from assets
 * and resized to keep its aspect ratio. A banner and an interstitial ad are requested during
 * creation, and AdManager.destroy() is called when the activity is destroyed. The private static
 * helpers are array and list routines called only from test(), which onCreate runs last.
 */
package com.pelnozo.game.quizbrand.aa.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.game.data.GameLevel;
import com.pelnozo.game.quizbrand.aa.game.fragment.GameFinishFragment;
import com.pelnozo.game.quizbrand.aa.game.fragment.GamePlayFragment;
import com.pelnozo.game.quizbrand.aa.util.AdManager;
import com.pelnozo.game.quizbrand.aa.util.SharedUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GamePlayActivity extends AppCompatActivity {
    /**
     * Intent extra key shared by start() and onCreate.
     */
    private static final String GAME_INDEX = "game_index";

    /**
     * Launches the screen for the given level index, which onCreate reads back under GAME_INDEX.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, GamePlayActivity.class);
        intent.putExtra(GAME_INDEX, index);
        context.startActivity(intent);
    }

    private AppCompatImageView imageGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        findViewById(R.id.image_back_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageGame = findViewById(R.id.image_game);
        LinearLayout llCompleteTag = findViewById(R.id.ll_complete_tag);

        // Falls back to level 1 when the extra is absent. The index must match a stored level,
        // because the record is used below without a null check.
        int index = getIntent().getIntExtra(GAME_INDEX, 1);
        GameLevel level = GameManager.getInstance().getLevel(index);
        Fragment fragment;
        // A score above 0 means the level is finished, so the answer text and the _a image are
        // shown. Scores of 0 or less get the playable fragment and the _q image, e.g. index 5
        // loads img/5_q.jpg.
        if (level.getScore() > 0) {
            fragment = GameFinishFragment.newInstance(level.getText());
            showGameImage(String.format(Locale.getDefault(), "img/%d_a.jpg", index));
            llCompleteTag.setVisibility(View.VISIBLE);
        } else  {
            fragment = GamePlayFragment.newInstance(level.getText(), level.getIndex());
            showGameImage(String.format(Locale.getDefault(), "img/%d_q.jpg", index));
            llCompleteTag.setVisibility(View.GONE);
        }

        // replace() swaps out whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_game_play, fragment).commit();

        RelativeLayout adContainer = findViewById(R.id.rl_banner_game);
        AdManager.showBanner(this, adContainer);
        AdManager.showInter(this);

        // Runs only after the layout, fragment and ads are set up.
        test();
    }

    /**
     * Decodes an asset image into the view, then sizes the view's height from its actual width so
     * the picture keeps its aspect ratio. A missing asset is only logged.
     */
    public void showGameImage(String path) {
        try {
            AssetManager am = getAssets();
            InputStream is = am.open(path);
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();
            imageGame.setImageBitmap(bmp);
            // Width-to-height ratio of the bitmap, captured for the posted task.
            final double scale = (double) bmp.getWidth() / bmp.getHeight();
            // Posted so the task runs after layout, when getWidth returns the measured width
            // instead of 0.
            imageGame.post(new Runnable() {
                @Override
                public void run() {
                    // For an 800x600 image the scale is about 1.333, so a 1080-pixel-wide view
                    // gets a height of 810.
                    int height = (int) (imageGame.getWidth() / scale);
                    // These params assume imageGame's parent is a LinearLayout.
                    imageGame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.destroy();
    }

    /**
     * Skips everything when SharedUtil.checkTest() is true; otherwise it logs each helper's result
     * for fixed sample inputs.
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
     * Non-zero cells count as occupied. It counts the empty cells that can take an entry without
     * touching another entry, and returns whether at least n fit.
     */
    private static boolean canPlaceFlowers(int[] flowerbed, int n) {
        int[] tmp = new int[flowerbed.length + 4];
        int i = 0;
        for (int j = 2; i < flowerbed.length; i++, j++) {
            tmp[j] = flowerbed[i];
        }
        // The padding plus these end markers turns an edge run of k zeros into a run of k+1, so
        // one formula covers both edges and inner gaps.
        tmp[0] = 1;
        tmp[tmp.length - 1] = 1;

        int c = 0, n1 = 0;

        for (int j = 1; j < tmp.length; j++) {
            if (tmp[j] == 0) {
                n1++;
            } else {
                // A gap of k zeros fits (k-1)/2 rounded down: k = 3 or 4 fits one, k = 5 fits two.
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
     * Assumes ascending input and moves the pointer that brings the sum closer to target. The
     * indices returned are 1-based.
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

        // Returned when the pointers meet with no match.
        return new int[]{0, 0};
    }

    /**
     * Tracks the top three distinct values in slots sorted from largest down, shifting lower slots
     * right on each insertion. Duplicates of a held value stop the scan without a change.
     */
    private static int thirdMax(int[] nums) {
        // Long slots let any int, Integer.MIN_VALUE included, beat the empty marker.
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
        // c is the number of distinct values that entered the slots, so fewer than three falls
        // back to the maximum in slot 0.
        return (int)(c >= 3 ? arr[2] : arr[0]);
    }

    /**
     * Two passes: first it records which rows and columns hold a zero, then it clears them.
     * Clearing while scanning would create new zeros that wipe extra rows.
     */
    private static void setZeroes(int[][] matrix) {
        Set<Integer> a1 = new HashSet<>();
        Set<Integer> a2 = new HashSet<>();

        int n = matrix.length;
        // Expects a non-empty rectangular matrix.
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
            // In the sample with zeros on the diagonal, every row and column is marked, so the
            // whole matrix becomes zero.
            for (int j = 0; j < n; j++) {
                matrix[j][i] = 0;
            }
        }
    }

    /**
     * Returns row rowIndex of Pascal's triangle. Past row 2, the list starts as the inner part [2]
     * and is advanced one row per pass.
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
        while (n-- > 0) {
            int rs = r.size();
            int a = r.get(0);
            // Slot 0 becomes 1 plus the old value, each later slot the sum of its old value and
            // the old value to its left, and a final 1 + last old value is appended.
            r.set(0, a + 1);
            for (int i = 1; i < rs; i++) {
                int b = r.get(i);
                r.set(i, a + b);
                a = b;
            }
            r.add(a + 1);
        }
        // The outer 1s wrap the finished inner values.
        r.add(0, 1);
        r.add(1);
        return r;
    }

    /**
     * Prefix products are stored left to right, then multiplied by suffix products right to left,
     * so ans[i] excludes nums[i].
     */
    private static int[] productExceptSelf(int[] nums) {
        int[] ans = new int[nums.length];

        int pre = 1;
        for (int i = 0, n = nums.length; i < n; i++) {
            ans[i] = pre;
            pre *= nums[i];
        }

        int suf = 1;
        for(int i = nums.length - 1; i >= 0; i--) {
            // At this point suf holds the product of everything right of i.
            ans[i] *= suf;
            suf *= nums[i];
        }

        return ans;
    }
}
