/*
 * Card for one privilege entry: a title, an image sized from width and height hints, and an
 * optional video panel that replaces the image. initViews inflates the item layout, requires four
 * child views and keeps references to them. It also keeps a scale that is the screen helper's
 * scale on large screens and 1 otherwise. setData truncates the title and reads size hints from
 * the bean's local values or from integer w and h query parameters of the image URL. It caps the
 * width at the scaled MAX_WIDTH, keeping the aspect ratio, and loads the image. When a local video
 * path exists, it inflates the video stub into a scaled 16:9 box, attaches loading and error views
 * from the business implementation and hands the bean on.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoErrorLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoLoadingLayout;
import com.ralbetec.jalnoren.membercenter.databinding.StubBinding;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

public class PrivilegeItemView extends AutoFrameLayout {
    /**
     * Widest allowed image width, converted from layout units to pixels, before scale is applied.
     */
    public static final int MAX_WIDTH = LayoutUtil.unit2Px(1750);

    static {
        LayoutUtil.unit2Px(1608);
    }

    /**
     * The video box is 1600 by 900 units, a 16:9 ratio, and setData multiplies both sides by
     * scale.
     */
    public static final int VIDEO_WIDTH = LayoutUtil.unit2Px(1600);
    public static final int VIDEO_HEIGHT = LayoutUtil.unit2Px(900);
    public StubBinding binding;
    public AutoTextView titleView;
    public ImageView imageView;
    /**
     * Stays null until setData finds a local video path; getMemberVideoLayout returns this field.
     */
    public MemberVideoLayout videoLayout = null;
    public AutoLinearLayout wrapLayout;
    /**
     * Equal to 1 on normal screens; it multiplies both MAX_WIDTH and the video box size.
     */
    public double scale;
    public int defaultImageRes;

    public PrivilegeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final void initViews(Context context) {
        // The layout is inflated without attaching and then added explicitly, so view is the
        // inflated root rather than this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.member_item_privilege_list, this, false);
        addView(view);
        // id always holds the most recent lookup, so when a lookup returns null it names the
        // missing view for the exception below.
        int id = R.id.ivContent;
        ImageView ivContent = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivContent != null) {
            id = R.id.layoutPrivilegeVideo;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.rlLayoutWrapContent;
                AutoLinearLayout rlLayoutWrapContent = (AutoLinearLayout) ViewBindings.findChildViewById(view, id);
                if (rlLayoutWrapContent != null) {
                    id = R.id.tvTitle;
                    AutoTextView tvTitle = (AutoTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // Only when all four views are found are the binding, references and scale
                        // set before returning. Any missing view falls through to the throw.
                        binding = new StubBinding((AutoRelativeLayout) view, ivContent, viewStub, rlLayoutWrapContent, tvTitle);
                        titleView = tvTitle;
                        imageView = ivContent;
                        wrapLayout = rlLayoutWrapContent;
                        defaultImageRes=R.drawable.member_ic_right_default;
                        UiSizeHelper uiSizeHelper = UiSizeHelper.getInstance();
                        scale = uiSizeHelper.largeScreen ? uiSizeHelper.scale : 1;
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static int getMaxWidth() {
        return MAX_WIDTH;
    }

    public void setData(PrivilegeListBean bean) {
        String title = bean.getTitle();
        // Titles over 15 characters keep their first 15 plus an ellipsis; a 20-character title
        // becomes 18 characters. Empty or null titles pass unchanged.
        String newTitle = (!TextUtils.isEmpty(title) && title.length() > 15) ? title.substring(0, 15) + "..." : title;
        titleView.setText(newTitle);
        HashMap<String, Integer> imageParams = null;
        // A resource id of -1 means there is no local image, so the size hints come from the image
        // URL's query instead.
        if (bean.getLocalImageResId() != -1) {
            imageParams = new HashMap<>();
            imageParams.put("w", bean.getLocalImageW());
            imageParams.put("h", bean.getLocalImageH());
        } else {
            try {
                URL url = new URL(bean.getImage());
                String query = url.getQuery();
                imageParams = new HashMap<>();
                String[] queryParams = query.split("&");
                for (String queryParam : queryParams) {
                    // If the part has no = or starts with =, the whole part becomes the key and
                    // the value is null. A repeated key keeps its last integer value.
                    int idx = queryParam.indexOf("=");
                    String key = idx > 0 ? URLDecoder.decode(queryParam.substring(0, idx), "UTF-8")
                            : queryParam;
                    String value = !((idx > 0) && (queryParam.length() > (idx + 1))) ? null
                            : URLDecoder.decode(queryParam.substring(idx + 1), "UTF-8");
                    // Parameters without an integer value are skipped. A URL with no query
                    // throws, and the catch then drops all parameters.
                    try {
                        imageParams.put(key, Integer.parseInt(value));
                    } catch (NumberFormatException ignored) {
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a malformed URL or a bad escape, discards all hints
                // and sends the image to the unsized load below.
                imageParams = null;
            }
        }

        // Resizing happens only when both w and h are present.
        if (imageParams != null && imageParams.get("w") != null && imageParams.get("h") != null) {
            try {
                int maxWidth = (int) (PrivilegeItemView.getMaxWidth() * scale);
                int px_width = LayoutUtil.unit2Px(imageParams.get("w"));
                int px_height = LayoutUtil.unit2Px(imageParams.get("h"));
                // Example, taking one unit as one pixel and scale as 1: maxWidth is 1750. For
                // hints w 3500 and h 1000, the height becomes 1750 / 3500 × 1000 = 500 and the
                // width becomes 1750.
                if (px_width > maxWidth) {
                    px_height = (int) ((float) maxWidth / px_width * px_height);
                    px_width = maxWidth;
                }
                // The cast expects a LinearLayout parent. Any exception in this block, including a
                // failed cast, is printed and leaves the image unloaded.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = px_width;
                layoutParams.height = px_height;
                imageView.setLayoutParams(layoutParams);
                // A remote image loads through the helper with defaultImageRes; a local one is set
                // directly from its resource id.
                if (bean.getLocalImageResId() == -1) {
                    MemberBusinessHelper.loadImage(imageView, bean.getImage(), defaultImageRes);
                } else {
                    imageView.setImageResource(bean.getLocalImageResId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without both hints, the image URL loads at the layout's current size even if a local
            // resource id is set.
            MemberBusinessHelper.loadImage(imageView, bean.getImage(), R.drawable.member_ic_right_default);
        }
        // The same radius rounds the background and the video corners.
        int radius = 50;
        ShapeBuilder.create()
                .radius(radius)
                .solid(R.color.member_color_common_bg)
                .build(wrapLayout);
        ShapeBuilder.create()
                .radius(radius)
                .solid(R.color.member_color_common_bg)
                .build(wrapLayout);

        //特权视频
        try {
            // The stub can be inflated only once. A repeat call throws, and the catch below
            // swallows it.
            if (!TextUtils.isEmpty(bean.getLocalVideoPath())) {
                imageView.setVisibility(GONE);
                View childView = binding.viewStub.inflate();
                videoLayout = childView.findViewById(R.id.memberVideoLayout);
                //为parent布局设置宽高与适配的比例
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                // At scale 1.5, the 1600 by 900 unit box is sized as 2400 by 1350.
                layoutParams.width = (int) (VIDEO_WIDTH * scale);
                layoutParams.height = (int) (VIDEO_HEIGHT * scale);
                videoLayout.setLayoutParams(layoutParams);

                videoLayout.setRoundCorner(radius);

                //给videoLayout设置 loading和error的自定义布局实现
                Context loadingContext = getContext();
                // Loading and error layouts come from businessImpl when one is registered. Without
                // it, both stay null and no custom views are added.
                IMemberCenterBusiness loadingBusiness = MemberBusinessHelper.businessImpl;
                BaseVideoLoadingLayout loadingLayout = loadingBusiness != null
                        ? loadingBusiness.createVideoLoadingLayout(loadingContext) : null;
                Context errorContext = getContext();
                IMemberCenterBusiness errorBusiness = MemberBusinessHelper.businessImpl;
                BaseVideoErrorLayout errorLayout = errorBusiness != null
                        ? errorBusiness.createVideoErrorLayout(errorContext) : null;
                videoLayout.loadingLayout = loadingLayout;
                videoLayout.errorLayout = errorLayout;
                if (loadingLayout != null) {
                    View loadingView = loadingLayout.getView();
                    if (loadingView != null) {
                        videoLayout.binding.loadingView.addView(loadingView);
                    }
                }
                BaseVideoErrorLayout currentErrorLayout = videoLayout.errorLayout;
                if (currentErrorLayout != null) {
                    View errorView = currentErrorLayout.getView();
                    if (errorView != null) {
                        videoLayout.binding.errorView.addView(errorView);
                    }
                }

                //给videoLayout设置 Data
                videoLayout.setData(bean);
            }
        } catch (Exception e) {
            // A failure after the image was hidden leaves the card with neither image nor video.
            e.printStackTrace();
        }
    }

    public MemberVideoLayout getMemberVideoLayout() {
        return videoLayout;
    }

}
