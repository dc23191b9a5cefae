/*
 * Shows a download window as a menu list and a content list, and keeps the content list in step
 * with a WidgetDownloadWindow. The constructor inflates the views, registers a refresh callback on
 * the widget and asks the widget to refresh its list. When the widget runs the callback, the
 * widget's current list is posted to the content RecyclerView and handed to the adapter. onClose
 * unregisters the callback. init must run before refresh, because the callback uses binding and
 * adapter.
 */
package com.ralbetec.jalnoren.ds.ui.window;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.base.BaseWindowLayout;
import com.ralbetec.jalnoren.ds.base.widget.WidgetDownloadWindow;
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutWindowDownloadBinding;
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter;

import java.util.ArrayList;

import kotlin.Unit;

public class DownloadWindowLayout extends BaseWindowLayout {
    /**
     * Robust redirect that every PatchProxy.proxy call in this class checks; if a loaded patch
     * handles a method, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DsLayoutWindowDownloadBinding binding;

    private WidgetDownloadWindow downloadWindow;
    private CommonAdapter adapter;

    public DownloadWindowLayout(Context context, WidgetDownloadWindow downloadWindow) {
        super(context, downloadWindow.getName());
        this.downloadWindow = downloadWindow;
        // Order matters: refresh's callback dereferences binding and adapter, which only init
        // assigns.
        init();
        refresh();
    }

    private void init() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing true attaches the inflated layout to this view.
        binding = DsLayoutWindowDownloadBinding.inflate(LayoutInflater.from(getContext()),this,true);

        // Runs before rvMenu is given menuAdapter, a field inherited from BaseWindowLayout.
        initCommonMenu();
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMenu.setAdapter(menuAdapter);

        // Starts with an empty list; rows appear only when the refresh callback calls setData.
        adapter = new CommonAdapter(new ArrayList<>());
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void refresh() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "refresh()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback returns a Kotlin Unit, so returning null is its normal result.
        downloadWindow.setOnRefreshRun(()->{
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$refresh$1()", new Class[0], Unit.class);
            if(result.isSupported) {
                return (Unit) result.result;
            }
            // post queues setData on the UI thread, so the adapter is updated there whichever
            // thread invokes the callback.
            binding.rvContent.post(()->{
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$refresh$0()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.setData(downloadWindow.getList());
            });
            return null;
        });
        // The callback is registered first, so it is already in place when refreshList runs.
        downloadWindow.refreshList();
    }

    @Override
    public void onClose() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClose()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the callback stops the widget from updating this layout's views after it is
        // closed.
        downloadWindow.setOnRefreshRun(null);
    }
}
