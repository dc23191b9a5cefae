/*
 * A radio button that draws a sized picture on its left, an optional corner dot on its right and,
 * while showMessage is set, a message bitmap painted over its top area that pulses in size. init
 * reads sizes from XML attributes, multiplies each by AutoLayout's unit size to get pixels, and
 * sets the drawables, text size and padding; refreshView reruns it. init puts the dot up, but the
 * first measure pass removes it unless setShowHint(true) or showHint came first; showHint and
 * hideHint add and remove it afterwards. setShowMessage starts an animator whose value scales the
 * message bitmap on each redraw.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 在Radiobutton的基础上添加一个小红点
 */
public class BBRadioButton extends RadioButton {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int idPicLeft;
	private int tSize;
	private int picSize;
	private int height;
	private Drawable leftPic;
	private boolean showMessage;
	private boolean showHint;
	private Paint mPaint;
	private Bitmap mBitmap;
	private Rect mSrc;
	private Rect mDst;
	private int mHeight;
	private int rtIcon;
	/**
	 * Scale applied to the message bitmap's width and height in onDraw; 1.0 is full size.
	 */
	float animaValue = 1.0f;
	private int paddingleft;
	private int paddingtop;
	private int paddingbottom;
	private Drawable redHint; // 右上角小红点
	private int idRedHint; // 右上角小红点资源id
	private int hintSize;
	private Context mContext;
	private AttributeSet attrs;

	public BBRadioButton(Context context) {
		this(context, null);
	}

