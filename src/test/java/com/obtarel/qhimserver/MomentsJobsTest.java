package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.circlefriends.activity.PersonalCircleFriendsActivity;
import com.obtarel.qhimserver.circlefriends.activity.PostMomentContactActivity;
import com.obtarel.qhimserver.circlefriends.activity.PostMomentPrivateActivity;
import com.obtarel.qhimserver.circlefriends.activity.PostMomentsActivity;
import com.obtarel.qhimserver.circlefriends.activity.ShowImgActivity;
import com.obtarel.qhimserver.circlefriends.adapter.CircleFriendsAdapter;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.CircleFriendsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.im.ImStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The moments feed, likes, comments, posting, the cover and my own page. */
@Config(qualifiers = "h2000dp")
public class MomentsJobsTest extends ProgramTest {

    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    private static void befriend(String a, String b) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(id(b));
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        ImStore.get().addFriend(id(a), application);
        ImStore.get().acceptFriendApplication(id(b), id(a), V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
    }

    /** Sends a request to the backend as another device would; returns the response text. */
    private static String call(Request.Builder request) {
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads a file as another device would; returns its url. */
    private static String upload(String token, String name, byte[] bytes) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name,
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        String answer = call(new Request.Builder().url(server.baseUrl() + "api/other/upimgfile").header("token", token).post(body));
        return JsonParser.parseString(answer).getAsJsonObject().get("url").getAsString();
    }

    /** Posts a moment to all friends as another device would; returns its id. */
    private static String postMoment(String token, String content, String type, String atlas) {
        return post("/api/moments/add", token, "content", content, "type", type, "atlas", atlas, "open_type", "1")
                .getAsJsonObject("data").get("dynamic_id").getAsString();
    }

    /** The moments in this user's feed, newest first, as the backend lists them. */
    private static JsonArray moments(String token) {
        return post("/api/moments/dynamicList", token, "page", "1", "limit", "20", "is_my", "0").getAsJsonArray("data");
    }

