/*
 * With isGroup false, the base loads history and matches messages by user id.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

/**
 * Stand-in for the chat kit's C2CChatManagerKit: the one-to-one chat shown.
 */
public class C2CChatManagerKit extends ChatManagerKit {

    private static C2CChatManagerKit mKit;

    private C2CChatManagerKit() {
    }

    public static C2CChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new C2CChatManagerKit();
        }
        return mKit;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
