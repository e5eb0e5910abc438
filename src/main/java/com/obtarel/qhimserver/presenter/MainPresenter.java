/*
 * Sends a username and password login through MainModel and reports the outcome to the attached
 * view. Before subscription, the stream passes through RxScheduler's Obs_io_main transformer and
 * the view's bindAutoDispose converter. onSubscribe shows loading and onNext hands each response
 * to the view. Both onError and onComplete hide loading, so it is hidden once the stream ends
 * either way.
 */
package com.obtarel.qhimserver.presenter;

import com.common.base.BasePresenter;
import com.common.bean.BaseObjectBean;
import com.common.bean.LoginBean;
import com.common.net.RxScheduler;
import com.obtarel.qhimserver.contract.MainContract;
import com.obtarel.qhimserver.model.MainModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {


    private MainContract.Model model;

    public MainPresenter(){
        model=new MainModel();
    }

    @Override
    public void login(String username, String password) {
        if(!isViewAttached())return;
        model.login(username,password)
                .compose(RxScheduler.<BaseObjectBean<LoginBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mView.showLoading();
                }
                @Override
                public void onNext(BaseObjectBean<LoginBean> userEntityBaseObjectBean) {
                    // Loading is not hidden here; that waits for onComplete, which follows the
                    // last onNext.
                    mView.onSuccess(userEntityBaseObjectBean);
                }
                @Override
                public void onError(Throwable e) {
                    mView.onError(e.getMessage());
                    mView.hideLoading();
                }
                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
        });
    }
}
