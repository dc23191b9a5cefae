/*
 * Exposes camera control and permission calls as static companion functions that forward to the
 * plugin registered as "Camera". Each function first hands its arguments and signature string to
 * the Robust PatchProxy. When a patch reports that it handles that signature, the function returns
 * the patch result without touching the plugin. Otherwise getPlugin, which is itself patchable, is
 * resolved anew on every call and the matching plugin method runs. With no plugin present, void
 * calls do nothing and queries fall back to fixed defaults: false for the boolean checks and 1 for
 * the camera position.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.ICamera
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 描述：摄像头相关
 */
class CameraPao : BasePao() {

    companion object {
        /**
         * Stays null unless a Robust patch is installed. While it is null, every PatchProxy check
         * here reports unsupported and the plugin path runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This patchable lookup is used by all the forwarding functions. It returns null when
         * BasePao.getPlugin finds nothing for "Camera".
         */
        private fun getPlugin(): ICamera? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "getPlugin()", arrayOf<Class<*>>(),
                            ICamera::class.java)
            if (result.isSupported) {
                return result.result as ICamera?
            }
            return BasePao.getPlugin("Camera") as ICamera?
        }

        /**
         * 摄像头是否可以切换
         */
        fun canSwitchCamera(): Boolean {
            // The signature string and the parameter class list identify this method to a patch.
            // If the method is renamed or its parameters change, these literals must be kept in
            // step.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "canSwitchCamera()", arrayOf<Class<*>>(),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Without a plugin the answer is false, so a missing plugin looks like a camera that
            // cannot switch.
            return getPlugin()?.canSwitchCamera() ?: false
        }

        fun closeCamera() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this,
                            changeQuickRedirect, false,
                            "closeCamera()", arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.closeCamera()
        }

        fun closeFrontFacingCamera() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this,
                            changeQuickRedirect, false,
                            "closeFrontFacingCamera()", arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.closeFrontFacingCamera()
        }

        /**
         * 获取摄像头方向
         */
        fun getCamarePosition(): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "getCamarePosition()", arrayOf<Class<*>>(),
                            java.lang.Integer.TYPE)
            if (result.isSupported) {
                return result.result as Int
            }
            // Defaults to 1 when no plugin is loaded, so callers still get a position value
            // without a camera plugin.
            return getPlugin()?.camarePosition() ?: 1
        }

        /**
         * 是否拥有摄像头
         */
        fun hasCamera(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "hasCamera()", arrayOf<Class<*>>(),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // A missing plugin gives false, the same answer as a device reported to have no
            // camera.
            return getPlugin()?.hasCamera() ?: false
        }

        fun hasCameraPermission(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "hasCameraPermission()", arrayOf<Class<*>>(),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return getPlugin()?.hasCameraPermission() ?: false
        }

        fun isCameraOpen(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "isCameraOpen()", arrayOf<Class<*>>(),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return getPlugin()?.isCameraOpen() ?: false
        }

        fun openCamera(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false,
                            "openCamera(int)", arrayOf<Class<*>>(Int::class.java),
                            Void.TYPE).isSupported) {
                return
            }
            // The position is passed through unchanged; no range is checked here.
            getPlugin()?.openCamera(position)
        }

        fun openFrontFacingCamera(x: Double, y: Double, width: Double, height: Double, borderWidth: Double, borderRound: Double, borderColor: String?): Boolean {
            // All seven arguments, including the nullable colour string, go into the patch
            // argument array in the same order as the seven entries of the class list.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(x, y, width, height, borderWidth, borderRound, borderColor), this, changeQuickRedirect, false,
                            "openFrontFacingCamera(double,double,double,double,double,double,String)", arrayOf<Class<*>>(java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE, java.lang.Double.TYPE, String::class.java),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Returns false both when the plugin declines and when no plugin exists, so a false
            // result does not tell the two apart.
            return getPlugin()?.openFrontFacingCamera(x, y, width, height, borderWidth, borderRound, borderColor)
                    ?: false
        }

        fun requestCameraPermission() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this,
                            changeQuickRedirect, false,
                            "requestCameraPermission()", arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.requestCameraPermission()
        }

        fun switchCamera(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false,
                            "switchCamera(int)", arrayOf<Class<*>>(Int::class.java),
                            Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.switchCamera(position)
        }

        /**
         * 拍照
         */
        fun takePickture() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this,
                            changeQuickRedirect, false,
                            "takePickture()", arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.takePickture()
        }
    }

}
