/*
 * Builds a floating RelativeLayout whose size, alpha, position, lock state and shown flag are
 * loaded from and written back to saved window settings stored under configKey. The constructor
 * loads the settings, marks the window shown and saves it, then posts a task that applies the
 * saved values. Callers fill menuList through initCommonMenu or initLockMenu. Each entry changes
 * the view and then saves the config. While locked, dispatchTouchEvent blocks every touch except
 * one that lands inside the lock entry's view, and that touch unlocks the window.
 */
package com.ralbetec.jalnoren.ds.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.data.IconMenuData;
import com.ralbetec.jalnoren.ds.manager.DebugEntranceManager;
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter;
import com.ralbetec.jalnoren.ds.ui.window.DsWindowConfig;
import com.ralbetec.jalnoren.ds.utils.DsSpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 带锁定功能的View
 **/
public class BaseWindowLayout extends RelativeLayout {

    /**
     * Loaded in the constructor before any touch or menu code reads it. Every menu action edits it
     * and then calls saveConfig.
     */
    public DsWindowConfig dsWindowConfig;
    public List<IconMenuData> menuList = new ArrayList<>();
    /**
     * Built over menuList. The lock entry calls notifyDataSetChanged on it after changing its icon
     * and label.
     */
    public CommonAdapter menuAdapter = new CommonAdapter(menuList);
    /**
     * Where ACTION_DOWN landed on the move entry, in that entry's own coordinates.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by initLockMenu. lockMenuView stays null until the entry's view is shown, and until then
     * a locked window cannot be unlocked by touch.
     */
    private IconMenuData lockMenuData;
    private String configKey;
    private View lockMenuView;


