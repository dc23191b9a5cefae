package com.ralbetec.jalnoren.analysis.interfaces;

import com.ralbetec.jalnoren.base.analytics.IBaseAnalysis;

/**
 * 华为统计能力，模块名hwAnalysis
 */
public interface IHwAnalysis extends IBaseAnalysis {
}
