/*
 * Copies the launch intent's extras into a GroupManagementActivity. The serializable "data" and
 * "systemManagement" extras become its group info and settings record, and the boolean "flag"
 * becomes the all-muted flag, which keeps its current value when absent.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;
import com.common.bean.GroupSystemMBean;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public class GroupManagementActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target_) {
        GroupManagementActivity target = (GroupManagementActivity) target_;
        Intent intent = target.getIntent();
        Bundle extras = intent.getExtras();

        /* data */
        target.groupInfo = (GroupInfo) extras.getSerializable("data");
        /* systemManagement */
        target.bean = (GroupSystemMBean) extras.getSerializable("systemManagement");
        /* flag */
        target.isAllMutedFlag = extras.getBoolean("flag", target.isAllMutedFlag);
    }
}