    public BaseWindowLayout(Context context, String configKey) {
        super(context);
        this.configKey = configKey;
        initConfig();
        // Deferred with post so the layout params given when the view is added exist before they
        // are edited. A saved width, height or alpha of zero or below counts as unset and keeps
        // the current value.
        post(() -> {
            if (dsWindowConfig.width > 0) {
                getLayoutParams().width = dsWindowConfig.width;
            }
            if (dsWindowConfig.height > 0) {
                getLayoutParams().height = dsWindowConfig.height;
            }
            if (dsWindowConfig.alpha > 0) {
                setAlpha(dsWindowConfig.alpha);
            }
            // A position is restored only if x or y is positive, so a saved (-20, -5) is not
            // reapplied.
            if (dsWindowConfig.x > 0 || dsWindowConfig.y > 0) {
                setTranslationX(dsWindowConfig.x);
                setTranslationY(dsWindowConfig.y);
            }
            requestLayout();
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Child bounds are made relative to this layout so they match ev's local coordinates.
        // Example: layout at (100,200) and lock view at (160,220), 40x40, give bounds 60..100 by
        // 20..60, so a touch at (80,30) unlocks. The edges themselves do not count because the
        // comparisons are strict.
        if (dsWindowConfig.isLock) {
            if (lockMenuView != null) {
                int[] parentLocation = new int[2];
                getLocationInWindow(parentLocation);
                int[] childLocation = new int[2];
                lockMenuView.getLocationInWindow(childLocation);
                int childLeft = childLocation[0] - parentLocation[0];
                int childTop = childLocation[1] - parentLocation[1];
                int childRight = childLeft + lockMenuView.getWidth();
                int childBottom = childTop + lockMenuView.getHeight();
                float x = ev.getX();
                float y = ev.getY();
                if (x > childLeft && x < childRight && y > childTop && y < childBottom) {
                    dsWindowConfig.isLock = false;
                    saveConfig();
                    lockMenuData.setResId(R.drawable.ds_ic_baseline_lock_open_24);
                    lockMenuData.setName("锁定");
                    menuAdapter.notifyDataSetChanged();
                }
            }

            // Even the unlocking event returns false, so it never reaches the lock entry's click.
            // Only the next gesture is dispatched normally.
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * 初始化锁定菜单
     */
    public void initLockMenu() {
        // The icon and label describe the action a tap would take: a locked window shows the
        // closed lock with "解锁".
        int resId;
        String name;
        if (dsWindowConfig.isLock) {
            resId = R.drawable.ds_ic_baseline_lock_24;
            name = "解锁";
        } else {
            resId = R.drawable.ds_ic_baseline_lock_open_24;
            name = "锁定";
        }
        (lockMenuData = new IconMenuData(resId, name) {
            @Override
            public void onClick() {
                // The toggled state is saved before the icon and label are updated to match it.
                dsWindowConfig.isLock = !dsWindowConfig.isLock;
                saveConfig();
                if (dsWindowConfig.isLock) {
                    setResId(R.drawable.ds_ic_baseline_lock_24);
                    setName("解锁");
                } else {
                    setResId(R.drawable.ds_ic_baseline_lock_open_24);
                    setName("锁定");
                }
                menuAdapter.notifyDataSetChanged();
            }
        }).setOnViewShow(it -> {
            // Each time the entry's view is shown, it replaces the view kept for the hit test in
            // dispatchTouchEvent.
            lockMenuView = it;
            return null;
        });
        menuList.add(lockMenuData);
    }


    /**
     * 初始化公共按钮
     */
    public void initCommonMenu() {
        //关闭按钮
        menuList.add(new IconMenuData(R.drawable.ds_ic_baseline_close_24, "关闭") {
            @Override
            public void onClick() {
                // The hidden state is saved before onClose runs and before the layout is removed.
                dsWindowConfig.isShow = false;
                saveConfig();
                onClose();
                DebugEntranceManager.INSTANCE.removeView(BaseWindowLayout.this);
            }
        });
        //锁定按钮
        initLockMenu();
        //移动按钮
        IconMenuData move = new IconMenuData(R.drawable.ds_baseline_zoom_out_map_24, "移动") {
            @Override
            public void onClick() {

            }
        };
        // Drags the whole layout. Event coordinates are relative to the move entry, which moves
        // with the layout, so currentX minus lastX is how far the finger has drifted from its grab
        // point. That is why lastX is not updated during ACTION_MOVE.
        move.setOnTouchListener((v, event) -> {
            float currentX = event.getX();
            float currentY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = currentX;
                    lastY = currentY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float offsetX = currentX - lastX;
                    float offsetY = currentY - lastY;
                    setTranslationX(getTranslationX() + offsetX);
                    setTranslationY(getTranslationY() + offsetY);
                    break;
                case MotionEvent.ACTION_UP:
                    // The position is saved only on release and is truncated toward zero: a
                    // translation of 12.7 is stored as 12.
                    dsWindowConfig.x = ((int) getTranslationX());
                    dsWindowConfig.y = ((int) getTranslationY());
                    saveConfig();
                    break;

            }
            return true;
        });
        menuList.add(move);
        //宽+
        menuList.add(new IconMenuData(R.drawable.ds_baseline_swap_horiz_24, "宽+") {
            @Override
            public void onClick() {
                // Grows by 30 px from the current params width, or from the measured width when the
                // params hold wrap-content or match-parent. Width and height have no lower
                // bound, and a saved value of zero or below is not reapplied on the next start.
                dsWindowConfig.width = (getLayoutParams().width < 0 ? getWidth() : getLayoutParams().width) + 30;
                getLayoutParams().width = dsWindowConfig.width;
                requestLayout();
                saveConfig();
            }
        });
        //宽-
        menuList.add(new IconMenuData(R.drawable.ds_baseline_swap_horiz_24, "宽-") {
            @Override
            public void onClick() {
                // Same rule as 宽+ but 30 px smaller. Example: a wrap-content window measured at
                // 200 px becomes fixed at 170.
                dsWindowConfig.width = (getLayoutParams().width < 0 ? getWidth() : getLayoutParams().width) - 30;
                getLayoutParams().width = dsWindowConfig.width;
                requestLayout();
                saveConfig();
            }
        });
        //高+
        menuList.add(new IconMenuData(R.drawable.ds_baseline_swap_vert_24, "高+") {
            @Override
            public void onClick() {
                // Same rule as the width entries, applied to height.
                dsWindowConfig.height = (getLayoutParams().height < 0 ? getHeight() : getLayoutParams().height) + 30;
                getLayoutParams().height = dsWindowConfig.height;
                requestLayout();
                saveConfig();
            }
        });
        //高-
        menuList.add(new IconMenuData(R.drawable.ds_baseline_swap_vert_24, "高-") {
            @Override
            public void onClick() {
                dsWindowConfig.height = (getLayoutParams().height < 0 ? getHeight() : getLayoutParams().height) - 30;
                getLayoutParams().height = dsWindowConfig.height;
                requestLayout();
                saveConfig();
            }
        });
        //透明度+
        menuList.add(new IconMenuData(R.drawable.ds_baseline_visibility_24, "透明+") {
            @Override
            public void onClick() {
                // Steps by 0.1 and refuses any step that would pass 1.0. For example, 0.95 would
                // become 1.05, so nothing changes.
                float alpha = getAlpha();
                alpha += 0.1f;
                if (alpha > 1.0f) return;
                setAlpha(alpha);
                requestLayout();
                dsWindowConfig.alpha = alpha;
                saveConfig();
            }
        });
        //透明度-
        menuList.add(new IconMenuData(R.drawable.ds_baseline_visibility_24, "透明-") {
            @Override
            public void onClick() {
                float alpha = getAlpha();
                alpha -= 0.1f;
                // Refuses any step that reaches zero or below, so the window never becomes fully
                // transparent. Example: at 0.1 the press is ignored.
                if (alpha <= 0.0f) return;
                setAlpha(alpha);
                requestLayout();
                dsWindowConfig.alpha = alpha;
                saveConfig();
            }
        });
    }

    /**
     * 关闭回调
     */
    public void onClose() {

    }


    /**
     * 保存配置
     */
    public void saveConfig() {
        // Writes the whole config under configKey. Every change goes through here, so the stored
        // state follows each edit.
        DsSpUtil.INSTANCE.saveWindowConfig(configKey, dsWindowConfig);
    }


    /**
     * Runs inside the constructor before the post task, which reads the loaded values. The shown
     * flag is saved at once and set false again only by the close entry.
     */
    public void initConfig() {
        dsWindowConfig = DsSpUtil.INSTANCE.getWindowConfig(configKey);
        dsWindowConfig.isShow = true;
        saveConfig();
    }

}
