/*
 * Builds solid rounded-rectangle GradientDrawables whose radius and stroke width are given in
 * LayoutUtil units. The Context and String overloads resolve a color, fall back to black on
 * failure, and delegate to the (Int, Float) overload. createDrawable builds its own drawable and
 * adds an optional stroke. Each method returns a patch's result instead when PatchProxy handles
 * the call.
 */
package com.ralbetec.jalnoren.pc.core.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Drawable帮助类
 */
object DrawableHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Kotlin default arguments are filled in before the call, so the PatchProxy signature always
     * lists all four parameters.
     */
    fun createDrawable(
        color: Int, radius: Float, strokeWidth: Float = 0f,
        strokeColor: Int = 0
    ): Drawable {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(color, radius, strokeWidth, strokeColor),
            this,
            changeQuickRedirect,
            false,
            "createDrawable(int,float,float,int)",
            arrayOf<Class<*>?>(
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ),
            Drawable::class.java
        )
        return if (result.isSupported) {
            result.result as Drawable
        } else {
            val drawable = GradientDrawable()
            drawable.setColor(color)
            // The radius goes through LayoutUtil.getUnitSize as a float, while the stroke width
            // goes through unit2Px because setStroke takes an int width.
            val radiusUnit = LayoutUtil.getUnitSize(radius)
            drawable.cornerRadius = radiusUnit
            // A stroke width of zero or less draws no stroke, and strokeColor is then ignored.
            if (strokeWidth > 0) {
                drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), strokeColor)
            }
            drawable
        }
    }

    /**
     * A solid rectangle with corners rounded by radius, in LayoutUtil units.
     */
    fun createGradientDrawable(color: Int, radius: Float): GradientDrawable {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(color, radius),
            this,
            changeQuickRedirect,
            false,
            "createGradientDrawable(int,float)",
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Float::class.javaPrimitiveType),
            GradientDrawable::class.java
        )
        return if (result.isSupported) {
            result.result as GradientDrawable
        } else {
            val radiusValue = LayoutUtil.getUnitSize(radius)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            gradientDrawable.cornerRadius = radiusValue
            gradientDrawable
        }
    }

    fun createGradientDrawable(context: Context, colorRes: Int, radius: Float): GradientDrawable {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, colorRes, radius),
            this,
            changeQuickRedirect,
            false,
            "createGradientDrawable(Context,int,float)",
            arrayOf<Class<*>?>(
                Context::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType
            ),
            GradientDrawable::class.java
        )
        return if (result.isSupported) {
            result.result as GradientDrawable
        } else {
            // An unknown resource id throws; the error is printed and black is used, so the caller
            // still gets a drawable.
            val color = try {
                ContextCompat.getColor(context, colorRes)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Color.BLACK
            }
            // The return inside the else branch returns the delegated result directly from the
            // function.
            return createGradientDrawable(color, radius)
        }
    }

    fun createGradientDrawable(colorStr: String, radius: Float): GradientDrawable {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(colorStr, radius),
            this,
            changeQuickRedirect,
            false,
            "createGradientDrawable(String,float)",
            arrayOf<Class<*>?>(String::class.java, Float::class.javaPrimitiveType),
            GradientDrawable::class.java
        )
        return if (result.isSupported) {
            result.result as GradientDrawable
        } else {
            val color = try {
                // parseColor accepts forms such as "#FF0000" or "#80FF0000", the latter being
                // half-transparent red. An unparsable string is printed and replaced by black.
                Color.parseColor(colorStr)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Color.BLACK
            }
            return createGradientDrawable(color, radius)
        }
    }
}
