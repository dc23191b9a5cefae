/*
 * RequestManager subclass that narrows Glide's builder methods, so callers get GlideRequest
 * builders and GlideRequests for chaining instead of the base types. Every override except the
 * deprecated load(URL) first asks Robust's PatchProxy whether changeQuickRedirect handles the
 * call, passing this instance as the target and false for an instance call, and returns the
 * redirect's result when it is supported. Otherwise the override calls the base method and casts
 * the result. Those casts rely on the base builders creating requests through the overridden as(),
 * which returns a GlideRequest. setRequestOptions makes sure the options stored in the base are
 * always a GlideOptions.
 */
package com.ralbetec.jalnoren.core.image.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.net.URL;

/**
 *
 * @see GlideOptions
 */
public class GlideRequests extends RequestManager {
  /**
   * Static, so one redirect is shared by all instances; setting it changes the behavior of every
   * GlideRequests at once.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Glide normally creates instances through its request-manager factory; lifecycle drives the
   * pausing and resuming of this manager's requests.
   */
  public GlideRequests(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    // All four arguments go unchanged to RequestManager, which keeps glide and context in the
    // protected fields that as() reads.
    super(glide, lifecycle, treeNode, context);
  }

  // Overridden for better code assistance.
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
      // The proxy arguments mirror the Java signature: the argument array, the receiver, the
      // redirect, false for a non-static call, a method descriptor, and the parameter and return
      // types.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, "as(Class)", new Class[]{Class.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
    // Base helpers such as asDrawable() and load() funnel through this method, which is why their
    // results can safely be cast to GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      RequestOptions requestOptions) {
      // Merges requestOptions into the current defaults instead of replacing them; this method and
      // setDefaultRequestOptions both lock on this manager, so they never run at the same time.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, "applyDefaultRequestOptions(RequestOptions)", new Class[]{RequestOptions.class}, GlideRequests.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequests) patchProxyResult.result;
      }
    // The base returns this, so the cast to GlideRequests always holds.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      RequestOptions requestOptions) {
      // Replaces the defaults wholesale; the base passes the new options to setRequestOptions
      // below, where they become a GlideOptions.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, "setDefaultRequestOptions(RequestOptions)", new Class[]{RequestOptions.class}, GlideRequests.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequests) patchProxyResult.result;
      }
      return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

    /**
     * @see GlideOptions
     */
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Adds requestListener to the listeners that run for every request this manager starts, on
        // top of any listener set on a single request.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestListener}, this, changeQuickRedirect, false, "addDefaultRequestListener(RequestListener)", new Class[]{RequestListener.class}, GlideRequests.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequests) patchProxyResult.result;
        }
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Bitmap> asBitmap() {
      // The base asks for a Bitmap-typed builder with Bitmap decoding, so a GIF source yields a
      // still Bitmap rather than an animation.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "asBitmap()", new Class[0], GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Bitmap>) super.asBitmap();
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<GifDrawable> asGif() {
      // With asGif, a source that does not decode as a GIF makes the request fail instead of
      // falling back to a still image.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "asGif()", new Class[0], GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<GifDrawable>) super.asGif();
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> asDrawable() {
      // This is the default type behind the load(...) overloads below, so the result may be a
      // static or an animated drawable, depending on the source.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "asDrawable()", new Class[0], GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.asDrawable();
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(Bitmap bitmap) {
      // The Bitmap is already in memory, so the base turns off disk caching for this request.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, "load(Bitmap)", new Class[]{Bitmap.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(bitmap);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(Drawable drawable) {
      // As with the Bitmap overload, the Drawable is used as it is and skips the disk cache.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, "load(Drawable)", new Class[]{Drawable.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(drawable);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(String string) {
      // Glide's model loaders interpret the string, for example as an http URL, a file path or a
      // content URI.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, "load(String)", new Class[]{String.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(string);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(Uri uri) {
      // Glide resolves the Uri by its scheme, such as content, file or android.resource.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, "load(Uri)", new Class[]{Uri.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(uri);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(File file) {
      // Reads and decodes the image from the file on disk.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, "load(File)", new Class[]{File.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(file);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(Integer resourceId) {
      // Treated as an Android resource id, not as a number to display.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false, "load(Integer)", new Class[]{Integer.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(resourceId);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Deprecated
  @Override
  public GlideRequest<Drawable> load(URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

    /**
     * @see GlideOptions
     */
    @SuppressWarnings("NonNullParameter")
    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        // The bytes must be encoded image data; Glide decodes them like any other source.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, "load(byte[])", new Class[]{byte[].class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest<Drawable>) super.load(model);
    }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<Drawable> load(Object model) {
      // Catch-all for models without a typed overload; the matching model loader is chosen from
      // the object's class when the load starts.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, "load(Object)", new Class[]{Object.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
      return (GlideRequest<Drawable>) super.load(model);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<File> downloadOnly() {
      // Fetches the source into Glide's disk cache and returns its File without decoding it into
      // an image.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "downloadOnly()", new Class[0], GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
    return (GlideRequest<File>) super.downloadOnly();
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<File> download(Object model) {
      // Equivalent to downloadOnly() followed by load(model).
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, "download(Object)", new Class[]{Object.class}, GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
    return (GlideRequest<File>) super.download(model);
  }

  // Overridden for better code assistance.
  @SuppressWarnings("NonNullParameter")
  @Override
  public GlideRequest<File> asFile() {
      // File-typed builder whose target receives a File instead of a decoded image.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "asFile()", new Class[0], GlideRequest.class);
      if (patchProxyResult.isSupported) {
          return (GlideRequest) patchProxyResult.result;
      }
    return (GlideRequest<File>) super.asFile();
  }

  // Wraps plain RequestOptions in GlideOptions before handing them to the base class.
  @SuppressWarnings("NonNullParameter")
  @Override
  public void setRequestOptions(RequestOptions toSet) {
      // A supported redirect takes over completely, so neither branch below runs and the stored
      // options stay as they were.
      if (PatchProxy.proxy(new Object[]{toSet}, this, changeQuickRedirect, false, "setRequestOptions(RequestOptions)", new Class[]{RequestOptions.class}, Void.TYPE).isSupported) {
          return;
      }
    // An existing GlideOptions is stored as it is, without a copy.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Plain options are copied into a fresh GlideOptions; for example, a RequestOptions with
      // only centerCrop becomes a GlideOptions with default settings plus centerCrop.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
