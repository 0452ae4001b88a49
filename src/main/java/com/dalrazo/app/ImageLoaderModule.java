package com.dalrazo.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/** Registers the app's image loader with Glide (named in the manifest): every GlideUrl goes through Base64ModelLoader. */
@SuppressWarnings("deprecation")
public class ImageLoaderModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new Base64ModelLoader.Base64ModelLoaderFactory(new OkHttpClient()));
    }
}
