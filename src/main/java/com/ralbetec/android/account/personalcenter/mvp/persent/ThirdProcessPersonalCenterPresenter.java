package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.ThirdProcessModel;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 渠道帐号（华为、小米、荣耀、联想、vivo）与当前帐号的绑定、解绑、查询
 */
public class ThirdProcessPersonalCenterPresenter extends BasePersonalCenterPresenter {

    /**
     * 各渠道的平台类型码
     */
    private static final int TYPE_HUAWEI = 7;
    private static final int TYPE_XIAOMI = 11;
    private static final int TYPE_LENOVO = 32;
    private static final int TYPE_HONOR = 33;
    private static final int TYPE_VIVO = 34;

    private final ThirdProcessModel mModel;

    public ThirdProcessPersonalCenterPresenter(LifecycleOwner owner) {
        super(owner);
        mModel = new ThirdProcessModel();
    }

    public void bindLoginByHms(String userCode, String displayName, String photoUrl, String accessToken, String unionId,
                               IThirdProcessCallBack callBack) {
        bind(mModel.bindOpenLoginHms(userCode, displayName, photoUrl, accessToken, unionId), TYPE_HUAWEI, displayName, callBack);
    }

    public void bindOpenLoginMi(String uid, String sessionId, String nickName, String headImageUrl, IThirdProcessCallBack callBack) {
        bind(mModel.bindOpenLoginMi(uid, sessionId, nickName, headImageUrl), TYPE_XIAOMI, nickName, callBack);
    }

    public void bindOpenLoginHonor(String userCode, String email, String photoUrl, String accessToken, String unionId,
                                   IThirdProcessCallBack callBack) {
        bind(mModel.bindOpenLoginHonor(userCode, email, photoUrl, accessToken, unionId), TYPE_HONOR, email, callBack);
    }

    public void bindOpenLoginLenovo(String accessToken, IThirdProcessCallBack callBack) {
        bind(mModel.bindOpenLoginLenovo(accessToken), TYPE_LENOVO, null, callBack);
    }

    public void bindOpenLoginVivo(String accessToken, String userCode, String userName, IThirdProcessCallBack callBack) {
        bind(mModel.bindOpenLoginVivo(accessToken, userCode, userName), TYPE_VIVO, userName, callBack);
    }

    /**
     * 绑定成功时回调 bindLoginByThirdSuccess(平台类型码, 显示名)
     */
    private void bind(Observable<BaseResponse> observable, final int oAuthProvider, final String disPlayName,
                      final IThirdProcessCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(observable, new AccountCenterBaseObserver() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess() && callBack != null) {
                    callBack.bindLoginByThirdSuccess(oAuthProvider, disPlayName);
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    public void removeBindLogin(final int oAuthProvider, final IThirdProcessCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(mModel.removeBindLogin(oAuthProvider), new AccountCenterBaseObserver() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess() && callBack != null) {
                    callBack.removeBindLoginSuccess(oAuthProvider);
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    /**
     * 已绑定的渠道：平台类型码 -> 显示名
     */
    public void getBindLoginDetailInfo(final IThirdProcessCallBack callBack) {
        subscribe(mModel.bindLoginDetailInfo(), new AccountCenterBaseObserver<Map<String, String>>() {
            @Override
            public void onData(BaseResponse<Map<String, String>> response) {
                if (response.isSuccess() && callBack != null) {
                    callBack.getBindLoginDetailInfoSuccess(response.getData());
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }
}
