/*
 * Registers two pages of debug widgets with DebugSystemManager so a tester can load, check and
 * show each ad format and toggle ad debug settings. Load buttons for placement-based formats first
 * fetch an AdPlacement from AdBaseManager. changeAdOrder then lists its units, labelled by
 * getAdArray, in showSinpleChioceDialog, where picking a unit opens an edit dialog that can change
 * that unit's price in place. Only after that second dialog closes does the caller's load callback
 * run. Show buttons mostly open TestNativeActivity with an integer "type" extra, and a few call
 * AdBasePao directly. Two stored flags are shared: a SpUtil key for the debug-tool switch and a
 * "test" SharedPreferences file holding the demo-id flag, which isOpenTopOnDebugTool and
 * isEnableDemoId read back.
 */
package com.jalnoren.plugin.adbase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.adbase.splash.SplashHelper;
import com.jalnoren.plugin.adbase.test.TestNativeActivity;
import com.jalnoren.plugins.interfaces.IADPollingRequestListener;
import com.jalnoren.plugins.interfaces.IAdSDKWeMedia;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.PluginUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds only static members and no instance state, so the only state it keeps between calls is in
 * the preferences it reads and writes.
 */
public class DebugHelper {

    // 是否打开 topon 广告商的 bug 工具
    private static final String SP_OPEN_TOPON_DEBUG_TOOL = "sp_open_topon_debug_tool";

    /**
     * Nothing in this class records that the pages were already added, so each call builds and
     * registers both pages again.
     */
    public static void init() {
        createDebugSystemPage();
    }

