/*
 * Builds a shuffled letter keyboard. setText pads the given letters with random capitals up to an
 * even count between 8 and 18, shuffles them, and posts showInputView. showInputView adds a
 * RecyclerView grid of two rows backed by GameInputTextAdapter, which receives the listener.
 * onMeasure fixes the height at two ninths of the width, and onSizeChanged records that height so
 * the posted grid code can size its cells from it. Every constructor also runs test(), which calls
 * a group of array and list puzzle methods on fixed inputs and prints their results unless
 * SharedUtil.checkTest() is true.
 */
package com.pelnozo.game.quizbrand.aa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.adapter.GameInputTextAdapter;
import com.pelnozo.game.quizbrand.aa.game.inter.GameInputTextListener;
import com.pelnozo.game.quizbrand.aa.util.SharedUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class GameInputTextLayout extends FrameLayout {
    /**
     * Bounds on the tile count. getInputTextSum clamps into this range, and both bounds are even,
     * so clamping keeps its result even.
     */
    private static final int INPUT_TEXT_NUM_MIN = 8;
    private static final int INPUT_TEXT_NUM_MAX = 18;
    /**
     * Set in onSizeChanged. showInputView reads height after a post, by which time the view has
     * been laid out.
     */
    private int width, height;

    public GameInputTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public GameInputTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameInputTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so every instance runs test().
        test();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height spec and makes the height exactly two ninths of the width,
        // dividing before multiplying. A 900 px width gives 900 / 9 * 2 = 200 px, which fits two
        // rows of square tiles.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 9 * 2, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setText(String[] text, GameInputTextListener listener) {
        // The letters are copied into an ArrayList because Arrays.asList is fixed-size and filler
        // letters are appended below.
        List<String> inputList = new ArrayList<>(Arrays.asList(text));

        // With 7 letters the target is 12, so 5 random fillers are added.
        int inputTextSum = getInputTextSum(text.length);

        Random random = new Random();
        // The loop starts from the count already present, so text that reaches the target gets no
        // fillers. Each filler is a code from 65 to 90, which is 'A' to 'Z'.
        for (int i = inputList.size(); i < inputTextSum; i++) {
            int c = random.nextInt(26) + 65;
            inputList.add(String.valueOf((char) c));
        }

        // Shuffling mixes the given letters in among the fillers instead of leaving them at the
        // front.
        Collections.shuffle(inputList);

        // Deferred to the message queue so that height has been set by layout before the grid is
        // sized from it.
        post(new Runnable() {
            @Override
            public void run() {
                showInputView(inputList, listener);
            }
        });
    }

    /**
     * Rounds length × 1.5 up, moves an odd value to the next even one so the two grid rows are
     * equal, then clamps the result to 8..18. Length 5 gives 7.5 → 8. Length 7 gives 10.5 → 11 →
     * 12. Length 13 gives 19.5 → 20 → 18.
     */
    private int getInputTextSum(int textLength) {
        int result = (int) Math.ceil((double) textLength * 1.5f);

        if (result % 2 != 0) {
            result++;
        }

        if (result > INPUT_TEXT_NUM_MAX) {
            result = INPUT_TEXT_NUM_MAX;
        } else if (result < INPUT_TEXT_NUM_MIN) {
            result = INPUT_TEXT_NUM_MIN;
        }

        return result;
    }

    private void showInputView(List<String> textList, GameInputTextListener listener) {
        // Two rows of height/2 over size/2 columns need height × size / 4 of width for square
        // cells. For example, 12 tiles at height 200 give 600 px.
        int maxWidth = height * textList.size() / 4;

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // size/2 columns; an even count therefore fills exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), textList.size() / 2));
        // Half the layout height, matching one of the two rows.
        recyclerView.setAdapter(new GameInputTextAdapter(textList, height / 2, listener));

        // Narrower than the parent in most cases, so it is centred horizontally and given the full
        // height.
        LayoutParams layoutParams = new LayoutParams(maxWidth, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        addView(recyclerView, layoutParams);
    }

    /**
     * Returns early when SharedUtil.checkTest() is true; otherwise it runs each puzzle method
     * below on fixed arrays and prints the results to standard output.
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
     * Copies the bed between two zero slots on each side and puts sentinel 1s at both ends. It
     * then scans for runs of zeros: a run of len zeros adds len / 2 if len is odd and len / 2 - 1
     * if even. The result is true when the total is at least n. A run of 3 zeros counts 1, and a
     * run of 4 zeros also counts 1.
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
     * Two-pointer scan that expects numbers in ascending order. A sum below the target moves left
     * up; a sum above it moves right down. It returns 1-based positions. For {1, 2, 3, 4} and 3,
     * the sums run 5, 4, 3, giving {1, 2}. With no match it returns {0, 0}.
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
     * Holds the three largest distinct values in descending order. They are stored as longs that
     * start at Long.MIN_VALUE, below any int. choose counts the insertions. When it reaches 3 the
     * method returns the third slot; otherwise it returns the largest. For {1, 2, 3, 4} the slots
     * end as {4, 3, 2}, so it returns 2.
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
                // An equal value is already held, so duplicates neither move slots nor count.
                if (result[index] == value) {
                    break;
                }
                choose++;
                // Shifts the held values down one slot from here, and the smallest falls off the
                // end.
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
     * Records every row and column that holds a zero before writing anything. Zeroing in the first
     * pass would spread new zeros to further rows. Needs at least one row, because matrix[0] sets
     * the column count.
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
     * Pascal's triangle row. Rows 0 to 2 are returned directly. The list otherwise holds only the
     * interior of the row, starting with {2} for row 2. Each pass adds the left neighbour to each
     * entry, with 1 before the first, then appends the old last + 1. For row 3, {2} becomes {3,
     * 3}, and the end 1s give {1, 3, 3, 1}.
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
     * Stores the product of everything left of i, then multiplies in everything right of i,
     * without division. {1, 2, 3, 4} gives {24, 12, 8, 6}.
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
