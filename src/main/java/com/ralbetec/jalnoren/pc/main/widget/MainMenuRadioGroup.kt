/*
 * Lets one MainMenuButton at a time stay checked among the views of a linear layout, in the way a
 * radio group does, and reports the chosen id through its own OnCheckedChangeListener. The
 * selection is held in mCheckedId, where -1 means none. User taps arrive through one shared child
 * listener, which init attaches to each BaseRadioButton added directly to the group. check,
 * checkNoListener, clearCheck, addView and onFinishInflate change the selection from code. The
 * mProtectFromCheckedChange flag stops the child listener from re-entering while the group toggles
 * buttons itself. A preselection from the checkedButton attribute is applied in onFinishInflate,
 * once the children can be found by id.
 */
package com.ralbetec.jalnoren.pc.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.pc.main.R
import com.superdo.magina.autolayout.widget.AutoLinearLayout

class MainMenuRadioGroup : AutoLinearLayout {
    companion object {
        /**
         * When changeQuickRedirect is set, each method below first hands its arguments to
         * PatchProxy.proxy; if the result isSupported, the method returns that result, or simply
         * returns, instead of running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Id of the selected button, or -1 when none; the other methods compare against it to find the
     * button to uncheck.
     */
    private var mCheckedId = -1

    /**
     * Raised by checkNoListener, addView, onFinishInflate and the child listener around their own
     * isChecked changes, so that the child listener ignores the callbacks those changes trigger.
     */
    private var mProtectFromCheckedChange = false
    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Hierarchy listener installed on the superclass in init; it wires up added children and then
     * forwards to mOnHierarchyChangeListener.
     */
    private var mPassThroughListener: OnHierarchyChangeListener? = null

    /**
     * Caller's hierarchy listener, stored by the overridden setOnHierarchyChangeListener so that
     * it does not displace mPassThroughListener.
     */
    private var mOnHierarchyChangeListener: OnHierarchyChangeListener? = null
    private var mInitialCheckedId = -1
    /**
     * One listener instance shared by every wired child; created in init.
     */
    private var mChildOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Walks up the parent chain from v and returns the id of the first MainMenuButton it meets, or
     * the id of the first view whose parent is null; for example, a view nested in a
     * MainMenuButton with id 7 yields 7.
     */
    private fun getRadioButtonId(v: View): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
            "getRadioButtonId(View)", arrayOf<Class<*>>(View::class.java), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }

