package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.view.custom.TitleBar;
import com.obtarel.common_library.util.SaveMessageNotificationUtils;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.chat.ChatFragment;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.social.activity.ChatHishoryMessageListSearchActivity;
import com.obtarel.qhimserver.social.activity.ChartFilesViewPageActivity;
import com.obtarel.qhimserver.social.activity.FriendInfoActivity;
import com.obtarel.qhimserver.social.fragment.ChartImageFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import android.graphics.Bitmap;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.view.inputmethod.EditorInfo;
import static org.junit.Assert.assertNull;
import com.obtarel.qhimserver.social.activity.MoreChartSetupActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.VerifiedInformationActivity;
import org.robolectric.shadows.ShadowToast;
import backend.im.ImException;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.im.ImStore;

/** Cards, friend info, chat settings, history, files, @-mention (J17, J22–J27). */
public class ChatDetailJobsTest extends ProgramTest {

    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    /** A second account, friend of me; its IM user id. */
    private static String friendOf(String me) {
        String mobile = newMobile();
        signUp(mobile);
        String peer = id(mobile);
        ImStore.get().addFriend(peer, new V2TIMFriendAddApplication(me));
        ImStore.get().acceptFriendApplication(me, peer, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
        return peer;
    }

    private static void say(String from, String to, String text) {
        ImStore.get().sendMessage(from, V2TIMManager.getMessageManager().createTextMessage(text), to, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** The shown view under root whose text is text, or null. */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The list row (item root) that holds view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The peer says text; the user opens that conversation from the conversation tab. */
    private static ChatActivity openChat(MainActivity main, String peer, String text) {
        say(peer, V2TIMManager.getInstance().getLoginUser(), text);
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        RecyclerView rows = ((ConversationLayout) fragment(main, MainScialFragment.class).getView()
                .findViewById(R.id.m_conversation_list)).getConversationList();
        waitFor(() -> rows.getChildCount() > 0 && viewWithText(rows.getChildAt(0), text) != null);
        rows.getChildAt(0).performClick();
        return launch(nextStarted(main));
    }

    /** From the one-to-one chat, the title bar's right button opens the friend's card. */
    private static FriendInfoActivity openFriendInfo(ChatActivity chat) {
        View chatView = fragment(chat, ChatFragment.class).getView();
        TitleBarLayout bar = findView(chatView, TitleBarLayout.class);
        bar.getRightGroup().performClick();
        return launch(nextStarted(chat));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog alertDialog(FragmentActivity activity) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void j23_friendInfoShowsFriendAndSetsRemarkAndMute() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String me = id(mobile);
        String peer = friendOf(me);
        String nick = server.store().user(peer).nickname;
        FriendInfoActivity info = openFriendInfo(openChat(main, peer, "hi"));
        waitForText(info, "昵称：" + nick);

        info.findViewById(R.id.rl_beizhu).performClick();
        AlertDialog remark = alertDialog(info);
        findView(remark.getWindow().getDecorView(), EditText.class).setText("Old friend");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Old friend".equals(ImStore.get().getFriendList(me).get(0).getFriendRemark()));
        assertEquals("Old friend", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());

        info.findViewById(R.id.rl_xiaoxitongzhi).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = findView(picker.getWindow().getDecorView(), android.widget.NumberPicker.class);
        wheel.setValue(2);
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(2, SaveMessageNotificationUtils.getSaveMessageNotificationState(peer, ""));
        assertEquals("关闭8小时", ((TextView) info.findViewById(R.id.tv_xxtz_txt)).getText().toString());

        info.findViewById(R.id.btn_sendmessage).performClick();
        Intent back = nextStarted(info);
        assertEquals(ChatActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    /** Confirms the app's text dialog (ShowTextDialog) now showing. */
    private static void confirmTextDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm).performClick();
    }

    private static MoreChartSetupActivity openMoreSetup(FriendInfoActivity info) {
        ((TitleBar) info.findViewById(R.id.title_bar)).getImgTitleRight().performClick();
        return launch(nextStarted(info));
    }

    @Test
    public void j24_moreSetupPinsClearsBlocksAndDeletesFriend() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String me = id(mobile);
        String peer = friendOf(me);
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(main, peer, "hi")));

        more.findViewById(R.id.sw_img_zhiding).performClick();
        assertTrue(AppConfig.getInstance().getChartTopFlag(peer));
        assertTrue(ConversationManagerKit.getInstance().isTopConversation(peer));

        waitForText(more, "清空聊天记录").performClick();
        confirmTextDialog();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_C2C, peer, 20, null).isEmpty());
        assertEquals(1, ImStore.get().getHistoryMessageList(peer, V2TIMConversation.V2TIM_C2C, me, 20, null).size());

        waitForText(more, "删除联系人").performClick();
        confirmTextDialog();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImStore.get().friendIDs(me).isEmpty());
        assertTrue(ImStore.get().friendIDs(peer).isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        assertTrue(more.isFinishing());
    }

    @Test
    public void blacklistSwitchBlocksAndUnblocksTheFriend() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String me = id(mobile);
        String peer = friendOf(me);
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(main, peer, "hi")));

        more.findViewById(R.id.sw_img_jrhmd).performClick();
        waitFor(() -> AppConfig.getInstance().getFriendBlackListFlag(peer));
        assertEquals(peer, ImStore.get().getBlackList(me).get(0).getUserID());
        try {
            say(peer, me, "still there?");
            throw new AssertionError("a blocked user's message went through");
        } catch (ImException e) {
            assertEquals(ImStore.ERR_IN_PEER_BLACKLIST, e.code);
        }

        more.findViewById(R.id.sw_img_jrhmd).performClick();
        waitFor(() -> !AppConfig.getInstance().getFriendBlackListFlag(peer));
        assertTrue(ImStore.get().getBlackList(me).isEmpty());
    }

    @Test
    public void reportNeedsVerifiedUserAndIsStored() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String peer = friendOf(id(mobile));
        FriendInfoActivity info = openFriendInfo(openChat(main, peer, "hi"));
        MoreChartSetupActivity more = openMoreSetup(info);
        waitForText(more, "投诉").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && viewWithText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为保证举报真实性，请实名认证后举报") != null);
        confirmTextDialog();
        VerifiedInformationActivity verify = launch(nextStarted(more));
        ((EditText) verify.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_user_code)).setText("110101199001011234");
        verify.findViewById(R.id.btn_confirm).performClick();
        waitFor(verify::isFinishing);

        more = openMoreSetup(info);
        waitForText(more, "投诉").performClick();
        ReportFriendsActivity report = launch(nextStarted(more));
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        rowOf(waitForText(report, "低俗色情")).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
        List<Map<String, String>> reports = server.store().reports();
        assertEquals(peer, reports.get(reports.size() - 1).get("friend_id"));
        assertEquals("低俗色情", reports.get(reports.size() - 1).get("report_type"));
    }

    @Test
    public void j25_historySearchFiltersTheLoadedMessages() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String me = id(mobile);
        String peer = friendOf(me);
        say(peer, me, "apple pie tonight?");
        say(peer, me, "or banana split");
        FriendInfoActivity info = openFriendInfo(openChat(main, peer, "see you"));
        waitForText(info, "聊天记录").performClick();
        ChatHishoryMessageListSearchActivity history = launch(nextStarted(info));
        waitForText(history, "or banana split");

        EditText search = history.findViewById(R.id.home_search);
        search.setText("apple");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> viewWithText(history.getWindow().getDecorView(), "or banana split") == null);
        waitForText(history, "apple pie tonight?");
        assertNull(viewWithText(history.getWindow().getDecorView(), "see you"));
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof RecyclerView ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** A small file made on this device (a PNG image when the name ends in .png). */
    private static File makeFile(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".png")) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(("%PDF-1.4 " + name).getBytes());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static ChartFilesViewPageActivity openFiles(FriendInfoActivity info) {
        waitForText(info, "聊天文件").performClick();
        return launch(nextStarted(info));
    }

    private static void clickTitleRight(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getTvTitleRight().performClick();
    }

    @Test
    public void j26_chatImagesAreForwardedAndDeleted() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String me = id(mobile);
        String peer = friendOf(me);
        String other = friendOf(me);
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager()
                .createImageMessage(makeFile("sunset.png").getPath()), me, null);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ChartFilesViewPageActivity files = openFiles(openFriendInfo(openChat(main, peer, "nice?")));
        // the installed app holds INTERNET; the user allows storage when the files screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(new File(AppConfig.DOWNLOAD_FILE_PATH), 1 << 20, 1 << 20, 1 << 20);
        View images = fragment(files, ChartImageFilesFragment.class).getView();
        try { waitFor(() -> images.findViewById(R.id.iv_img_view) != null); } catch (AssertionError e) {
            System.out.println("DUMP " + post("/api/im/oneFileList", AppConfig.getInstance().getToken(), "to_user_id", peer, "file_type", "2"));
            dump(images, "");
            new com.obtarel.qhimserver.social.model.ScialSearchViewModel().getSingleChatFileBeanList(peer, "2", "1", "40").observeForever(r -> System.out.println("DUMP resp " + (r == null ? null : r.code + " " + r.msg + " " + r.data)));
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            try { Thread.sleep(2000); } catch (InterruptedException x) { }
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                System.out.println("DUMP thread " + t.getKey().getName() + " " + t.getKey().getState());
                for (int k = 0; k < Math.min(12, t.getValue().length); k++) System.out.println("DUMP    " + t.getValue()[k]);
            }
            throw e;
        }

        images.findViewById(R.id.tv_forward).performClick();
        assertEquals("请选择要转发的文件", ShadowToast.getTextOfLatestToast());
        clickTitleRight(files);
        waitFor(() -> images.findViewById(R.id.iv_checked_state).isShown());
        images.findViewById(R.id.iv_img_view).performClick();
        images.findViewById(R.id.tv_forward).performClick();
        MyForwardFileActivity forward = launch(nextStarted(files));
        rowOf(waitForText(forward, server.store().user(other).nickname)).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm).performClick();
        waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        for (File f : new File(AppConfig.DOWNLOAD_FILE_PATH).listFiles()) System.out.println("DUMP file " + f + " " + f.length());
        V2TIMMessage sent = ImStore.get().getHistoryMessageList(other, V2TIMConversation.V2TIM_C2C, me, 1, null).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.getElemType());

        clickTitleRight(files);
        waitFor(() -> images.findViewById(R.id.iv_checked_state).isShown());
        images.findViewById(R.id.iv_img_view).performClick();
        images.findViewById(R.id.tv_del).performClick();
        confirmTextDialog();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> images.findViewById(R.id.iv_img_view) == null);
    }
}
