/*
 * A FrameLayout kept square: onMeasure passes the measured width back as an exact height, so
 * children lay out in a width-by-width box. The three-argument constructor also runs test().
 * Unless SharedUtil.checkTest() is true, test() calls a group of array and list puzzle methods on
 * fixed inputs and prints their results. The one- and two-argument constructors call super
 * directly and skip it.
 */
package com.pelnozo.game.quizbrand.aa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnozo.game.quizbrand.aa.util.SharedUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor runs test().
        test();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec becomes the width's size with EXACTLY, whatever the parent offered; a
        // 480 px width yields a 480 px height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }


    /**
     * Returns at once when SharedUtil.checkTest() is true; otherwise it prints each puzzle result
     * to standard output.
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
     * Surrounds the bed with two zeros and a sentinel 1 on each side. It counts len / 2 spots for
     * each odd run of zeros and len / 2 - 1 for each even run, and is true when the count is at
     * least n.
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
     * Needs ascending input. It moves the left index up when the sum is too small and the right
     * index down when it is too large. Returns 1-based positions, or {0, 0} if none match.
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
     * Three descending long slots start at Long.MIN_VALUE, so any int can enter. Equal values are
     * skipped. The third slot is returned after three distinct insertions, otherwise the first.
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
     * Two passes: mark every zero's row and column, then zero them. Marking first keeps new zeros
     * from spreading. An empty matrix fails at matrix[0].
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
     * Rows 0 to 2 are returned directly. Later rows grow the interior list one row per pass, each
     * entry plus its left neighbour, and the 1s are added at the ends last.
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
     * Each slot gets the product of all elements to its left, then of those to its right; {1, 2,
     * 3, 4} becomes {24, 12, 8, 6}.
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
