/*
 * Stand-in for com.zhy okhttputils (OkHttpUtils and its get/post/postString request builders),
 * written from the app's calls. It hands every request on to the served okhttp3 and answers the
 * callbacks on the main looper.
 *
 * System property "magic.server" (OkHttpUtils.SERVER_PROPERTY): the base, e.g. http://127.0.0.1:PORT,
 * that EVERY request goes to. Scheme, host and port of the URL the code names are replaced by it
 * and path and query are kept, so no request reaches the hosts named in the code. When it is not
 * set, no request is sent and the callback gets onError. com.brabevel.standin.StandInServer.start()
 * sets it.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    public static final String SERVER_PROPERTY = "magic.server";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static Builder get() {
        return new Builder("GET");
    }

    public static Builder post() {
        return new Builder("POST");
    }

    public static Builder postString() {
        return new Builder("STRING");
    }

    /**
     * The URL with scheme, host and port of the "magic.server" base; null when no base is set or
     * either URL does not parse.
     */
    static HttpUrl redirect(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        HttpUrl to = base == null ? null : HttpUrl.parse(base);
        HttpUrl from = url == null ? null : HttpUrl.parse(url);
        if (to == null || from == null) {
            return null;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    public static class Builder {
        private final String kind;
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Object[]> files = new ArrayList<>();
        private String content;
        private MediaType mediaType;

        Builder(String kind) {
            this.kind = kind;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }

        private RequestBody body() {
            if ("STRING".equals(kind)) {
                MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
                return RequestBody.create(type, content == null ? "" : content);
            }
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                return form.build();
            }
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Object[] f : files) {
                String type = URLConnection.guessContentTypeFromName((String) f[1]);
                multi.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), (File) f[2]));
            }
            return multi.build();
        }
    }

    public static class RequestCall {
        private final Builder builder;

        RequestCall(Builder builder) {
            this.builder = builder;
        }

        /**
         * Sends the request in the background; the callback's onResponse or onError runs on the
         * main looper.
         */
        public <T> void execute(final Callback<T> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            HttpUrl target = redirect(builder.url);
            if (target == null) {
                final IOException e = new IOException("no server for " + builder.url + " (" + SERVER_PROPERTY + " not set)");
                main.post(() -> callback.onError(null, e));
                return;
            }
            Request.Builder request = new Request.Builder().url(target);
            if ("GET".equals(builder.kind)) {
                // Params from addParams are dropped for GET here, whereas okhttputils' GetBuilder
                // appends them to the URL as a query string.
                request.get();
            } else {
                request.post(builder.body());
            }
            CLIENT.newCall(request.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code is: " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response);
                        main.post(() -> callback.onResponse(result));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
