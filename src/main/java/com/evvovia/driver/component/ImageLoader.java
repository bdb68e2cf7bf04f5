/*
 * Static helpers that start Glide image loads into an ImageView. Each overload picks the request
 * scope (Fragment, Context or Activity) and one display style: circle-cropped with a placeholder,
 * plain, or rounded corners sized in dp. Every method builds a single request and hands it to
 * into(view), so the call returns at once and the image arrives later.
 */
package com.evvovia.driver.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evvovia.driver.R;

public class ImageLoader {
    /**
     * The Fragment overload uses the cehua_user placeholder, while the Context and Activity
     * overloads use mine_head_icon, so the same avatar shows a different placeholder depending on
     * which overload is called.
     */
    public static void loadCircle(Fragment fragment, String uri, ImageView view) {
        Glide.with(fragment).load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.cehua_user).into(view);
    }

    public static void loadCircle(Context context, String uri, ImageView view) {
        Glide.with(context).load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.mine_head_icon).into(view);
    }
    public static void loadCircle(Activity activity, String uri, ImageView view) {
        Glide.with(activity).load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.mine_head_icon).into(view);
    }

    /**
     * The placeholder is shown while loading.
     */
    public static void load(Fragment fragment, String uri, ImageView view, int placeholder) {
        Glide.with(fragment).load(uri).placeholder(placeholder).into(view);
    }

    public static void load(Fragment fragment, String uri, ImageView view) {
        Glide.with(fragment).load(uri).into(view);
    }

    public static void load(Activity activity, String uri, ImageView view) {
        // Only this overload checks isDestroyed; Glide.with throws for a destroyed Activity, so
        // the check skips the load rather than crashing.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }

    public static void loadRoundCorner(Fragment fragment, String uri, ImageView view, float r) {
        // r is in dp and dp2px turns it into pixels for RoundedCorners, e.g. r = 8 on a density-2
        // screen gives 16 px.
        Glide.with(fragment).load(uri).apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(r)))).into(view);
    }
    public static void loadRoundCorner(Context context, String uri, ImageView view, float r) {
        Glide.with(context).load(uri).apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(r)))).into(view);
    }
}
