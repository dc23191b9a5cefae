/*
 * Picks one item from a list at random, with probability proportional to each item's getWeight
 * value. getRandomWithWeight sums the weights with getSum, draws an int in [0, sum) and passes it
 * to getRandom, which returns the first item whose running weight total exceeds the draw. A
 * one-item list is returned directly, and an all-zero list falls back to a uniform pick.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class WeightHelper<T extends WeightHelper.IWeight> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface IWeight {
        int getWeight();
    }

    // Walks the cumulative weights and returns the first item whose running total exceeds randomInt
    private T getRandom(List<T> list, int randomInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(randomInt)}, this, changeQuickRedirect, false, "getRandom(List,int)", new Class[]{List.class, Integer.TYPE}, IWeight.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Example: weights 2, 0, 3 give a sum of 5; a draw of 0 or 1 picks the first item (running
        // total 2), and a draw of 2 to 4 picks the third (total 5); the zero-weight item is never
        // chosen because it leaves the total at 2.
        int weightSum = 0;
        for (T s : list) {
            weightSum += s.getWeight();
            if (weightSum > randomInt) {
                return s;
            }
        }
        // Returned when no running total exceeds randomInt.
        return null;
    }

    public T getRandomWithWeight(List<T> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "getRandomWithWeight(List)", new Class[]{List.class}, IWeight.class);
        if (result.isSupported) {
            return (T) result.result;
        } else if (list == null) {
            return null;
        } else if (list.size() != 1) {
            // An empty list reaches here with sum 0, skips the uniform pick and gets null from
            // getRandom.
            int sum = getSum(list);
            // All weights are zero: pick uniformly
            if (sum == 0 && !list.isEmpty()) {
                return list.get((int) (Math.random() * ((double) list.size())));
            }
            return getRandom(list, (int) (Math.random() * ((double) sum)));
        } else {
            return list.get(0);
        }
    }

    public int getSum(List<T> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "getSum(List)", new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int sum = 0;
        for (T s : list) {
            sum += s.getWeight();
        }
        return sum;
    }
}
