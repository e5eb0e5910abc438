/*
 * Subclass of UIKit's ConversationLayout that adds nothing. Both constructors pass straight
 * through, so all behaviour belongs to ConversationLayout itself.
 */
package com.obtarel.qhimserver.view.conversation;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * 会话页的会话列表（f_main_scial_fragment 里的 mConversationList）：initDefault() 加载会话，
 * 置顶、删除交给 ConversationManagerKit，都沿用聊天组件的 ConversationLayout。
 */
public class ConversationLayouts extends ConversationLayout {

    public ConversationLayouts(Context context) {
        super(context);
    }

    public ConversationLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
