/*
 * Routes member-center actions to the "MemberCenter" plugin and records the context of the latest
 * jump to the member page. The String entry toMemberCenter hands its work to the IPC interceptor,
 * whose closure calls toMemberCenterBody. That method parses the JSON, takes the current Activity,
 * and goes through the Activity overloads, which end in the five-argument form. That form fills
 * the public static fields SourceName, from, extra and purchaseTraceData before it looks up the
 * plugin. Most other methods fetch the plugin on each call and return quietly, or return false,
 * when it is missing.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.StringDef;
import androidx.core.util.Consumer;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.listeners.CouponDialogListener;
import com.jalnoren.plugins.interfaces.IMemberCenter;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Describe 会员中心相关门面
 */
public class MemberCenterPao extends BasePao {

    /**
     * Set by the five-argument toMemberCenter to the last trace data passed in.
     */
    public static PurchaseTraceData purchaseTraceData;
    /**
     * Entry-source text: either the trace data's own source, or a one-element array serialized by
     * JsonUtil in the five-argument toMemberCenter.
     */
    public static String from;
    /**
     * Entry name from the latest jump; it stays empty until the first jump.
     */
    public static String SourceName = "";
    /**
     * The subset of id, ident, videoid and albumid taken from the trace result by
     * handleShaJiaPayExtra.
     */
    public static Map<String, String> extra;
    /**
     * Static join-point description for toMemberCenter(String), handed to the interceptor with
     * each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load, so the join-point description exists before any toMemberCenter call
        // needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TbsSdkJava", MemberCenterPao.class);
        // The signature names the intercepted method, its single String parameter called
        // purchaseTraceData, and its void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "toMemberCenter", "com.jalnoren.plugins.pao.MemberCenterPao",
                        "java.lang.String", "purchaseTraceData", "", "void"), 1);
    }

    public static void toConvertCode(String from, String sourceName, boolean isGrayConvert) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.toConvertActivity(from, sourceName, isGrayConvert);
    }

    /**
     * 经IPC拦截切面执行，实际逻辑在toMemberCenterBody中
     */
    @IPCAnnotation
    public static void toMemberCenter(String purchaseTraceDataJson) {
        // The closure carries the argument and a join point built from ajc$tjp_0. The body runs
        // when the interceptor invokes the closure's run method.
        IPCIntercept.aspectOf().around(new MemberCenterPao$AjcClosure1(new Object[]{purchaseTraceDataJson, Factory.makeJP(ajc$tjp_0, null, null, purchaseTraceDataJson)}).linkClosureAndJoinPoint(65536));
    }

    static final void toMemberCenterBody(String purchaseTraceDataJson, JoinPoint joinPoint) {
        // The current Activity from App serves as the navigation context, since the String form
        // receives none.
        Activity activity = App.get().getCurAct();
        // 先对数据进行解析
        PurchaseTraceData traceData = JsonUtil.fromJson(purchaseTraceDataJson, PurchaseTraceData.class);
        // Delegates through the two-argument overload, so downstream from is empty and sourceName
        // is null.
        toMemberCenter(activity, traceData);
    }

    public static void toVoucherList() {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.toVoucherList();
    }

    public static void toOrderList() {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.toOrderList();
    }

