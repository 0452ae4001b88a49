/*
 * Fetches image bytes over OkHttp for Glide; when the response's URL query is exactly from=tt, it
 * strips a one-byte XOR mask before handing the bytes on. loadData copies the GlideUrl headers
 * into a request and enqueues it with this object as the OkHttp callback. onResponse or onFailure
 * then reports to the DataCallback stored by loadData, so loadData must run first. The response
 * body and the stream given to Glide are kept in fields so cleanup can close them.
 */
package com.dalrazo.app;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Base64StreamFetcher implements DataFetcher<InputStream>, Callback {

    private final Call.Factory callFactory;
    private final GlideUrl url;

    private InputStream stream;
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;

    /**
     * Volatile so that cancel, which may run on another thread, sees the call that loadData set.
     */
    private volatile Call call;

    public Base64StreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.url = url;
    }

    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.url.toStringUrl());
        Iterator<Map.Entry<String, String>> headerItr = this.url.getHeaders().entrySet().iterator();

        while (headerItr.hasNext()) {
            Map.Entry<String, String> headerEntry = headerItr.next();
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        // The call runs asynchronously, and its result arrives later on an OkHttp thread through
        // onResponse or onFailure.
        this.call.enqueue(this);
    }

    /**
     * The stream is closed before the body. If closing the stream throws, the callback is dropped
     * and the body is still closed.
     */
    public void cleanup() {
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException e) {
            this.callback = null;
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }

    }

    public void cancel() {
        Call local = this.call;
        if (local != null) {
            local.cancel();
        }
    }

    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }


    public void onFailure(Call call, IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);

        this.callback.onLoadFailed(e);
    }

    public void onResponse(Call call, Response response) {
        this.responseBody = response.body();

        if (response.isSuccessful()) {

            String query = response.request().url().query();
            // response.request() is the final request after any redirects, so the query checked is
            // the redirected one. Only the exact string from=tt matches; a query with extra
            // parameters takes the plain branch.
            if("from=tt".equals(query)){

                try{
                    ResponseBody body = responseBody;
                    Preconditions.checkNotNull(body);
                    long contentLength = body.contentLength();
                    byte[] bytes = this.responseBody.bytes();
                    // The first byte is the key, and each later byte is XORed with it, so the
                    // output is one byte shorter. For example, body {0x5A, 0x5B, 0x00} gives key
                    // 0x5A and output {0x01, 0x5A}. An empty body makes bytes[0] throw, and the
                    // catch reports that as a load failure.
                    int b_k = bytes[0];
                    //do xor
                    byte[] deBytes = new byte[bytes.length - 1];
                    int i = 1;
                    for(;i < bytes.length;i++){
                        deBytes[i-1] = (byte)(bytes[i]^b_k);
                    }
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(deBytes);
                    // For a fresh ByteArrayInputStream, available() equals the decoded length, so
                    // that is the length passed on.
                    this.stream = ContentLengthInputStream.obtain(inputStream, inputStream.available());
                    callback.onDataReady(this.stream);
                }catch (Exception ex){
                    this.callback.onLoadFailed(ex);
                }

            }
           else {
                ResponseBody body = this.responseBody;
                Preconditions.checkNotNull(body);
                // The plain branch streams the body directly with its declared length; the body
                // stays open until cleanup closes it.
                this.stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), body.contentLength());
                callback.onDataReady(this.stream);

            }

        } else {
            // Non-2xx responses fail with the HTTP status message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }

    }
}
