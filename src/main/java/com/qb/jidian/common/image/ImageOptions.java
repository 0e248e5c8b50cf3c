/*
 * Image-load settings read by the loader, with getters only, produced through the nested Builder.
 * The Builder copies its values into the private constructor. Integer resource fields use null to
 * mean "not set". The DiskCacheStrategy and Priority enums wrap Glide's own values so callers pick
 * them without Glide types. Size holds a width and height for Glide's override.
 */
package com.qb.jidian.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class ImageOptions {
    /**
     * Drawable resource id shown while loading. It is an Integer so that null can mean no
     * placeholder.
     */
    private Integer placeholderRes;
    /**
     * Shown when the load fails, and also set directly on the view when building the request
     * throws.
     */
    private Integer errorRes;
    /**
     * The loader reads this only when asGif and asBitmap are both false; then the image loads as a
     * cross-faded drawable.
     */
    private boolean asThumbnail;
    private int thumbnailSize;
    private Size overrideSize;
    /**
     * Besides fading, this picks the loader's scaling: 0 gives centerCrop and any other value
     * gives fitCenter.
     */
    private int fadeDuration = 0;  // 默认0
    /**
     * Checked first by the loader. When true, the gif path is taken and asBitmap and the
     * transformation flags are not read.
     */
    private boolean asGif;
    private boolean asBitmap;
    /**
     * Bypasses only Glide's memory cache; disk caching still follows diskCacheStrategy.
     */
    private boolean skipMemoryCache;
    private DiskCacheStrategy diskCacheStrategy;
    private Priority priority;
    /**
     * Size multiplier for a preview load, applied only when above 0. For example, 0.5 first loads
     * a half-size image.
     */
    private float thumbnail;
    /**
     * When non-null, the loader loads into the ImageView and ignores simpleTarget,
     * viewTarget, notificationTarget and appWidgetTarget.
     */
    private String thumbnailUrl;
    /**
     * The loader checks these four in order (simpleTarget, viewTarget, notificationTarget,
     * appWidgetTarget). The first non-null one becomes the load target instead of the ImageView.
     */
    private SimpleTarget<Bitmap> simpleTarget;
    private ViewTarget<? extends View, GlideDrawable> viewTarget;
    private NotificationTarget notificationTarget;
    private AppWidgetTarget appWidgetTarget;
    /**
     * Animation resource id, used only when animator is null.
     */
    private Integer animationRes;
    /**
     * When set, the loader ignores animationRes.
     */
    private ViewPropertyAnimation.Animator animator;
    /**
     * At most one of these is applied, and only for bitmap requests. The order checked is
     * rounded, circleCrop, grayscale, blur, then noTransform.
     */
    private boolean blur;
    private boolean circleCrop;
    private boolean rounded;
    private boolean grayscale;
    private boolean noTransform;
    private int jpegQuality;
    /**
     * When non-null, this replaces the source's string form as the cache signature.
     */
    private String cacheKey;

    /**
     * Copies each Builder value, so later Builder changes don't affect this instance. Targets and
     * the animator are shared by reference, not copied.
     */
    private ImageOptions(Builder builder) {
        placeholderRes = builder.placeholderRes;
        errorRes = builder.errorRes;
        asThumbnail = builder.asThumbnail;
        thumbnailSize = builder.thumbnailSize;
        overrideSize = builder.overrideSize;
        fadeDuration = builder.fadeDuration;
        asGif = builder.asGif;
        asBitmap = builder.asBitmap;
        skipMemoryCache = builder.skipMemoryCache;
        diskCacheStrategy = builder.diskCacheStrategy;
        thumbnail = builder.thumbnail;
        thumbnailUrl = builder.thumbnailUrl;
        simpleTarget = builder.simpleTarget;
        viewTarget = builder.viewTarget;
        notificationTarget = builder.notificationTarget;
        appWidgetTarget = builder.appWidgetTarget;
        animationRes = builder.animationRes;
        animator = builder.animator;
        priority = builder.priority;
        blur = builder.blur;
        circleCrop = builder.circleCrop;
        rounded = builder.rounded;
        grayscale = builder.grayscale;
        noTransform = builder.noTransform;
        jpegQuality = builder.jpegQuality;
    }

    public Integer getPlaceholderRes() {
        return placeholderRes;
    }

    public Integer getErrorRes() {
        return errorRes;
    }

    public boolean isAsThumbnail() {
        return asThumbnail;
    }

    public Size getOverrideSize() {
        return overrideSize;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public SimpleTarget<Bitmap> getSimpleTarget() {
        return simpleTarget;
    }

    public ViewTarget<? extends View, GlideDrawable> getViewTarget() {
        return viewTarget;
    }

    public NotificationTarget getNotificationTarget() {
        return notificationTarget;
    }

    public AppWidgetTarget getAppWidgetTarget() {
        return appWidgetTarget;
    }

    public Integer getAnimationRes() {
        return animationRes;
    }

    public ViewPropertyAnimation.Animator getAnimator() {
        return animator;
    }

    public boolean isBlur() {
        return blur;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isRounded() {
        return rounded;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isNoTransform() {
        return noTransform;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Fluent builder: each setter returns the same Builder so calls chain. Each build call makes a
     * new, separate ImageOptions.
     */
    public static class Builder {
        private Integer placeholderRes;
        private Integer errorRes;
        private boolean asThumbnail;
        private int thumbnailSize;
        private Size overrideSize;
        private int fadeDuration = 0;
        private boolean asGif;
        private boolean asBitmap;
        private boolean skipMemoryCache;
        /**
         * A bare Builder caches all versions on disk (ALL), while the loader's defaultOptions
         * chooses SOURCE.
         */
        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        /**
         * Defaults to HIGH so that the loader, which unwraps priority, always gets a value.
         */
        private Priority priority = Priority.HIGH;
        private float thumbnail;
        private String thumbnailUrl;
        private SimpleTarget<Bitmap> simpleTarget;
        private ViewTarget<? extends View, GlideDrawable> viewTarget;
        private NotificationTarget notificationTarget;
        private AppWidgetTarget appWidgetTarget;
        private Integer animationRes;
        private ViewPropertyAnimation.Animator animator;
        private boolean blur;
        private boolean circleCrop;
        private boolean rounded;
        private boolean grayscale;
        private boolean noTransform;
        private int jpegQuality = 90;

        public Builder setFadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }

    /**
     * Width and height passed to Glide's override. The loader reads it only when it is non-null,
     * and both fields start at 0.
     */
    public static class Size {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Each constant wraps Glide's strategy of the same name; the loader passes getGlideStrategy
     * on, so the field must not be null.
     */
    public enum DiskCacheStrategy {
        NONE(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE),
        SOURCE(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE),
        RESULT(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT),
        ALL(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        private com.bumptech.glide.load.engine.DiskCacheStrategy glideStrategy;

        DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy glideStrategy) {
            this.glideStrategy = glideStrategy;
        }

        public com.bumptech.glide.load.engine.DiskCacheStrategy getGlideStrategy() {
            return glideStrategy;
        }
    }

    /**
     * Maps one-to-one by name onto Glide's Priority; the loader reads getGlidePriority, so a
     * null Priority cannot be used.
     */
    public enum Priority {
        LOW(com.bumptech.glide.Priority.LOW),
        NORMAL(com.bumptech.glide.Priority.NORMAL),
        HIGH(com.bumptech.glide.Priority.HIGH),
        IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE);

        com.bumptech.glide.Priority glidePriority;

        Priority(com.bumptech.glide.Priority glidePriority) {
            this.glidePriority = glidePriority;
        }

        public com.bumptech.glide.Priority getGlidePriority() {
            return glidePriority;
        }
    }
}
