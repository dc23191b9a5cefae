/*
 * Portrait startup screen; it adds nothing to BaseStartupActivity.
 */
package com.jalnoren.plugin.startupview.ui

class PortraitStartupActivity : BaseStartupActivity()
