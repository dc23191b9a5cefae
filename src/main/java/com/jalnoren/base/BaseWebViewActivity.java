package com.jalnoren.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.bbwebview.IWebViewChromClient;
import com.jalnoren.bbwebview.IWebViewClient;
import com.jalnoren.bbwebview.IWebViewDownloadListener;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.jalnoren.widget.loading.BaseLoading;

/**
 * 网页页面基类：页面由 BaseWebViewLogic 承载（与 CommonWebViewActivity 相同），
 * 地址由 URL_KEY 传入（或 HTML_KEY 传入页面内容），TITLE_KEY 为默认标题，ADD_HEADER_KEY 为是否带请求头；
 * 子类可定制标题栏、加载中页面和网页标题
 */
public class BaseWebViewActivity extends BaseAppActivity {

    public static final String URL_KEY = "URL_KEY";
    public static final String HTML_KEY = "HTML_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String ADD_HEADER_KEY = "ADD_HEADER_KEY";

    public IBaseWebView mIBaseWebView;
    public String mUrl;
    public String mDefaultTitle;
    public String mWebViewTitle;

    protected BaseWebViewLogic mWebViewLogic;
    private String mHtml;
    private boolean isAddHeader;
    private FrameLayout mContentLayout;

    @Override
    public View initContentView() {
        mContentLayout = new FrameLayout(this);
        return mContentLayout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mUrl = intent.getStringExtra(URL_KEY);
        mHtml = intent.getStringExtra(HTML_KEY);
        mDefaultTitle = intent.getStringExtra(TITLE_KEY);
        isAddHeader = intent.getBooleanExtra(ADD_HEADER_KEY, false);
    }

    /**
     * 子类的标题栏、加载中页面在 initData 之后创建
     */
    @Override
    public void initView() {
        mWebViewLogic = new BaseWebViewLogic() {
            @Override
            public View createTitleLayout() {
                return BaseWebViewActivity.this.createTitleLayout();
            }

            @Override
            public View createLoadingLayout() {
                return (View) BaseWebViewActivity.this.createLoadingLayout();
            }

            @Override
            public void finish() {
                BaseWebViewActivity.this.finish();
            }
        };
        mWebViewLogic.isAddHeader = isAddHeader;
        BaseWebViewLogic.isInBaseWebViewActivity = true;
        mContentLayout.addView(mWebViewLogic.init(this, mUrl));
        mIBaseWebView = mWebViewLogic.mIBaseWebView;
        initWebViewChromeClient();
        if (!TextUtils.isEmpty(mHtml) && mIBaseWebView != null) {
            mWebViewLogic.hideErrorLayout();
            mIBaseWebView.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
        }
    }

    /**
     * 标题栏，null 时无标题栏
     */
    public View createTitleLayout() {
        return null;
    }

    public BaseLoading createLoadingLayout() {
        return new BBLoadingLayout(this);
    }

    /**
     * 网页标题
     */
    public void setWebViewTitle(String title) {
    }

    /**
     * 网页标题交给 setWebViewTitle，选择文件由本页面打开
     */
    public void initWebViewChromeClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebChromeClient(new IWebViewChromClient() {
            @Override
            public void onProgressChanged(IBaseWebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(IBaseWebView view, String title) {
                mWebViewTitle = title;
                if (mWebViewLogic != null) {
                    mWebViewLogic.mWebviewTitle = title;
                }
                setWebViewTitle(title);
            }

            @Override
            public void openFileChooser() {
                startActivityForResult(mWebViewLogic.getChooseFileIntent(), BaseWebViewLogic.REQUEST_CODE_4_PICK_IMAGE);
            }
        });
    }

    /**
     * 网页发起下载：交给系统打开下载地址
     */
    public void initWebViewDownloadListener() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBDownloadLintener(new IWebViewDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /**
     * 页面开始加载显示加载中，加载完成隐藏，出错显示离线页面；非 http 地址交给系统打开
     */
    public void initWebViewClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebViewClient(new IWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(IBaseWebView view, String url, Bitmap favicon) {
                showLoadingPage();
            }

            @Override
            public void onPageFinished(IBaseWebView view, String url) {
                hideLoadingPage();
            }

            @Override
            public void onReceivedError(IBaseWebView view, int errorCode, String description, String failingUrl) {
                showOffLinePage();
            }
        });
    }

    public void showLoadingPage() {
        if (mWebViewLogic != null) {
            mWebViewLogic.showLoadingPage();
        }
    }

    public void hideLoadingPage() {
        if (mWebViewLogic != null) {
            mWebViewLogic.hideLoadingPage();
        }
    }

    public void showOffLinePage() {
        if (mWebViewLogic != null) {
            mWebViewLogic.showOffLinePage();
        }
    }

    public void goBackAction() {
        if (mWebViewLogic != null) {
            mWebViewLogic.goBackAction();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != BaseWebViewLogic.REQUEST_CODE_4_PICK_IMAGE || mIBaseWebView == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mIBaseWebView.cancelUpload();
            return;
        }
        Uri[] results = null;
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (data.getDataString() != null) {
                results = new Uri[]{Uri.parse(data.getDataString())};
            }
        }
        mIBaseWebView.upload(results);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewLogic != null) {
            mWebViewLogic.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewLogic != null) {
            mWebViewLogic.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebViewLogic != null) {
            mWebViewLogic.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebViewLogic != null) {
            mWebViewLogic.onDestroy();
        }
        mIBaseWebView = null;
        super.onDestroy();
    }
}
