/*
 * Builds and sends payment requests: a red packet, a transfer and two kinds of group red packet.
 * Each method returns when no view is attached, fills a HashMap with the request fields, passes
 * NetUtils.getBody of it to a RedPacketPayModel made in the constructor, and observes the response
 * on the Android main thread. Its ApiCallBack shows loading on subscription. If the view is still
 * attached, it then gives the SendRedPackageBean response or the error message to the view and
 * hides loading. The two group methods differ in which fields they may leave out.
 */
package com.obtarel.qhimserver.presenter;

import android.text.TextUtils;

import com.common.base.BasePresenter;
import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageBean;
import com.common.net.ApiCallBack;
import com.common.util.NetUtils;
import com.obtarel.qhimserver.contract.RedPacketPayContract;
import com.obtarel.qhimserver.model.RedPacketPayModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class RedPacketPayPresenter extends BasePresenter<RedPacketPayContract.View> implements RedPacketPayContract.Presenter {

    private RedPacketPayContract.Model model;

    public RedPacketPayPresenter(){
        model=new RedPacketPayModel();
    }

    @Override
    public void sendRedPacketChart(String title, String money, String take_user_id, String pay_type, String pay_pass) {
        // No request goes out if no view is attached, since the callbacks would have nowhere to
        // report.
        if(!isViewAttached())return;
        // All five arguments go into the body as given, with no filtering of empty values, unlike
        // sendGroupPTRedPacket.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("title",title);
        hashMap.put("money",money);
        hashMap.put("take_user_id",take_user_id);
        hashMap.put("pay_type",pay_type);
        hashMap.put("pay_pass",pay_pass);
        model.sendRedPacketChart(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        // Checked again because the view may have detached while the request was
                        // in flight.
                        if(!isViewAttached())return;
                        // The view receives the response before the loading indicator is hidden.
                        mView.onSendRedPacketChart(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void sendTransfer(String money, String take_user_id, String pay_type, String pay_pass) {
        // Same fields as sendRedPacketChart without the title; the response goes to
        // onSendTransfer.
        if(!isViewAttached())return;
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("money",money);
        hashMap.put("take_user_id",take_user_id);
        hashMap.put("pay_type",pay_type);
        hashMap.put("pay_pass",pay_pass);
        model.sendTransfer(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        if(!isViewAttached())return;
                        mView.onSendTransfer(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void sendGroupPTRedPacket(String group_id,String receive_user_id, String money, String number, String title, String pay_type, String pay_pass,String red_type) {
        if(!isViewAttached())return;
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("group_id",group_id);
        // receive_user_id, pay_pass and red_type are optional: TextUtils.isEmpty is true for null
        // and for a zero-length string, so such values are left out of the body entirely rather
        // than sent blank.
        if(!TextUtils.isEmpty(receive_user_id))
        hashMap.put("receive_user_id",receive_user_id);
        hashMap.put("money",money);
        hashMap.put("number",number);
        hashMap.put("title",title);
        // pay_type is narrowed to two values: "3" stays "3", and anything else, such as "1", an
        // empty string or null, becomes "2". The comparison is written as "3".equals so that a
        // null pay_type does not throw.
        hashMap.put("pay_type","3".equals(pay_type)?"3":"2");
        if(!TextUtils.isEmpty(pay_pass))
        hashMap.put("pay_pass",pay_pass);
        if(!TextUtils.isEmpty(red_type))
        hashMap.put("red_type",red_type);
        model.sendGroupPTRedPacket(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        if(!isViewAttached())return;
                        // This group packet reports through onSendGroupPTRedPacket, while the
                        // error path shares onError with the other methods.
                        mView.onSendGroupPTRedPacket(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void sendGroupSQRedPacket(String group_id, String receive_user_id, String money, String number,String title, String pay_type, String pay_pass) {
        if(!isViewAttached())return;
        // Unlike sendGroupPTRedPacket, every field is put in unconditionally, so a null or empty
        // receive_user_id or pay_pass is still placed in the map; HashMap accepts null values.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("group_id",group_id);
        hashMap.put("receive_user_id",receive_user_id);
        hashMap.put("money",money);
        hashMap.put("number",number);
        hashMap.put("title",title);
        // Same pay_type rule as the other group method: "3" is kept and every other value is sent
        // as "2".
        hashMap.put("pay_type","3".equals(pay_type)?"3":"2");
        hashMap.put("pay_pass",pay_pass);
        model.sendGroupSQRedPacket(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        if(!isViewAttached())return;
                        // The response goes to onSendGroupSQRedPacket, after which loading is
                        // hidden.
                        mView.onSendGroupSQRedPacket(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }
}
