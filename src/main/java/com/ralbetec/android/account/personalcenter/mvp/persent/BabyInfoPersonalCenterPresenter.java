/*
 * Fetches, adds and edits baby records on the server and keeps the baby list cached in
 * BBAccountCenter in step with each result. Every network method asks the callback to show loading
 * and subscribes to an Observable from the BabyInfoModel field. It sends onError to onErrorProcess
 * and onAfter to onAfterCallBack, both with the caller's callback. A successful fetch replaces the
 * cached list, a failed fetch writes null, an add appends the returned baby, and a modify replaces
 * the cached entry with the same babyID. The add and modify methods reject input with every field
 * empty, reporting error code 3001 locally before any request.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.bean.BabyInfoList;
import com.ralbetec.android.account.personalcenter.bean.BabyInfoModify;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.IBabyInfo;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.BabyInfoModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功     能：宝宝信息的接口实现在这里
 */
public class BabyInfoPersonalCenterPresenter extends BasePersonalCenterPresenter implements IBabyInfo {

    /**
     * Presenter for baby info. Every add or modify also rewrites the list cached in
     * BBAccountCenter through updateBabyInfo.
     */
    private BabyInfoModel babyInfoModel = new BabyInfoModel();

   /**
    * Passes the LifecycleOwner to BasePersonalCenterPresenter for the subscriptions below.
    */
   public BabyInfoPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getBabyInfoList(IBabyInfoCallBack iBabyInfoCallBack) {
        onShowLoadingDialogCallBack(iBabyInfoCallBack);
        subscribe(babyInfoModel.getBabyInfoList(), new AccountCenterBaseObserver<BabyInfoList>() {
            @Override
            public void onData(BaseResponse<BabyInfoList> response) {
                // A response that is not a success touches neither the cache nor the callback.
                if (response.isSuccess()) {
                    // Stays null when the response carries no data. In that case the cache is left
                    // as it was and the callback receives null.
                    List<BabyInfo> babyInfos = null;
                    if (response.data != null) {
                        babyInfos = response.data.getBabyList();
                        // The fetched list, which may itself be null, replaces the cached list
                        // wholesale.
                        BBAccountCenter.getDefault().updateBabyInfoInfo(babyInfos);
                    }
                    if (iBabyInfoCallBack != null) {
                        iBabyInfoCallBack.getBabyInfoList(babyInfos);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // A failed fetch writes null into the account center's baby list before the error
                // reaches the callback.
                BBAccountCenter.getDefault().updateBabyInfoInfo(null);
                onErrorProcess(errorEntity, iBabyInfoCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iBabyInfoCallBack);
            }
        });
    }

    @Override
    public void addBabyInfo(long birthday, String nickName, int gender, IBabyInfoCallBack iBabyInfoCallBack) {
        // Passing an empty avatar URL means the emptiness check below then depends only on
        // nickName, birthday and gender.
        addBabyInfo(birthday, nickName, gender, "", iBabyInfoCallBack);
    }

    @Override
    public void addBabyInfo(long birthday, String nickName, int gender, String avatarUrl, IBabyInfoCallBack iBabyInfoCallBack) {
        // Rejects only when every field is empty. For example, nickName "", birthday 0 and gender
        // 0 fails, but gender 1 alone is enough to send the request. Returning here means no
        // loading is requested and onAfterCallBack is not reached.
        if (TextUtils.isEmpty(nickName) && birthday <= 0 && gender <= 0 && TextUtils.isEmpty(avatarUrl)) {
            // Error code 3001 with a fixed message, built locally rather than coming from the
            // server.
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), iBabyInfoCallBack);
            return;
        }
        onShowLoadingDialogCallBack(iBabyInfoCallBack);
        subscribe(babyInfoModel.addBabyInfo(birthday, nickName, gender, avatarUrl), new AccountCenterBaseObserver<BabyInfoModify>() {
            @Override
            public void onData(BaseResponse<BabyInfoModify> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Appends to the cached list object itself; a new list is made only when
                        // none is cached.
                        List<BabyInfo> babyInfos = BBAccountCenter.getDefault().getBabyInfoList();
                        if (babyInfos == null) {
                            babyInfos = new ArrayList<>();
                        }
                        // The baby record returned by the server, not the input arguments, goes
                        // into the cache.
                        babyInfos.add(response.getData().getBabyInfo());
                        BBAccountCenter.getDefault().updateBabyInfoInfo(babyInfos);
                        // The callback fires only after the cache write, so a listener reading
                        // BBAccountCenter already sees the new baby.
                        iBabyInfoCallBack.onAddBabyInfoSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, iBabyInfoCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iBabyInfoCallBack);
            }
        });
    }

    @Override
    public void addMoreBabyInfo(long birthday, String nickName, int gender, IBabyInfoCallBack iBabyInfoCallBack) {
        // Same empty-avatar shortcut as the short addBabyInfo overload.
        addMoreBabyInfo(birthday, nickName, gender, "", iBabyInfoCallBack);
    }

    @Override
    public void addMoreBabyInfo(long birthday, String nickName, int gender, String avatarUrl, IBabyInfoCallBack iBabyInfoCallBack) {
        if (TextUtils.isEmpty(nickName) && birthday <= 0 && gender <= 0 && TextUtils.isEmpty(avatarUrl)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), iBabyInfoCallBack);
            return;
        }
        onShowLoadingDialogCallBack(iBabyInfoCallBack);
        // Identical to addBabyInfo except that the request comes from
        // babyInfoModel.addMoreBabyInfo. Success also ends in onAddBabyInfoSuccess.
        subscribe(babyInfoModel.addMoreBabyInfo(birthday, nickName, gender, avatarUrl), new AccountCenterBaseObserver<BabyInfoModify>() {
            @Override
            public void onData(BaseResponse<BabyInfoModify> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        List<BabyInfo> babyInfos = BBAccountCenter.getDefault().getBabyInfoList();
                        if (babyInfos == null) {
                            babyInfos = new ArrayList<>();
                        }
                        babyInfos.add(response.getData().getBabyInfo());
                        BBAccountCenter.getDefault().updateBabyInfoInfo(babyInfos);
                        iBabyInfoCallBack.onAddBabyInfoSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, iBabyInfoCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iBabyInfoCallBack);
            }
        });
    }

    @Override
    public void modifyBabyInfo(long babyID, long birthday, String nickName, int gender, IBabyInfoCallBack iBabyInfoCallBack) {
        // Passes an empty avatar URL, so only the other fields count toward the emptiness check.
        modifyBabyInfo(babyID, birthday, nickName, gender, "", iBabyInfoCallBack);
    }

    @Override
    public void modifyBabyInfo(long babyID, long birthday, String nickName, int gender, String avatarUrl, IBabyInfoCallBack iBabyInfoCallBack) {
        // babyID must be positive, and beyond that the same all-empty rule as for adding applies.
        // For example, babyID 7 with only a birthday set passes, while babyID 0 fails whatever the
        // other fields hold.
        if (babyID <= 0 || (TextUtils.isEmpty(nickName) && birthday <= 0 && gender <= 0 && TextUtils.isEmpty(avatarUrl))) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), iBabyInfoCallBack);
            return;
        }
        onShowLoadingDialogCallBack(iBabyInfoCallBack);
        subscribe(babyInfoModel.modifyBabyInfo(babyID, birthday, nickName, gender, avatarUrl), new AccountCenterBaseObserver<BabyInfoModify>() {
            @Override
            public void onData(BaseResponse<BabyInfoModify> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        List<BabyInfo> babyInfos = BBAccountCenter.getDefault().getBabyInfoList();
                        // The server's returned record, not the arguments, is what gets cached.
                        BabyInfo newBabyInfo = response.getData().getBabyInfo();
                        // If a list is cached but holds no entry with babyID, the new info is
                        // appended. The new info is also added when no list was cached.
                        if (babyInfos != null) {
                            // Replace the cached entry with the same babyID, if any
                            int sameIdPosition = -1;
                            // Matches on the babyID argument, not the ID inside newBabyInfo, and
                            // the first match wins.
                            for (int i = 0; babyInfos != null && i < babyInfos.size(); i++) {
                                BabyInfo babyInfo = babyInfos.get(i);
                                if (babyInfo.getBabyID() == babyID) {
                                    sameIdPosition = i;
                                    break;
                                }
                            }
                            if (sameIdPosition != -1) {
                                // For example, with cached IDs [3, 7, 9] and babyID 7, index 1 is
                                // overwritten and the list order is kept.
                                babyInfos.set(sameIdPosition, newBabyInfo);
                            } else {
                                babyInfos.add(newBabyInfo);
                            }
                        } else {
                            babyInfos = new ArrayList<>();
                            babyInfos.add(newBabyInfo);
                        }
                        // The list is written back through updateBabyInfoInfo even when it was
                        // changed in place.
                        BBAccountCenter.getDefault().updateBabyInfoInfo(babyInfos);
                        // As in the add path, the callback fires after the cache write.
                        iBabyInfoCallBack.onModifyBabyInfoSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, iBabyInfoCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iBabyInfoCallBack);
            }
        });
    }
}
