/*
 * Hosts the ad description block: on construction it inflates adbase_native_description into
 * itself, pads its top and left edges and hides itself, and callers then fill the six text fields
 * reached through the getters and make it visible.
 */
package com.jalnoren.plugin.adbase.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalnoren.plugin.adbase.R
import com.superdo.magina.autolayout.AutoLayout

class AdInfoDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each getter runs findViewById again on every call, so it resolves against the layout that
     * init inflated into this view.
     */
    fun getTvDescTitle(): TextView = findViewById(R.id.tv_desc_title)
    fun getTvDescCompany(): TextView = findViewById(R.id.tv_desc_company)
    fun getTvDescVersion(): TextView = findViewById(R.id.tv_desc_version)
    fun getTvDescPrivacy(): TextView = findViewById(R.id.tv_desc_privacy)
    fun getTvDescPermission(): TextView = findViewById(R.id.tv_desc_permission)
    fun getTvDescFunction(): TextView = findViewById(R.id.tv_desc_function)

    init {
        // The view lookups only work because this inflates adbase_native_description into
        // this view first.
        View.inflate(context, R.layout.adbase_native_description, this)
        // Left padding is 18 and top padding 22 AutoLayout units, each truncated to Int, while
        // right and bottom stay 0.
        setPadding((AutoLayout.getUnitSize() * 18).toInt(), (AutoLayout.getUnitSize() * 22).toInt(), 0, 0)
        visibility = GONE
    }
}
