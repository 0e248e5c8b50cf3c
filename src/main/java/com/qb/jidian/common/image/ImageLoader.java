/*
 * Builds and starts Glide image loads from an ImageOptions bundle. loadInternal picks one request
 * type (gif, bitmap or cross-faded drawable). It then applies scaling, at most one bitmap
 * transformation, caching, priority, signature, animation, thumbnail, error image, placeholder,
 * size override and an optional listener. The request then goes to intoTarget, or straight to the
 * view when a thumbnail URL is set. setCallbacks adapts Glide's RequestListener to ImageCallback,
 * and the public load method enters with default options and no callback.
 */
package com.qb.jidian.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Used for every load whose options are null: bitmap mode, fade 0 (hence centerCrop), disk
     * caching of the source only, and high priority. The field is public and not final, so
     * reassigning it changes every later default load.
     */
    public static ImageOptions defaultOptions = new ImageOptions.Builder()
            .setFadeDuration(0)
            .setAsBitmap(true)
            .setDiskCacheStrategy(ImageOptions.DiskCacheStrategy.SOURCE)
            .setPriority(ImageOptions.Priority.HIGH)
            .build();

    /**
     * 按 ImageOptions 组装 Glide 请求并加载到 imageView。
     *
     * @param context           发起加载的 Context
     * @param imageView         被加载的视图
     * @param objUrl            加载的图片来源，不能为 null
     * @param options           加载选项，为 null 时使用 defaultOptions
     * @param imageLoadCallback 加载成功或失败的回调，可为 null
     * @see ImageOptions
     */
    private static void loadInternal(final Context context, final ImageView imageView,
                                     final Object objUrl, final ImageOptions options,
                                     final ImageCallback imageLoadCallback) {

        // This check sits before the try, so a null source throws to the caller instead of being
        // swallowed by the catch below.
        if (objUrl == null) {
            throw new IllegalArgumentException("objUrl is null");
        }
        // The mode flags are checked in the order gif, bitmap, thumbnail, so a gif flag wins even
        // when asBitmap is also true.
        final ImageOptions mOptions = (null == options) ? defaultOptions : options;
        try {
            GenericRequestBuilder request;
            if (mOptions.isAsGif()) {
                GifTypeRequest<Object> requestBuilder = Glide.with(context)
                        .load(objUrl).asGif();
                // The fade duration picks the scaling: 0, the default, gives centerCrop and any
                // other value gives fitCenter.
                if (mOptions.getFadeDuration() == 0)
                    requestBuilder.centerCrop();
                else
                    requestBuilder.fitCenter();

                request = requestBuilder;
            } else if (mOptions.isAsBitmap()) {
                BitmapTypeRequest<Object> requestBuilder = Glide.with(context)
                        .load(objUrl).asBitmap();
                if (mOptions.getFadeDuration() == 0)
                    requestBuilder.centerCrop();
                else
                    requestBuilder.fitCenter();

                // Only one transformation is applied; rounded wins over circleCrop, grayscale and
                // blur.
                if (mOptions.isRounded()) {
                    // Rounded corners with radius 50 and margin 50.
                    requestBuilder.transform(new RoundedCornersTransformation(context, 50, 50));
                } else if (mOptions.isCircleCrop()) {
                    requestBuilder.transform(new CropCircleTransformation(context));
                } else if (mOptions.isGrayscale()) {
                    requestBuilder.transform(new GrayscaleTransformation(context));
                } else if (mOptions.isBlur()) {
                    // Blur with radius 8 and sampling 8.
                    requestBuilder.transform(new BlurTransformation(context, 8, 8));
                } else if (mOptions.isNoTransform()) { } // 不做任何变换

                request = requestBuilder;
            } else if (mOptions.isAsThumbnail()) {
                // Thumbnail mode loads a drawable with Glide's cross-fade instead of a bitmap, and
                // never applies the transformation flags.
                DrawableRequestBuilder<Object> requestBuilder = Glide.with(context)
                        .load(objUrl).crossFade();
                if (mOptions.getFadeDuration() == 0)
                    requestBuilder.centerCrop();
                else
                    requestBuilder.fitCenter();

                request = requestBuilder;
            } else {
                request = null;
            }

            request.diskCacheStrategy(mOptions.getDiskCacheStrategy().getGlideStrategy())
                    .skipMemoryCache(mOptions.isSkipMemoryCache())
                    .priority(mOptions.getPriority().getGlidePriority());
            request.dontTransform();
            // Loads with the same URL string share cache entries; a cacheKey gives them separate
            // entries.
            if (mOptions.getCacheKey() != null) {
                request.signature(new StringSignature(mOptions.getCacheKey()));
            } else {
                request.signature(new StringSignature(objUrl.toString()));
            }
            // With an animator set, animationRes is not applied.
            if (mOptions.getAnimator() != null) {
                request.animate(mOptions.getAnimator());
            } else if (mOptions.getAnimationRes() != null) {
                request.animate(mOptions.getAnimationRes());
            }
            // A size multiplier above 0 loads a scaled preview first; for example, 0.25 gives a
            // quarter-size preview. The default 0 skips this.
            if (mOptions.getThumbnail() > 0) {
                request.thumbnail(mOptions.getThumbnail());
            }

            if (mOptions.getErrorRes() != null) {
                request.error(mOptions.getErrorRes());
            }

            if (mOptions.getPlaceholderRes() != null) {
                request.placeholder(mOptions.getPlaceholderRes());
            }

            if (mOptions.getOverrideSize() != null) {
                request.override(mOptions.getOverrideSize().getWidth(), mOptions.getOverrideSize().getHeight());
            }

            // The listener is attached only when a callback was given, so a null callback costs
            // nothing.
            if (null != imageLoadCallback) {
                setCallbacks(request, imageLoadCallback);
            }

            // With a thumbnail URL, the load always targets imageView and never reaches
            // intoTarget.
            if (mOptions.getThumbnailUrl() != null) {
                // The thumbnail request loads the thumbnail URL as a bitmap and shows it while the
                // main load runs.
                request.thumbnail(Glide.with(context)
                        .load(mOptions.getThumbnailUrl())
                        .asBitmap()).into(imageView);
            } else {
                intoTarget(request, mOptions, imageView);
            }

        } catch (Exception e) {
            // Any exception while building or starting the request ends here. The view gets
            // errorRes only if one was set; otherwise it is left as it was.
            if (mOptions.getErrorRes() != null) {
                imageView.setImageResource(mOptions.getErrorRes());
            }
        }

    }

    /**
     * Starts the load. The ImageView is the target only when the options carry none of the four
     * custom targets.
     */
    private static void intoTarget(GenericRequestBuilder request, ImageOptions mOptions, ImageView imageView) {
        if (mOptions.getSimpleTarget() != null) {
            request.into(mOptions.getSimpleTarget());
        } else if (mOptions.getViewTarget() != null) {
            request.into(mOptions.getViewTarget());
        } else if (mOptions.getNotificationTarget() != null) {
            request.into(mOptions.getNotificationTarget());
        } else if (mOptions.getAppWidgetTarget() != null) {
            request.into(mOptions.getAppWidgetTarget());
        } else {
            request.into(imageView);
        }
    }

    /**
     * Both handlers return false, so Glide still does its own handling, showing the error drawable
     * or the resource on the target, after the callback runs.
     */
    private static void setCallbacks(GenericRequestBuilder requestCreator, final ImageCallback imageLoadCallback) {
        requestCreator.listener(new RequestListener() {

            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                // 消息为 "divide by zero" 的异常不回调 onError
                if (e == null || !"divide by zero".equals(e.getMessage()))
                    imageLoadCallback.onError();
                // Returning false leaves the error display to Glide.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object objUrl, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                // onSuccess gets no resource; callers only learn that the load finished.
                imageLoadCallback.onSuccess();
                return false;
            }
        });
    }

    /**
     * The only public entry point. It uses the view's own context, default options and no
     * callback, so a null imgUrl throws IllegalArgumentException.
     */
    public static void load(String imgUrl, ImageView imageView) {
        loadInternal(imageView.getContext(), imageView, imgUrl, null, null);
    }

}
