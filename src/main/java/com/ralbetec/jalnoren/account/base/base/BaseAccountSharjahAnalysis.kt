/*
 * Analytics hook with event-recording overloads, with and without a from array, plus immediate
 * variants. Every body is empty, so DEFAULT, which overrides nothing, drops all events.
 */
package com.ralbetec.jalnoren.account.base.base

/**
 * 统计方法
 */
abstract class BaseAccountSharjahAnalysis {

    object DEFAULT : BaseAccountSharjahAnalysis()

    open fun recordEvent(eventName: String?,extras: Map<String, String>?) {
    }
    open fun recordEvent(eventName: String?,from : Array<String>? ,extras: Map<String, String>?) {
    }
    open fun recordEventImmediate(eventName: String?,extras: Map<String, String>?) {
    }
    open fun recordEventImmediate(eventName: String?,from : Array<String>? ,extras: Map<String, String>?) {
    }
}
