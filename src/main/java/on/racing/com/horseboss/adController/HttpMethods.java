/*
 * One shared Retrofit client for ad requests, built on the first getInstance call through a holder
 * class that the JVM initializes once. Its base URL is AppConstant.AdValues.DOMAIN, so that first
 * call also reads remote config. getAd runs the request on an IO thread and delivers the String
 * body to the caller's Observer on the Android main thread.
 */
package on.racing.com.horseboss.adController;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.com.horseboss.apiservice.ToStringConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpMethods {
    /**
     * In seconds; the same value is used for both the read and the connect timeout.
     */
    private static final int TIME_OUT = 60;

    private static final String BASE_URL = AppConstant.AdValues.DOMAIN;


    private API_OpenX apiService;
    private Retrofit retrofit;

    private HttpMethods() {
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder() //新建OKHTTP请求
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)     //设置超时 单位 秒
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder() //新建RETROFIT请求
                .baseUrl(BASE_URL)
                .client(builder.build())                     //设置请求客户端
                .addConverterFactory(ApiService.Factory.getNullOnEmptyConverterFactory())
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiService = retrofit.create(API_OpenX.class);
    }

    //获取单例,使用内部类单例模式
    public static HttpMethods getInstance() {
        return sinalInstance.instance;
    }

    /**
     * Sends zoneid, source, adVer and api as given, and t as an empty string. The request starts
     * only when the observer subscribes at the end.
     */
    public void getAd(Observer<String> observer, String zoneid, String source, String adVer, String api) {
        //封装注册方法
        Observable<String> observable = apiService.getAOpenXAd(zoneid, source, adVer, api, "")//构建一个observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
        observable.subscribe(observer); //注册方法
    }

    private static class sinalInstance {
        public final static HttpMethods instance = new HttpMethods();
    }
}
