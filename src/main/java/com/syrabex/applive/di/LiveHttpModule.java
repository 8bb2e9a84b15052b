/*
 * Provides the one LiveApiKt that the app-wide Hilt component hands out. It uses an OkHttp client
 * whose interceptor copies the current session headers onto every request, and a Retrofit bound to
 * the server URL with Gson for bodies.
 */
package com.syrabex.applive.di;

import com.syrabex.applive.server.api.LiveApiKt;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libservice.server.impl.ServerClock;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The live module's HTTP api (its suspend Retrofit calls) on the current API server, sending the
 * session values (the token) as headers like the app's other calls.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class LiveHttpModule {

    private LiveHttpModule() {
    }

    @Provides
    @Singleton
    public static LiveApiKt provideLiveApiKt() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Headers are read from ServerClock on each request, so a changed token
                    // reaches later calls. header() replaces any header of the same name already
                    // on the request.
                    for (Map.Entry<String, String> header : ServerClock.getInstance().getHeaders().entrySet()) {
                        builder.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // The URL is read once, when the singleton is first provided; a later change of server
        // config does not reach this instance.
        String url = ServerManager.get().getServerConfig().getUrl();
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added when
        // missing, e.g. host/api becomes host/api/.
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LiveApiKt.class);
    }
}
