package com.cysator.riverchief.framework.data;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one place that reads the backend setting: when the system property "backend.url" is set
 * (tests and the start command point it at the backend replacement on this machine), requests for
 * the app's backend hosts go there instead. The URLs in the code stay as written.
 */
public class BackendRedirect implements Interceptor {

    static final String[] HOSTS = {"portal.example", "training-portal.example", "api.example", "training.example"};

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
    }

    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl backend = backend();
        if (backend == null) return url;
        for (String host : HOSTS) {
            if (host.equals(url.host())) {
                return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
            }
        }
        return url;
    }

    static HttpUrl backend() {
        String setting = System.getProperty("backend.url");
        return setting == null ? null : HttpUrl.parse(setting);
    }
}