    /** The texts of the moments in this user's feed. */
    private static String feed(String token) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : moments(token)) out.append(e.getAsJsonObject().get("content").getAsString()).append(';');
        return out.toString();
    }

    private static File file(String name, byte[] bytes) throws IOException {
        File file = File.createTempFile("pick", name);
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Signs in, lets the main screen settle and opens the moments tab. */
    private static CircleFriendsFragment openMoments(String mobile) {
        MainActivity main = startSignedIn(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.tab_btn_pengyouquan).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFriendsFragment) return (CircleFriendsFragment) f;
        }
        throw new AssertionError("no moments tab");
    }

    /** The row of the list showing the post with this text, or null. */
    private static View find(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_muser_content);
            if (text != null && content.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row showing the post with this text in the list under root. */
    private static View row(View root, String content) {
        RecyclerView list = root.findViewById(R.id.refresh_recycler);
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(list, content)) != null);
        return found[0];
    }

    private static void pullToRefresh(View feed) {
        assertTrue(((SmartRefreshLayout) feed.findViewById(R.id.refresh_smart)).autoRefresh());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All shown texts under the view, in order. */
    private static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits for a view showing this text under root and taps it or the clickable row around it. */
    private static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Picks this file in the media dialog showing now; the system picker answers the activity. */
    private static void pick(Activity activity, String entry, File file) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished activity's result back to the one that started it. */
    private static void returnResult(Activity caller, Intent started, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** From the feed's "+" through the picker to the post screen with that file. */
    private static PostMomentsActivity startPost(CircleFriendsFragment moments, File file) {
        Activity main = moments.getActivity();
        ((RecyclerView) moments.getView().findViewById(R.id.refresh_recycler)).getChildAt(0).findViewById(R.id.iv_add_fpyq).performClick();
        pick(main, "从相册获取", file);
        return launch(nextStarted(main));
    }

    /**
     * On the post screen, opens "who can see", taps the group (1 only these, 2 all but these), picks
     * these friends, and comes back; returns the finished choice screen.
     */
    private static PostMomentPrivateActivity choose(PostMomentsActivity post, int group, String... names) {
        post.findViewById(R.id.llayout_private).performClick();
        Intent toPrivate = shadowOf(post).getNextStartedActivityForResult().intent;
        PostMomentPrivateActivity choose = launch(toPrivate);
        ExpandableListView groups = choose.findViewById(R.id.exlist_private);
        groups.performItemClick(groups.getChildAt(group), group, group);
        Intent toContacts = shadowOf(choose).getNextStartedActivityForResult().intent;
        PostMomentContactActivity contacts = launch(toContacts);
        for (String name : names) tap(contacts.getWindow().getDecorView(), name);
        tap(contacts.getWindow().getDecorView(), names.length == 0 ? "完成" : "完成(" + names.length + ")");
        returnResult(choose, toContacts, contacts);
        choose.findViewById(R.id.btn_finish).performClick();
        returnResult(post, toPrivate, choose);
        return choose;
    }

    @Test
    public void browseLikeAndOpenMedia() {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        String photo = upload(friendToken, "p.jpg", new byte[]{1, 2, 3});
        String video = upload(friendToken, "v.mp4", new byte[]{4, 5, 6});
        postMoment(friendToken, "看图", "1", photo);
        postMoment(friendToken, "看视频", "2", video);
        signUp(me);
        befriend(me, friend);
        CircleFriendsFragment moments = openMoments(me);
        View feed = moments.getView();
        pullToRefresh(feed);
        RecyclerView list = feed.findViewById(R.id.refresh_recycler);
        String myName = server.store().userByMobile(me).nickname;
        waitFor(() -> myName.equals(text(list.getChildAt(0), R.id.tv_user_name)));

        row(feed, "看图").findViewById(R.id.tv_dianzan_txt).performClick();
        waitFor(() -> text(row(feed, "看图"), R.id.tv_dianzan_txt).equals("取消"));
        assertEquals(myName, text(row(feed, "看图"), R.id.tv_dianzan_person_txt));
        row(feed, "看图").findViewById(R.id.tv_dianzan_txt).performClick();
        waitFor(() -> text(row(feed, "看图"), R.id.tv_dianzan_txt).equals("点赞"));
        assertEquals(View.GONE, row(feed, "看图").findViewById(R.id.ll_dianzan_list_view).getVisibility());

        row(feed, "看图").findViewById(R.id.iv_img_view).performClick();
        Intent show = nextStarted(moments.getActivity());
        assertEquals(ShowImgActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(photo, show.getStringExtra("url"));
        launch(show);

        row(feed, "看视频").findViewById(R.id.iv_video_log).performClick();
        Intent play = nextStarted(moments.getActivity());
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(new File(play.getStringExtra("camera_image_path")).exists());
    }

    @Test
    public void commentAndReply() {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        String momentId = postMoment(friendToken, "今天天气好", "1", "");
        signUp(me);
        befriend(me, friend);
        CircleFriendsFragment moments = openMoments(me);
        View feed = moments.getView();
        pullToRefresh(feed);
        String myName = server.store().userByMobile(me).nickname;
        String friendName = server.store().userByMobile(friend).nickname;

        row(feed, "今天天气好").findViewById(R.id.tv_pinglun_txt).performClick();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_comment).getVisibility());
        ((EditText) feed.findViewById(R.id.et_comment)).setText("真好");
        ((EditText) feed.findViewById(R.id.et_comment)).setSelection(2);
        feed.findViewById(R.id.face_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView faces = (GridView) ((ViewGroup) ((ViewGroup) feed.findViewById(R.id.more_groups_view)).getChildAt(0)).getChildAt(0);
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        String face = FaceManager.getEmojiList().get(0).getFilter();
        feed.findViewById(R.id.tv_send_comment).performClick();
        waitFor(() -> shown(row(feed, "今天天气好").findViewById(R.id.rv_pinglun)).equals(myName + "：真好" + face));

        post("/api/moments/addComm", friendToken, "moments_id", momentId, "content", "谢谢", "reply_user_id", "");
        pullToRefresh(feed);
        waitFor(() -> shown(row(feed, "今天天气好").findViewById(R.id.rv_pinglun)).endsWith(friendName + "：谢谢"));
        tap(row(feed, "今天天气好").findViewById(R.id.rv_pinglun), friendName + "：");
        ((EditText) feed.findViewById(R.id.et_comment)).setText("不客气");
        feed.findViewById(R.id.tv_send_comment).performClick();
        waitFor(() -> shown(row(feed, "今天天气好").findViewById(R.id.rv_pinglun)).endsWith(myName + "回复" + friendName + "：不客气"));
    }

    @Test
    public void commentNeedsTextAndAnExistingMoment() {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        String momentId = postMoment(friendToken, "马上删除", "1", "");
        signUp(me);
        befriend(me, friend);
        CircleFriendsFragment moments = openMoments(me);
        View feed = moments.getView();
        pullToRefresh(feed);

        row(feed, "马上删除").findViewById(R.id.tv_pinglun_txt).performClick();
        feed.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        post("/api/moments/delete", friendToken, "moments_id", momentId);
        row(feed, "马上删除").findViewById(R.id.tv_pinglun_txt).performClick();
        ((EditText) feed.findViewById(R.id.et_comment)).setText("还在吗");
        feed.findViewById(R.id.tv_send_comment).performClick();
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", feed(friendToken));
    }

    @Test
    public void postPhotosForChosenFriends() throws Exception {
        String me = newMobile();
        String chosen = newMobile();
        String other = newMobile();
        String chosenToken = signUp(chosen);
        String otherToken = signUp(other);
        CircleFriendsFragment moments = openMoments(me);
        befriend(me, chosen);
        befriend(me, other);

        PostMomentsActivity post = startPost(moments, file(".jpg", new byte[]{1}));
        GridView grid = post.findViewById(R.id.gv_view);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.setting_opinion_item_img).performClick();
        pick(post, "从相册获取", file(".png", new byte[]{2}));
        waitFor(() -> grid.getChildCount() == 3);

        String chosenName = server.store().userByMobile(chosen).nickname;
        PostMomentPrivateActivity choose = choose(post, 1, chosenName);
        assertEquals("谁可以看：" + chosenName, text(choose.getWindow().getDecorView(), R.id.tv_show_name));
        assertEquals("部分可见", text(post.getWindow().getDecorView(), R.id.tv_visible));

        ((EditText) post.findViewById(R.id.et_content_txt)).setText("两张照片");
        post.findViewById(R.id.btn_fabu).performClick();
        waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject posted = moments(chosenToken).get(0).getAsJsonObject();
        assertEquals("两张照片", posted.get("content").getAsString());
        JsonArray atlas = posted.getAsJsonArray("atlas");
        assertEquals(2, atlas.size());
        assertEquals("\u0001", call(new Request.Builder().url(atlas.get(0).getAsString())));
        assertEquals("", feed(otherToken));
    }

    @Test
    public void postShortVideoThroughOss() throws Exception {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        CircleFriendsFragment moments = openMoments(me);
        befriend(me, friend);

        File longVideo = file(".mp4", new byte[]{9});
        ShadowMediaMetadataRetriever.addMetadata(longVideo.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "16000");
        ((RecyclerView) moments.getView().findViewById(R.id.refresh_recycler)).getChildAt(0).findViewById(R.id.iv_add_fpyq).performClick();
        pick(moments.getActivity(), "从相册获取", longVideo);
        assertEquals("仅支持15秒以为内视频文件", ShadowToast.getTextOfLatestToast());
        // the last screen started is still the picker: no post screen
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(moments.getActivity()).getNextStartedActivity().getAction());

        File video = file(".mp4", new byte[]{7, 7});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        PostMomentsActivity post = startPost(moments, video);
        waitFor(() -> !post.mUrl.isEmpty());
        assertEquals("\u0007\u0007", call(new Request.Builder().url(post.mUrl)));
        ((EditText) post.findViewById(R.id.et_content_txt)).setText("短视频");
        post.findViewById(R.id.btn_fabu).performClick();
        waitFor(post::isFinishing);
        JsonObject posted = moments(friendToken).get(0).getAsJsonObject();
        assertEquals(2, posted.get("type").getAsInt());
        assertEquals(post.mUrl, posted.getAsJsonArray("atlas").get(0).getAsString());
    }

    @Test
    public void choosingNobodyLeavesThePostToAllFriends() throws Exception {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        CircleFriendsFragment moments = openMoments(me);
        befriend(me, friend);
        PostMomentsActivity post = startPost(moments, file(".jpg", new byte[]{1}));
        waitFor(() -> !post.mUrl.isEmpty());

        PostMomentPrivateActivity choose = choose(post, 2);
        assertEquals("", text(choose.getWindow().getDecorView(), R.id.tv_show_name));
        ((EditText) post.findViewById(R.id.et_content_txt)).setText("谁都能看");
        post.findViewById(R.id.btn_fabu).performClick();
        waitFor(post::isFinishing);
        assertEquals("谁都能看;", feed(friendToken));
    }

    @Test
    public void postNeedsTextKeepsNinePhotosAndDropsTappedOnes() throws Exception {
        String me = newMobile();
        CircleFriendsFragment moments = openMoments(me);
        PostMomentsActivity post = startPost(moments, file(".jpg", new byte[]{1}));
        GridView grid = post.findViewById(R.id.gv_view);
        waitFor(() -> grid.getChildCount() == 2);
        for (int i = 2; i <= 9; i++) {
            grid.getChildAt(i - 1).findViewById(R.id.setting_opinion_item_img).performClick();
            pick(post, "从相册获取", file(".jpg", new byte[]{(byte) i}));
            int cells = i + 1;
            waitFor(() -> grid.getChildCount() == cells);
        }
        grid.getChildAt(9).findViewById(R.id.setting_opinion_item_img).performClick();
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());

        grid.getChildAt(0).findViewById(R.id.item_push_share_img_cancel).performClick();
        waitFor(() -> grid.getChildCount() == 9);
        assertEquals(8, post.mUrl.split(",").length);

        post.findViewById(R.id.btn_fabu).performClick();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }

    @Test
    public void changeCover() throws Exception {
        String me = newMobile();
        CircleFriendsFragment moments = openMoments(me);
        RecyclerView list = moments.getView().findViewById(R.id.refresh_recycler);
        waitFor(() -> list.getChildCount() > 0);

        list.getChildAt(0).findViewById(R.id.iv_img_top_view).performClick();
        pick(moments.getActivity(), "更换朋友圈背景", file(".jpg", new byte[]{5, 8}));
        waitFor(() -> !server.store().userByMobile(me).momentsBackground.isEmpty());
        String cover = server.store().userByMobile(me).momentsBackground;
        assertEquals("\u0005\u0008", call(new Request.Builder().url(cover)));
        // the stored user, from which the tab sets the cover again when it resumes, has the new one
        waitFor(() -> cover.equals(AppConfig.getInstance().getUserInfoBean().getMoments_background()));
    }

    @Test
    public void loadMoreAddsTheNextPageBelowTheFirst() {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        for (int i = 1; i <= 21; i++) {
            postMoment(friendToken, "post " + i, "0", "");
        }
        signUp(me);
        befriend(me, friend);
        CircleFriendsFragment moments = openMoments(me);
        View feed = moments.getView();
        pullToRefresh(feed);
        RecyclerView list = feed.findViewById(R.id.refresh_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 21);

        assertTrue(((SmartRefreshLayout) feed.findViewById(R.id.refresh_smart)).autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        List<CircleFriendsDynamicBean> posts = ((CircleFriendsAdapter) list.getAdapter()).getmDataset();
        assertEquals("post 21", posts.get(1).getContent());
        assertEquals("post 1", posts.get(21).getContent());
    }

    @Test
    public void myPageListsMyMomentsAndDeletes() {
        String me = newMobile();
        String friend = newMobile();
        String friendToken = signUp(friend);
        postMoment(friendToken, "朋友的", "1", "");
        CircleFriendsFragment moments = openMoments(me);
        befriend(me, friend);
        String myToken = AppConfig.getInstance().getToken();
        postMoment(myToken, "我的一", "1", "");
        postMoment(myToken, "我的二", "1", "");
        RecyclerView list = moments.getView().findViewById(R.id.refresh_recycler);
        waitFor(() -> list.getChildCount() > 0);

        list.getChildAt(0).findViewById(R.id.iv_user_log).performClick();
        PersonalCircleFriendsActivity page = launch(nextStarted(moments.getActivity()));
        View root = page.getWindow().getDecorView();
        row(root, "我的一");
        row(root, "我的二");
        assertNull(find(root.findViewById(R.id.refresh_recycler), "朋友的"));

        row(root, "我的一").findViewById(R.id.tv_del_pyq).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(root.findViewById(R.id.refresh_recycler), "我的一") == null);
        assertEquals("我的二;朋友的;", feed(myToken));
    }
}
