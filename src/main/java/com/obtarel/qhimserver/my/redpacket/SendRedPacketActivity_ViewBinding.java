/*
 * Connects SendRedPacketActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id under the source view and assigns it to the matching field.
 * For the three clickable views it installs a debouncing listener that calls onClickSelectPerson,
 * onClickAtUser or onClickSend. unbind reverses this: it nulls the fields, removes the listeners
 * and drops the target, and it can run only once.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private SendRedPacketActivity target;
    /**
     * Clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131296981;
    private View view2131296440;
    private View view2131296408;

    public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
        // Uses the window's decor view as the search root, so views are looked up across the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing or has another type, and name the
        // field in the message.
        target.tvLingqurenTxt = Utils.findRequiredViewAsType(source, R.id.tv_lingquren_txt, "field 'tvLingqurenTxt'", TextView.class);
        target.tvSelectItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_select_item_txt, "field 'tvSelectItemTxt'", TextView.class);
        target.etMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_money_value, "field 'etMoneyValue'", EditText.class);
        target.etNumberValue = Utils.findRequiredViewAsType(source, R.id.et_number_value, "field 'etNumberValue'", EditText.class);
        target.etInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etInputMessage'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
        target.tvMoneyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_money_vlaue, "field 'tvMoneyVlaue'", TextView.class);
        // ll_group_person is both a bound field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.ll_group_person, "field 'llGroupPerson' and method 'onClickSelectPerson'");
        target.llGroupPerson = Utils.castView(view, R.id.ll_group_person, "field 'llGroupPerson'", LinearLayout.class);
        view2131296981 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap does not start the picker or a send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPerson(p0);
            }
        });
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.llZsName = Utils.findRequiredViewAsType(source, R.id.ll_zs_name, "field 'llZsName'", LinearLayout.class);
        target.tvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tvToName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_at, "field 'btnAt' and method 'onClickAtUser'");
        target.btnAt = Utils.castView(view, R.id.btn_at, "field 'btnAt'", Button.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAtUser(p0);
            }
        });
        // btn_send has no field; its view is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendRedPacketActivity target = this.target;
        // A second unbind fails at once instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLingqurenTxt = null;
        target.tvSelectItemTxt = null;
        target.etMoneyValue = null;
        target.etNumberValue = null;
        target.etInputMessage = null;
        target.tvType = null;
        target.tvChangeType = null;
        target.tvMoneyVlaue = null;
        target.llGroupPerson = null;
        target.llNumber = null;
        target.llType = null;
        target.llZsName = null;
        target.tvToName = null;
        target.btnAt = null;

        // Listeners are removed so the views no longer refer to the activity.
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
    }
}