    /**
     * 添加首页弹窗任务
     */
    public static void addHomePageDialogChain(Activity activity) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.addHomePageDialogChain(activity);
    }

    /**
     * 添加家长中心的弹窗任务
     */
    public static void addParentCenterDialogChain(SingleChainEventManager manager) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.addParentCenterDialogChain(manager);
    }

    /**
     * 判断当前是否在我的会员页面
     */
    public static boolean isInMemberCenter() {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return false;
        }
        return memberCenterPlugin.isInMemberCenter();
    }

    public static void toMemberCenter(Activity activity, PurchaseTraceData purchaseTraceData) {
        // 传入为空的from
        toMemberCenter(activity, "", purchaseTraceData, false);
    }

    @StringDef(value = {Source.Banner, Source.VideoId, Source.GameId, Source.ParentCenter, Source.Interstitial, Source.HomeVip})
    public @interface Source {
        String Banner = "广告Banner入口";
        String Interstitial = "插屏广告入口";
        String VideoId = "";
        String GameId = "";
        String ParentCenter = "家长中心内入口";
        String HomeVip = "首页vip入口";
    }

    @StringDef(value = {ExpireDialogFrom.HOME, ExpireDialogFrom.PARENT_CENTER, ExpireDialogFrom.MEMBER_CENTER, ExpireDialogFrom.GAME})
    public @interface ExpireDialogFrom {
        String HOME = "首页";
        String PARENT_CENTER = "家长中心";
        String MEMBER_CENTER = "会员页";
        String GAME = "游戏";
    }

    /**
     * 跳转到会员中心
     *
     * @param activity           上下文
     * @param from               弹窗触发点
     * @param purchaseTraceData  购物中心的所需要的内容
     * @param isGrayConvertClick 是否是灰度兑换码的跳转
     */
    public static void toMemberCenter(Activity activity, String from, PurchaseTraceData purchaseTraceData, boolean isGrayConvertClick) {
        // Passes a null sourceName, so the entry name then comes from purchaseTraceData.getName().
        toMemberCenter(activity, from, null, purchaseTraceData, isGrayConvertClick);
    }

    /**
     * 跳转到会员中心
     *
     * @param activity           上下文
     * @param from               弹窗触发点
     * @param purchaseTraceData  购物中心的所需要的内容
     * @param isGrayConvertClick 是否是灰度兑换码的跳转
     * @param sourceName         点击入口名字
     */
    public static void toMemberCenter(Activity activity, String from, String sourceName, PurchaseTraceData purchaseTraceData, boolean isGrayConvertClick) {
        // 记录源头打点
        AiolosAnalysisManager.getInstance().recordEvent("BAF2962CF_6F96_2577_61A0_BEC986266FB0");
        // 如果来源为空,则使用跳转过来的地方名字
        if (TextUtils.isEmpty(sourceName)) {
            // purchaseTraceData must be non-null, because both this branch and the source lookup
            // below dereference it.
            SourceName = purchaseTraceData.getName();
        } else {
            SourceName = sourceName;
        }
        // A non-empty source on the trace data wins. Otherwise a one-element array is serialized,
        // holding sourceName, or "其他" when sourceName is empty.
        String fromOther = purchaseTraceData.getSource();
        if (TextUtils.isEmpty(fromOther)) {
            if (TextUtils.isEmpty(sourceName)) {
                String[] fromBodyList = new String[1];
                fromBodyList[0] = "其他";
                MemberCenterPao.from = JsonUtil.toJson(fromBodyList);
            } else {
                // Example: an empty source and sourceName "首页vip入口" give SourceName "首页vip入口" and
                // set from to a one-element JSON array of that name.
                String[] fromBodyList = new String[1];
                fromBodyList[0] = sourceName;
                MemberCenterPao.from = JsonUtil.toJson(fromBodyList);
            }
        } else {
            // The source is taken as is, without wrapping it in an array.
            MemberCenterPao.from = fromOther;
        }
        extra = handleShaJiaPayExtra(purchaseTraceData);
        MemberCenterPao.purchaseTraceData = purchaseTraceData;
        // updateNewName runs on the instance now held in the static field, after the fields above
        // were read from it.
        MemberCenterPao.purchaseTraceData.updateNewName();
        // The static fields are already set here, so they reflect this call even when the plugin
        // is missing.
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        // This from is the method parameter, which shadows the static field, so the plugin gets
        // the caller's value rather than the derived source list.
        memberCenterPlugin.toMemberCenter(activity, from, isGrayConvertClick);
    }

    /**
     * 检查是否有订阅商品
     *
     * @param listener 回调
     */
    public static void checkHasSub(Consumer<Boolean> listener) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.checkHasSub(listener);
    }

    /**
     * 用户对照组弹窗，当前不展示
     *
     * @return 始终返回false
     */
    public static boolean showUserGroupDialog(String from, Activity activity, Consumer<Boolean> dialogListener) {
        return false;
    }

    /**
     * 是否可以展示过期弹窗
     *
     * @return 始终返回false
     */
    public static boolean canShowExpireDialog(String from) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        return false;
    }

    /**
     * 到期弹窗，当前为空实现
     */
    public static void showExpireDialog(String from, Activity activity, final Consumer<Boolean> dialogListener) {
    }

    /**
     * 礼包弹窗，当前为空实现
     */
    public static void showCouponDialog(String from, Activity activity, final CouponDialogListener dialogListener) {
    }

    /**
     * 礼包到期弹窗，当前为空实现
     */
    public static void showCouponExpireDialog(String from, Activity activity, final CouponDialogListener dialogListener) {
    }

    /**
     * 展示会员领取成功弹窗
     *
     * @param listener 监听事件
     */
    public static void showVipValidHintDialog(Runnable listener) {
        IMemberCenter memberCenterPlugin = getPlugin("MemberCenter");
        if (memberCenterPlugin == null) {
            return;
        }
        memberCenterPlugin.showVipValidHintDialog(listener);
    }

    private static void addKey(Map<String, String> map, Map<String, String> result, String key) {
        // Uses containsKey rather than a null check on get, so a key mapped to null is still
        // copied with its null value.
        if (result.containsKey(key)) {
            map.put(key, result.get(key));
        }
    }

    /**
     * 从购买追踪数据中提取id、ident、videoid、albumid参数
     */
    public static Map<String, String> handleShaJiaPayExtra(PurchaseTraceData purchaseTraceData) {
        Map<String, String> extra = new HashMap<>(4);
        Map<String, String> result = purchaseTraceData.getResult();
        // A null result yields an empty map, never null.
        if (result != null) {
            addKey(extra, result, "id");
            addKey(extra, result, "ident");
            addKey(extra, result, "videoid");
            // Example: a result of {id=7, name=a} gives {id=7}; keys outside these four are
            // dropped.
            addKey(extra, result, "albumid");
        }
        return extra;
    }
}
