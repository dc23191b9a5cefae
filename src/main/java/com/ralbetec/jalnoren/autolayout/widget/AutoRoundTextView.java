/*
 * Adds rounded corners to an AutoTextView by handing corner work to an AutoRoundViewHelper. The
 * helper is created and bound to this view and its attributes in init. After that, drawing and the
 * three corner setters go through it. The helper is only assigned in init, and draw and the
 * setters use it without a null check, so init must have run before any of them.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.helper.AutoRoundViewHelper;
import com.superdo.magina.autolayout.widget.AutoTextView;

public class AutoRoundTextView extends AutoTextView {


    AutoRoundViewHelper helper;
    public AutoRoundTextView(Context context) {
        super(context);
    }

    public AutoRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        helper = new AutoRoundViewHelper();
        helper.bindView(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper is called before super.draw, so anything it does to the canvas is in effect
        // before the view paints its background and text.
        helper.draw(canvas);
        super.draw(canvas);
    }

    /**
     * 统一设置圆角半径
     * @param radius 圆角半径
     */
    public void setRound(float radius) {
        helper.setRound(radius);
    }

    /**
     * 分别设置圆角半径
     * @param topLeft 左上角半径
     * @param topRight 右上角半径
     * @param bottomRight 右下角半径
     * @param bottomLeft 左下角半径
     */
    public void setRound(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        helper.setRound(topLeft,topRight,bottomRight,bottomLeft);
    }


    /**
     * 按相对值设置圆角半径
     * @param topLeft 左上角半径
     * @param topRight 右上角半径
     * @param bottomRight 右下角半径
     * @param bottomLeft 左下角半径
     */
    public void setRoundRelative(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Unlike the two absolute setters, this one passes the view itself to the helper along
        // with the four corner values.
        helper.setRoundRelative(this,topLeft,topRight,bottomRight,bottomLeft);
    }

}
