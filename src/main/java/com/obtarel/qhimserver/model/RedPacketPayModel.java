/*
 * Sends the money-type messages of RedPacketPayContract: a chat red packet, a transfer, and the PT
 * and SQ group red packets. Each one forwards the caller's request body to the matching endpoint
 * of the shared Retrofit API. The API's observable comes back unchanged, and all four share the
 * SendRedPackageBean result type.
 */
package com.obtarel.qhimserver.model;

import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageBean;
import com.common.net.RetrofitClient;
import com.obtarel.qhimserver.contract.RedPacketPayContract;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class RedPacketPayModel implements RedPacketPayContract.Model {
    @Override
    public Observable<BaseObjectBean<SendRedPackageBean>> sendRedPacketChart(RequestBody body) {
        return RetrofitClient.getInstance().getApi().sendRedPacketChart(body);
    }

    @Override
    public Observable<BaseObjectBean<SendRedPackageBean>> sendTransfer(RequestBody body) {
        return RetrofitClient.getInstance().getApi().sendTransfer(body);
    }

    @Override
    public Observable<BaseObjectBean<SendRedPackageBean>> sendGroupPTRedPacket(RequestBody body) {
        return RetrofitClient.getInstance().getApi().sendGroupPTRedPacket(body);
    }

    @Override
    public Observable<BaseObjectBean<SendRedPackageBean>> sendGroupSQRedPacket(RequestBody body) {
        return RetrofitClient.getInstance().getApi().sendGroupSQRedPacket(body);
    }
}
