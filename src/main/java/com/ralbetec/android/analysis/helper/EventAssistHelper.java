/*
 * Forwards analytics reports to the module that BBAnalysis.getInstance().getModuleInfo returns for
 * the key "analysis_sharjah", but only if that module implements IBBSharjahAnalysis. Every method
 * is static and the class keeps no state: each call fetches the module again, checks its type and
 * passes its arguments on unchanged. If the lookup yields null or some other kind of module, the
 * report is dropped without an exception or a return value. Two overloads fill in a default of 0
 * and delegate to a fuller overload in this class; the rest call the module directly. The
 * Immediate variants mirror the plain ones but call the module's matching Immediate methods.
 */
package com.ralbetec.android.analysis.helper;

import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBSharjahAnalysis;
import com.ralbetec.android.analysis.sharjah.bean.PagePathDataEntry;

import java.util.Map;

/**
 * All reporting goes through the static methods below, so callers never create or hold an
 * instance.
 */
public class EventAssistHelper extends BaseSharjahAssistHelper {

    /**
     * 上报点击事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReport(String operateCode,
                                          PagePathDataEntry originPagePath,
                                          PagePathDataEntry destPagePath,
                                          Map<String, String> extra) {


        // The module is looked up on every call and not cached here, so a report made while
        // getModuleInfo returns null is lost and never retried by this helper.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // Both the null test and the type test must pass before the cast; if either fails, the
        // method returns having reported nothing.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsReport(operateCode, originPagePath, destPagePath, extra);

    }

    /**
     * 上报带有停留时间的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readTimeStr    阅读时长
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReportWithTime(String operateCode,
                                                  PagePathDataEntry originPagePath,
                                                  PagePathDataEntry destPagePath,
                                                  boolean isCurrContinue,
                                                  long readTimeStr,
                                                  int readType,
                                                  Map<String, String> extra) {

        // Mind the argument order here: readTimeStr comes before readType, while the read-info
        // overloads take readType first. An int passed for either slot still compiles, so match
        // values by parameter name rather than by the position used in the other methods.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // The module method receives the same order, readTimeStr then readType, so each value
        // reaches it in the position given in this signature.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsReportWithTime(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readTimeStr, readType, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param pageCount      总页数
     * @param textCount      总字数
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReportWithReadInfo(String operateCode,
                                                      PagePathDataEntry originPagePath,
                                                      PagePathDataEntry destPagePath,
                                                      boolean isCurrContinue,
                                                      int readType,
                                                      long readTimeStr,
                                                      int pageNo,
                                                      int pageSize,
                                                      int pageCount,
                                                      int textCount,
                                                      Map<String, String> extra) {

        // Delegates to the overload with an int chapterId and supplies 0 for it; every other
        // argument keeps its order. A report from this overload is therefore the same as calling
        // the fuller one with chapterId 0.
        customEventsReportWithReadInfo(operateCode, originPagePath, destPagePath, isCurrContinue,
                readType, readTimeStr, pageNo, pageSize, pageCount, textCount, 0, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param pageCount      总页数
     * @param textCount      总字数
     * @param chapterId      章节
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReportWithReadInfo(String operateCode,
                                                      PagePathDataEntry originPagePath,
                                                      PagePathDataEntry destPagePath,
                                                      boolean isCurrContinue,
                                                      int readType,
                                                      long readTimeStr,
                                                      int pageNo,
                                                      int pageSize,
                                                      int pageCount,
                                                      int textCount,
                                                      int chapterId,
                                                      Map<String, String> extra) {

        // Here chapterId is an int that follows textCount, while in the String overloads it comes
        // before pageNo. The compiler picks among the overloads by these types and positions.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // All eleven values and the extra map are forwarded in declaration order to the module's
        // overload of the same shape.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsReportWithReadInfo(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readType, readTimeStr, pageNo, pageSize, pageCount, textCount, chapterId, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param chapterId      章节
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReportWithReadInfo(String operateCode,
                                                      PagePathDataEntry originPagePath,
                                                      PagePathDataEntry destPagePath,
                                                      boolean isCurrContinue,
                                                      int readType,
                                                      long readTimeStr,
                                                      String chapterId,
                                                      int pageNo,
                                                      Map<String, String> extra) {

        // The literal 0 lands in the pageSize slot of the ten-argument String-chapterId overload
        // below, since only that overload has this shape. For example, pageNo 3 reported here
        // arrives as pageNo 3 with pageSize 0.
        customEventsReportWithReadInfo(operateCode, originPagePath, destPagePath, isCurrContinue,
                readType, readTimeStr, chapterId, pageNo, 0, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param chapterId      章节
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsReportWithReadInfo(String operateCode,
                                                      PagePathDataEntry originPagePath,
                                                      PagePathDataEntry destPagePath,
                                                      boolean isCurrContinue,
                                                      int readType,
                                                      long readTimeStr,
                                                      String chapterId,
                                                      int pageNo,
                                                      int pageSize,
                                                      Map<String, String> extra) {

        // This overload carries no pageCount or textCount, so only chapterId, pageNo and pageSize
        // describe the reading position.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // Forwarded in the same order as this signature, with chapterId before pageNo.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsReportWithReadInfo(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readType, readTimeStr, chapterId, pageNo, pageSize, extra);

    }


    /**
     * 上报点击事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsImmediateReport(String operateCode,
                                                   PagePathDataEntry originPagePath,
                                                   PagePathDataEntry destPagePath,
                                                   Map<String, String> extra) {


        // Same lookup and type check as customEventsReport, but the module's Immediate method is
        // called instead.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsImmediateReport(operateCode, originPagePath, destPagePath, extra);

    }

    /**
     * 上报带有停留时间的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readTimeStr    阅读时长
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsImmediateReportWithTime(String operateCode,
                                                           PagePathDataEntry originPagePath,
                                                           PagePathDataEntry destPagePath,
                                                           boolean isCurrContinue,
                                                           long readTimeStr,
                                                           int readType,
                                                           Map<String, String> extra) {

        // The argument order follows customEventsReportWithTime: readTimeStr first, then readType.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // Dropped silently, like the plain variant, when the module is missing or has the wrong
        // type.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsImmediateReportWithTime(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readTimeStr, readType, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param pageCount      总页数
     * @param textCount      总字数
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsImmediateReportWithReadInfo(String operateCode,
                                                               PagePathDataEntry originPagePath,
                                                               PagePathDataEntry destPagePath,
                                                               boolean isCurrContinue,
                                                               int readType,
                                                               long readTimeStr,
                                                               int pageNo,
                                                               int pageSize,
                                                               int pageCount,
                                                               int textCount,
                                                               Map<String, String> extra) {

        // This Immediate read-info overload takes no chapterId, so the module call below receives
        // page data without one.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // pageNo, pageSize, pageCount and textCount keep the same order as in the plain int
        // overloads.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsImmediateReportWithReadInfo(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readType, readTimeStr, pageNo, pageSize, pageCount, textCount, extra);

    }

    /**
     * 上报带有阅读信息的事件
     *
     * @param operateCode    活动编码，全局唯一
     * @param originPagePath 源页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param destPagePath   目的页面：code为当前页面唯一Code，module为当前代码所在模块或者组件名，path为页面对应路由
     * @param isCurrContinue 是否接着上次阅读
     * @param readType       阅读类型
     * @param readTimeStr    阅读时长
     * @param pageNo         页码
     * @param chapterId      章节
     * @param extra          附加参数，可以存放活动ID，pos等信息
     */
    public static void customEventsImmediateReportWithReadInfo(String operateCode,
                                                               PagePathDataEntry originPagePath,
                                                               PagePathDataEntry destPagePath,
                                                               boolean isCurrContinue,
                                                               int readType,
                                                               long readTimeStr,
                                                               String chapterId,
                                                               int pageNo,
                                                               Map<String, String> extra) {

        // This String-chapterId Immediate overload takes no pageSize, so chapterId and pageNo are
        // the only position data forwarded.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");

        // Forwarded unchanged; nothing reaches the module if the type check above fails.
        if (bbAnalysis != null && bbAnalysis instanceof IBBSharjahAnalysis)
            ((IBBSharjahAnalysis) bbAnalysis).customEventsImmediateReportWithReadInfo(operateCode, originPagePath, destPagePath,
                    isCurrContinue, readType, readTimeStr, chapterId, pageNo, extra);

    }

}
