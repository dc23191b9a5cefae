package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.view.View;

import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberListCache;

/**
 * Title of the members-only feature list: shown while the list has entries, hidden otherwise.
 */
public final class BottomMenuWidget extends BaseWidget2<View> {

    public View menuTitle;

    @Override
    public final int getWidgetId() {
        return R.id.member_id_bottom_menu;
    }

    @Override
    public final void initView(View view) {
        menuTitle = view;
    }

    @Override
    public final void refresh() {
        if (menuTitle == null) {
            return;
        }
        boolean hasMenu = MemberListCache.cache != null && !MemberListCache.cache.isEmpty();
        menuTitle.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
    }
}
