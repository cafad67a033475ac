/*
 * Shows a set of answer slots and fills them one at a time. setResult stores the expected strings
 * and posts a layout pass. The pass builds one horizontal line, or stacked lines of up to nine
 * slots when there are more than nine. setInputText writes into the next slot. When the last slot
 * is filled, it hands checkInputResult's outcome to the GameResultListener. showHint sends the
 * expected string for the next slot down the same path. textArray and currentIndex link these
 * calls; until the posted layout runs, textArray is empty and setInputText does nothing. Every
 * constructor also runs test(), the same printing puzzle routine as the sibling views.
 */
package com.pelnozo.game.quizbrand.aa.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.game.inter.GameResultListener;
import com.pelnozo.game.quizbrand.aa.util.ScreenUtil;
import com.pelnozo.game.quizbrand.aa.util.SharedUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class GameResultTextLayout extends LinearLayout {
    /**
     * Maximum number of slots per line. It is also the divisor for the slot width, so a full line
     * of nine spans the view.
     */
    private static final int RESULT_MAX_LINE_LENGTH = 9;
    /**
     * Slot views keyed by position 0..n-1 and added in that order; checkInputResult relies on that
     * order.
     */
    private SparseArray<AppCompatTextView> textArray = new SparseArray<>();
    private String[] result;
    /**
     * resultSize is the expected length; currentIndex is the next slot to fill.
     */
    private int resultSize, currentIndex;
    private int itemMargin, itemWidth;
    private GameResultListener listener;

    public GameResultTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors chain here, so every instance runs test().
        test();
    }

    public GameResultTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public GameResultTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemMargin = ScreenUtil.dp2px(3);
        // Divides the width into nine columns, less the margins on both sides. At w = 900, each
        // slot is 100 - 2 × itemMargin wide and the margins make up the rest.
        itemWidth = w / RESULT_MAX_LINE_LENGTH - itemMargin * 2;
    }

    public void setResult(String[] result, GameResultListener listener) {
        this.listener = listener;
        this.result = result;
        this.resultSize = result.length;

        // Posted so the slots are built after onSizeChanged has set itemWidth and itemMargin.
        post(new Runnable() {
            @Override
            public void run() {
                // 20 items become stacked rows of 9, 9 and 2; 9 or fewer stay on this view as one
                // line.
                if (resultSize > RESULT_MAX_LINE_LENGTH) {
                    layoutMultiLine(resultSize);
                } else {
                    layoutSingleLine(GameResultTextLayout.this, 0, resultSize);
                }

                // Reset once the slots exist, so the next input goes to the first slot.
                currentIndex = 0;
            }
        });

    }

    public void setInputText(String text) {
        // Ignores input once every slot is filled, and also before any slots are laid out.
        if (currentIndex >= textArray.size()) {
            return;
        }

        textArray.get(currentIndex).setText(text);
        currentIndex++;
        // The listener is told once, when the last slot is filled; later calls stop at the guard
        // above.
        if (currentIndex >= resultSize) {
            if (listener != null) {
                listener.result(checkInputResult());
            }
        }
    }

    /**
     * Fills the next slot with its expected string. It reads result[currentIndex] directly, so
     * setResult must have been called and a slot must still be empty.
     */
    public void showHint() {
        setInputText(result[currentIndex]);
    }

    /**
     * Adds slots start..end-1 to the given layout and registers each one in textArray under its
     * position. It is used on this view for a single line and on each child row for several lines.
     */
    private void layoutSingleLine(LinearLayout layout, int start, int end) {
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(0, itemMargin, 0, itemMargin);

        AppCompatTextView textView;
        LayoutParams params;

        // 7 dp of vertical padding inside each slot, converted through ScreenUtil.
        int padding = ScreenUtil.dp2px(7);

        for (int i = start; i < end; i++) {
            textView = new AppCompatTextView(getContext());
            textArray.put(i, textView);

            textView.setBackgroundResource(R.drawable.bg_input_result);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
            textView.setTextColor(Color.WHITE);

            // Fixed width from onSizeChanged, with itemMargin on both sides.
            params = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = itemMargin;

            layout.addView(textView, params);
        }
    }

    /**
     * Switches this view to vertical and adds one full-width horizontal row for each block of nine
     * slots.
     */
    private void layoutMultiLine(int resultSize) {
        setOrientation(VERTICAL);

        LinearLayout layout;
        FrameLayout.LayoutParams params;

        // i advances to the previous end, and the last row's end is clamped to resultSize.
        for (int i = 0, end; i < resultSize; i = end) {
            layout = new LinearLayout(getContext());
            end = i + RESULT_MAX_LINE_LENGTH;

            layoutSingleLine(layout, i, end > resultSize ? resultSize : end);

            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            addView(layout, params);
        }
    }

    /**
     * Compares each slot's text with result at the same index and stops at the first mismatch; it
     * is true only if every slot matches. keyAt(i) equals i because the keys were inserted as
     * 0..n-1.
     */
    private boolean checkInputResult() {
        boolean result = true;

        for (int i = 0; i < textArray.size(); i++) {
            int key = textArray.keyAt(i);
            String text = textArray.get(key).getText().toString();
            if (!Objects.equals(text, this.result[i])) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Skipped when SharedUtil.checkTest() is true; otherwise it prints the output of each puzzle
     * method below on fixed inputs.
     */
    private void test() {
        if (SharedUtil.checkTest()) {
            return;
        }

        List<Integer> row = getRow(3);
        System.out.println(row);

        int[] nums1 = {1, 2, 3, 4};
        int[] i = productExceptSelf(nums1);
        System.out.println(Arrays.toString(i));

        int[][] matrix = {{0, 8, 7}, {9, 0, 8}, {9, 9, 0}};
        setZeroes(matrix);
        int[] nums4 = {1, 2, 3, 4};
        int thirdMax = thirdMax(nums4);
        System.out.println(thirdMax);
        int[] ints = twoSum(nums4, 3);
        System.out.println(Arrays.toString(ints));
        boolean b = canPlaceFlowers(nums4, 1);
        System.out.println(b);
    }

    /**
     * Pads the bed with two zeros and a sentinel 1 at each end, then totals the runs of zeros: len
     * / 2 for an odd run and len / 2 - 1 for an even run. It returns whether the total reaches n.
     */
    public boolean canPlaceFlowers(int[] flowerbed, int n) {
        int[] nums = new int[flowerbed.length + 4];
        for (int i = 0, j = 2; i < flowerbed.length; i++, j++) {
            nums[j] = flowerbed[i];
        }
        nums[0] = 1;
        nums[nums.length - 1] = 1;
        int zero = 0;
        int len = 0;
        for (int i = 1; i < nums.length; i++) {
            if (nums[i] == 0) {
                len++;
            } else {
                zero += len % 2 == 0 ? len / 2 - 1 : len / 2;
                len = 0;
            }
        }
        if (zero < n) {
            return false;
        }
        return true;
    }

    /**
     * Works inward from both ends of an ascending array and returns 1-based indices whose values
     * sum to target, or {0, 0} when the pointers meet.
     */
    public int[] twoSum(int[] numbers, int target) {
        int left = 0;
        int right = numbers.length - 1;
        while (left < right) {
            int sum = numbers[left] + numbers[right];
            if (sum == target) {
                return new int[]{left + 1, right + 1};
            } else if (sum < target) {
                left++;
            } else {
                right--;
            }
        }

        return new int[2];
    }

    /**
     * Inserts each distinct value into three descending long slots that start at Long.MIN_VALUE.
     * It returns the third value once three distinct values were inserted, and the maximum
     * otherwise.
     */
    public int thirdMax(int[] nums) {
        long[] result = new long[3];
        result[0] = Long.MIN_VALUE;
        result[1] = Long.MIN_VALUE;
        result[2] = Long.MIN_VALUE;
        int choose = 0;
        for (int num : nums) {
            long value = num;
            int index = 0;
            for (; index < 3; index++) {
                if (result[index] > value) {
                    continue;
                }
                if (result[index] == value) {
                    break;
                }
                choose++;
                for (; index < 3; index++) {
                    long t = result[index];
                    result[index] = value;
                    value = t;
                }
                break;
            }
        }
        System.out.println(Integer.MIN_VALUE);
        if (choose >= 3) {
            return (int) result[2];
        }
        return (int) result[0];
    }

    /**
     * Collects zero rows and columns first, then clears them, so written zeros do not trigger more
     * clearing. The column count comes from row 0.
     */
    public void setZeroes(int[][] matrix) {
        Set<Integer> rowSet = new HashSet<>();
        Set<Integer> columnSet = new HashSet<>();
        int m = matrix.length;
        int n = matrix[0].length;
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (matrix[i][j] == 0) {
                    rowSet.add(i);
                    columnSet.add(j);
                }
            }
        }


        for (Integer row : rowSet) {
            int r = row;
            for (int i = 0; i < n; i++) {
                matrix[r][i] = 0;
            }
        }

        for (Integer column : columnSet) {
            int c = column;
            for (int i = 0; i < m; i++) {
                matrix[i][c] = 0;
            }
        }
    }

    /**
     * Builds the interior of Pascal's row from {2} upward, then adds the end 1s; rowIndex 3 gives
     * {1, 3, 3, 1}.
     */
    public static List<Integer> getRow(int rowIndex) {
        if (rowIndex == 0) {
            return Collections.singletonList(1);
        }
        if (rowIndex == 1) {
            return Arrays.asList(1, 1);
        }
        if (rowIndex == 2) {
            return Arrays.asList(1, 2, 1);
        }
        List<Integer> list = new ArrayList<>();
        list.add(2);
        for (int i = 2; i < rowIndex; i++) {
            int size = list.size();
            int now = 1;
            for (int j = 0; j < size; j++) {
                int t = list.get(j);
                list.set(j, now + t);
                now = t;
            }
            now++;
            list.add(now);
        }
        list.add(0, 1);
        list.add(1);
        return list;
    }

    /**
     * The forward pass stores prefix products and the backward pass multiplies in suffix products;
     * {1, 2, 3, 4} gives {24, 12, 8, 6}.
     */
    public static int[] productExceptSelf(int[] nums) {
        int[] res = new int[nums.length];
        int now = 1;
        for (int i = 0, len = nums.length; i < len; i++) {
            res[i] = now;
            now *= nums[i];
        }
        now = 1;
        for (int i = nums.length - 1; i >= 0; i--) {
            res[i] *= now;
            now *= nums[i];
        }
        return res;
    }

}
