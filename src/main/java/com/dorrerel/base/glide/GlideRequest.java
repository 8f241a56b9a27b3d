/*
 * Typed request builder over Glide's RequestBuilder, so every chained option call returns
 * GlideRequest instead of the base type and callers keep chaining without casts. Each override
 * delegates to the superclass and casts the result. The cast holds because the superclass returns
 * either this builder or a clone(), and clone() of a GlideRequest is still a GlideRequest.
 * Builders are created by GlideRequests.as(), and getDownloadOnlyRequest() derives a File-typed
 * copy for downloads.
 */
package com.dorrerel.base.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Cloneable is declared so clone() can be overridden with a GlideRequest return type, which keeps
 * copies chainable.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

   /**
    * Copy constructor that takes another builder's state under a new result type;
    * getDownloadOnlyRequest uses it to turn this request into a File request.
    */
   GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
      super(transcodeClass, other);
   }

   /**
    * Fresh builder bound to a Glide instance and request manager; GlideRequests.as() calls this
    * for each typed entry point.
    */
   GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   protected GlideRequest<File> getDownloadOnlyRequest() {
      // Copies this request's model and options into a File-typed builder, then applies Glide's
      // download-only options, so the result is the downloaded source file rather than a decoded
      // image.
      return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
   }

   @Override
   public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      // Glide rejects multipliers outside 0 to 1; for example, 0.5 on a 200x100 target loads at
      // 100x50.
      return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
      // With true, source loads run on Glide's unlimited executor instead of its default source
      // executor.
      return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
   }

   @Override
   public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
      return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
   }

   @Override
   public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
      // With true, the request fails instead of fetching when the resource is in neither the
      // memory cache nor the disk cache.
      return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
   }

   @Override
   public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      // NONE neither reads nor writes the disk cache; the other strategies choose whether source
      // data, transformed results or both are stored.
      return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequest<TranscodeType> priority(Priority priority) {
      return (GlideRequest<TranscodeType>) super.priority(priority);
   }

   @Override
   public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
      // The placeholder shows while loading, the fallback when the model is null, and the error
      // drawable when the load fails.
      return (GlideRequest<TranscodeType>) super.placeholder(drawable);
   }

   @Override
   public GlideRequest<TranscodeType> placeholder(int resourceId) {
      return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
   }

   @Override
   public GlideRequest<TranscodeType> fallback(Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.fallback(drawable);
   }

   @Override
   public GlideRequest<TranscodeType> fallback(int resourceId) {
      return (GlideRequest<TranscodeType>) super.fallback(resourceId);
   }

   @Override
   public GlideRequest<TranscodeType> error(Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.error(drawable);
   }

   @Override
   public GlideRequest<TranscodeType> error(int resourceId) {
      return (GlideRequest<TranscodeType>) super.error(resourceId);
   }

   @Override
   public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
      // The theme is used to resolve drawable resource ids such as those passed to placeholder or
      // error.
      return (GlideRequest<TranscodeType>) super.theme(theme);
   }

   @Override
   public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   public GlideRequest<TranscodeType> override(int width, int height) {
      // Sets the target size in pixels regardless of the view's size.
      return (GlideRequest<TranscodeType>) super.override(width, height);
   }

   @Override
   public GlideRequest<TranscodeType> override(int size) {
      // Same as override(size, size); for example, 300 loads at 300x300.
      return (GlideRequest<TranscodeType>) super.override(size);
   }

   @Override
   public GlideRequest<TranscodeType> signature(Key key) {
      // The key is mixed into cache keys, so changing it makes otherwise identical loads miss the
      // cache.
      return (GlideRequest<TranscodeType>) super.signature(key);
   }

   @Override
   public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
      return (GlideRequest<TranscodeType>) super.set(option, y);
   }

   @Override
   public GlideRequest<TranscodeType> decode(Class<?> clazz) {
      return (GlideRequest<TranscodeType>) super.decode(clazz);
   }

   @Override
   public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
      return (GlideRequest<TranscodeType>) super.encodeFormat(format);
   }

   /**
    * Quality from 0 to 100, used when transformed bitmaps are compressed in the format chosen by
    * encodeFormat.
    */
   @Override
   public GlideRequest<TranscodeType> encodeQuality(int quality) {
      return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
   }

   @Override
   public GlideRequest<TranscodeType> frame(long value) {
      // Frame time in microseconds, used when the model is a video.
      return (GlideRequest<TranscodeType>) super.frame(value);
   }

   @Override
   public GlideRequest<TranscodeType> format(DecodeFormat format) {
      // For example, PREFER_RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888,
      // halving bitmap memory.
      return (GlideRequest<TranscodeType>) super.format(format);
   }

   @Override
   public GlideRequest<TranscodeType> disallowHardwareConfig() {
      return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
   }

   @Override
   public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (GlideRequest<TranscodeType>) super.downsample(strategy);
   }

   @Override
   public GlideRequest<TranscodeType> timeout(int value) {
      // Timeout in milliseconds for network loads.
      return (GlideRequest<TranscodeType>) super.timeout(value);
   }

   @Override
   public GlideRequest<TranscodeType> optionalCenterCrop() {
      // Optional transforms skip resource types that have no registered transformation. The
      // non-optional forms fail for such types.
      return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
   }

   @Override
   public GlideRequest<TranscodeType> centerCrop() {
      return (GlideRequest<TranscodeType>) super.centerCrop();
   }

   @Override
   public GlideRequest<TranscodeType> optionalFitCenter() {
      return (GlideRequest<TranscodeType>) super.optionalFitCenter();
   }

   @Override
   public GlideRequest<TranscodeType> fitCenter() {
      return (GlideRequest<TranscodeType>) super.fitCenter();
   }

   @Override
   public GlideRequest<TranscodeType> optionalCenterInside() {
      return (GlideRequest<TranscodeType>) super.optionalCenterInside();
   }

   @Override
   public GlideRequest<TranscodeType> centerInside() {
      return (GlideRequest<TranscodeType>) super.centerInside();
   }

   @Override
   public GlideRequest<TranscodeType> optionalCircleCrop() {
      return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
   }

   @Override
   public GlideRequest<TranscodeType> circleCrop() {
      return (GlideRequest<TranscodeType>) super.circleCrop();
   }

   @Override
   public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(transformation);
   }

   @Override
   public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
      // Several transformations are combined and applied in the order given.
      return (GlideRequest<TranscodeType>) super.transform(transformations);
   }

   @Deprecated
   @Override
   public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
      return (GlideRequest<TranscodeType>) super.transforms(transformations);
   }

   @Override
   public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
   }

   @Override
   public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceType, Transformation<Y> transformation) {
      return (GlideRequest<TranscodeType>) super.optionalTransform(resourceType, transformation);
   }

   @Override
   public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceType, Transformation<Y> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(resourceType, transformation);
   }

   @Override
   public GlideRequest<TranscodeType> dontTransform() {
      // Removes every transformation, including any that would be derived from an ImageView's
      // scale type.
      return (GlideRequest<TranscodeType>) super.dontTransform();
   }

   @Override
   public GlideRequest<TranscodeType> dontAnimate() {
      return (GlideRequest<TranscodeType>) super.dontAnimate();
   }

   @Override
   public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
      // Merges the given options into this builder; for each option they set, the new value
      // replaces the earlier one.
      return (GlideRequest<TranscodeType>) super.apply(requestOptions);
   }

   @Override
   public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
   }

   @Override
   public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
      // Replaces all listeners added so far with this one.
      return (GlideRequest<TranscodeType>) super.listener(requestListener);
   }

   @Override
   public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
      // Appends a listener and keeps those already added.
      return (GlideRequest<TranscodeType>) super.addListener(requestListener);
   }

   @Override
   public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
      // The error builder starts only if this request fails.
      return (GlideRequest<TranscodeType>) super.error(errorBuilder);
   }

   @Override
   public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
      // The thumbnail loads in parallel and shows until the full request finishes.
      return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
   }

   @SafeVarargs
   @Override
   public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... requests) {
      return (GlideRequest<TranscodeType>) super.thumbnail(requests);
   }

   @Override
   public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
      // Loads the same model scaled by the multiplier as a thumbnail; for example, 0.25 gives a
      // quarter-size preview.
      return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
   }

   @Override
   public GlideRequest<TranscodeType> load(Object o) {
      // The model's runtime type selects which registered loader fetches it.
      return (GlideRequest<TranscodeType>) super.load(o);
   }

   @Override
   public GlideRequest<TranscodeType> load(Bitmap b) {
      return (GlideRequest<TranscodeType>) super.load(b);
   }

   @Override
   public GlideRequest<TranscodeType> load(Drawable d) {
      return (GlideRequest<TranscodeType>) super.load(d);
   }

   @Override
   public GlideRequest<TranscodeType> load(String str) {
      return (GlideRequest<TranscodeType>) super.load(str);
   }

   @Override
   public GlideRequest<TranscodeType> load(Uri uri) {
      return (GlideRequest<TranscodeType>) super.load(uri);
   }

   @Override
   public GlideRequest<TranscodeType> load(File file) {
      return (GlideRequest<TranscodeType>) super.load(file);
   }

   @Override
   public GlideRequest<TranscodeType> load(Integer in) {
      // Integer models are treated as resource ids.
      return (GlideRequest<TranscodeType>) super.load(in);
   }

   @Deprecated
   @Override
   public GlideRequest<TranscodeType> load(URL url) {
      return (GlideRequest<TranscodeType>) super.load(url);
   }

   @Override
   public GlideRequest<TranscodeType> load(byte[] bytes) {
      return (GlideRequest<TranscodeType>) super.load(bytes);
   }

   @Override
   public GlideRequest<TranscodeType> clone() {
      // Copies the options so that changing the copy leaves this builder untouched.
      return (GlideRequest<TranscodeType>) super.clone();
   }
}
