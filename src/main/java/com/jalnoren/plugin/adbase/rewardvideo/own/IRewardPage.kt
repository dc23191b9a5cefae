/*
 * Lets reward code close its page and switch whether the back key is ignored.
 */
package com.jalnoren.plugin.adbase.rewardvideo.own

interface IRewardPage {

    fun onClose()

    fun interruptBackPressed(isInterrupt: Boolean)

}
