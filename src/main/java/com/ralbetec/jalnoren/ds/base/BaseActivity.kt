/*
 * Gives activities a base whose onCreate and finish first offer the call to PatchProxy with the
 * shared changeQuickRedirect. If the proxy reports it supported, the super call is skipped
 * entirely, so neither the normal AppCompatActivity setup nor the finish happens.
 */
package com.ralbetec.jalnoren.ds.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The signature string and parameter class array identify this method to the proxy, so
        // they must be kept in step with the declaration if it ever changes.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                "onCreate(Bundle)",
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                "finish()",
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
