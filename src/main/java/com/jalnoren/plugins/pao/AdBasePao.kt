/*
 * Routes the app's ad operations to a plugin that is looked up under the key "AdBase" and used
 * through the IAdBase interface. Nearly every companion function calls getPlugin() again on each
 * use, so a plugin that is registered later is picked up on the next call. When the lookup returns
 * null, a log line is written and the call does nothing; queries then return false, 0 or an empty
 * list instead. Placements follow a load, is-loaded, show, pause/resume and close pattern, but
 * nothing here checks that order. The only state kept locally is the isGameAddBanner flag.
 */
package com.jalnoren.plugins.pao

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import com.jalnoren.bean.ADMediaBean
import com.jalnoren.bean.MagicView4LogoBean
import com.jalnoren.bean.WeMediaData
import com.jalnoren.plugins.interfaces.BBADSplashActionListener
import com.jalnoren.plugins.interfaces.IADPollingRequestListener
import com.jalnoren.plugins.interfaces.IADSendDataCallback
import com.jalnoren.plugins.interfaces.IAdBase
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.jalnoren.plugins.interfaces.IAdVideoPatchListener
import com.jalnoren.plugins.interfaces.IAdVipBannerLoadListener
import com.jalnoren.plugins.interfaces.IWeMediaCallback
import com.jalnoren.utils.BBLogUtil

/**
 * 描述：AdBase 插件的 Pao
 */
