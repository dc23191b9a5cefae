/*
 * Registers in-app debug tooling with the debug system manager: a vibration test page, pages for
 * common actions, device-info calls, crash-route tests and SSL-error dialog samples, plus
 * controllers for a game debug flag and network domain environments. The entry method adds the
 * pages first, then the controllers, then one radio controller per configured domain. The domain
 * controllers read and write environment state through BBNetWorkHelper and each BBDomain, and
 * their toasts say a change takes effect after restart. The SSL page goes through
 * openSslErrorDialog to showSslErrorDialog, which builds the message text and shows a
 * continue/cancel dialog on the current activity.
 */
package com.jalnoren.plugin.base;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;

import com.jalnoren.R;
import com.jalnoren.activity.BaseUnifyWebViewActivity;
import com.jalnoren.app.App;
import com.jalnoren.managers.DeviceInfoManager;
import com.jalnoren.plugins.pao.VibratePao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.controller.ControllerRadioButton;
import com.ralbetec.jalnoren.ds.base.controller.ControllerSwitch;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DebugMenuHelper {
    /**
     * Each call adds another set of pages and controllers to the manager singleton, so this is
     * meant to run once per process; nothing here checks for earlier registration.
     */
    public static void addDebugControllers() {
        addCommonDebugPages();
        addVibrateDebugPage();

        DebugSystemManager.getInstance().addController(new ControllerSwitch("游戏调试开关", "游戏专用调试开关") {
            @Override
            public boolean getValue() {
                // The flag lives in common shared preferences under "BBGameDebugMode" and reads
                // false until first toggled; changeSwitch below writes the same key.
                return CommonSpUtil.get().getBoolean("BBGameDebugMode", false);
            }

            @Override
            public void changeSwitch(boolean isChecked) {
                CommonSpUtil.get().putBoolean("BBGameDebugMode", isChecked);
            }
        });

        DebugSystemManager.getInstance().addController(new ControllerRadioButton("统一域名控制", "可控制所有域名的环境（当域名单独设置了环境则不受该开关控制）") {
            @Override
            public LinkedHashMap<String, String> getRadioDatas() {
                // Insertion order fixes the radio indexes: RELEASE is 0, PRE 1, DEBUG 2 and DEV 3,
                // which is exactly the mapping domainStateToIndex returns, so the two must change
                // together.
                return new LinkedHashMap<String, String>() {
                    {
                        put("RELEASE", "正式环境");
                        put("PRE", "预发布环境");
                        put("DEBUG", "测试环境");
                        put("DEV", "开发环境");
                    }
                };
            }

            @Override
            public int getDefaultIndex() {
                // The stored state is reset before it is read, so the default index reflects
                // whatever state the reset leaves, which the fallback in domainStateToIndex maps
                // to DEBUG in a debug app and RELEASE otherwise when it is unrecognised.
                BBNetWorkHelper.resetDomainState();
                return domainStateToIndex(BBNetWorkHelper.getDomainState());
            }

            @Override
            public int getCurrentIndex() {
                return domainStateToIndex(BBNetWorkHelper.getDomainState());
            }

            @Override
            public void onChange(int position, String value, String name) {
                // The map key ("RELEASE", "PRE", …) is what gets stored, not the display label.
                BBNetWorkHelper.setDomainState(value);
                ToastUtil.showToastShort("域名环境修改成功，重启后生效");
            }
        });

        // A null or empty list adds no per-domain controllers; each domain otherwise gets its own
        // radio controller titled by its title with its URL as the subtitle.
        List<BBDomain> domainList = BBNetWorkHelper.getDomainList();
        if (domainList != null && domainList.size() > 0) {
            for (BBDomain domain : domainList) {
                DebugSystemManager.getInstance().addController(new ControllerRadioButton(domain.getTitle(), domain.getUrl()) {
                    @Override
                    public LinkedHashMap<String, String> getRadioDatas() {
                        // Only environments with a non-empty URL become options, so a domain's
                        // option list can be shorter than four and its indexes differ from the
                        // fixed unified mapping.
                        return new LinkedHashMap<String, String>() {
                            {
                                if (!TextUtils.isEmpty(domain.getReleaseUrl())) {
                                    put("RELEASE", "正式环境：" + domain.getReleaseUrl());
                                }
                                if (!TextUtils.isEmpty(domain.getPreUrl())) {
                                    put("PRE", "预发布环境：" + domain.getPreUrl());
                                }
                                if (!TextUtils.isEmpty(domain.getDebugUrl())) {
                                    put("DEBUG", "测试环境：" + domain.getDebugUrl());
                                }
                                if (!TextUtils.isEmpty(domain.getDevUrl())) {
                                    put("DEV", "开发环境：" + domain.getDevUrl());
                                }
                            }
                        };
                    }

                    @Override
                    public int getDefaultIndex() {
                        // Asking for one domain's default resets this domain's state to
                        // "UNDEFINED", which maps to the fallback choice.
                        domain.setDomainState("UNDEFINED");
                        return getCurrentIndex();
                    }

                    @Override
                    public int getCurrentIndex() {
                        // Indexes are looked up by key in this domain's own filtered map rather
                        // than through domainStateToIndex. Example: a domain with only release and
                        // debug URLs has keys [RELEASE, DEBUG]; state "DEBUG" gives 1.
                        List<String> keys = new ArrayList<>(getRadioDatas().keySet());
                        int index = keys.indexOf(domain.getDomainState());
                        // When the stored state is missing from the options, the code falls back
                        // to DEBUG in a debug app or RELEASE otherwise; if that key is also
                        // absent, indexOf gives -1 and Math.max clamps it to 0, the first option.
                        // An empty map also yields 0.
                        return index >= 0 ? index : Math.max(0, keys.indexOf(BBHelper.isDebugApp() ? "DEBUG" : "RELEASE"));
                    }

                    @Override
                    public void onChange(int position, String value, String name) {
                        // The toast is shown before the state is written; the new environment is
                        // only stored here and, per the message, applies after restart.
                        ToastUtil.showToastShort("域名环境修改成功，重启后生效");
                        domain.setDomainState(value);
                    }
                });
            }
        }

    }

    private static void addVibrateDebugPage() {
        // Each button label restates the exact arguments passed to VibratePao, so the label must
        // be edited whenever an argument changes.
        PageWidgetGroup vibrateTab = new PageWidgetGroup("Vibrate", "震动功能测试界面") {
            @Override
            public void init() {
                addWidget(new WidgetButton("关闭震动", "关闭震动") {
                    @Override
                    public void onClick() {
                        VibratePao.vibrateCancel();
                    }
                });

                addWidget(new WidgetButton("重复震动", "重复震动") {
                    @Override
                    public void onClick() {
                        // The third argument is true here, unlike the other pattern calls; the
                        // first button on this page calls vibrateCancel.
                        VibratePao.longVibration(new long[]{0, 100}, null, true);
                    }
                });

                addWidget(new WidgetButton("测试短震动(200ms)", "测试短震动") {
                    @Override
                    public void onClick() {
                        VibratePao.shortVibration(200L);
                    }
                });

                addWidget(new WidgetButton("测试短震动(800ms)", "测试短震动") {
                    @Override
                    public void onClick() {
                        VibratePao.shortVibration(800L);
                    }
                });

                addWidget(new WidgetButton("测试短震动(400ms, 1)", "测试短震动") {
                    @Override
                    public void onClick() {
                        VibratePao.shortVibration(400L, 1.0);
                    }
                });

                addWidget(new WidgetButton("测试短震动(400ms, 0.5)", "测试短震动") {
                    @Override
                    public void onClick() {
                        VibratePao.shortVibration(400L, 0.5);
                    }
                });

                addWidget(new WidgetButton("测试长震动([0, 100, 100, 200, 200]))", "测试长震动") {
                    @Override
                    public void onClick() {
                        VibratePao.longVibration(new long[]{0, 100, 100, 200, 200});
                    }
                });

                addWidget(new WidgetButton("测试长震动([0, 200, 200, 100, 100]))", "测试长震动") {
                    @Override
                    public void onClick() {
                        VibratePao.longVibration(new long[]{0, 200, 200, 100, 100});
                    }
                });

                addWidget(new WidgetButton("测试长震动([0, 200, 200, 100, 100], [0, 0.5, 0, 1, 0]))", "测试长震动") {
                    @Override
                    public void onClick() {
                        // In every two-array call the long array and the double array have the
                        // same length (five and five here, eight and eight below).
                        VibratePao.longVibration(new long[]{0, 200, 200, 100, 100}, new double[]{0, 0.5, 0, 1, 0});
                    }
                });

                addWidget(new WidgetButton("测试长震动([0, 100, 100, 200, 200], [0, 0.3, 0, 0.6, 0]))", "测试长震动") {
                    @Override
                    public void onClick() {
                        VibratePao.longVibration(new long[]{0, 100, 100, 200, 200}, new double[]{0, 0.3, 0, 0.6, 0});
                    }
                });

                addWidget(new WidgetButton("测试长震动([0, 300, 200, 300, 200, 300, 200, 300], [0, 0.1, 0, 0.3, 0, 0.6, 0, 1]))", "测试长震动") {
                    @Override
                    public void onClick() {
                        VibratePao.longVibration(new long[]{0, 300, 200, 300, 200, 300, 200, 300}, new double[]{0, 0.1, 0, 0.3, 0, 0.6, 0, 1});
                    }
                });
            }
        };

        DebugSystemManager.getInstance().addPage(vibrateTab);
    }

    /**
     * Unknown or null states (TextUtils.equals accepts null) fall to the last branch: 2 (DEBUG) in
     * a debug app, 0 (RELEASE) otherwise.
     */
    private static int domainStateToIndex(String state) {
        if (TextUtils.equals(state, "RELEASE")) {
            return 0;
        } else if (TextUtils.equals(state, "PRE")) {
            return 1;
        } else if (TextUtils.equals(state, "DEBUG")) {
            return 2;
        } else if (TextUtils.equals(state, "DEV")) {
            return 3;
        } else {
            return BBHelper.isDebugApp() ? 2 : 0;
        }
    }

    /**
     * 添加一些公共的调试项目
     */
    private static void addCommonDebugPages() {
        // Pages are added in this order: common, device info, crash routes, then SSL errors.
        PageWidgetGroup commonDebugTab = new PageWidgetGroup("公共调试") {
            @Override
            public void init() {
                addWidget(new WidgetButton("保存图片") {
                    @Override
                    public void onClick() {
                        // The action goes through the route protocol: the path picks the handler
                        // and the JSON after '?' carries its argument.
                        BBRouteUtil.openProtocol("jalnoren://util/saveImageToAlbum?{\"url\": \"https://mall-data-img.jalnoren.com/MallData/MallPic/20210423/a53a3e0c28f94950810872254cc3537d.png\"}");
                    }
                });

                addWidget(new WidgetButton("测试网页") {
                    @Override
                    public void onClick() {
                        // The URL is handed over still percent-encoded, exactly as written in the
                        // literal.
                        String url = "https%3A%2F%2Fwww.jalnoren.com%2Fm%2Fhome";
                        // The activity comes from the app's current-activity accessor, so the page
                        // opens on top of whatever screen is in front.
                        BaseUnifyWebViewActivity.toActivity(App.get().getCurAct(), false, url, "标题");
                    }
                });
            }
        };
        DebugSystemManager.getInstance().addPage(commonDebugTab);

        PageWidgetGroup deviceInfoDebugTab = new PageWidgetGroup("获取设备信息") {
            @Override
            public void init() {
                addWidget(new WidgetButton("获取AndroidId") {
                    @Override
                    public void onClick() {
                        // The returned values of these device-info calls are discarded; the
                        // buttons only trigger the lookups.
                        DeviceInfoManager.get().getAndroidID();
                    }
                });

                addWidget(new WidgetButton("获取mac") {
                    @Override
                    public void onClick() {
                        DeviceInfoManager.get().getMac();
                    }
                });

                addWidget(new WidgetButton("获取imei") {
                    @Override
                    public void onClick() {
                        DeviceInfoManager.get().getImei();
                    }
                });

                addWidget(new WidgetButton("获取已安装列表") {
                    @Override
                    public void onClick() {
                        BBLogUtil.d("DEBUG_INSTALL_TAG", "获取已安装列表，开始");
                        // This calls the proxy method in the same package directly with flags 0.
                        // Per that method, the size can be 0 without the device having no
                        // packages: restricted access, background state, or a query within 3000 ms
                        // of the last one all return an empty list, and a cached list may be
                        // returned instead of a fresh query.
                        BBLogUtil.d("DEBUG_INSTALL_TAG", "获取已安装列表，结束：" + InstalledPackagesProxy.com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(App.get().getPackageManager(), 0).size());
                    }
                });
            }
        };

        DebugSystemManager.getInstance().addPage(deviceInfoDebugTab);

        addCrashDebugPage();
        addSslErrorPage();
    }

    // ======================= SSL Dialog =======================

    static void openSslErrorDialog(int sslError) {
        // Package-visible wrapper so other classes in this package can show the same SSL dialog as
        // the debug page.
        showSslErrorDialog(sslError);
    }

    // ======================= 路由表 =======================

    private static void addCrashDebugPage() {
        PageWidgetGroup crashDebugTab = new PageWidgetGroup("测试Crash路由表路由") {
            @Override
            public void init() {
                addWidget(new WidgetButton("setCustomKey") {
                    @Override
                    public void onClick() {
                        // These buttons drive the crash route handlers with fixed sample JSON
                        // payloads, one route each.
                        BBRouteUtil.openProtocol("jalnoren://crash/setCustomKey?{\"key\": \"testKey\",\"value\": \"testValue\"}");
                    }
                });

                addWidget(new WidgetButton("printLog") {
                    @Override
                    public void onClick() {
                        BBRouteUtil.openProtocol("jalnoren://crash/printLog?{\"tag\": \"logTag\",\"message\": \"logMsg\",\"logType\": 1}");
                    }
                });

                addWidget(new WidgetButton("reportException") {
                    @Override
                    public void onClick() {
                        BBRouteUtil.openProtocol("jalnoren://crash/reportException?{\"name\": \"errorName\",\"reason\": \"errorReason\",\"stacktrace\": \"stacktrace\"}");
                    }
                });

                addWidget(new WidgetButton("触发崩溃") {
                    @Override
                    public void onClick() {
                        // Throwing a null reference raises a NullPointerException on the click
                        // path; nothing catches it, so the app crashes on purpose.
                        throw null;
                    }
                });

            }
        };

        DebugSystemManager.getInstance().addPage(crashDebugTab);
    }

    private static void addSslErrorPage() {
        PageWidgetGroup sslErrorTab = new PageWidgetGroup("WebViewSSL错误提示弹窗") {
            @Override
            public void init() {
                addWidget(new WidgetButton("SSL_UNTRUSTED") {
                    @Override
                    public void onClick() {
                        // Each button passes one SslError constant, covering all six cases handled
                        // by showSslErrorDialog.
                        openSslErrorDialog(SslError.SSL_UNTRUSTED);
                    }
                });

                addWidget(new WidgetButton("SSL_IDMISMATCH") {
                    @Override
                    public void onClick() {
                        openSslErrorDialog(SslError.SSL_IDMISMATCH);
                    }
                });

                addWidget(new WidgetButton("SSL_EXPIRED") {
                    @Override
                    public void onClick() {
                        openSslErrorDialog(SslError.SSL_EXPIRED);
                    }
                });

                addWidget(new WidgetButton("SSL_NOTYETVALID") {
                    @Override
                    public void onClick() {
                        openSslErrorDialog(SslError.SSL_NOTYETVALID);
                    }
                });

                addWidget(new WidgetButton("SSL_DATE_INVALID") {
                    @Override
                    public void onClick() {
                        openSslErrorDialog(SslError.SSL_DATE_INVALID);
                    }
                });

                addWidget(new WidgetButton("SSL_INVALID") {
                    @Override
                    public void onClick() {
                        openSslErrorDialog(SslError.SSL_INVALID);
                    }
                });
            }
        };

        DebugSystemManager.getInstance().addPage(sslErrorTab);
    }

    private static void showSslErrorDialog(int error) {
        StringBuilder builder = new StringBuilder();
        // The message is the general content string, a blank line, then one " - " bullet line for
        // the matching error type.
        builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_content));
        builder.append("\n\n");
        // The constants are distinct values, so at most one of these checks matches; an
        // unrecognised code leaves only the header and blank line. Example: SSL_EXPIRED gives
        // content, "\n\n", " - " plus the expired text, and a trailing newline.
        if (error == android.net.http.SslError.SSL_UNTRUSTED) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_untrusted));
            builder.append('\n');
        }
        if (error == android.net.http.SslError.SSL_IDMISMATCH) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_idmismatch));
            builder.append('\n');
        }
        if (error == android.net.http.SslError.SSL_EXPIRED) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_expired));
            builder.append('\n');
        }
        if (error == android.net.http.SslError.SSL_NOTYETVALID) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_notyetvalid));
            builder.append('\n');
        }
        if (error == android.net.http.SslError.SSL_DATE_INVALID) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_date_invalid));
            builder.append('\n');
        }
        if (error == android.net.http.SslError.SSL_INVALID) {
            builder.append(" - ");
            builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_invalid));
            builder.append('\n');
        }
        // Both listeners only log and dismiss; neither continues nor cancels any page load.
        ApkUtil.showContinueCancelDialog(
                App.get().getCurAct(),
                android.R.drawable.ic_dialog_info,
                UIUtil.getString(R.string.webview_ssl_error_dialog_title),
                builder.toString(),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The log texts identify which button was pressed; they are the only trace
                        // the choice leaves.
                        LogUtil.e("webewi ssl error onContinue");
                        dialogInterface.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtil.e("webewi ssl error onCancel");
                        dialogInterface.dismiss();
                    }
                });
    }

}
