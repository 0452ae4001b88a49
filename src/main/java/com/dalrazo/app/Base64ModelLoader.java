/*
 * Plugs a custom fetcher into Glide for GlideUrl models. The factory holds an OkHttp Call.Factory
 * and gives it to each loader it builds, and the loader wraps every model in a Base64StreamFetcher
 * that does the network work. Because handles returns true, this loader claims every GlideUrl once
 * it is registered.
 */
package com.dalrazo.app;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class Base64ModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public Base64ModelLoader(Call.Factory client) {
        this.callFactory = client;
    }

    public static class Base64ModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory callFactory;

        public Base64ModelLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        public void teardown() {
        }

        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory unused) {
            return new Base64ModelLoader(callFactory);
        }
    }

    /**
     * The model itself is the source key, and width, height and options play no part in it, so one
     * URL maps to one source load at any size.
     */
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return new LoadData<>(model, new Base64StreamFetcher(callFactory, model));
    }

    public boolean handles(GlideUrl url) {
        return true;
    }

}
