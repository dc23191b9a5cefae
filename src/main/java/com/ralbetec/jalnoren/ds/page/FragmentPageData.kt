/*
 * Page entry that adds a replaceable Fragment to the title and optional description kept by
 * BasePageData.
 */
package com.ralbetec.jalnoren.ds.page

import androidx.fragment.app.Fragment
import com.ralbetec.jalnoren.ds.base.BasePageData

public class FragmentPageData(
    title: String,
    describe: String?,
    fragment: Fragment
) : BasePageData(title, describe) {

    var fragment: Fragment = fragment
        set(value) {
            field = value
        }

}
