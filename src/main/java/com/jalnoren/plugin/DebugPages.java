/*
 * Registers one debug page with DebugSystemManager. The page holds a single switch that reads and
 * writes the shared-preference boolean "logo_is_one", which defaults to false. The anonymous page
 * and switch classes each keep their own changeQuickRedirect. Every method first asks PatchProxy
 * for a replacement; when isSupported is true, it returns that result and skips its own body.
 */
package com.jalnoren.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch;

public class DebugPages {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 注册DS调试页面
     */
    public static void registerDebugPage() {
        // The method is static, so the target is null and the static flag is true; the empty
        // arrays mean it takes no arguments.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], void.class).isSupported) {
            return;
        }
        PageWidgetGroup widgetGroup = new PageWidgetGroup("陪伴式测试", "陪伴式测试界面") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void init() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                addWidget(new WidgetSwitch("请求调试模式", "开启调试") {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean getValue() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                                "getValue()", new Class[0], boolean.class);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The value is read on every call, so the switch shows the stored value
                        // rather than a cached one; a missing key gives false.
                        return CommonSpUtil.get().getBoolean("logo_is_one", false);
                    }

                    @Override
                    public void changeSwitch(boolean on) {
                        // The boolean is boxed as a Byte, 1 for on and 0 for off, so it fits the
                        // Object argument array.
                        if (PatchProxy.proxy(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                                false, "changeSwitch(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
                            return;
                        }
                        CommonSpUtil.get().putBoolean("logo_is_one", on);
                    }
                });
            }
        };
        DebugSystemManager.getInstance().addPage(widgetGroup);
    }
}
