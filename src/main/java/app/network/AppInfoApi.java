/*
 * Retrofit turns this interface into a GET of app/control relative to the base URL, with the reply
 * parsed into the BaseData envelope.
 */
package app.network;

import com.velvitix.health.bean.AppControlBean;
import com.velvitix.health.bean.BaseData;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The app-control service: per-channel ad switches.
 */
public interface AppInfoApi {

    @GET("app/control")
    Observable<BaseData<AppControlBean>> getAppInfo();
}
