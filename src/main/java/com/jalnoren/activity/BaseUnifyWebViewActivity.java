/*
 * Opens a shared web page screen with an optional custom title bar, built on a base web view
 * activity. Callers use the static toActivity overloads, which build an Intent for the portrait or
 * landscape subclass carrying the URL and title. initData reads those extras back, and
 * createTitleLayout uses them to decide whether to build the bar. The bar's views are kept in
 * fields so onNotchUpdate can pad them for screen cutouts and setWebViewTitle can fill the title
 * from the page when no fixed title was passed. Destroying the screen clears the shared cached
 * purchase trace data.
 */
package com.jalnoren.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.base.BaseWebViewActivity;
import com.jalnoren.managers.PurchaseTraceManager;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * 描述：共用WebViewActivity
 */
public class BaseUnifyWebViewActivity extends BaseWebViewActivity {

    /**
     * Extra keys read in initData; getWebViewIntent always puts KEY_TITLE, but only the
     * five-argument toActivity puts KEY_SHOW_TITLE.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_SHOW_TITLE = "KEY_SHOW_TITLE";

    /**
     * Fixed title from the launching Intent; bundle.getString can set it to null, which
     * TextUtils.isEmpty treats as empty. When non-empty it also blocks page titles in
     * setWebViewTitle.
     */
    private String title = "";
    private boolean isShowTitle = false;

    /**
     * Title bar views stay null until createTitleLayout builds the bar, so onNotchUpdate and
     * setWebViewTitle do nothing when there is no bar.
     */
    private LinearLayout parentLl = null;
    private View backIv = null;
    private TextView titleTv = null;
    private ImageView closeIv = null;

    /**
     * 是否注册屏幕旋转监听事件。
     * //true:允许屏幕旋转
     * //false:禁止屏幕旋转
     * 
     * @return 是否监听屏幕旋转，默认true
     */
    @Override
    public boolean registerOrientationEventListener() {
        return true;
    }

    /**
     * 定制不同方向的界面和标题
     * 
     */
    @Override
    public View createTitleLayout() {
        // The bar is skipped only when the flag is false and no title was given; e.g. title "Help"
        // with the flag false still shows the bar.
        if (!isShowTitle && TextUtils.isEmpty(title)) {
            return null;
        }

        View titleView = View.inflate(this, R.layout.view_unify_actionbar, null);
        parentLl = titleView.findViewById(R.id.ll_parent);
        backIv = titleView.findViewById(R.id.iv_back);
        titleTv = titleView.findViewById(R.id.tv_title);
        // The close click is set on this surrounding frame, while the icon inside is kept only for
        // notch repositioning.
        View closeFl = titleView.findViewById(R.id.fl_close);
        closeIv = titleView.findViewById(R.id.iv_close);
        //返回点击事件
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the base class's goBackAction, while the close area below
                // calls finish directly.
                goBackAction();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        //关闭点击事件
        closeFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return titleView;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing KEY_SHOW_TITLE extra reads as false.
                title = bundle.getString(KEY_TITLE);
                isShowTitle = bundle.getBoolean(KEY_SHOW_TITLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the static cache does not outlive this screen.
        PurchaseTraceManager.webCachePurchaseTraceData = null;
        super.onDestroy();
    }

    @Override
    public void onNotchUpdate(int left, int top, int right, int bottom) {
        // Runs only when the bar exists. Example: a top inset of 80 gives the bar 80 top padding
        // and a height of 220 (80 + 140); the back icon is shifted by left + 10 and the close icon
        // by right + 20.
        if (parentLl != null && backIv != null && closeIv != null) {
            //整个标题栏整体向下浮动
            LayoutUtil.setViewPadding(parentLl, 0, top, 0, 0);
            //设置RelativeLayout高度，(Y轴面板安全距离) + (标题栏高度)
            LayoutUtil.adapterView4RL(parentLl, 0, top + 140f);
            //对返回按钮和关闭按钮重新计算位置
            LayoutUtil.adapterView4LL(backIv, 0, 0, left + 10f, 0, 0, 0);
            LayoutUtil.adapterView4FL(closeIv, 0, 0, 0, 0, right + 20f, 0);
        }
    }

    @Override
    public void setWebViewTitle(String webTitle){
        // A fixed title from the Intent always wins over the page's own title.
        if(!TextUtils.isEmpty(title)){
            return;
        }
        if(titleTv != null){
            if(!TextUtils.isEmpty(webTitle) && !mUrl.contains(webTitle)){
                titleTv.setText(webTitle);
            }
        }
    }

    /**
     * 跳转WebViewActivity
     * 
     * @param activity
     * @param isPortrait //true:竖屏显示
     * //false:横屏显示
     * @param loadUrl 加载URL地址
     * @param title
     */
    public static void toActivity(final Activity activity, final boolean isPortrait, final String loadUrl, String title) {
        Intent intent = getWebViewIntent(activity, isPortrait, loadUrl, title);
        // getWebViewIntent returns null for a null activity or an empty URL, so the launch is
        // dropped without error.
        if (null == intent) {
            // 保证程序不会崩溃
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 跳转WebViewActivity
     * 
     * @param activity
     * @param isPortrait //true:竖屏显示
     * //false:横屏显示
     * @param loadUrl 加载URL地址
     * @param title
     * @param isShowTitle
     */
    public static void toActivity(final Activity activity, final boolean isPortrait, final String loadUrl, String title,
            boolean isShowTitle) {
        Intent intent = getWebViewIntent(activity, isPortrait, loadUrl, title);
        if (null == intent) {
            // 保证程序不会崩溃
            return;
        }
        // Only this overload sets the flag; the other leaves it absent, which initData reads as
        // false.
        intent.putExtra(KEY_SHOW_TITLE, isShowTitle);
        activity.startActivity(intent);
    }

    /**
     * Chooses the portrait or landscape subclass and stores the URL under "URL_KEY" and the title,
     * which may be null.
     */
    private static Intent getWebViewIntent(final Activity activity, final boolean isPortrait, final String loadurl,
            String title) {

        if (activity == null) {
            return null;
        }

        if (TextUtils.isEmpty(loadurl)) {
            return null;
        }

        Intent mIntent = null;
        if (isPortrait) {
            mIntent = new Intent(activity, UnifyWebViewPortraitActivity.class);
        } else {
            mIntent = new Intent(activity, UnifyWebViewLandscapeActivity.class);
        }
        mIntent.putExtra("URL_KEY", loadurl);
        mIntent.putExtra(KEY_TITLE, title);
        return mIntent;
    }
}
