package app.network;

import com.velvitix.health.bean.AppControBean;
import com.velvitix.health.bean.BaseData;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The app-control service: per-channel ad switches.
 */
public interface AppInfoApi {

    @GET("app/control")
    Observable<BaseData<AppControBean>> getAppInfo();
}
