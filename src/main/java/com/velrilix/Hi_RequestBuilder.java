/*
 * Wraps a Glide RequestBuilder<Drawable> in a chainable builder for B4A whose methods return this.
 * Builder-level settings such as thumbnails, listeners and transitions go straight to
 * requestBuilder. Option-style settings build up in a separate RequestOptions that reaches the
 * builder only when Into or Into2 starts the load, so those calls must come first. Into shows the
 * image in an ImageView, while Into2 loads into a target that reports its progress only as B4A
 * events named after the given event name. Two JavaObject wrappers hold the same options and
 * builder objects, so any of their methods can be called by name.
 */
package com.velrilix;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Hi_RequestBuilder {
    /**
     * Takes builder-level settings at once; nothing loads until Into or Into2 is called.
     */
    private RequestBuilder<Drawable> requestBuilder;
    /**
     * Collects option-style settings, which reach requestBuilder only when Into or Into2 applies
     * them, so option calls made afterwards do not affect that load.
     */
    private RequestOptions requestOptions;
    /**
     * Both wrappers hold the very objects held by the fields above, so methods run by name act on
     * exactly what Into and Into2 use.
     */
    private JavaObject RequestOptionsJO = new JavaObject();
    private JavaObject RequestBuilderJO = new JavaObject();

    Hi_RequestBuilder(RequestBuilder<Drawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
        this.requestOptions = new RequestOptions();
        RequestOptionsJO.setObject(requestOptions);
        RequestBuilderJO.setObject(requestBuilder);
    }

    public Hi_RequestBuilder DontAnimate() {
        requestOptions.dontAnimate();
        return this;
    }

    public Hi_RequestBuilder CenterCrop() {
        requestOptions.centerCrop();
        return this;
    }

    public Hi_RequestBuilder OptionalCenterCrop() {
        requestOptions.optionalCenterCrop();
        return this;
    }

    public Hi_RequestBuilder Thumbnail(Hi_RequestBuilder hr) {
        // Only Into and Into2 apply a builder's requestOptions, so options set on hr through its
        // option methods are not applied here, while builder-level calls on hr such as
        // ThumbnailSize or Listener still take effect.
        requestBuilder.thumbnail(hr.requestBuilder);
        return this;
    }

    public Hi_RequestBuilder ThumbnailSize(float sizeMultiplier) {
        // For example, 0.25 first loads a quarter-size version of the same model.
        requestBuilder.thumbnail(sizeMultiplier);
        return this;
    }

    public Hi_RequestBuilder RequestOptions_RunMethod(String MethodName, Object[] Args) throws Exception {
        // The invoked method's return value is discarded, so only methods that change
        // requestOptions itself have any effect.
        RequestOptionsJO.RunMethod(MethodName, Args);
        return this;
    }

    public Hi_RequestBuilder RequestBuilderJO_RunMethod(String MethodName, Object[] Args) throws Exception {
        RequestBuilderJO.RunMethod(MethodName, Args);
        return this;
    }

    public Hi_RequestBuilder DownSample(String strategy) {
        // Matching ignores case because the name is uppercased with BA.cul, so "fit_center"
        // selects FIT_CENTER; any other string falls to default and keeps the previous strategy
        // without an error.
        switch (strategy.toUpperCase(BA.cul)) {
            case "AT_MOST":
                requestOptions.downsample(DownsampleStrategy.AT_MOST);
                break;
            case "AT_LEAST":
                requestOptions.downsample(DownsampleStrategy.AT_LEAST);
                break;
            case "DEFAULT":
                requestOptions.downsample(DownsampleStrategy.DEFAULT);
                break;
            case "FIT_CENTER":
                requestOptions.downsample(DownsampleStrategy.FIT_CENTER);
                break;
            case "CENTER_OUTSIDE":
                requestOptions.downsample(DownsampleStrategy.CENTER_OUTSIDE);
                break;
            case "CENTER_INSIDE":
                requestOptions.downsample(DownsampleStrategy.CENTER_INSIDE);
                break;
            case "NONE":
                requestOptions.downsample(DownsampleStrategy.NONE);
                break;
            default:
                break;
        }
        return this;
    }

    public Hi_RequestBuilder Listener(final BA ba, final String EventName, final Object Tag) {
        // Both callbacks return false, letting Glide carry on with its normal handling, so the
        // target still receives the image or the error drawable.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The event name is the lower-cased EventName plus a suffix, with Tag and the
                // exception message as parameters; EventName "Pic" raises
                // pic_onlistenerloadfailed.
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerloadfailed", false, Tag, e.getMessage());
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerresourceready", false, Tag, resource);
                return false;
            }
        });
        return this;
    }

    public Hi_RequestBuilder TransitionCrossFade(int durationMillis) {
        // durationMillis is the fade length, so 300 fades the new drawable in over 300 ms.
        requestBuilder.transition(new DrawableTransitionOptions().crossFade(durationMillis));
        return this;
    }

    public Hi_RequestBuilder bitmapTransform(Transformation<Bitmap> transformation) {
        // The transformation is wrapped in its own RequestOptions and merged into the collected
        // options instead of replacing them.
        requestOptions.apply(RequestOptions.bitmapTransform(transformation));
        return this;
    }

    public void Into(ImageViewWrapper ivw) {
        // The collected options must be applied before into, or the load would run with none of
        // them.
        requestBuilder.apply(requestOptions);
        requestBuilder.into(ivw.getObject());
    }

    public void Into2(final BA ba, final String EventName, final Object Tag) {
        // Without an explicit size, load at the original size since this target reports none
        if(requestOptions.getOverrideWidth() == -1 && requestOptions.getOverrideHeight() == -1)
            requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        requestBuilder.apply(requestOptions);
        // getSize never calls back, so Glide can start this load only with an override size, set
        // either by the caller or just above. setRequest keeps nothing and getRequest returns
        // null, so each call starts a new request. The Future methods report not done and get
        // returns null, so results arrive only through the events below.
        requestBuilder.into(new FutureTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Each callback raises the lower-cased EventName plus a suffix with Tag and the
                // drawable as parameters, so EventName "Img" gives img_onloadstarted.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadstarted", false, new Object[]{Tag, placeholder});
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadfailed", false, new Object[]{Tag, errorDrawable});
            }
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Unlike the other three callbacks, this one passes true as the flag just before
                // the parameter array.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[]{Tag, resource});
            }
            @Override
            public void onLoadCleared(Drawable placeholder) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadcleared", false, new Object[]{Tag, placeholder});
            }
            @Override
            public void getSize(SizeReadyCallback cb) {}
            @Override
            public void removeCallback(SizeReadyCallback cb) {}
            @Override
            public void setRequest(Request request) {}
            @Override
            public Request getRequest() {
                return null;
            }
            @Override
            public void onStart() {}
            @Override
            public void onStop() {}
            @Override
            public void onDestroy() {}
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }
            @Override
            public boolean isCancelled() {
                return false;
            }
            @Override
            public boolean isDone() {
                return false;
            }
            @Override
            public Drawable get() throws InterruptedException, ExecutionException {
                return null;
            }
            @Override
            public Drawable get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return null;
            }
        });
    }

    public Hi_RequestBuilder Error(CanvasWrapper.BitmapWrapper res) {
        // Wrapping with the application's Resources gives the drawable the device density for
        // scaling the bitmap.
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources(), res.getObject());
        // Glide shows this drawable when the load fails.
        requestOptions.error(bd);
        return this;
    }

    public Hi_RequestBuilder Placeholder(CanvasWrapper.BitmapWrapper res) {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources(), res.getObject());
        // Shown while the load is still in progress.
        requestOptions.placeholder(bd);
        return this;
    }

    /**
     * Uri is resolved by the one-argument getRealPath, so it takes the same forms as Load2. The
     * file is loaded as a thumbnail and shown until the main image is ready.
     */
    public Hi_RequestBuilder PlaceholderGif(BA ba, String Uri) throws IOException {
        // This thumbnail request is built straight from Glide, so none of this object's collected
        // options apply to it.
        requestBuilder.thumbnail(Glide.with(ba.context).load(VelriLix.getRealPath(Uri)));
        return this;
    }

    public Hi_RequestBuilder FallBack(CanvasWrapper.BitmapWrapper res) {

        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources(), res.getObject());
        // Glide shows the fallback when the model to load is null, in place of the error drawable.
        requestOptions.fallback(bd);
        return this;
    }

    public Hi_RequestBuilder FitCenter() {
        requestOptions.fitCenter();
        return this;
    }

    public Hi_RequestBuilder Override(int Width, int Height) {
        // Fixes the decoded size in pixels, so Override(200, 100) aims at 200×100 whatever the
        // view's size; it also stops Into2 from switching to the original size.
        requestOptions.override(Width, Height);
        return this;
    }

    public Hi_RequestBuilder Override2(int SquareMax) {
        // The one value sets both sides, so Override2(300) acts like Override(300, 300).
        requestOptions.override(SquareMax);
        return this;
    }

    public Hi_RequestBuilder SizeMultiplier(float sizeMultiplier) {
        // Scales the target size, so 0.5 with a 400×400 target loads at 200×200.
        requestOptions.sizeMultiplier(sizeMultiplier);
        return this;
    }

    public Hi_RequestBuilder CircleCrop() {
        requestOptions.circleCrop();
        return this;
    }

    public Hi_RequestBuilder OptionalCircleCrop() {
        requestOptions.optionalCircleCrop();
        return this;
    }

    public Hi_RequestBuilder EncodeQuality(int quality) {
        // Quality runs from 0 to 100 and is used when Glide encodes a bitmap, for example into its
        // disk cache.
        requestOptions.encodeQuality(quality);
        return this;
    }

    public Hi_RequestBuilder Frame(long frameTimeMicros) {
        // The time is in microseconds, so 2000000 takes the video frame at two seconds.
        requestOptions.frame(frameTimeMicros);
        return this;
    }

    public Hi_RequestBuilder DiskCacheStrategy(String diskCacheStrategy) {
        // Like DownSample, this uppercases with BA.cul, whatever the device's locale. A name that matches
        // no case leaves the strategy unchanged.
        switch (diskCacheStrategy.toUpperCase(BA.cul)) {
            case "NONE":
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                break;
            case "ALL":
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                break;
            case "DATA":
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                break;
            case "AUTOMATIC":
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                break;
            case "RESOURCE":
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                break;
        }
        return this;
    }

    public Hi_RequestBuilder SkipMemoryCache(boolean skip) {
        // true bypasses only the memory cache; disk caching is set separately through
        // DiskCacheStrategy.
        requestOptions.skipMemoryCache(skip);
        return this;
    }

}
