/*
 * Stand-in for com.zhy okhttputils' callback base, written from the app's calls: turns the okhttp3
 * response into the callback's result on the network thread; OkHttpUtils hands onResponse/onError
 * to the main looper.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
