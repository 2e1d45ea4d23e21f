/*
 * Extends Glide's RequestBuilder so that each chained option, load and thumbnail call returns
 * GlideRequest instead of the base type. Callers can keep chaining on this class without casting.
 * Every override delegates to the parent and casts the result back. The casts hold when the parent
 * returns this builder or a clone of it, since a clone keeps the runtime class GlideRequest.
 * Instances come from GlideRequests.as through the second constructor, or from an existing builder
 * through the first when the transcode type changes.
 */
package com.heytap.ocsp.client.utils;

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
 * A {@link RequestBuilder} whose chained calls return {@link GlideRequest}.
 * @param <TranscodeType> The type of resource that the builder will attempt to decode and transcode
 *                        to.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
  /**
   * Builds a request of a new transcode class that carries over the state of an existing builder.
   * getDownloadOnlyRequest uses it to turn this request into a File request.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Used by GlideRequests.as, which passes its own Glide instance, itself as the request manager,
   * and its context.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Copies this builder into a GlideRequest of File and applies the parent's download-only
   * options. The download variant therefore keeps the same model and settings but produces a File.
   */
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this)
        .apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Like every override below, this one only narrows the return type. The unchecked cast is why
   * each one carries a SuppressWarnings annotation.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
      return (GlideRequest<TranscodeType>)
        super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
      return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  /**
   * When true, the load is served only from cache and does not go to the source.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
      return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  /**
   * Picks which data, if any, is written to Glide's disk cache for this request.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
      return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * The Drawable and resource-id overloads of placeholder, fallback and error each keep the
   * GlideRequest type, whichever form the caller passes.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> placeholder(Drawable placeholder) {
      return (GlideRequest<TranscodeType>) super.placeholder(placeholder);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
      return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> fallback(int resourceId) {
      return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(int resourceId) {
      return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
      return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * Passing true keeps the result out of the memory cache.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * Sets the target size in pixels. The one-argument form below uses the same value for width and
   * height, so override(100) asks for a 100 by 100 result.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
      return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> override(int size) {
      return (GlideRequest<TranscodeType>) super.override(size);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> signature(Key signature) {
      return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  /**
   * The type parameter Y ties the value to the option's declared type, so a mismatched value fails
   * to compile.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
      return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
      return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
      return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
      return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> frame(long value) {
      return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
      return (GlideRequest<TranscodeType>) super.format(format);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
      return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> timeout(int timeoutMs) {
      return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
  }

  /**
   * The optional transforms further down apply only where a matching transformation exists for the
   * resource type, while centerCrop, fitCenter, centerInside and circleCrop request it outright.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
      return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
      return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
      return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
      return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
      return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> centerInside() {
      return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
      return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
      return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * Takes several bitmap transformations for one request, all passed on to the parent together.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
      return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * Kept only as a deprecated override. The parameter-level SuppressWarnings covers the generic
   * varargs parameter.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
     @SuppressWarnings("unchecked") Transformation<Bitmap>... transformations) {
      return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz,
      Transformation<Y> transformation) {
      return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }

  /**
   * The Class argument limits the transformation to resources of type Y.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz,
      Transformation<Y> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * Turns off the transition animation when the resource is shown.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
      return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * Merges another options object into this builder. getDownloadOnlyRequest relies on it to add
   * the download-only settings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
      return (GlideRequest<TranscodeType>) super.apply(other);
  }

  /**
   * The bound ? super TranscodeType lets a transition written for a supertype, such as Drawable,
   * be used on a narrower request.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * listener replaces any listeners already set, while addListener adds to them.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener) {
      return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener) {
      return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * The error builder is run if this request fails, and it must produce the same transcode type.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
      return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
      return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @SuppressWarnings("unchecked")
  @Override
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... builders) {
      return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  /**
   * A float thumbnail loads the same model at that fraction of the target size, alongside the full
   * request.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
      return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * The load overloads below accept different model types. Each returns this builder with its
   * model set, so options can still be chained after the model.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
      return (GlideRequest<TranscodeType>) super.load(model);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
      return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(String string) {
      return (GlideRequest<TranscodeType>) super.load(string);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
      return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(File file) {
      return (GlideRequest<TranscodeType>) super.load(file);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
      return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * Deprecated in the parent and kept here so that callers using a URL still get the GlideRequest
   * type.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(URL url) {
      return (GlideRequest<TranscodeType>) super.load(url);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(byte[] model) {
      return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * The cast holds because clone keeps the runtime class, so copying a GlideRequest yields a
   * GlideRequest.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
