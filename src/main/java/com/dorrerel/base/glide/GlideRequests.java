/*
 * Request manager whose entry points return GlideRequest builders instead of plain RequestBuilder,
 * so chains started here keep the typed API. Builders come from as(), which the superclass's
 * asBitmap, asDrawable, asFile and load methods go through; this is why the casts in the overrides
 * hold. Default options set here are stored as GlideOptions.
 */
package com.dorrerel.base.glide;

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

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
      // Builds every typed request; passing this manager ties each request to this manager's
      // lifecycle.
      return new GlideRequest<>(glide, this, resourceClass, context);
   }

   @Override
   public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
      // Merges the options into the current defaults, whereas setDefaultRequestOptions replaces
      // them.
      return (GlideRequests) super.applyDefaultRequestOptions(options);
   }

   @Override
   public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
      return (GlideRequests) super.setDefaultRequestOptions(options);
   }

   @Override
   public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
      // The listener is added to every request this manager starts.
      return (GlideRequests) super.addDefaultRequestListener(listener);
   }

   @Override
   public GlideRequest<Bitmap> asBitmap() {
      // Decodes to a Bitmap even for animated sources, which yields a single frame of a GIF.
      return (GlideRequest<Bitmap>) super.asBitmap();
   }

   @Override
   public GlideRequest<GifDrawable> asGif() {
      // The load fails if the data is not a GIF.
      return (GlideRequest<GifDrawable>) super.asGif();
   }

   @Override
   public GlideRequest<Drawable> asDrawable() {
      return (GlideRequest<Drawable>) super.asDrawable();
   }

   @Override
   public GlideRequest<Drawable> load(Bitmap b) {
      return (GlideRequest<Drawable>) super.load(b);
   }

   @Override
   public GlideRequest<Drawable> load(Drawable d) {
      return (GlideRequest<Drawable>) super.load(d);
   }

   @Override
   public GlideRequest<Drawable> load(String s) {
      return (GlideRequest<Drawable>) super.load(s);
   }

   @Override
   public GlideRequest<Drawable> load(Uri uri) {
      return (GlideRequest<Drawable>) super.load(uri);
   }

   @Override
   public GlideRequest<Drawable> load(File file) {
      return (GlideRequest<Drawable>) super.load(file);
   }

   @Override
   public GlideRequest<Drawable> load(Integer i) {
      return (GlideRequest<Drawable>) super.load(i);
   }

   @Deprecated
   @Override
   public GlideRequest<Drawable> load(URL url) {
      return (GlideRequest<Drawable>) super.load(url);
   }

   @Override
   public GlideRequest<Drawable> load(byte[] b) {
      return (GlideRequest<Drawable>) super.load(b);
   }

   @Override
   public GlideRequest<Drawable> load(Object o) {
      // Every load overload starts from asDrawable, so results are Drawables; call asBitmap first
      // to get a Bitmap.
      return (GlideRequest<Drawable>) super.load(o);
   }

   @Override
   public GlideRequest<File> downloadOnly() {
      // Yields a File request using Glide's download-only options.
      return (GlideRequest<File>) super.downloadOnly();
   }

   @Override
   public GlideRequest<File> download(Object o) {
      // Same as downloadOnly() followed by load(o).
      return (GlideRequest<File>) super.download(o);
   }

   @Override
   public GlideRequest<File> asFile() {
      return (GlideRequest<File>) super.asFile();
   }

   /**
    * Stores a GlideOptions as it is, and applies a plain RequestOptions onto a new GlideOptions,
    * so the stored defaults are always of type GlideOptions.
    */
   @Override
   protected void setRequestOptions(RequestOptions toSet) {
      if (toSet instanceof GlideOptions) {
         super.setRequestOptions(toSet);
      } else {
         super.setRequestOptions(new GlideOptions().apply(toSet));
      }
   }
}