    /**
     * Each page is an anonymous PageWidgetGroup whose widgets are added in its overridden init
     * rather than here, so they come into being whenever that init runs.
     */
    public static void createDebugSystemPage() {
        PageWidgetGroup adPage = new PageWidgetGroup("广告SDK", "广告SDK测试") {
            @Override
            public void init() {
                // The switch keeps no value of its own: it writes straight to SpUtil under
                // SP_OPEN_TOPON_DEBUG_TOOL and reads back from the same key with a false default,
                // which is the value isOpenTopOnDebugTool also returns.
                addWidget(new WidgetSwitch("打开topon广告商的bug工具") {
                    @Override
                    public void changeSwitch(boolean isChecked) {
                        SpUtil.putBoolean(SP_OPEN_TOPON_DEBUG_TOOL, isChecked);
                    }

                    @Override
                    public boolean getValue() {
                        return SpUtil.getBoolean(SP_OPEN_TOPON_DEBUG_TOOL, false);
                    }
                });
                // This button calls AdBaseManager directly and does not read the switch's stored
                // value itself.
                addWidget(new WidgetButton("打开topon广告商的bug工具") {
                    @Override
                    public void onClick() {
                        AdBaseManager.INSTANCE.openToponDebugTool();
                    }
                });

                addWidget(new WidgetButton("打开测试页面") {
                    @Override
                    public void onClick() {
                    }
                });
                addWidget(new WidgetButton("进入广告SDK Demo") {
                    @Override
                    public void onClick() {
                        try {
                            // The demo activity is loaded by name through the app class loader, so
                            // this class compiles without referring to it; if the class is absent
                            // the exception is only printed and nothing opens.
                            Class clazz = App.get().getClassLoader().loadClass("com.ralbetec.jalnoren.ad.demo.MainActivity");
                            Intent intent = new Intent(App.get(), clazz);
                            App.get().getCurrentAct().startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                addWidget(new WidgetButton("启用DemoId模式") {
                    @Override
                    public void onClick() {
                        try {
                            // Reads the current flag, passes its inverse to the plugin's
                            // setUseDemoId, and stores the inverse only after the invoke returns.
                            // A failed lookup or invoke therefore leaves the stored flag
                            // unchanged, and a null plugin shows no toast. Example: stored false
                            // gives setUseDemoId(true), the pref becomes true, and the toast
                            // reports it on.
                            SharedPreferences testPrefs = App.get().getSharedPreferences("test", Context.MODE_PRIVATE);
                            boolean isEnableDemoId = testPrefs.getBoolean("test_ad_enable_demoid", false);
                            Object plugin = PluginUtil.getPlugin("AdBase");
                            if (plugin != null) {
                                // Reflection is used because PluginUtil returns a plain Object
                                // here; a missing method throws and is caught below.
                                Method method = plugin.getClass().getMethod("setUseDemoId", boolean.class);
                                method.invoke(plugin, !isEnableDemoId);
                                testPrefs.edit().putBoolean("test_ad_enable_demoid", !isEnableDemoId).apply();
                                ToastUtil.showToastShort("广告demoId模式:" + (!isEnableDemoId ? "开启" : "关闭"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                addWidget(new WidgetButton("直客家长插屏") {

                    private boolean isAdded = false;

                    @Override
                    public void onClick() {
                        // Loads placement 16 with a callback whose methods are all empty, so the
                        // outcome is only visible through the "is loaded" button below.
                        IAdSDKWeMedia plugin = getAdSDKWeMediaPlugin();
                        if (plugin != null) {
                            plugin.loadWeMedia(16, new IWeMediaCallback() {
                                @Override
                                public void onRequest() {

                                }

                                @Override
                                public void onLoad(ADMediaBean adMediaBean) {

                                }

                                @Override
                                public void onShow(ADMediaBean adMediaBean) {

                                }

                                @Override
                                public void onFail(String s) {

                                }

                                @Override
                                public void onClick(ADMediaBean adMediaBean) {

                                }

                                @Override
                                public void onClose(ADMediaBean adMediaBean) {

                                }
                            });
                        }
                    }
                });

                addWidget(new WidgetButton("直客家长插屏是否已加载") {
                    @Override
                    public void onClick() {
                        IAdSDKWeMedia plugin = getAdSDKWeMediaPlugin();
                        // The short-circuit stops a null plugin from being dereferenced and
                        // reports it as not loaded.
                        boolean isWeMediaLoaded = plugin != null && plugin.isWeMediaLoaded(16);
                        ToastUtil.showToastShort(isWeMediaLoaded ? "直客休息页已加载" : "直客休息页未加载");
                    }
                });

                addWidget(new WidgetButton("展示家长插屏") {
                    @Override
                    public void onClick() {
                        IAdSDKWeMedia plugin = getAdSDKWeMediaPlugin();
                        boolean isWeMediaLoaded = plugin != null && plugin.isWeMediaLoaded(16);
                        // Opens the test activity with type 3 only when the ad is ready; otherwise
                        // the click does nothing and shows no toast.
                        if (isWeMediaLoaded) {
                            Intent intent = new Intent(App.get().getCurAct(), TestNativeActivity.class);
                            intent.putExtra("type", 3);
                            App.get().getCurAct().startActivity(intent);
                        }
                    }
                });


                addWidget(new WidgetButton("加载闪屏") {
                    private boolean isAdded = false;

                    @Override
                    public void onClick() {
                        // A missing placement 1 makes the click do nothing. Otherwise the user
                        // picks a unit and may edit its price, and the lambda then starts the
                        // splash load. The position argument is not used, so the pick affects the
                        // load only through any price change made to that unit.
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(1);
                        if (adPlacements != null) {
                            changeAdOrder(adPlacements.getAdUnitList(), position -> {
                                AdBasePao.Companion.loadSplash(new IADPollingRequestListener() {
                                    @Override
                                    public void onSucceed() {
                                        ToastUtil.showToastShort("闪屏加载成功");
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtil.showToastShort("闪屏加载失败");
                                    }
                                });
                            });
                        }
                    }
                });

                addWidget(new WidgetButton("闪屏是否已加载") {
                    @Override
                    public void onClick() {
                        // The splash load state comes from SplashHelper rather than AdBasePao.
                        boolean isLoaded = SplashHelper.INSTANCE.isLoaded();
                        ToastUtil.showToastShort(isLoaded ? "闪屏已加载" : "闪屏未加载");
                    }
                });

                addWidget(new WidgetButton("展示闪屏") {
                    @Override
                    public void onClick() {
                        // Same guard as the parent-interstitial show button: type 0 is sent only
                        // when SplashHelper reports a loaded splash.
                        if (SplashHelper.INSTANCE.isLoaded()) {
                            Intent intent = new Intent(App.get().getCurAct(), TestNativeActivity.class);
                            intent.putExtra("type", 0);
                            App.get().getCurAct().startActivity(intent);
                        }
                    }
                });

                addWidget(new WidgetButton("添加banner") {
                    private boolean isAdded = false;

                    @Override
                    public void onClick() {
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(17);
                        if (adPlacements != null) {
                            // After the unit dialog closes, the banner is shown with the current
                            // activity's toString() as its string argument, the same argument the
                            // second page passes.
                            changeAdOrder(adPlacements.getAdUnitList(), position -> AdBasePao.Companion.showBanner(App.get().getCurAct().toString()));
                        }
                    }
                });

                addWidget(new WidgetButton("移除banner") {

                    @Override
                    public void onClick() {
                        // Removes all banners through AdBasePao, not only one tied to the current
                        // activity.
                        AdBasePao.Companion.removeAllBanner();
                    }
                });

                addWidget(new WidgetButton("加载插屏广告") {

                    private boolean isAdded = false;

                    @Override
                    public void onClick() {

                        // Same select-then-load pattern as the splash button, for placement 21.
                        // The callback ignores the chosen index and simply starts the interstitial
                        // load.
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(21);
                        if (adPlacements != null) {
                            changeAdOrder(adPlacements.getAdUnitList(), new ICallBack() {
                                @Override
                                public void callback(int position) {
                                    AdBasePao.Companion.loadInterstitial();
                                }
                            });
                        }
                    }
                });


                addWidget(new WidgetButton("插屏广告是否已加载") {
                    @Override
                    public void onClick() {
                        // Reports the load state AdBasePao holds for the interstitial.
                        boolean isLoaded = AdBasePao.Companion.isInterstitialLoaded();
                        ToastUtil.showToastShort(isLoaded ? "插屏广告已加载" : "插屏广告未加载");
                    }
                });

                addWidget(new WidgetButton("展示插屏广告") {
                    @Override
                    public void onClick() {
                        // Calls show without first checking isInterstitialLoaded; what happens
                        // when nothing is loaded is decided inside AdBasePao.
                        AdBasePao.Companion.showInterstitial();
                    }
                });

                addWidget(new WidgetButton("加载视频贴片广告") {

                    private boolean isAdded = false;

                    @Override
                    public void onClick() {

                        // Same select-then-load pattern, for placement 27 and the video patch
                        // load.
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(27);
                        if (adPlacements != null) {
                            changeAdOrder(adPlacements.getAdUnitList(), new ICallBack() {
                                @Override
                                public void callback(int position) {
                                    AdBasePao.Companion.loadVideoPatch();
                                }
                            });
                        }
                    }
                });

                addWidget(new WidgetButton("视频贴片广告是否已加载") {
                    @Override
                    public void onClick() {
                        boolean isLoaded = AdBasePao.Companion.isVideoPatchLoaded();
                        ToastUtil.showToastShort(isLoaded ? "视频贴片广告已加载" : "视频贴片广告未加载");
                    }
                });

                addWidget(new WidgetButton("展示视频贴片广告") {
                    @Override
                    public void onClick() {
                        // Unlike the splash and parent-interstitial buttons, this opens the test
                        // activity with type 1 without checking the load state first.
                        Intent intent = new Intent(App.get().getCurAct(), TestNativeActivity.class);
                        intent.putExtra("type", 1);
                        App.get().getCurAct().startActivity(intent);
                    }
                });

                addWidget(new WidgetButton("加载退出广告") {

                    private boolean isAdded = false;

                    @Override
                    public void onClick() {

                        // Same select-then-load pattern, for placement 2 and the shutdown ad load.
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(2);
                        if (adPlacements != null) {
                            changeAdOrder(adPlacements.getAdUnitList(), new ICallBack() {
                                @Override
                                public void callback(int position) {
                                    AdBasePao.Companion.loadShutdown();
                                }
                            });
                        }
                    }
                });

                addWidget(new WidgetButton("退出广告是否已加载") {
                    @Override
                    public void onClick() {
                        boolean isLoaded = AdBasePao.Companion.isShutdownLoaded();
                        ToastUtil.showToastShort(isLoaded ? "退出广告已加载" : "退出广告未加载");
                    }
                });

                addWidget(new WidgetButton("展示退出广告") {
                    @Override
                    public void onClick() {
                        // Opens the test activity with type 2, again without checking
                        // isShutdownLoaded first.
                        Intent intent = new Intent(App.get().getCurAct(), TestNativeActivity.class);
                        intent.putExtra("type", 2);
                        App.get().getCurAct().startActivity(intent);
                    }
                });

                addWidget(new WidgetButton("加载激励视频广告") {

                    private boolean isAdded = false;

                    @Override
                    public void onClick() {

                        // Same select-then-load pattern, for placement 23 and the reward video
                        // load.
                        AdPlacement adPlacements = AdBaseManager.INSTANCE.getAdPlacement(23);
                        if (adPlacements != null) {
                            changeAdOrder(adPlacements.getAdUnitList(), new ICallBack() {
                                @Override
                                public void callback(int position) {
                                    AdBasePao.Companion.loadRewordVideo();
                                }
                            });
                        }
                    }
                });

                addWidget(new WidgetButton("激励视频广告是否已加载") {
                    @Override
                    public void onClick() {
                        boolean isLoaded = AdBasePao.Companion.isRewordVideoLoaded();
                        ToastUtil.showToastShort(isLoaded ? "激励视频广告已加载" : "激励视频广告未加载");
                    }
                });

                addWidget(new WidgetButton("展示激励视频广告") {
                    @Override
                    public void onClick() {
                        // Shows the reward video directly with both boolean arguments false; their
                        // meaning is defined by AdBasePao.
                        AdBasePao.Companion.showRewordVideo(false, false);
                    }
                });
            }
        };
        // Registers the first page; its widgets are created by its own init override, not by this
        // call.
        DebugSystemManager.getInstance().addPage(adPage);

        // A second, smaller page uses the same banner calls but skips the unit-selection dialog,
        // so the banner call runs as soon as the button is pressed.
        PageWidgetGroup jalnorenAppPage = new PageWidgetGroup("广告模块", "Plugin_AdManager 调试功能") {
            @Override
            public void init() {
                addWidget(new WidgetButton("添加banner") {
                    @Override
                    public void onClick() {
                        // Passes the current activity's toString() as the banner argument,
                        // matching the first page's banner button.
                        AdBasePao.Companion.showBanner(App.get().getCurAct().toString());
                    }
                });
                addWidget(new WidgetButton("移除banner") {
                    @Override
                    public void onClick() {
                        AdBasePao.Companion.removeAllBanner();
                    }
                });
            }
        };
        DebugSystemManager.getInstance().addPage(jalnorenAppPage);
    }


    /**
     * Casts whatever PluginUtil returns for "AdBase" to IAdSDKWeMedia, so an object of another
     * type would throw ClassCastException here; a null lookup yields null, which every caller
     * checks.
     */
    public static IAdSDKWeMedia getAdSDKWeMediaPlugin() {
        IAdSDKWeMedia plugin = (IAdSDKWeMedia) PluginUtil.getPlugin("AdBase");
        if (plugin != null) {
            return plugin;
        }
        return null;
    }


    /**
     * 广告排序
     */
    private static void changeAdOrder(List<AdPlacement.AdUnit> adPlacements, ICallBack callBack) {
        // Expects a non-null list. The wrapper calls callBack without a null check, so callBack
        // must be non-null. The selection dialog opens on the current activity with index 0
        // preselected.
        String[] adArray = getAdArray(adPlacements);
        ICallBack iCallBack = new ICallBack() {
            @Override
            public void callback(int position) {
                callBack.callback(position);
            }
        };
        showSinpleChioceDialog(App.get().getCurAct(), adPlacements, adArray, 0, iCallBack);
    }

    private static String[] getAdArray(List<AdPlacement.AdUnit> adPlacements) {
        // Labels are built in list order, so dialog row i maps back to list.get(i) in
        // showSinpleChioceDialog. Each label joins the unit's appId, unitId, provider name and
        // hybrid type name. An empty list gives an empty array and a dialog with only the cancel
        // button.
        String[] nameArray = new String[adPlacements.size()];
        for (int i = 0; i < adPlacements.size(); i++) {
            AdPlacement.AdUnit adUnit = adPlacements.get(i);
            nameArray[i] = "appId:" + adUnit.appId + ",unitId:" + adUnit.getUnitId() + ",adProvider:" + adUnit.getAdProviderType().getName()
                    + ",hybridType:" + AdParam.Base.getHybridTypeName(adUnit.getHybridType());
        }
        return nameArray;
    }


    /**
     * 广告商选择列表
     */
    public static void showSinpleChioceDialog(Context context, List<AdPlacement.AdUnit> list, String[] items, int checkedItem, ICallBack callBack) {
        // callBack1 runs when a row is tapped: it builds a second dialog that edits the unit at
        // that row and passes the row index on to callBack once that dialog is closed.
        ICallBack callBack1 = new ICallBack() {
            @Override
            public void callback(int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.adbase_view_test_modify_ad, null);
                TextView adProvider = view.findViewById(R.id.ad_modify_ad_provider);
                TextView hybridType = view.findViewById(R.id.ad_modify_hybrid_type);
                EditText price = view.findViewById(R.id.ad_modify_price);
                adProvider.setText(list.get(position).getAdProviderType().getName());
                hybridType.setText(AdParam.Base.getHybridTypeName(list.get(position).getHybridType()));
                // Prefixing an empty string turns the numeric price into text for the EditText.
                price.setText("" + list.get(position).getPrice());


                builder.setView(view);
                builder.setTitle("修过广告数据");
                builder.setPositiveButton("修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The price is parsed only on confirm. Empty or non-numeric text
                            // throws NumberFormatException, which is printed and leaves the price
                            // as it was, yet the dialog still closes and callBack still runs.
                            // Example: "1.5" sets price 1.5f on the AdUnit at that position in the
                            // list passed in.
                            float parseFloat = Float.parseFloat(price.getText().toString());
                            list.get(position).setPrice(parseFloat);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        if (callBack != null) {
                            callBack.callback(position);
                        }
                    }
                });
                // Declining also passes the same position to callBack, so the load goes ahead
                // whether or not the price was edited.
                builder.setNegativeButton("不修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callBack != null) {
                            callBack.callback(position);
                        }
                    }
                });
                builder.show();
            }
        };

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        // Tapping a row opens the edit dialog and then dismisses this list, so the two dialogs
        // never need to be open together for the choice to carry on. The tapped index reaches
        // callBack only later, through the edit dialog's buttons.
        dialog.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                if (callBack1 != null) {
                    callBack1.callback(pos);
                }
                dialogInterface.dismiss();
            }
        });
        // Cancelling skips the edit dialog but still calls callBack with 0, so the load runs even
        // when no unit was chosen, and even for an empty list, since every caller here ignores the
        // index.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                if (callBack != null) {
                    callBack.callback(0);
                }
                dialogInterface.dismiss();
            }
        });
        AlertDialog.Builder x = dialog;
        x.show();
    }

    /**
     * Carries the list index chosen in the dialogs. Every callback built in this class either
     * ignores it or only forwards it, and treats the call as the signal to start a load.
     */
    interface ICallBack {
        void callback(int position);
    }

    /**
     * 是否开启 demo 模式
     */
    public static boolean isEnableDemoId() {
        // Reads the same "test" file and key that the demo-id button toggles, and returns false
        // when the flag was never set.
        SharedPreferences testPrefs = App.get().getSharedPreferences("test", Context.MODE_PRIVATE);
        return testPrefs.getBoolean("test_ad_enable_demoid", false);
    }

    /**
     * 是否打开 topon 广告商的 bug 工具
     */
    public static boolean isOpenTopOnDebugTool() {
        // Uses the same key and false default as the switch widget, so it returns the switch's
        // last saved state.
        return SpUtil.getBoolean(SP_OPEN_TOPON_DEBUG_TOOL, false);
    }

}
