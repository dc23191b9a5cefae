/*
 * Keeps a list of BlackListBean entries in step with recommendations. One method collects the
 * identifiers of entries whose show count is depleted. The other folds a batch of RecommendsBean
 * items into the list, either lowering the count of a matching entry or appending a new one. Both
 * methods first offer the call to the Robust patch proxy and return its result when the proxy
 * reports the call as supported.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BlackListUtil {
    /**
     * Hook read by every PatchProxy.proxy call in this class; when the proxy result is supported,
     * its value replaces the local method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlackListUtil() {
    }

    /**
     * Returns the distinct identifiers, in first-seen order, of the non-null entries that have a
     * non-empty ident and a depleted show count. It returns null, not an empty list, both for
     * empty input and when no entry qualifies.
     */
    public static ArrayList filterDepletedIdents(List blackList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{blackList}, null, changeQuickRedirect, true, "a(List)", new Class[]{List.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }

        if (WMRCollectionUtil.isEmpty(blackList)) {
            return null;
        } else {
            ArrayList<String> temp = new ArrayList();

            Iterator blackListIterator = blackList.iterator();
            while (blackListIterator.hasNext()) {
                BlackListBean blackListBean = (BlackListBean) blackListIterator.next();
                if (blackListBean == null || TextUtils.isEmpty(blackListBean.getIdent()) || !blackListBean.showNumIsDepleted()) {
                    continue;
                }

                temp.add(blackListBean.getIdent());
            }

            // No qualifying entry is reported as null, so callers must test for null rather than
            // size.
            if (temp.size() == 0) {
                return null;
            } else {
                ArrayList<String> result = new ArrayList();
                Iterator identIterator = temp.iterator();

                // keep each ident only once
                while (identIterator.hasNext()) {
                    String ident = (String) identIterator.next();
                    // A linear scan of result for each ident keeps only the first occurrence; for
                    // example, depleted idents [a, b, a] yield [a, b].
                    if (Collections.frequency(result, ident) < 1) {
                        result.add(ident);
                    }
                }

                return result;
            }
        }
    }

    /**
     * Each non-null recommendation is matched to the first blacklist entry with an equal ident,
     * and that entry has its show count reduced. With no match, a new entry built from the
     * recommendation is appended to blackList straight away. So when one batch holds two
     * recommendations with the same identifier, the second finds the entry just added and reduces
     * it. Null items in recommendList are skipped; a null recommendList itself throws on
     * iterator().
     */
    public static void mergeRecommendsIntoBlackList(List<RecommendsBean> recommendList, List<BlackListBean> blackList) {
        if (!PatchProxy.proxy(new Object[]{recommendList, blackList}, (Object) null, changeQuickRedirect, true, "a(List,List)", new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            ArrayList<BlackListBean> newList = new ArrayList();
            Iterator recommendsBeanIterator = recommendList.iterator();

            // The do-while pulls the next non-null recommendation; once the iterator is exhausted,
            // the method returns from inside that loop.
            while (true) {
                RecommendsBean recommendsBean;
                do {
                    if (!recommendsBeanIterator.hasNext()) {
                        if (WMRCollectionUtil.isNoEmpty(newList)) {
                            blackList.addAll(newList);
                        }

                        return;
                    }

                    recommendsBean = (RecommendsBean) recommendsBeanIterator.next();
                } while (recommendsBean == null);

                boolean isIdentExit = false;
                // A fresh iterator is taken for each recommendation, so appending to blackList
                // below never disturbs an iteration in progress.
                Iterator blackListBeanIterator = blackList.iterator();

                while (blackListBeanIterator.hasNext()) {
                    BlackListBean blackListBean = (BlackListBean) blackListBeanIterator.next();
                    if (blackListBean != null && TextUtils.equals(blackListBean.getIdent(), recommendsBean.getIdentifier())) {
                        isIdentExit = true;
                        blackListBean.reduceShowNum();
                        break;
                    }
                }

                if (!isIdentExit) {
                    blackList.add(BlackListBean.create(recommendsBean));
                }
            }
        }
    }


}
