/*
 * Static helpers that ask the ad SDK's singleton manager to load an interstitial, native or banner
 * ad under a fixed placement id, and show that ad from inside the load callback. Loading is
 * asynchronous, so each show method returns before any ad appears. Errors, clicks and closes
 * arrive at empty callbacks. showNative also calls test(), which runs several array and list
 * routines and prints their results to standard output. test() returns at once unless
 * SharedUtil.checkTest() reports false.
 */
package com.pelnozo.game.quizbrand.aa.util;

import android.content.Context;
import android.view.ViewGroup;

import com.pelnozo.game.quizbrand.aa.R;
import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IBannerListener;
import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.ads.normal.special.listener.INativeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdManager {


    private static final String AD_INTER = "710001";
    private static final String AD_NATIVE = "720001";
    private static final String AD_BANNER = "730001";


    /**
     * A null context returns without touching the SDK. Otherwise the ad is shown only once
     * onAdLoaded supplies the node.
     */
    public static void showInter(final Context context) {
        if (context == null) {
            return;
        }
        com.mopub.ads.normal.special.mgr.AdManager.getInstance().loadInters(context, AD_INTER, new IIntersListener() {
            @Override
            public void onAdLoaded(AdIntersNode adIntersNode) {
                adIntersNode.show();
            }

            // The failure is swallowed, so the caller gets no sign that nothing was shown.
            @Override
            public void onAdError(AriesAdError ariesAdError) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * viewGroup is captured by the callback and filled only after the native load completes, using
     * layout_native_ad_view as the ad's layout.
     */
    public static void showNative(Context context, final ViewGroup viewGroup) {
        if (context == null) {
            return;
        }
        com.mopub.ads.normal.special.mgr.AdManager.getInstance().loadNative(context, AD_NATIVE, R.layout.layout_native_ad_view, new INativeListener() {
            @Override
            public void onAdLoaded(AdNativeNode adNativeNode) {
                adNativeNode.show(viewGroup);
            }

            @Override
            public void onAdError(AriesAdError ariesAdError) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
        // Runs straight after the load request, without waiting for the ad callback.
        test();
    }

    /**
     * Follows the same pattern as showNative, but for the banner placement.
     */
    public static void showBanner(Context context, final ViewGroup viewGroup) {
        if (context == null) {
            return;
        }
        com.mopub.ads.normal.special.mgr.AdManager.getInstance().loadBanner(context, AD_BANNER, new IBannerListener() {
            @Override
            public void onAdLoaded(AdBannerNode adBannerNode) {
                adBannerNode.show(viewGroup);
            }

            @Override
            public void onAdError(AriesAdError ariesAdError) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }


    /**
     * Forwards to the SDK manager; these helpers keep no state of their own.
     */
    public static void destroy() {
        com.mopub.ads.normal.special.mgr.AdManager.getInstance().destroy();
    }

    /**
     * SharedUtil.checkTest() reads the "dsaf" preference with a default of true, so the routines
     * below run only once that key has been stored as false.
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
     * The bed is padded to four cells longer, with a 1 at each end and an extra 0 inside each end,
     * then zeros are counted between consecutive 1s. A run of z zeros adds z/2 when z is odd and
     * z/2 - 1 when z is even, so z = 3 adds 1 and z = 4 adds 1.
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
     * Two-pointer scan over numbers sorted in ascending order. It returns 1-based positions, or
     * {0, 0} if the pointers meet. For {1,2,3,4} and target 3 the sums are 5, 4 and then 3, giving
     * {1, 2}.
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
     * ns holds the three largest distinct values in descending order, seeded with Long.MIN_VALUE
     * so any int outranks an empty slot. An equal value hits the break without being inserted. For
     * {1,2,3,4}, ns ends as [4,3,2] and 2 is returned.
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
     * Every zero position is recorded before any cell is written, so zeros written here don't
     * spread further. The matrix needs at least one row, because matrix[0] is read.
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
     * Pascal's triangle row; list holds only the inner values. Each pass adds each entry's left
     * neighbour to it (1 stands before the first), then appends the old last value plus 1. For 3,
     * [2] becomes [3,3], and the outer 1s give [1,3,3,1].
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
     * Prefix products times suffix products, with no division, so zeros need no special case. The
     * update r *= k runs after k is set, so the first pass stores the product of earlier elements.
     * {1,2,3,4} gives prefixes [1,1,2,6] and the result [24,12,8,6].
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
