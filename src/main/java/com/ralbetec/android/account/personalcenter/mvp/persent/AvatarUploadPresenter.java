/*
 * Uploads an avatar image file, either the user's own or a baby's, and reports the result to a
 * callback. Each upload method asks the callback to show loading. It then subscribes to the
 * request Observable built by the AvatarUploadModel field, and routes the observer's onData,
 * onError and onAfter back to that same callback. The subscribe call and the error and completion
 * helpers come from BasePresenter, which receives the LifecycleOwner in the constructor.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.personalcenter.bean.AvatarInfo;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.IAvatarUpload;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IAvatarUploadCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.AvatarUploadModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 功     能：头像上传的presenter
 */
public class AvatarUploadPresenter extends BasePresenter implements IAvatarUpload {

    /**
     * Builds the upload request Observables for both upload methods.
     */
    private AvatarUploadModel model = new AvatarUploadModel();

    /**
     * The LifecycleOwner goes to BasePresenter, whose subscribe both methods use.
     */
    public AvatarUploadPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void uploadAvatar(String filePath, IAvatarUploadCallBack iAvatarUploadCallBack) {
        // Loading is requested before the request starts, and onAfter later passes the same
        // callback to onAfterCallBack.
        onShowLoadingDialogCallBack(iAvatarUploadCallBack);
        subscribe(model.uploadAvatarFile(filePath), new AccountCenterBaseObserver<AvatarInfo>() {
            @Override
            public void onData(BaseResponse<AvatarInfo> response) {
                // Success hands the callback both the new avatar URL and its status, read from the
                // AvatarInfo in the response data.
                iAvatarUploadCallBack.onUploadSuccess(response.getData().getAvatarUrl(), response.getData().getAvatarStatus());
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // Errors go through the shared base-class handler rather than a dedicated callback
                // method.
                onErrorProcess(errorEntity, iAvatarUploadCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iAvatarUploadCallBack);
            }
        });
    }

    @Override
    public void uploadBabyAvatar(String filePath, IAvatarUploadCallBack iAvatarUploadCallBack) {
        // Same flow as uploadAvatar, except that the request comes from model.uploadBabyAvatar, so
        // both report through onUploadSuccess.
        onShowLoadingDialogCallBack(iAvatarUploadCallBack);
        subscribe(model.uploadBabyAvatar(filePath), new AccountCenterBaseObserver<AvatarInfo>() {
            @Override
            public void onData(BaseResponse<AvatarInfo> response) {
                iAvatarUploadCallBack.onUploadSuccess(response.getData().getAvatarUrl(), response.getData().getAvatarStatus());
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, iAvatarUploadCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iAvatarUploadCallBack);
            }
        });
    }

}
