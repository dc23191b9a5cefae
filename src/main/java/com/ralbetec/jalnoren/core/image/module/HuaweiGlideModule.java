/*
 * App-level Glide module that customizes Glide while the singleton is being built. Glide calls
 * applyOptions first to adjust the GlideBuilder, and the check in NoConnectivityMonitorFactory
 * decides which connectivity factory goes in. Glide then calls registerComponents once the
 * instance exists, and this module forwards the registry to services fetched from the
 * ImageLoaderManager singleton. Every method goes through the same PatchProxy redirect check as
 * the rest of the package.
 */
package com.ralbetec.jalnoren.core.image.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.core.image.ImageLoaderManager;

public class HuaweiGlideModule extends AppGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Disables Glide's connectivity monitoring where {@link NoConnectivityMonitorFactory#needDisableNetCheck()} says so.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (PatchProxy.proxy(new Object[]{context, builder}, this, changeQuickRedirect, false, "applyOptions(Context,GlideBuilder)", new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base runs first, so the connectivity factory set next overrides anything the base
        // puts on the builder.
        super.applyOptions(context, builder);
        if (NoConnectivityMonitorFactory.needDisableNetCheck()) {
            // A fresh factory is only set when the check passes; otherwise the builder keeps
            // Glide's default monitoring.
            builder.setConnectivityMonitorFactory(new NoConnectivityMonitorFactory());
        }
    }



    /**
     * Lets the optional WebP and SVG services register their components.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (PatchProxy.proxy(new Object[]{context, glide, registry}, this, changeQuickRedirect, false, "registerComponents(Context,Glide,Registry)", new Class[]{Context.class, Glide.class, Registry.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each service is null-checked before use; the WebP service registers before the SVG one.
        if (ImageLoaderManager.getInstance().getWebpGlideService() != null) {
            ImageLoaderManager.getInstance().getWebpGlideService().registerComponents(context, glide, registry);
        }
        if (ImageLoaderManager.getInstance().getSvgGlideService() != null) {
            ImageLoaderManager.getInstance().getSvgGlideService().registerComponents(context, glide, registry);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest.xml for legacy GlideModule
        // entries, so only code-declared modules take part.
        return false;
    }
}
