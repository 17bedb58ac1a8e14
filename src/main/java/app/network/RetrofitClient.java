/*
 * Builds Retrofit services, such as AppInfoApi, that parse replies with Gson and return RxJava2
 * Observables.
 */
package app.network;

import app.config.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app-control server. The base URL is BuildConfig.BASE_URL unless the system
 * property "app.baseUrl" names another; it is read on each getInstance, and a changed URL gets a
 * new instance.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    private static RetrofitClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit rejects a base URL whose path does not end with a slash, so a value given
        // through the property must end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that callers on different threads never build two clients for the same URL.
     */
    public static synchronized RetrofitClient getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        // Services created from an older instance keep the older URL; only createService calls
        // made after the change use the new one.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
