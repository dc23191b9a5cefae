/*
 * Builds a full-screen loading overlay with a center bar, a text label and four corner clouds, in
 * one of two forms chosen once at construction: the image stub when UIUtil.needLimitMemoryUsage()
 * is true, otherwise the PAG stub whose clouds are PAG animations loaded from assets. The
 * constructor inflates the chosen stub, then scaleLayout picks scale factors from orientation and
 * device size, and layoutViews sizes every piece and loads each PAG file through loadPag. The
 * overlay starts GONE. showLoading and hideLoading switch visibility, play or stop the PAG views,
 * and open or close one timed analytics event, and each does nothing when already in its target
 * state. Detaching from the window stops the PAG views and drops them, so later show and hide
 * calls no longer reach them.
 */
package com.jalnoren.widget.loading

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.jalnoren.R
import com.jalnoren.app.App
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Description：通用 loading
 */
class BBLoadingLayout @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet?    = null,
    mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr), BaseLoading {

    /**
     * TAG is put in front of every showLog message, so this class's lines share one prefix in the
     * log.
     */
    companion object {
        const val TAG = "BBLoadingLayout_TAG"

        fun showLog(msg: String) {
            BBLogUtil.d("$TAG, $msg")
        }
    }

    private val context                   : Context
    private var closeButton               : ImageView
    /**
     * Set in both branches of init; it is the only animated view that the memory-limited branch
     * can keep.
     */
    private var centerLoadingView         : PAGView?   = null
    /**
     * The four plain cloud views are set only in the memory-limited branch, and the four PAGView
     * clouds only in the other, so for each corner exactly one of the pair is non-null.
     */
    private var topLeftCloudView          : View? = null
    private var bottomLeftCloudView       : View? = null
    private var topRightCloudView         : View? = null
    private var bottomRightCloudView      : View? = null
    private val loadingText               : TextView
    private var topLeftCloud              : PAGView?   = null
    private var bottomLeftCloud           : PAGView?   = null
    private var topRightCloud             : PAGView?   = null
    private var bottomRightCloud          : PAGView?   = null

    init {
        context = mContext
        val view = inflate(context, R.layout.bb_loading_layout, this)

        closeButton = view.findViewById(R.id.ivClose)
        val viewStubPag: ViewStub = view.findViewById(R.id.stub_pag_loading)
        val viewStubImg: ViewStub = view.findViewById(R.id.stub_img_loading)

        // The layout is decided here once; nothing later swaps between the image and PAG stubs.
        if (UIUtil.needLimitMemoryUsage()) {
            val inflatedView = viewStubImg.inflate()
            centerLoadingView = inflatedView.findViewById(R.id.view_loading)
            topLeftCloudView                  = inflatedView.findViewById(R.id.view_cloud_top_left)
            bottomLeftCloudView               = inflatedView.findViewById(R.id.view_cloud_bottom_left)
            topRightCloudView                 = inflatedView.findViewById(R.id.view_cloud_top_right)
            bottomRightCloudView              = inflatedView.findViewById(R.id.view_cloud_bottom_right)
            loadingText = inflatedView.findViewById(R.id.tv_loading)

            // scaleLayout must run after every view reference is assigned, because layoutViews
            // sizes and loads them straight away.
            scaleLayout(1.2f)
        } else {
            val inflatedView           = viewStubPag.inflate()
            centerLoadingView         = inflatedView.findViewById(R.id.view_loading)
            topLeftCloud              = inflatedView.findViewById(R.id.view_cloud_top_left)
            bottomLeftCloud           = inflatedView.findViewById(R.id.view_cloud_bottom_left)
            topRightCloud             = inflatedView.findViewById(R.id.view_cloud_top_right)
            bottomRightCloud          = inflatedView.findViewById(R.id.view_cloud_bottom_right)
            loadingText               = inflatedView.findViewById(R.id.tv_loading)

            scaleLayout(1.3f)
        }
        // Starting GONE lets the first showLoading pass its already-visible guard.
        visibility = View.GONE
    }

    /**
     * 加载pag文件
     */
    private fun loadPag(pagView: PAGView, assetsPath: String, w: Int, h: Int) {
        // The composition is made at the target pixel size, and the file is scaled to fill it.
        val composition = PAGComposition.Make(w, h)
        val file = PAGFile.Load(App.get().assets, assetsPath)
        val matrix = Matrix()
        // The scales are set per axis, so the aspect ratio is not kept: an 800x400 file drawn at
        // 400x400 gives sx = 0.5 and sy = 1.0.
        val sx: Float = w.toFloat() / (file.width().toFloat())
        val sy: Float = h.toFloat() / (file.height().toFloat())
        matrix.setScale(sx, sy)
        file.setMatrix(matrix)
        showLog("playPag, file width = ${file.width()} file height height = ${file.height()} sx = $sx, sy = $sy ")

        showLog("playPag, pagView width = $w pagView height = $h")
        composition.addLayer(file)
        pagView.setComposition(composition)
        pagView.setRepeatCount(-1)
    }


    override fun hideLoading() {
        showLog("hideLoading 1111")
        // Hiding twice returns early, so the timed event below is ended only once for each show.
        if (View.GONE == visibility) {
            return
        }
        visibility = View.GONE

        showLog("hideLoading 2222")
        centerLoadingView?.stop()
        topLeftCloud?.stop()
        bottomLeftCloud?.stop()
        topRightCloud?.stop()
        bottomRightCloud?.stop()

        // This closes the timed event opened with the same id in showLoading.
        AnalysisManager.aiolos().endEvent("J6D92D43C_C9E9_4C3D_E0BE_72BB5EDFE2BD")
    }

    fun isLandscape(): Boolean {
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        // A square display counts as not landscape, so it takes the portrait scale factors.
        return dm.widthPixels > dm.heightPixels
    }

    public override fun onDetachedFromWindow() {
        showLog("onDetachedFromWindow")
        // After this the fields stay null, because only init assigns them, so re-attaching this
        // same instance shows no PAG animation.
        centerLoadingView?.stop()
        centerLoadingView         = null
        topLeftCloud?.stop()
        topLeftCloud              = null
        bottomLeftCloud?.stop()
        bottomLeftCloud           = null
        topRightCloud?.stop()
        topRightCloud             = null
        bottomRightCloud?.stop()
        bottomRightCloud          = null
        super.onDetachedFromWindow()
    }

    fun setOnCloseListener(listener: View.OnClickListener) {
        showLog("ivClose visibility")
        // The close button is shown only once a listener is set through this method.
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener(listener)
    }

    override fun showLoading() {
        showLog("showLoading 1111")
        // Showing twice returns early, so the timed event is not restarted while it is already
        // running.
        if (visibility == View.VISIBLE) return

        visibility = View.VISIBLE

        showLog("showLoading 2222")
        // A one-shot event is recorded, and a timed event is started that hideLoading later ends.
        AnalysisManager.aiolos().recordEvent("D539EAEBB_F825_4E0E_430D_15E66338F798")
        AnalysisManager.aiolos().startEvent("J6D92D43C_C9E9_4C3D_E0BE_72BB5EDFE2BD")
        centerLoadingView?.play()
        topLeftCloud?.play()
        bottomLeftCloud?.play()
        topRightCloud?.play()
        bottomRightCloud?.play()
    }

    private fun layoutViews(cloudScaleRate: Float, centerLoadingScaleRate: Float) {
        //中心bar
        val centRoundBarWidth = 1144 * centerLoadingScaleRate
        val centRoundBarHeight = 470 * centerLoadingScaleRate

        //顶部云
        val cloudTopWidth = 680 * cloudScaleRate
        val cloudTopHeigh = 372 * cloudScaleRate

        //底部云
        val cloudBottomWidth = 610 * cloudScaleRate
        val cloudBottomHeigh = 440 * cloudScaleRate

        // The PAG files are loaded here at construction, so showLoading only has to call play.
        centerLoadingView?.let {
            loadPag(it, "pag/loading_center_bar.pag",
                LayoutUtil.getUnitSize(centRoundBarWidth).toInt(),
                LayoutUtil.getUnitSize(centRoundBarHeight).toInt()
            )
        }

        val topCloudWidth = LayoutUtil.getUnitSize(cloudTopWidth).toInt()
        val topCloudHeight = LayoutUtil.getUnitSize(cloudTopHeigh).toInt()
        topLeftCloud?.let {
            loadPag(it, "pag/loading_top_cloud.pag", topCloudWidth, topCloudHeight)
        }

        topRightCloud?.let {
            loadPag(it, "pag/loading_top_cloud.pag", topCloudWidth, topCloudHeight)
            // The right clouds reuse the left asset and are mirrored horizontally with a negative
            // scaleX.
            it.scaleX = -1f
        }

        val bottomCloudWidth = LayoutUtil.getUnitSize(cloudBottomWidth).toInt()
        val bottomCloudHeight = LayoutUtil.getUnitSize(cloudBottomHeigh).toInt()
        bottomLeftCloud?.let {
            loadPag(it, "pag/loading_bottom_cloud.pag", bottomCloudWidth, bottomCloudHeight)
        }
        bottomRightCloud?.let {
            loadPag(it, "pag/loading_bottom_cloud.pag", bottomCloudWidth, bottomCloudHeight)
            it.scaleX = -1f
        }




        centerLoadingView?.let {

            LayoutUtil.adapterView4RL(it, centRoundBarWidth, centRoundBarHeight, 0f, 0f, 0f,
                LayoutUtil.getUnitSize(70))

            var rate = centerLoadingScaleRate

            // The label value jumps at a center rate of 1: a rate of 0.845 is halved to 0.4225,
            // giving 30*0.4225 = 12.675, while a landscape rate of 1.3 is doubled to 2.6, giving
            // 78.
            if (centerLoadingScaleRate >= 1f) {
                rate *= 2
            } else {
                rate /= 2
            }

            // The label is positioned only inside this block, so it is left unplaced when there is
            // no center view.
            LayoutUtil.adapterView4RL(loadingText, 0f, 0f, 0f, 0f, 0f, 30 * rate)
        }



        (topLeftCloudView ?: topLeftCloud)?.let {
            // The elvis operator picks whichever of the pair the chosen stub filled, so both
            // layouts share this sizing code.
            LayoutUtil.adapterView4RL(it, cloudTopWidth, cloudTopHeigh, 0f, 0f, 0f, 0f)
        }

        (topRightCloudView ?: topRightCloud)?.let {
            // This mirrors the plain view in the image layout as well; for the PAG view it repeats
            // the flip made above.
            it.scaleX = -1f
            LayoutUtil.adapterView4RL(it, cloudTopWidth, cloudTopHeigh, 0f, 0f, 0f, 0f)
        }

        (bottomLeftCloudView ?: bottomLeftCloud)?.let {
            LayoutUtil.adapterView4RL(it, cloudBottomWidth, cloudBottomHeigh, 0f, 0f, 0f, 0f)
        }

        (bottomRightCloudView ?: bottomRightCloud)?.let {
            it.scaleX = -1f
            LayoutUtil.adapterView4RL(it, cloudBottomWidth, cloudBottomHeigh, 0f, 0f, 0f, 0f)
        }
    }

    private fun scaleLayout(scaleRate: Float) {
        // Orientation is read only once, at construction, and no other shown call re-runs this
        // method after a rotation.
        if (!isLandscape()) {
            if (BBCommonHelp.isTableSizeDevice()) {
                // A portrait tablet with a rate of 1.2 gets a cloud rate of 1.08 and a center rate
                // of 0.96, while a portrait phone gets 0.84 and 0.78.
                layoutViews(0.9f * scaleRate, 0.8f * scaleRate)
            } else {
                layoutViews(0.7f * scaleRate, 0.65f * scaleRate)
            }
        } else {
            layoutViews(1f * scaleRate, 1f * scaleRate)
        }
        // The close button gets no size here, only the notch size from NotchScreenUtil in the
        // fifth argument position.
        LayoutUtil.adapterView4RL(
            closeButton, 0f, 0f, 0f, 0f,
            NotchScreenUtil.getNotchSize(BBHelper.getAppContext()), 0f
        )
    }

}