        if(v is MainMenuButton) {
            return v.id
        }
        if(v.parent == null) {
            return v.id
        }
        return getRadioButtonId(v.parent as View)
    }

    /**
     * Same upward walk as getRadioButtonId, but it returns the MainMenuButton itself, or null if
     * no view up to a parentless one is a MainMenuButton.
     */
    private fun getRadioButtonView(v: View): MainMenuButton? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
            "getRadioButtonView(View)", arrayOf<Class<*>>(View::class.java), MainMenuButton::class.java)
        if (result.isSupported) {
            return result.result as MainMenuButton?
        }

        if(v is MainMenuButton) {
            return v
        }
        return if (v.parent == null) {
            null
        } else getRadioButtonView(v.parent as View)
    }

    /**
     * Groups created in code start vertical with nothing checked.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        init()
    }

    /**
     * Reads checkedButton as a resource id and pc_orientation, defaulting to VERTICAL, from the
     * MainMenuRadioGroup styleable; the TypedArray is recycled before init runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MainMenuRadioGroup)
        val value = attributes.getResourceId(R.styleable.MainMenuRadioGroup_checkedButton, -1)
        // -1 is the default for an absent attribute, so only a real id marks a preselection; it
        // takes effect in onFinishInflate because the children do not exist yet.
        if (value != -1) {
            mCheckedId = value
            mInitialCheckedId = mCheckedId
        }
        orientation = attributes.getInt(R.styleable.MainMenuRadioGroup_pc_orientation, VERTICAL)
        attributes.recycle()
        init()
    }

    /**
     * Builds the two listeners; both constructors call it, because the group's wiring depends on
     * them.
     */
    private fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "init()",
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        mChildOnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any?>(buttonView, if (isChecked) java.lang.Byte.valueOf(1.toByte()) else java.lang.Byte.valueOf(0.toByte())),
                        this, changeQuickRedirect, false, "onCheckedChanged(CompoundButton,boolean)",
                        arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE).isSupported) {
                    return
                }

                // Callbacks caused by the group's own isChecked changes stop here.
                if (mProtectFromCheckedChange) {
                    return
                }
                // Raised before the previous button is unchecked, so that button's callback, which
                // lands back here, returns at once.
                mProtectFromCheckedChange = true
                val id = getRadioButtonId(buttonView)
                // A view that is not inside any MainMenuButton is treated as checkable.
                var canChecked = true
                val radioButtonView = getRadioButtonView(buttonView)
                if (radioButtonView != null) {
                    canChecked = radioButtonView.checkable
                }
                // A MainMenuButton whose checkable is false is pushed back to unchecked and never
                // becomes mCheckedId, though the listener below still receives its id.
                if (!canChecked && radioButtonView != null) {
                    radioButtonView.isChecked = false
                }
                // Example: with button 3 selected, tapping button 5 unchecks 3 here, and then
                // mCheckedId becomes 5.
                if (mCheckedId != -1 && mCheckedId != id && canChecked) {
                    setCheckedStateForView(mCheckedId, false)
                }
                mProtectFromCheckedChange = false
                if (canChecked) {
                    mCheckedId = id
                }
                // Runs on every unguarded callback, including those where isChecked is false or
                // the button refused the check.
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener!!.onCheckedChanged(this@MainMenuRadioGroup, id)
                }
            }
        }
        mPassThroughListener = object : OnHierarchyChangeListener {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onChildViewAdded(parent: View, child: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(parent, child), this, changeQuickRedirect, false,
                        "onChildViewAdded(View,View)", arrayOf<Class<*>>(View::class.java, View::class.java),
                        Void.TYPE).isSupported) {
                    return
                }

                // The hierarchy callback sees direct children only, and only BaseRadioButton
                // children get the shared listener.
                if(child is BaseRadioButton) {
                    // A child whose resolved id is -1 gets a generated id, so that findViewById
                    // and mCheckedId can refer to it.
                    if (getRadioButtonId(child) == -1) {
                        child.id = generateViewId()
                    }
                    child.setOnCheckedChangeListener(mChildOnCheckedChangeListener)
                }
                if (mOnHierarchyChangeListener != null) {
                    mOnHierarchyChangeListener!!.onChildViewAdded(parent, child)
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(parent, child), this, changeQuickRedirect, false,
                        "onChildViewRemoved(View,View)", arrayOf<Class<*>>(View::class.java, View::class.java),
                        Void.TYPE).isSupported) {
                    return
                }

                // Detaches the shared listener from a removed MainMenuButton; mCheckedId is left
                // as it was.
                if(child is MainMenuButton) {
                    child.setOnCheckedChangeListener(null)
                }
                if (mOnHierarchyChangeListener != null) {
                    mOnHierarchyChangeListener!!.onChildViewRemoved(parent, child)
                }
            }
        }
        // Calls super directly, because this class's override only stores the caller's listener.
        super.setOnHierarchyChangeListener(mPassThroughListener)
    }


    /**
     * Applies the checkedButton preselection once inflation has attached the children: the button
     * is checked under the guard, then setCheckedId reports the id to the listener.
     */
    override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "onFinishInflate()",
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onFinishInflate()
        if (mCheckedId != -1) {
            mProtectFromCheckedChange = true
            setCheckedStateForView(mCheckedId, true)
            mProtectFromCheckedChange = false
            setCheckedId(mCheckedId)
        }
    }

    /**
     * Keeps the caller's listener for forwarding instead of replacing mPassThroughListener on the
     * superclass.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener?) {
        mOnHierarchyChangeListener = listener
    }

    /**
     * Records the selection and notifies the listener without touching any button's isChecked.
     */
    private fun setCheckedId(id: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(id)), this, changeQuickRedirect, false,
                "setCheckedId(int)", arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }

        mCheckedId = id
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener!!.onCheckedChanged(this, id)
        }
    }

    /**
     * findViewById searches this group and its descendants; a missing id, or a view that is not a
     * MainMenuButton, is ignored.
     */
    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(viewId), if (checked) java.lang.Byte.valueOf(1.toByte()) else java.lang.Byte.valueOf(0.toByte())),
                this, changeQuickRedirect, false, "setCheckedStateForView(int,boolean)",
                arrayOf<Class<*>>(Int::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            return
        }

        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is MainMenuButton) {
            checkedView.isChecked = checked
        }
    }

    /**
     * A child that arrives already checked takes over the selection: the previous button is
     * unchecked under the guard, and child.id is recorded and reported before super.addView
     * attaches the child.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (PatchProxy.proxy(arrayOf<Any?>(child, java.lang.Integer.valueOf(index), params), this, changeQuickRedirect, false,
                "addView(View,int,ViewGroup\$LayoutParams)",
                arrayOf<Class<*>>(View::class.java, Int::class.java, ViewGroup.LayoutParams::class.java),
                Void.TYPE).isSupported) {
            return
        }

        if(child is MainMenuButton) {
            if (child.isChecked) {
                mProtectFromCheckedChange = true
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false)
                }
                mProtectFromCheckedChange = false
                setCheckedId(child.id)
            }
        }
        super.addView(child, index, params)
    }

   /**
    * Selects id from code and notifies the listener; passing -1 unchecks the current button and
    * reports -1.
    */
   fun check(id: Int) {
       if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(id)), this, changeQuickRedirect, false,
               "check(int)", arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
           return
       }

        // The id == -1 test lets -1 through even when nothing is checked, so clearing an empty
        // group still reports -1; checking the current id again does nothing.
        if ((id == -1) or (id != mCheckedId)) {
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false)
            }
            if (id != -1) {
                setCheckedStateForView(id, true)
            }
            setCheckedId(id)
        }
    }

    /**
     * Makes the same selection change as check, but under the guard and written straight to
     * mCheckedId, so neither the child callback nor mOnCheckedChangeListener runs.
     */
    fun checkNoListener(id: Int){
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(id)), this, changeQuickRedirect, false,
                "checkNoListener(int)", arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }

        if((id == -1) or (id != mCheckedId)) {
            mProtectFromCheckedChange = true
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false)
            }
            if (id != -1) {
                setCheckedStateForView(id, true)
            }
            mCheckedId = id
            mProtectFromCheckedChange = false
        }
    }

    fun clearCheck(){
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "clearCheck()",
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Goes through check, so the listener hears -1.
        check(-1)
    }

    fun getCheckView(): MainMenuButton? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
            "getCheckView()", arrayOf<Class<*>>(), MainMenuButton::class.java)
        if (result.isSupported) {
            return result.result as MainMenuButton?
        }
        // Looks up the view for mCheckedId and casts it to MainMenuButton?.
        return findViewById<View>(mCheckedId) as MainMenuButton?
    }

    /**
     * Returns -1 when nothing is selected.
     */
    fun getCheckedRadioButtonId(): Int {
        return mCheckedId
    }

    /**
     * Sets the listener to be called when the selected radio button has changed.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }


    /**
     * Receives the group and the reported id, which can be -1 after check(-1) or clearCheck.
     */
    interface OnCheckedChangeListener{
        fun onCheckedChanged(radioGroupMain: MainMenuRadioGroup,checkedId: Int)
    }
}