class AdBasePao : BasePao() {
    /**
     * Everything sits in the companion object, so callers use these as static entry points and
     * never create an AdBasePao instance.
     */
    companion object {
        @JvmOverloads
        fun closeShutdown(context: Context?, isManualClose: Boolean = false) {
            // The context may be null; it is passed on unchanged, and the plugin decides what a
            // null context means.
            getPlugin()?.closeShutdown(context, isManualClose)
        }

        /**
         * The listener defaults to null, so the view can be requested without callbacks. The
         * result is null when the plugin is absent and also when the plugin itself returns null.
         */
        fun getVideoPatchView(iAdVideoPatchListener: IAdVideoPatchListener? = null): View? {
            return getPlugin()?.getVideoPatchView(iAdVideoPatchListener)
        }

        /**
         * clickApp and exposureApp pass the data string through without parsing or checking it;
         * its format is set by the plugin.
         */
        fun clickApp(data: String) {
            getPlugin()?.clickApp(data)
        }

        fun clickWeMediaWelcomeRe(localImagePath: String) {
            getPlugin()?.clickWeMediaWelcomeRe(localImagePath)
        }

        /**
         * The close functions only forward. With no plugin, nothing is closed and the caller gets
         * no signal that the call was skipped.
         */
        fun closeAdParentCenterActivity(activity: Activity?) {
            getPlugin()?.closeAdParentCenterActivity(activity)
        }

        fun closeAdRest(activity: Activity?, isManualClose: Boolean) {
            getPlugin()?.closeAdRest(activity, isManualClose)
        }

        fun closeAdVerifyBanner() {
            getPlugin()?.closeAdVerifyBanner()
        }

        fun closeAdWelcomeInsert(activity: Activity) {
            getPlugin()?.closeAdWelcomeInsert(activity)
        }

        fun closeMvPause(activity: Activity) {
            getPlugin()?.closeMvPause(activity)
        }

        fun closeParentCenterExitInsert(context: Context) {
            getPlugin()?.closeParentCenterExitInsert(context)
        }

        fun closeParentCenterInsert(context: Context) {
            getPlugin()?.closeParentCenterInsert(context)
        }

        fun closePcAccountOperation(activity: Activity?) {
            getPlugin()?.closePcAccountOperation(activity)
        }

        fun closeVideoPatch(context: Context?) {
            getPlugin()?.closeVideoPatch(context)
        }

        fun closeVipActivityEntry(activity: Activity?) {
            getPlugin()?.closeVipActivityEntry(activity)
        }

        fun closeVipBanner(activity: Activity?) {
            getPlugin()?.closeVipBanner(activity)
        }

        fun closeVipBannerDown(activity: Activity?) {
            getPlugin()?.closeVipBannerDown(activity)
        }

        fun closeWeMediaWelcome(activity: Activity) {
            getPlugin()?.closeWeMediaWelcome(activity)
        }

        fun closeWelcomeInsertActivity() {
            getPlugin()?.closeWelcomeInsertActivity()
        }

        fun exposureApp(data: String) {
            getPlugin()?.exposureApp(data)
        }

        /**
         * A missing plugin gives 0, so callers cannot tell an absent plugin from one that reports
         * a timeout of 0.
         */
        fun getHotLoadSplashLoadTimeOut(): Long {
            return getPlugin()?.getHotLoadSplashLoadTimeOut() ?: 0
        }

        /**
         * The registry is queried with the fixed key "AdBase" on every call. The safe cast "as
         * IAdBase?" lets null through, but a non-null object that does not implement IAdBase
         * throws ClassCastException. Because the absence is logged on each lookup, every forwarded
         * call made while the plugin is missing writes one log line.
         */
        fun getPlugin(): IAdBase? {
            val plugin = BasePao.getPlugin("AdBase") as IAdBase?
            if (plugin == null) {
                BBLogUtil.ad("AdBase 插件不存在")
            }
            return plugin
        }

        /**
         * getShutdownAdInfo, getShutdownView and getThirdShutdownView all return null without a
         * plugin. A caller that adds the returned view must check for null first.
         */
        fun getShutdownAdInfo(): ADMediaBean? {
            return getPlugin()?.getShutdownAdInfo()
        }

        /**
         * Both lists are handed to the plugin as given. Judging by the names, the plugin treats
         * the first list as views that close the ad and the second as views that register a click.
         */
        fun getShutdownView(closeViewList: List<View>, clickViewList: List<View>): View? {
            return getPlugin()?.getShutdownView(closeViewList, clickViewList)
        }

        fun getThirdShutdownView(onClick: (String) -> Unit, adText: String): View? {
            return getPlugin()?.getThirdShutdownView(onClick, adText)
        }

        /**
         * Without a plugin, a new empty MutableList is created on each call. Changes a caller
         * makes to it are not stored anywhere.
         */
        fun getWeMediaWelcomeReData(): MutableList<MagicView4LogoBean> {
            return getPlugin()?.getWeMediaWelcomeReData() ?: mutableListOf()
        }

        fun isAdCanLoad(placementId: Int): Boolean {
            return getPlugin()?.isAdCanLoad(placementId) ?: false
        }

        fun isAdMvPauseCanLoad(): Boolean {
            return getPlugin()?.isAdMvPauseCanLoad() ?: false
        }

        fun isAdParentCenterActivityCanLoad(): Boolean {
            return getPlugin()?.isAdParentCenterActivityCanLoad() ?: false
        }

        fun isAdParentCenterExitInsertLoad(): Boolean {
            return getPlugin()?.isAdParentCenterExitInsertLoad() ?: false
        }

        fun isAdParentCenterInsertLoad(): Boolean {
            return getPlugin()?.isAdParentCenterInsertLoad() ?: false
        }

        fun isAdRestLoaded(): Boolean {
            return getPlugin()?.isAdRestLoaded() ?: false
        }

        fun isAdVerifyBannerLoad(): Boolean {
            return getPlugin()?.isAdVerifyBannerLoad() ?: false
        }

        fun isAdWelcomeInsertLoaded(): Boolean {
            return getPlugin()?.isAdWelcomeInsertLoaded() ?: false
        }

        /**
         * Despite its "is" prefix, this is a setter that returns nothing. A null isAllow is passed
         * through as null, not turned into false.
         */
        fun isAllowStandbyAd(isAllow: Boolean?) {
            getPlugin()?.isAllowStandbyAd(isAllow)
        }

        fun isCanLoadBanner(): Boolean {
            return getPlugin()?.isCanLoadBanner() ?: false
        }

        fun isErrorData(): Boolean {
            return getPlugin()?.isErrorData() ?: false
        }

        /**
         * This flag is the only state this object keeps and never goes through the plugin. It
         * lives in the companion, so it is shared across the whole process, starts as false and
         * has no synchronization.
         */
        private var isGameAddBanner = false

        /**
         * Reads the local flag directly, so it works even when the AdBase plugin is missing.
         */
        fun isGameAddBanner(): Boolean {
            return isGameAddBanner
        }

        fun isInterstitialLoaded(): Boolean {
            return getPlugin()?.isInterstitialLoaded() ?: false
        }

        fun isLoadAdWelcomeActivity(): Boolean {
            return getPlugin()?.isLoadAdWelcomeActivity() ?: false
        }

        fun isPcAccountOperationLoad(): Boolean {
            return getPlugin()?.isPcAccountOperationLoad() ?: false
        }

        fun isRewordVideoCanLoad(): Boolean {
            return getPlugin()?.isRewordVideoCanLoad() ?: false
        }

        fun isRewordVideoLoaded(): Boolean {
            return getPlugin()?.isRewordVideoLoaded() ?: false
        }

        /**
         * This sits beside isRewordVideoLoaded and forwards to a separate plugin method. Any
         * difference in side effects between the two belongs to the plugin, not to this file.
         */
        fun isRewordVideoLoadedWithoutLoad(): Boolean {
            return getPlugin()?.isRewordVideoLoadedWithoutLoad() ?: false
        }

        fun isShutdownLoaded(): Boolean {
            return getPlugin()?.isShutdownLoaded() ?: false
        }

        fun isSplashLoaded(): Boolean {
            return getPlugin()?.isSplashLoaded() ?: false
        }

        fun isStandbyInsertLoaded(): Boolean {
            return getPlugin()?.isStandbyInsertLoaded() ?: false
        }

        fun isVideoPatchLoaded(): Boolean {
            return getPlugin()?.isVideoPatchLoaded() ?: false
        }

        fun isVipActivityEntryLoaded(): Boolean {
            return getPlugin()?.isVipActivityEntryLoaded() ?: false
        }

        fun isVipBannerDownLoaded(): Boolean {
            return getPlugin()?.isVipBannerDownLoaded() ?: false
        }

        fun isVipBannerLoad(): Boolean {
            return getPlugin()?.isVipBannerLoad() ?: false
        }

        fun isWeMediaWelcomeReLoaded(): Boolean {
            return getPlugin()?.isWeMediaWelcomeReLoaded() ?: false
        }

        /**
         * The four IWeMediaCallback loaders accept a null callback. Without a plugin the callback
         * is never invoked, so callers waiting on it get no answer.
         */
        fun loadAdMvPause(iWeMediaCallback: IWeMediaCallback?) {
            getPlugin()?.loadAdMvPause(iWeMediaCallback)
        }

        fun loadAdParentCenterActivity(iWeMediaCallback: IWeMediaCallback?) {
            getPlugin()?.loadAdParentCenterActivity(iWeMediaCallback)
        }

        fun loadAdParentCenterExitInsert(iWeMediaCallback: IWeMediaCallback?) {
            getPlugin()?.loadAdParentCenterExitInsert(iWeMediaCallback)
        }

        fun loadAdParentCenterInsert(iWeMediaCallback: IWeMediaCallback?) {
            getPlugin()?.loadAdParentCenterInsert(iWeMediaCallback)
        }

        /**
         * These no-argument loaders return nothing, so the caller has to poll the matching
         * is*Loaded query to learn when a placement is ready.
         */
        fun loadAdRest() {
            getPlugin()?.loadAdRest()
        }

        fun loadAdVerifyBanner() {
            getPlugin()?.loadAdVerifyBanner()
        }

        fun loadAdWelcomeActivity() {
            getPlugin()?.loadAdWelcomeActivity()
        }

        fun loadInterstitial() {
            getPlugin()?.loadInterstitial()
        }

        fun loadPcAccountOperation() {
            getPlugin()?.loadPcAccountOperation()
        }

        fun loadRewordVideo() {
            getPlugin()?.loadRewordVideo()
        }

        fun loadShutdown() {
            getPlugin()?.loadShutdown()
        }

        /**
         * The polling listener is nullable and forwarded as is. Without a plugin, loadSplash
         * returns immediately and the listener is never called.
         */
        fun loadSplash(iADPollingRequestListener: IADPollingRequestListener?) {
            getPlugin()?.loadSplash(iADPollingRequestListener)
        }

        fun loadStandbyInsert() {
            getPlugin()?.loadStandbyInsert()
        }

        fun loadVideoPatch() {
            getPlugin()?.loadVideoPatch()
        }

        fun loadVipActivityEntry() {
            getPlugin()?.loadVipActivityEntry()
        }

        fun loadVipBanner() {
            getPlugin()?.loadVipBanner()
        }

        fun loadVipBannerDown() {
            getPlugin()?.loadVipBannerDown()
        }

        /**
         * The pause, resume, destroy and release-audio functions here and below pass the host's
         * lifecycle events to the plugin. They do nothing unless the Activity's own lifecycle
         * methods call them.
         */
        fun mvPauseOnPause(activity: Activity) {
            getPlugin()?.mvPauseOnPause(activity)
        }

        fun mvPauseOnResume(activity: Activity) {
            getPlugin()?.mvPauseOnResume(activity)
        }

        /**
         * The activate functions hand a container ViewGroup to the plugin, which decides whether
         * anything is placed in it.
         */
        fun onPcAccountOperationActivate(vg: ViewGroup) {
            getPlugin()?.onPcAccountOperationActivate(vg)
        }

        fun onRestBannerActivate(vg: ViewGroup) {
            getPlugin()?.onRestBannerActivate(vg)
        }

        fun onVipBannerActivate(vg: ViewGroup) {
            getPlugin()?.onVipBannerActivate(vg)
        }

        fun parentCenterExitInsertOnPause(activity: Activity) {
            getPlugin()?.parentCenterExitInsertOnPause(activity)
        }

        fun parentCenterExitInsertOnResume(activity: Activity) {
            getPlugin()?.parentCenterExitInsertOnResume(activity)
        }

        fun parentCenterExitInsertReleaseAudio() {
            getPlugin()?.parentCenterExitInsertReleaseAudio()
        }

        fun parentCenterInsertOnPause(activity: Activity) {
            getPlugin()?.parentCenterInsertOnPause(activity)
        }

        fun parentCenterInsertOnResume(activity: Activity) {
            getPlugin()?.parentCenterInsertOnResume(activity)
        }

        fun parentCenterInsertReleaseAudio() {
            getPlugin()?.parentCenterInsertReleaseAudio()
        }

        fun recordFirstPlayMvTime() {
            getPlugin()?.recordFirstPlayMvTime()
        }

        fun removeAllBanner() {
            getPlugin()?.removeAllBanner()
        }

        /**
         * The activity name is nullable and passed on as the key for showBanner and removeBanner.
         * removeAllBanner clears them without taking a key.
         */
        fun removeBanner(activityName: String?) {
            getPlugin()?.removeBanner(activityName)
        }

        fun requestAdConfig() {
            getPlugin()?.requestAdConfig()
        }

        fun resetStandbyTime() {
            getPlugin()?.resetStandbyTime()
        }

        fun restOnPause(activity: Activity) {
            getPlugin()?.restOnPause(activity)
        }

        fun restOnResume(activity: Activity) {
            getPlugin()?.restOnResume(activity)
        }

        /**
         * The safe call gives null when getPlugin() returns null. The elvis branch then calls
         * onFinish itself, so a caller waiting for onFinish before exiting is still notified when
         * the plugin is absent. A null callback is skipped in both branches.
         */
        fun sendDataWhenExit(iadSendDataCallback: IADSendDataCallback?) {
            getPlugin()?.sendDataWhenExit(iadSendDataCallback)
                ?: run {
                    iadSendDataCallback?.onFinish()
                }
        }

        /**
         * The field is qualified with the class name because the parameter has the same name.
         * Without the qualifier the assignment would target the parameter, which Kotlin does not
         * allow.
         */
        fun setGameAddBanner(isGameAddBanner: Boolean) {
            AdBasePao.isGameAddBanner = isGameAddBanner
        }

        /**
         * The rootView is nullable and forwarded; the plugin decides what to do when there is no
         * container.
         */
        fun showAdMvPause(rootView: ViewGroup?) {
            getPlugin()?.showAdMvPause(rootView)
        }

        fun showAdParentCenterActivity(rootView: ViewGroup?) {
            getPlugin()?.showAdParentCenterActivity(rootView)
        }

        fun showAdParentCenterExitInsert(rootView: ViewGroup?) {
            getPlugin()?.showAdParentCenterExitInsert(rootView)
        }

        fun showAdParentCenterInsert(rootView: ViewGroup?) {
            getPlugin()?.showAdParentCenterInsert(rootView)
        }

        /**
         * This showAdRest overload takes a nullable carousel listener. It is told apart from the
         * overload at the end of the file by its parameter types alone.
         */
        fun showAdRest(activity: Activity?, listener: IAdCarouselLoadListener?) {
            getPlugin()?.showAdRest(activity, listener)
        }

        /**
         * This is the only show function that returns a value. It is false when the plugin is
         * absent, and in that case the Consumer<Int> callback is never invoked from here.
         */
        fun showAdVerifyBanner(
            activity: Activity?,
            rootView: ViewGroup,
            from: String,
            callback: Consumer<Int>
        ): Boolean {
            return getPlugin()?.showAdVerifyBanner(activity, rootView, from, callback) ?: false
        }

        fun showAdWelcomeActivity(activity: Activity?, parenView: ViewGroup?) {
            getPlugin()?.showAdWelcomeActivity(activity, parenView)
        }

        fun showAdWelcomeInsert() {
            getPlugin()?.showAdWelcomeInsert()
        }

        fun showBanner(activityName: String?) {
            getPlugin()?.showBanner(activityName)
        }

        fun showInterstitial() {
            getPlugin()?.showInterstitial()
        }

        /**
         * The listener must not be null and has type IAdCarouselLoadListener, even though the
         * parameter name suggests another listener interface.
         */
        fun showPcAccountOperation(activity: Activity?, iAdVipBannerLoadListener: IAdCarouselLoadListener) {
            getPlugin()?.showPcAccountOperation(activity, iAdVipBannerLoadListener)
        }

        /**
         * The two validation flags are passed through in the same order, with no local checks of
         * network or traffic state.
         */
        fun showRewordVideo(isOpenNetworkValidation: Boolean, isOpenTrafficValidation: Boolean) {
            getPlugin()?.showRewordVideo(isOpenNetworkValidation, isOpenTrafficValidation)
        }

        /**
         * The splash callback is nullable. Without a plugin, neither the view nor the callback is
         * touched, so the caller has to move past the splash by other means.
         */
        fun showSplash(rootView: ViewGroup?, callback: BBADSplashActionListener?) {
            getPlugin()?.showSplash(rootView, callback)
        }

        fun showStandbyInsert() {
            getPlugin()?.showStandbyInsert()
        }

        fun showVipActivityEntry(activity: Activity?, rootView: ViewGroup?) {
            getPlugin()?.showVipActivityEntry(activity, rootView)
        }

        /**
         * Width and height are forwarded without checks, and no unit is set here. Zero or negative
         * sizes reach the plugin unchanged.
         */
        fun showVipBanner(
            activity: Activity?,
            width: Int,
            height: Int,
            iAdVipBannerLoadListener: IAdVipBannerLoadListener?
        ) {
            getPlugin()?.showVipBanner(activity, width, height, iAdVipBannerLoadListener)
        }

        fun showVipBannerDown(activity: Activity?, rootView: ViewGroup?) {
            getPlugin()?.showVipBannerDown(activity, rootView)
        }

        /**
         * The views passed here are given to the plugin for the welcome-re placement. They match
         * the list returned by getWeMediaWelcomeReData only if the caller keeps them in step.
         */
        fun showWeMediaWelcomeRe(clickViewList: List<View>) {
            getPlugin()?.showWeMediaWelcomeRe(clickViewList)
        }

        fun showWelcomeInsertActivity() {
            getPlugin()?.showWelcomeInsertActivity()
        }

        fun shutdownOnPause(activity: Activity?) {
            getPlugin()?.shutdownOnPause(activity)
        }

        fun shutdownOnResume(activity: Activity?) {
            getPlugin()?.shutdownOnResume(activity)
        }

        fun splashOnDestroy(activity: Activity) {
            getPlugin()?.splashOnDestroy(activity)
        }

        fun splashOnPause(activity: Activity) {
            getPlugin()?.splashOnPause(activity)
        }

        fun splashOnResume(activity: Activity) {
            getPlugin()?.splashOnResume(activity)
        }

        fun stopRewardVideoSound() {
            getPlugin()?.stopRewardVideoSound()
        }

        /**
         * The disablePersonalData value is passed on as given, with no local copy, so the setting
         * reaches the plugin only when it is present at the time of the call.
         */
        fun updatePersonalData(disablePersonalData: Boolean) {
            getPlugin()?.updatePersonalData(disablePersonalData)
        }

        fun videoPatchOnDestroy(activity: Activity?) {
            getPlugin()?.videoPatchOnDestroy(activity)
        }

        fun videoPatchOnPause(activity: Activity?) {
            getPlugin()?.videoPatchOnPause(activity)
        }

        fun videoPatchOnResume(activity: Activity?) {
            getPlugin()?.videoPatchOnResume(activity)
        }

        /**
         * The WeMediaData object is handed over without being checked or copied by this file.
         */
        fun weMediaNext(weMediaData: WeMediaData) {
            getPlugin()?.weMediaNext(weMediaData)
        }

        fun welcomeInsertOnPause(activity: Activity) {
            getPlugin()?.welcomeInsertOnPause(activity)
        }

        fun welcomeInsertOnResume(activity: Activity) {
            getPlugin()?.welcomeInsertOnResume(activity)
        }

        fun welcomeInsertReleaseAudio() {
            getPlugin()?.welcomeInsertReleaseAudio()
        }

        /**
         * This second showAdRest passes a container and a position instead of a listener. The
         * position is not range-checked.
         */
        fun showAdRest(activity: Activity?, vg: ViewGroup, position: Int) {
            getPlugin()?.showAdRest(activity, vg, position)
        }
    }

}