	public BBRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.attrs = attrs;
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, "init(Context,AttributeSet)", new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
			return;
		}

		float unitSizes = AutoLayout.getUnitSize();
		// Each attribute falls back to the field's current value, which is 0 on the first call;
		// when refreshView reruns init, the values read earlier serve as the defaults.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BBRadioButton);

		//RadioButton左边的背景图
		idPicLeft = typedArray.getResourceId(R.styleable.BBRadioButton_picLeft, idPicLeft);
		//RadioButton字体大小
		tSize = typedArray.getInt(R.styleable.BBRadioButton_tSize, tSize);
		//左边背景图宽高
		picSize = typedArray.getInt(R.styleable.BBRadioButton_picSize, picSize);
		//RadioButton 高度
		height = typedArray.getInt(R.styleable.BBRadioButton_rbHeight, height);
		//背景图距离RadioButton左边距离
		paddingleft = typedArray.getInt(R.styleable.BBRadioButton_paddingleft, paddingleft);
		//背景图距离RadioButton顶边距离
		paddingtop = typedArray.getInt(R.styleable.BBRadioButton_paddingtop, paddingtop);
		//背景图距离RadioButton底边距离
		paddingbottom = typedArray.getInt(R.styleable.BBRadioButton_paddingbottom, paddingbottom);
		//右上角消息图标
		rtIcon = typedArray.getResourceId(R.styleable.BBRadioButton_rtIcon, R.drawable.pc_icon_message);


		// A height attribute that is 0 or absent leaves mHeight at 0, and onMeasure then keeps the
		// height measured by super.
		mHeight = (int) (height * unitSizes);
		//拿到RadioButton的左侧图片
		leftPic = ContextCompat.getDrawable(BBHelper.getApplication(), idPicLeft);
		//设置图片宽高
		int picSize_x = (int) (picSize * unitSizes);
		// setCompoundDrawables uses these bounds as given, so the picture is drawn picSize_x
		// square; for example, picSize 40 at unit size 1.5 gives 60 px.
		leftPic.setBounds(0, 0, picSize_x, picSize_x);

		// 右上角小红点
		idRedHint = typedArray.getResourceId(R.styleable.BBRadioButton_redHint, idRedHint);
		hintSize = typedArray.getInt(R.styleable.BBRadioButton_hintSize, hintSize);
		typedArray.recycle();

		redHint = ContextCompat.getDrawable(BBHelper.getApplication(), idRedHint);
		int hintsize = (int) (hintSize * unitSizes);
		// The bounds reach up and left of the origin: hintSize 30 at unit size 1 gives (-30, -30,
		// 10, 10), a 40 px square offset 30 px up and 30 px left of where the right-hand drawable
		// is placed.
		redHint.setBounds(-hintsize, -hintsize, hintsize / 3, hintsize / 3);


		setCompoundDrawables(leftPic, null, redHint, null);
		// The size is given in raw pixels, so tSize 28 at unit size 1.5 is 42 px whatever the
		// user's font scale.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, tSize * unitSizes);
		setPadding((int) (paddingleft * unitSizes), (int) (paddingtop * unitSizes), 0, (int) (paddingbottom * unitSizes));

		//右上角消息图标
		mBitmap = BitmapFactory.decodeResource(getResources(), rtIcon);
		//新建画笔
		mPaint = new Paint();
		// Reused by every onDraw call, so drawing allocates no rectangles.
		mSrc = new Rect();
		mDst = new Rect();

	}

	public boolean getShowMessage() {
		return showMessage;
	}

	public void hideHint() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "hideHint()", new Class[0], void.class).isSupported) {
			return;
		}
		// Clearing the flag as well keeps the dot off until showHint is called; only the
		// right-hand drawable is dropped, and leftPic stays.
		showHint = false;
		setCompoundDrawables(leftPic, null, null, null);
	}

	public boolean isShowHint() {
		return showHint;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, void.class).isSupported) {
			return;
		}

		super.onDraw(canvas);

		// Drawn after super, so the bitmap sits over the text and the compound drawables.
		if (showMessage) {
			//绘制图片
			mPaint.setStyle(Paint.Style.FILL);
			mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			// The rectangle is anchored at its bottom-left corner, (80, 88) in units, and grows up
			// and right: at unit size 1 and animaValue 1 it spans (80, 38) to (140, 88); at 0.5
			// the top is 63 and the right 110; at 1.3 the top is 23 and the right 158.
			int left = (int) (80 * AutoLayout.getUnitSize());
			int bottom = (int) (88 * AutoLayout.getUnitSize());
			int top = bottom - (int) (50 * AutoLayout.getUnitSize() * animaValue);
			int right = left + (int) (60 * AutoLayout.getUnitSize() * animaValue);

			mDst.set(left, top, right, bottom);
			canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "onMeasure(int,int)", new Class[]{int.class, int.class}, void.class).isSupported) {
			return;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the height is replaced; the width measured by super stays.
		if (mHeight > 0) {
			setMeasuredDimension(getMeasuredWidth(), mHeight);//设置高度
		}
		// The first measure pass removes the red dot that init puts up, unless showHint was called;
		// once it is gone, no pass changes the drawables (which would ask for another layout).
		if (!showHint && getCompoundDrawables()[2] != null) {
			hideHint();
		}
	}

	public void refreshView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "refreshView()", new Class[0], void.class).isSupported) {
			return;
		}
		init(mContext, attrs);
	}

	public void setShowHint(boolean showHint) {
		// Sets the flag without touching the drawables; set to true before the first measure, it
		// keeps the dot that init added.
		this.showHint = showHint;
	}

	public void setShowMessage(boolean show) {

		if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setShowMessage(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// The flag is stored before the animation starts, so the first frame already draws the
		// bitmap; passing false still runs the animator, whose frames then only invalidate.
		showMessage = show;
		startAnimator();
	}

	public void showHint() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "showHint()", new Class[0], void.class).isSupported) {
			return;
		}
		showHint = true;
		setCompoundDrawables(leftPic, null, redHint, null);
	}

	public void startAnimator() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "startAnimator()", new Class[0], void.class).isSupported) {
			return;
		}

		// Over 1000 ms the bitmap shrinks to half size, overshoots to 1.3 and settles back at full
		// size.
		ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.3f,
				1.0f);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, "onAnimationUpdate(ValueAnimator)", new Class[]{ValueAnimator.class}, void.class).isSupported) {
					return;
				}
				// Each frame stores the value and invalidates, so onDraw repaints with the new
				// scale.
				animaValue = (float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.setDuration(1000);
		animator.start();
	}

}
