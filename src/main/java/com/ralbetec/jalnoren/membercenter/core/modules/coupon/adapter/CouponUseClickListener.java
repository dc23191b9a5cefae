/*
 * Handles a tap on a coupon's use button, but only when the adapter's useClickListener is set and
 * the coupon status is 0 or 1; it notifies that listener first, then routes. A non-empty jump URL
 * that does not target the member center is opened as a protocol link, and a web-view link also
 * gets purchase trace data tagged with the coupon id and handed to the pay action. An empty jump
 * URL or a member-center link opens the member center instead, with trace data copied from the
 * current purchase trace or a default one.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayAction;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager;
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponUseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read at click time, so assigning useClickListener after the row is bound still takes effect.
     */
    public final CouponAdapter2 adapter;

    /**
     * Captured when the row was bound; its status, jump URL and id are read again on each click.
     */
    public final DiscountCouponResultBean coupon;

    public CouponUseClickListener(CouponAdapter2 adapter, DiscountCouponResultBean coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public  void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v},CouponUseClickListener.this, changeQuickRedirect,
                false, "onClick(View)", new Class[]{View.class}, void.class)
                .isSupported) {
            return;
        }
        if (adapter.useClickListener != null) {
            int status = coupon.getStatus();
            if (status == 0 || status == 1) {
                // The adapter's listener runs before any navigation starts.
                adapter.useClickListener.onClick(v);
                String jumpUrl = coupon.getJumpUrl();
                long voucherId = coupon.getVoucherID();
                // Stays empty unless a non-empty url parameter is found below, in which case the
                // activity lookups then run on an empty string.
                String url = "";
                // An empty jump URL, or one starting with the member-center scheme, skips this
                // branch and opens the member center in the else branch.
                if (!TextUtils.isEmpty(jumpUrl) && !jumpUrl.startsWith("jalnoren://account/toMemberCenter")) {
                    // 网页跳转时带上购买埋点数据
                    if (jumpUrl.startsWith("jalnoren://util/openWebView")) {
                        PurchaseTraceData traceData = MemberPayActionHelper.getPurchaseTrace();
                        if (traceData != null) {
                            // A new trace copies only the current trace's name and source, then is
                            // tagged with this page name and the coupon id, e.g. voucher 123
                            // becomes the string "123".
                            PurchaseTraceData couponTraceData = new PurchaseTraceData(traceData.getName(), traceData.getFrom());
                            couponTraceData.setNewName("我的优惠券页");
                            couponTraceData.getResult().put("coupons_id", "" + voucherId);
                            JSONObject params = new PurchaseUrlUtils.JalnorenLink(jumpUrl).params;
                            Object urlParam;
                            if (params != null) {
                                try {
                                    // JSONObject.get throws when the url key is absent, which is
                                    // handled the same as a missing parameter.
                                    urlParam = params.get("url");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    urlParam = null;
                                }
                            } else {
                                urlParam = null;
                            }
                            String urlValue = urlParam == null ? null : String.valueOf(urlParam);
                            if (TextUtils.isEmpty(urlValue)) {
                                PurchaseUrlUtils.logPurchaseTrace("处理路由结束,路由参数url配置异常");
                            } else {
                                url = urlValue;
                            }
                            // Set first from the raw url so the trace keeps an activity even if
                            // decoding fails below.
                            couponTraceData.setActivity(PurchaseUrlUtils.getActivityId(url));
                            try {
                                // A malformed escape makes the decoder throw; the catch then keeps
                                // the raw-url activity and the pay action is not called.
                                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                                String activityName = PurchaseUrlUtils.getActivityId(decodedUrl);
                                if (!TextUtils.isEmpty(activityName)) {
                                    couponTraceData.setActivity(activityName);
                                    IMemberCenterPayAction payAction = MemberPayActionHelper.payActionImpl;
                                    if (payAction != null) {
                                        // The pay action receives the decoded url only when an
                                        // activity id was found in it.
                                        payAction.handleUrl(couponTraceData, decodedUrl);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Reached for every non-member-center jump URL, web view or not, after any
                    // trace handling above.
                    IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
                    if (business != null) {
                        business.openProtocol(jumpUrl, "4");
                    }
                } else {
                    // 跳转会员中心
                    PurchaseTraceData traceData = MemberPayActionHelper.getPurchaseTrace();
                    if (traceData != null) {
                        PurchaseTraceData couponTraceData = new PurchaseTraceData(traceData.getName(), traceData.getFrom());
                        couponTraceData.setNewName("我的优惠券页");
                        couponTraceData.getResult().put("coupons_id", "" + voucherId);
                        MemberCenterManager.getInstance().toMemberCenter(BBHelper.getCurActivity(), couponTraceData);
                    } else {
                        // Without a current purchase trace, a default trace with an empty source
                        // is used so the member center still opens.
                        MemberCenterManager.getInstance().toMemberCenter(BBHelper.getCurActivity(),
                                new PurchaseTraceData("优惠券弹窗", ""));
                    }
                }

            }
        }
    }
}
