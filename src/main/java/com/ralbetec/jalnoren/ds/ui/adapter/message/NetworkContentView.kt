/*
 * A row view that pairs a name with content text. Every constructor inflates the layout into the
 * view, so binding is ready once the view is built.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterNetworkContentBinding

internal class NetworkContentView : RelativeLayout {
    lateinit var binding: DsAdapterNetworkContentBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // RelativeLayout.
        binding = DsAdapterNetworkContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Either value may be null, which leaves that text view empty.
     */
    fun setData(name: String?, content: String?) {
        binding.tvName.text = name
        binding.tvContent.text = content
    }
}
