/*
 * Collects a group red envelope's amount, count, message and receivers, checks them, and hands the
 * result to the payment screen. On start it pages through the group's member list through the IM
 * SDK. It counts members into a shared field and builds a comma-separated list of every member ID,
 * which becomes the default receiver list. The picker screen, opened for a result, can replace
 * that list. The type toggle switches between a lucky-draw envelope, where the entered amount is
 * the total, and a normal one, where the amount is per envelope and multiplied by the count.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivitySendGroupRedEnvelopesBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

//发送群红包
public class SendGroupRedenvelopesActivity
        extends BaseTitleActivity<ScialSearchViewModel, ActivitySendGroupRedEnvelopesBinding> {

    /**
     * Chat info passed in under "data". Its ID is used as the group ID, and it is later filled
     * with receivers, type and count before going to the payment screen.
     */
    private ChatInfo mChatInfo;
    /**
     * Text captured in each watcher's onTextChanged and read by the matching afterTextChanged,
     * which runs right after it for the same edit.
     */
    private CharSequence lastMoneyText,lastNumberText;
    /**
     * Set to 0 in main and flipped between 0 and 1 by the type toggle. It is copied into the chat
     * info when paying.
     */
    private int type;//当前红包类型   0-拼手气红包  1-普通红包
    /**
     * Request code for the receiver picker; onActivityResult only handles results that carry it.
     */
    private static final int RESULT_COED=1000;
    /**
     * Running member count summed over every page the member load returns; an error sets it to -1.
     * It is compared with the number of picked IDs to decide whether "everyone" is shown.
     */
    private int groupPersonNum=0;
    /**
     * Comma-separated receiver IDs. Member loading appends every non-empty user ID with a trailing
     * comma, giving for example "a,b,c,", and a picker result replaces the whole string.
     */
    private String receive_user_id = "";


    /**
     * Opens this screen with the chat info as a serializable extra under the key "data", which
     * main reads back.
     */
    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chatInfo);
        ForwardUtil.startActivity(context, SendGroupRedenvelopesActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_group_red_envelopes;
    }

    @Override
    protected String setTitleText() {
        return "发红包";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new SendRedenvelopesClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        type=0;

        // Must run before the member count is requested, since the group ID comes from this
        // object.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");

        // The returned value is whatever groupPersonNum holds at call time, 0 on first open,
        // because the member list loads asynchronously. onSuccess rewrites this label with the
        // real total.
        mBinding.tvLingqurenTxt.setText("（本群"+getGroupPersonNum(mChatInfo.getId(),0)+"人）");

        //默认选择所有人
        mBinding.tvSelectItemTxt.setText("所有人");

        // Focuses the amount field and toggles the soft keyboard so input can start at once.
        mBinding.etMoneyValue.setFocusable(true);
        mBinding.etMoneyValue.requestFocus();
        ((InputMethodManager)this. getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

        initMoneyEditChangedText();
        initNumEditChangedText();

        //选择领取红包的用户
        mBinding.llGroupPerson.setOnClickListener((View view) ->{
            // The picker receives the group ID under "groupId", and its reply comes back in
            // onActivityResult under RESULT_COED.
            Intent intent = new Intent(mActivity, GroupRedPackageReceiverPersonActivity.class);
            intent.putExtra("groupId",mChatInfo.getId());
            startActivityForResult(intent, RESULT_COED);
        } );

        //初始化监听
        initOnTextClick();



    }

    /**
     * 红包输入金额监听
     */
    private void initMoneyEditChangedText() {
        mBinding.etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastMoneyText=s;
            }
            public void afterTextChanged(Editable s) {
                // Shows the raw field text after a currency sign, so "12.5" becomes "￥12.5", and
                // an emptied field shows "￥0.00". For a normal envelope this preview is not
                // multiplied by the count; only the type toggle does that.
                if(lastMoneyText.length()>0){
                    mBinding.tvMoneyVlaue.setText("￥"+s);
                }else{
                    mBinding.tvMoneyVlaue.setText("￥0.00");
                }
            }
        });
    }

    private void initNumEditChangedText() {
        //红包数量添加监听
        mBinding.etNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastNumberText=s;
            }
            public void afterTextChanged(Editable s) {
                if(lastNumberText.length()>0&&type==1){
                    String money = mBinding.etMoneyValue.getText().toString().trim();
                    String number = mBinding.etNumberValue.getText().toString().trim();
                    if(isNull(money)||isNull(number)){
                        return;
                    }
                }

            }
        });
    }

    /**
     * Click handlers exposed to the layout through data binding as myClick.
     */
    public  class  SendRedenvelopesClickPorxy{

        public  void clickPayMethod(){
            LogUtil.e("选择接收用户" + receive_user_id);

            //金额
            String money = mBinding.etMoneyValue.getText().toString().trim();
            //留言
            String message = mBinding.etInputMessage.getText().toString().trim();
            //红包数量
            String number = mBinding.etNumberValue.getText().toString().trim();

            // Checks run in order, and each failure shows a toast and stops. The order is: empty
            // amount, non-numeric amount, amount at or below zero, empty count, non-integer count,
            // count at or below zero, then the configured limit.
            if(isNull(money)) {
                ToastUtil.show("红包金额不能为空");
                return;
            }
            //判断是否小于等于0
            Double totalMoney;
            try {
                // Parsed before the type is considered, so for a normal envelope this first holds
                // the per-envelope amount.
                totalMoney = Double.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入红包金额");
                return;
            }
            if(totalMoney<=0){
                ToastUtil.show("红包金额不能小于或等于零");
                return;
            }
            if(isNull(number)){
                ToastUtil.show("红包数量不能为空");
                return;
            };
            int count;
            try {
                count = Integer.valueOf(number);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入正确的红包数量");
                return;
            }
            if(count<=0){
                ToastUtil.show("红包数量不能小于或等于零");
                return;
            }
            if(money==null||money.equals("")){
                ToastUtil.show("请输入红包金额");
                return;
            }
            if(message==null||message.equals("")){
                message="恭喜发财，大吉大利";
            }
            //判断红包金额是否超过上限
           AppConfigInfoBean config = AppConfig.getInstance().getConfig();
            // A missing or empty limit in the app config counts as 0, so every positive amount
            // then fails the limit check.
            double totalRedMoney =Double.valueOf(config.getReds_money_top()==null ?"0":config.getReds_money_top().equals("")?"0":config.getReds_money_top());
            //如果是普通红包计算总金额
            if(type==1){
                Double amountMoney = Double.valueOf(money);
                int i = Integer.valueOf(number);
                totalMoney= amountMoney * i;
            }
            if (totalMoney>totalRedMoney) {
                ToastUtil.show("超过单个红包上限！");
                return;
            }
            // Receivers default to every group member loaded at start unless the picker replaced
            // them. The count is passed on as the entered string.
            mChatInfo.setRedSelectUserId(receive_user_id);
            mChatInfo.setGroupRedPackageType(type);
            mChatInfo.setRedPackageNum(number);
            // The computed total is passed as a string, so 15.0 becomes "15.0", with the fixed
            // mode 2 as the last argument. The screen then closes.
            PaymentMethodRedenevelopesActivity.forward(mContext,mChatInfo,totalMoney+"",message,2);
            finish();
        }


    }

    /**
     * True for null or the empty string. Callers pass trimmed text, so whitespace-only input also
     * counts as empty.
     */
    private boolean isNull(String str){
        return str==null||str.equals("");
    }

    /**
     * Requests one page of all group members starting at nextSeq, which is 0 for the first page,
     * and returns at once with the current field value. Each successful page adds its size to
     * groupPersonNum, appends its IDs to receive_user_id and refreshes the label. A non-zero next
     * sequence triggers the next page, so pages chain until the SDK reports 0.
     */
    private int getGroupPersonNum(String groupId, int nextSeq) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback< V2TIMGroupMemberInfoResult >() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                groupPersonNum=-1;

            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    V2TIMGroupMemberFullInfo memberFullInfo = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i);
                    if(memberFullInfo.getUserID()!=null&&!memberFullInfo.getUserID().equals("")){
                        receive_user_id = receive_user_id+memberFullInfo.getUserID()+",";
                    }
                }
                groupPersonNum+=v2TIMGroupMemberInfoResult.getMemberInfoList().size();
                mBinding.tvLingqurenTxt.setText("（本群"+groupPersonNum+"人）");
                if(v2TIMGroupMemberInfoResult.getNextSeq()!=0){
                    // The SDK's sequence value is narrowed to int for the recursive call.
                    getGroupPersonNum(groupId,(int)v2TIMGroupMemberInfoResult.getNextSeq());
                }
            }
        });
        return groupPersonNum;
    }

    private void initOnTextClick() {
        mBinding.tvEditRedenvelopesTx.setOnClickListener((View view) -> {
            String money = mBinding.etMoneyValue.getText().toString().trim();
            String message = mBinding.etInputMessage.getText().toString().trim();
            String number = mBinding.etNumberValue.getText().toString().trim();
            // Switching to a normal envelope re-derives the preview as amount times count, so "5"
            // and "3" show "￥15.0". Missing or unparsable input shows "￥0.00".
            if (type == 0) {
                type = 1;
                mBinding.tvDqhblxTxt.setText("当前为普通红包，");
                mBinding.tvEditRedenvelopesTx.setText("改为拼手气红包");

                if (isNull(money)||isNull(number)) {
                     mBinding.tvMoneyVlaue.setText("￥0.00");
                     return;
                 }
                Double amountMoney;
                int i;
                try {
                    amountMoney = Double.valueOf(money);
                    i = Integer.valueOf(number);
                } catch (NumberFormatException e) {
                    mBinding.tvMoneyVlaue.setText("￥0.00");
                    return;
                }
                Double totalMoney = amountMoney * i;
                mBinding.tvMoneyVlaue.setText("￥" + (totalMoney));

            } else if (type == 1) {
                // Switching back to lucky-draw shows the entered amount itself as the total.
                type = 0;
                mBinding.tvDqhblxTxt.setText("当前为拼手气红包，");
                mBinding.tvEditRedenvelopesTx.setText("改为普通红包");
                if (isNull(money)) {
                   mBinding.tvMoneyVlaue.setText("￥0.00");
                   return;
                }
                mBinding.tvMoneyVlaue.setText("￥" + (money));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reply is read from the "selectId" extra as comma-separated IDs; an empty
        // reply keeps the previous receivers.
        if(requestCode == RESULT_COED){
            Bundle extras = data.getExtras();
            String selectId = extras.getString("selectId");
            LogUtil.e("选择发送用户"+selectId);
            if(selectId==null||selectId.equals("")){ return; }
            receive_user_id = selectId;
            String[] split = selectId.split(",");
            // String.split drops trailing empty pieces, so "a,b,c" and "a,b,c," both give 3. A
            // count matching the loaded member count shows "everyone"; otherwise the label shows
            // the number of picked friends.
            if(split.length==groupPersonNum){
                mBinding.tvSelectItemTxt.setText("所有人");
            }else{
                mBinding.tvSelectItemTxt.setText("选择了"+split.length+"个好友");
            }
        }
    }
}
