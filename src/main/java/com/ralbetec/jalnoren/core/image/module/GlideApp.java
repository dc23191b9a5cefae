/*
 * Static facade over Glide's singleton API that hands out GlideRequests instead of plain
 * RequestManagers. Nearly every method first calls Robust's PatchProxy.proxy with the shared
 * changeQuickRedirect, passing null as the target and true for a static call. When the returned
 * result is supported, its value is returned, or for void methods the body is skipped; otherwise
 * the call falls through to the matching Glide method. The with() overloads cast Glide's
 * RequestManager to GlideRequests, so they rely on Glide building that subclass. The deprecated
 * init(Glide) and with(android.app.Fragment) skip the proxy step.
 */
package com.ralbetec.jalnoren.core.image.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * Static entry point that forwards to Glide and returns {@link GlideRequests}.
 */
public final class GlideApp {
    /**
     * Redirect read by each proxy check in this class; it is the class's only mutable state and is
     * consulted before any Glide work runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so the class is never instantiated; everything is reached statically.
     */
    private GlideApp() {}

  public static File getPhotoCacheDir(Context context) {
      // Falls back to Glide's default photo cache directory when the redirect does not supply a
      // File.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getPhotoCacheDir(Context)", new Class[]{Context.class}, File.class);
      if (patchProxyResult.isSupported) {
          return (File) patchProxyResult.result;
      }
    return Glide.getPhotoCacheDir(context);
  }

  public static File getPhotoCacheDir(Context context, String downloadDirectoryName) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, downloadDirectoryName}, null, changeQuickRedirect, true, "getPhotoCacheDir(Context,String)", new Class[]{Context.class, String.class}, File.class);
      if (patchProxyResult.isSupported) {
          return (File) patchProxyResult.result;
      }
    // Same as the one-argument form, except that downloadDirectoryName names the subdirectory
    // inside Glide's cache.
    return Glide.getPhotoCacheDir(context, downloadDirectoryName);
  }

  /**
   * Replaces {@code Glide.get()} to call generated methods.
   *
   * @see com.bumptech.glide.Glide#get(android.content.Context)
   */
  public static com.bumptech.glide.Glide get(android.content.Context context) {
      // Glide.get creates the process-wide singleton on first use and returns the same instance
      // afterwards.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "get(Context)", new Class[]{Context.class}, com.bumptech.glide.Glide.class);
      if (patchProxyResult.isSupported) {
          return (com.bumptech.glide.Glide) patchProxyResult.result;
      }
    return com.bumptech.glide.Glide.get(context);
  }

  @Deprecated
  public static void init(com.bumptech.glide.Glide glide) {
    // Passes the instance straight to Glide without consulting the redirect.
    com.bumptech.glide.Glide.init(glide);
  }



  public static void init(android.content.Context context, com.bumptech.glide.GlideBuilder builder) {
      // For void methods, a supported result means the redirect already handled the call, so
      // Glide.init is skipped entirely.
      if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true, "init(Context,GlideBuilder)", new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
          return;
      }
    // Glide builds its singleton from the options collected in builder.
    com.bumptech.glide.Glide.init(context, builder);
  }

  public static void enableHardwareBitmaps() {
      if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "enableHardwareBitmaps()", new Class[0], Void.TYPE).isSupported) {
          return;
      }
    // A plain pass-through to Glide once the redirect declines.
    Glide.enableHardwareBitmaps();
  }

  public static void tearDown() {
      if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "tearDown()", new Class[0], Void.TYPE).isSupported) {
          return;
      }
    // Glide.tearDown drops the singleton, so the next get() or with() builds a fresh one.
    Glide.tearDown();
  }

    /**
     * Replaces {@code Glide.with()} to call generated methods.
     *
     * @see Glide#with(Context)
     */
    public static GlideRequests with(Context context) {
        // The return type handed to PatchProxy is GlideRequests, so a redirect must produce that
        // type or the cast below fails.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "with(Context)", new Class[]{Context.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        // This cast holds only when Glide's request-manager factory builds GlideRequests; a plain
        // RequestManager would throw ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Replaces {@code Glide.with()} to call generated methods.
     *
     * @see Glide#with(Activity)
     */
    public static GlideRequests with(Activity activity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "with(Activity)", new Class[]{Activity.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        // Glide ties requests made through this manager to the activity's lifecycle.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Replaces {@code Glide.with()} to call generated methods.
     *
     * @see Glide#with(FragmentActivity)
     */
    public static GlideRequests with(FragmentActivity context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "with(FragmentActivity)", new Class[]{FragmentActivity.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        // FragmentActivity overload; requests follow that activity's lifecycle.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Replaces {@code Glide.with()} to call generated methods.
     *
     * @see Glide#with(Fragment)
     */
    public static GlideRequests with(Fragment fragment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, "with(Fragment)", new Class[]{Fragment.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        // Requests follow the support Fragment's lifecycle, not its host activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see android.app.Fragment
     * @see Glide#with(android.app.Fragment)
     * @deprecated Prefer support Fragments.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Replaces {@code Glide.with()} to call generated methods.
     *
     * @see Glide#with(View)
     */
    public static GlideRequests with(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, "with(View)", new Class[]{View.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        // Glide looks up the Fragment or Activity that contains the View to choose which lifecycle
        // to follow.
        return (GlideRequests) Glide.with(view);
    }
}
