/*
 * Uploads a local image file as a multipart part to one of two account endpoints, one for the
 * user's avatar and one for a baby's avatar, and returns the service's Observable of an AvatarInfo
 * response. The constructor creates the service once. Each method builds an absolute URL from
 * getHost(), wraps the file in a part named "image" and passes both to the matching interface
 * call.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.AvatarInfo;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public class AvatarUploadModel extends BaseModel {

    /**
     * While no patch is assigned here, the PatchProxy check in each method reports unsupported, so
     * the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface AvatarUploadService {
        @Multipart
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<AvatarInfo>> uploadAvatarFile(@Url String url, @Part MultipartBody.Part file);

        @Multipart
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<AvatarInfo>> uploadBabyAvatar(@Url String url, @Part MultipartBody.Part file);
    }

    private AvatarUploadService service;

    public AvatarUploadModel() {
        service = BBNetwork.getInstance().create(AvatarUploadService.class);
    }

    public Observable<BaseResponse<AvatarInfo>> uploadAvatarFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false,
                "uploadAvatarFile(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "OAuthApi/UpdateAvatarUrl";
        // new File does not check that the path exists, so a missing file only fails once the
        // request body is written.
        File file = new File(path);
        RequestBody body = MultipartBody.create(MultipartBody.FORM, file);
        // Only the last path segment is sent as the filename: "/sdcard/pics/me.jpg" gives filename
        // "me.jpg" under part name "image".
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        return service.uploadAvatarFile(url, part);
    }

    public Observable<BaseResponse<AvatarInfo>> uploadBabyAvatar(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false,
                "uploadBabyAvatar(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "BabyInfo/UploadBabyAvatarUrl";
        File file = new File(path);
        RequestBody body = MultipartBody.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        return service.uploadBabyAvatar(url, part);
    }
}
