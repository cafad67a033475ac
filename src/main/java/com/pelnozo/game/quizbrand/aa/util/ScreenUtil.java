/*
 * Converts dp to pixels from the system display density. Every conversion first calls test(),
 * which runs the same printed array routines only when SharedUtil.checkTest() returns false.
 */
package com.pelnozo.game.quizbrand.aa.util;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScreenUtil {


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. For
     * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     * Resources.getSystem() uses the system density, not an activity's configuration.
     */
    public static int dp2px(float dpValue) {
        test();
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Skipped while the stored flag is true, which is also its default.
     */
    private static void test() {
        if (SharedUtil.checkTest()) {
            return;
        }

        List<Integer> row = getRow(3);
        System.out.println(row);

        int[] nums = {1, 2, 3, 4};
        int[] ints = productExceptSelf(nums);
        System.out.println(Arrays.toString(ints));

        int[][] nums2 = {{0, 8, 7}, {9, 0, 8}, {9, 9, 0}};
        setZeroes(nums2);

        int i = thirdMax(nums);
        System.out.println(i);
        int[] ints1 = twoSum(nums, 3);
        System.out.println(Arrays.toString(ints1));

        boolean b = canPlaceFlowers(nums, 1);
        System.out.println(b);
    }

    /**
     * An edge cell counts like an interior one because the padding adds one zero beside each end:
     * an edge run of 2 zeros becomes 3, which adds 1.
     */
    private static boolean canPlaceFlowers(int[] flowerbed, int n) {
        int[] ints = new int[flowerbed.length + 4];
        for (int i = 2, j = 0; j < flowerbed.length; i++, j++) {
            int flower = flowerbed[j];
            ints[i] = flower;
        }
        ints[0] = 1;
        ints[ints.length - 1] = 1;

        int count = 0, temp = 0;
        for (int i = 1; i < ints.length; i++) {
            int anInt = ints[i];
            if (anInt == 0) {
                temp++;
            } else {
                count += temp % 2 == 0 ? temp / 2 - 1 : temp / 2;
                temp = 0;
            }
        }
        return count>=n;
    }

    /**
     * Only when the sum is too small does the left index move right, which relies on ascending
     * input.
     */
    private static int[] twoSum(int[] numbers, int target) {
        int i = 0, j = numbers.length - 1;
        while (i < j) {
            int sum = numbers[i] + numbers[j];
            if (sum == target) {
                return new int[]{i + 1, j + 1};
            } else if (sum < target) {
                i++;
            } else {
                j--;
            }
        }
        return new int[]{0, 0};
    }

    /**
     * count rises once per inserted distinct value. With fewer than three, the maximum ns[0] is
     * returned instead of ns[2]; for {5, 5} that is 5.
     */
    private static int thirdMax(int[] nums) {
        long[] ns = {Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE};
        int count = 0;
        for (int num : nums) {
            for (int i = 0; i < 3; i++) {
                if (ns[i] > num) {
                    continue;
                }
                if (ns[i] != num) {
                    count++;
                    long temp = num;
                    for (int j = i; j < 3; j++) {
                        long n = ns[j];
                        ns[j] = temp;
                        temp = n;
                    }
                }
                break;
            }
        }
        System.out.println(Integer.MIN_VALUE);
        return (int) (count >= 3 ? ns[2] : ns[0]);
    }

    /**
     * Rows and columns are kept in sets, so a row holding several zeros is cleared only once.
     */
    private static void setZeroes(int[][] matrix) {
        Set<Integer> i_zero = new HashSet<>();
        Set<Integer> j_zero = new HashSet<>();
        int m = matrix.length;
        int n = matrix[0].length;

        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (matrix[i][j] == 0) {
                    i_zero.add(i);
                    j_zero.add(j);
                }
            }
        }
        for (int i : i_zero) {
            for (int j = 0; j < n; j++) {
                matrix[i][j] = 0;
            }
        }
        for (int j : j_zero) {
            for (int i = 0; i < m; i++) {
                matrix[i][j] = 0;
            }
        }
    }

    /**
     * Rows 0 to 2 come back as fixed-size lists, and larger rows as a growable ArrayList. Row 4
     * goes [2] to [3,3] to [4,6,4], giving [1,4,6,4,1].
     */
    private static List<Integer> getRow(int rowIndex) {
        switch (rowIndex) {
            case 0:
                return Collections.singletonList(1);
            case 1:
                return Arrays.asList(1, 1);
            case 2:
                return Arrays.asList(1, 2, 1);
        }
        List<Integer> list = new ArrayList<Integer>();
        list.add(2);
        rowIndex = rowIndex - 2;
        while (rowIndex-- > 0) {
            int size = list.size(), p = 1;
            for (int i = 0; i < size; i++) {
                int q = list.get(i);
                list.set(i, p + q);
                p = q;
            }
            list.add(p + 1);
        }
        list.add(0, 1);
        list.add(1);
        return list;
    }

    /**
     * The second loop walks backwards, multiplying each stored prefix by the product of the
     * elements after it. Results wrap silently on int overflow.
     */
    private static int[] productExceptSelf(int[] nums) {
        int[] result = new int[nums.length];
        for (int i = 0, r = 1, k = 1; i < nums.length; i++, r *= k) {
            result[i] = r;
            k = nums[i];
        }
        for (int i = nums.length - 1, r = 1, k; i >= 0; i--, r *= k) {
            k = nums[i];
            result[i] = result[i] * r;
        }
        return result;
    }
}
