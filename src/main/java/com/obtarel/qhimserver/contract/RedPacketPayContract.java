/*
 * Declares the MVP contract for sending money in chat: a one-to-one red packet, a transfer to a
 * user, and two kinds of group red packet. Each Model call takes a prepared request body and
 * returns an Observable of SendRedPackageBean responses. Each View callback receives one of those
 * responses. The Presenter methods take the raw form values as strings, including the payment
 * password.
 */
package com.obtarel.qhimserver.contract;

import com.common.base.BaseView;
import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface RedPacketPayContract {
    interface Model {
        Observable<BaseObjectBean<SendRedPackageBean>> sendRedPacketChart(RequestBody requestBody);

        Observable<BaseObjectBean<SendRedPackageBean>> sendTransfer(RequestBody requestBody);

        Observable<BaseObjectBean<SendRedPackageBean>> sendGroupPTRedPacket(RequestBody requestBody);

        Observable<BaseObjectBean<SendRedPackageBean>> sendGroupSQRedPacket(RequestBody requestBody);
    }

    interface View extends BaseView {
        void onSendRedPacketChart(BaseObjectBean<SendRedPackageBean> result);

        void onSendTransfer(BaseObjectBean<SendRedPackageBean> result);

        void onSendGroupPTRedPacket(BaseObjectBean<SendRedPackageBean> result);

        void onSendGroupSQRedPacket(BaseObjectBean<SendRedPackageBean> result);
    }

    interface Presenter {
        void sendRedPacketChart(String moneyCount,String redPacketType,String redPacketMoney,String sessionId,String password);
        void sendTransfer(String userId, String transferMoney, String transferType, String password);
        /**
         * The group variants add a memo and a packet count. The PT one also takes an extra type
         * argument that the SQ one lacks.
         */
        void sendGroupPTRedPacket(String moneyCount,String redPacketType,String redPacketMoney,String sessionId,String redPacketMemo,String redPacketTypeOne,String goldPassword,String redPacketCount);
        void sendGroupSQRedPacket(String moneyCount,String redPacketType,String redPacketMoney,String sessionId,String redPacketMemo,String goldPassword,String redPacketCount);
    }
}
