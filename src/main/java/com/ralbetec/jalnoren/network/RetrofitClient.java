/*
 * Configures a Retrofit.Builder, shared through a lazily created singleton or held by fresh
 * instances, and builds Retrofit objects bound to an OkHttp client. Each instance pairs its
 * builder with a list of registered factory class names. The add methods check that list, so a
 * factory class is added only once through them. Converter factories other than Gson are pushed to
 * the front of the builder's private converter list by reflection. The static factories and the
 * configuring methods first ask PatchProxy whether a patch handles the call, and return the
 * patched result if so. Callers set the base URL and factories before calling getRetrofit.
 */
package com.ralbetec.jalnoren.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.network.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.RetrofitByCloned;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *          desc  Retrofit客户端，主要用来配置Retrofit
 * **/

public class RetrofitClient {

    /**
     * Hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile RetrofitClient instance;
    private Retrofit.Builder mRetrofitBuilder;
    /**
     * Class names of the factories registered on mRetrofitBuilder, used as the duplicate check; a
     * default instance starts with the Gson converter and RxJava2 adapter names.
     */
    private List<String> mFactorys;


    public static RetrofitClient getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()",
                new Class[0], RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();

                }
            }
        }
        return instance;
    }

    //传入自定义的Retofit，拷贝一份副本给到新的实例
    public static RetrofitClient getNewInstance(Retrofit oldOne,List<String> oldFactorys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oldOne, oldFactorys}, null, changeQuickRedirect, true,
                "getNewInstance(Retrofit,List)", new Class[]{Retrofit.class, List.class}, RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        // Unlike getInstance, this returns a separate instance, so configuring it leaves the
        // singleton's builder untouched.
        return new RetrofitClient(oldOne,oldFactorys);
    }
    public static RetrofitClient getNewInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNewInstance()",
                new Class[0], RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        return new RetrofitClient();
    }

    Retrofit.Builder getRetrofitBuilder() {
        return mRetrofitBuilder;
    }

    List<String> getRetrofitFactorys() {
        return mFactorys;
    }




    private  RetrofitClient(){
        mRetrofitBuilder =new Retrofit.Builder();
        mFactorys = new ArrayList<>();
        mRetrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        mFactorys.add(GsonConverterFactory.class.getName());
        mRetrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
        mFactorys.add(RxJava2CallAdapterFactory.class.getName());
    }

    /**
     * Takes its builder from RetrofitByCloned.getBuilder for the given Retrofit and copies the
     * name list; a null list yields an empty one, so a later add of the same factory classes is
     * not treated as a duplicate.
     */
    private RetrofitClient(Retrofit oldOne,List<String> oldFactorys){
        //给Retrofit对象，克隆一份副本
        mRetrofitBuilder = RetrofitByCloned.getBuilder(oldOne);
        mFactorys = new ArrayList<>();
        if(oldFactorys!=null) {
            mFactorys.addAll(oldFactorys);
        }
    }

    /**
     * 设置BaseUrl
     *
     * @param baseUrl 默认基地址
     * @return RetrofitClient对象
     */
     RetrofitClient setBaseUrl(String baseUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                "setBaseUrl(String)", new Class[]{String.class}, RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        // Retrofit's build fails if no base URL was set, so this must run before getRetrofit.
        mRetrofitBuilder.baseUrl(baseUrl);
        return this;
    }

    /**
     * 添加服务接口执行的Factory
     *
     * @param factory factory
     * @return RetrofitClient对象
     */
     RetrofitClient addCallAdapterFactory(CallAdapter.Factory factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{factory}, this, changeQuickRedirect, false,
                "addCallAdapterFactory(CallAdapter$Factory)", new Class[]{CallAdapter.Factory.class},
                RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        // Fails on null before checkExists, which would otherwise call getClass on null.
        Utils.checkNotNull(factory, "call adapter factory == null");

        if(checkExists(factory)){
            mRetrofitBuilder.addCallAdapterFactory(factory);
            mFactorys.add(factory.getClass().getName());
        }

        return this;
    }

    /**
     * Returns true when the object's class name is not yet recorded, meaning it may be added, and
     * false with a logged message when it is. Matching is by class, so a second instance of the
     * same factory class is rejected even if it is configured differently.
     */
    private <T> boolean checkExists(T t){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false,
                "checkExists(Object)", new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String name = t.getClass().getName();
        if(mFactorys.contains(name)){
            L.e("bbnetwork","【"+name+"】"+"已存在");
            return false;
        }else{
            return true;
        }
    }


    /**
     * 添加返回数据解析类
     *
     * @param factory factory
     * @return RetrofitClient对象
     */
     RetrofitClient addConverterFactory(Converter.Factory factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{factory}, this, changeQuickRedirect, false,
                "addConverterFactory(Converter$Factory)", new Class[]{Converter.Factory.class}, RetrofitClient.class);
        if (result.isSupported) {
            return (RetrofitClient) result.result;
        }
        Utils.checkNotNull(factory, "convert factory == null");

        // The check and the later add run as one step under the class lock, so two threads cannot
        // both pass the check for the same class.
        synchronized (RetrofitClient.class){
            if(!checkExists(factory)){
                return this;
            }

            String name = factory.getClass().getName();
            try{
                //把最新的放到第一个数据解析！
                //获取Retrofit.Builder中的private final List<Converter.Factory> converterFactories
                Field field = Retrofit.Builder.class.getDeclaredField("converterFactories");
                field.setAccessible(true);
                // The list is the builder's own, so inserting into it changes the converter order
                // of any Retrofit built afterwards.
                List<Converter.Factory> converterFactories = (List<Converter.Factory>)field.get(mRetrofitBuilder);

                if(converterFactories!=null){
                    //把自定义的数据解析放到第一的位置，以便优先处理！
                    if(GsonConverterFactory.class.getName().equals(name)){
                        mRetrofitBuilder.addConverterFactory(factory);
                    }else{
                        // Example: a default instance holds [Gson]; adding a custom factory gives
                        // [custom, Gson], so the custom factory sees each type before Gson does.
                        converterFactories.add(0,factory);
                    }
                }else{
                    mRetrofitBuilder.addConverterFactory(factory);
                }
                mFactorys.add(name);
            }catch (NoSuchFieldException e) {
                // When reflection fails, the factory is still added, but at the end of the list
                // with normal Retrofit ordering.
                addConverterFactoryAndUploadException(factory, name, "NoSuchFieldException");
            }catch (IllegalArgumentException e) {
                addConverterFactoryAndUploadException(factory, name, "IllegalArgumentException");
            }catch (IllegalAccessException e) {
                addConverterFactoryAndUploadException(factory, name, "IllegalAccessException");
            }catch (Exception e) {
                addConverterFactoryAndUploadException(factory, name, e.getMessage());
            }

        }
        return this;
    }



    private void addConverterFactoryAndUploadException(Converter.Factory factory,String name,String ex){
        if (PatchProxy.proxy(new Object[]{factory, name, ex}, this, changeQuickRedirect, false,
                "addConverterFactoryAndUploadException(Converter$Factory,String,String)",
                new Class[]{Converter.Factory.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Appends through the public builder method and records the name, so later duplicate
        // checks still see it.
        mRetrofitBuilder.addConverterFactory(factory);
        mFactorys.add(name);
    }

    /**
     * 创建Retrofit
     *
     * @return Retrofit 对象
     */
    Retrofit getRetrofit(OkHttpClient okHttpClient,HttpClient httpClient) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{okHttpClient, httpClient}, this, changeQuickRedirect, false,
                "getRetrofit(OkHttpClient,HttpClient)", new Class[]{OkHttpClient.class, HttpClient.class},
                Retrofit.class);
        if (result.isSupported) {
            return (Retrofit) result.result;
        }

        // Client precedence is the explicit okHttpClient first, then the given HttpClient's
        // client, then the shared HttpClient instance's client.
        if(okHttpClient==null) {
            if(httpClient!=null) {
                okHttpClient = httpClient.getOkHttpClient();
            }else {
                okHttpClient =HttpClient.getInstance().getOkHttpClient();
            }
        }
        // Each call builds a new Retrofit from the same builder, so factories added later also
        // appear in Retrofits built afterwards.
        return mRetrofitBuilder
                .client(okHttpClient)
                .build();
    }



}
