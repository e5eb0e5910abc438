/*
 * Drives the favourites screens end to end under Robolectric and checks what they send. Each test
 * signs in a fresh user and seeds favourites on the backend through favourite. It then clicks
 * through MainActivity, ChatActivity and MyFavoritesActivity to reach the screens, and checks the
 * outcome in ImStore's chat history or in the latest toast. Views are found by the text they show:
 * texts gathers visible text recursively, rowWith and tab match RecyclerView rows by it, and
 * waitFor polls until asynchronous loads settle. A screen is only taken with
 * launch(nextStarted(...)) after the click that starts it has run.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.my.activity.CollectionDataActivity;
import com.obtarel.qhimserver.my.activity.ForwardFavoritesMessageInfoActivity;
import com.obtarel.qhimserver.my.activity.MyFavoritesActivity;
import com.obtarel.qhimserver.my.fragment.CollectionNumFragment;
import com.obtarel.qhimserver.my.fragment.CollectionSpaceFragment;
import com.obtarel.qhimserver.my.fragment.MyAllFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyTextFavoritesFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.im.ImStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Favourites: browse and forward, put one into a chat, count and storage. */
public class FavouritesJobsTest extends ProgramTest {

    /**
     * The IM id of the signed-in user, as V2TIMManager reports it; it is the other side of every
     * friendship and chat in these tests.
     */
    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** A second account, friend of the signed-in user; its IM user id. */
    private static String friend() {
        // A fresh number gives a new account on every call; the request is then sent and accepted,
        // so the friend can show in both the conversation list and the forward contact list.
        String mobile = newMobile();
        signUp(mobile);
        // Concatenating with "" turns the backend's numeric user id into the string id the IM
        // calls take.
        String id = "" + server.store().userByMobile(mobile).id;
        ImStore.get().addFriend(me(), new V2TIMFriendAddApplication(id));
        ImStore.get().acceptFriendApplication(id, me(), V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
        return id;
    }

    private static String nickname(String user) {
        // Rows in the conversation and contact lists are matched by this nickname, not by the id.
        return server.store().user(user).nickname;
    }

    /** Puts a file on the backend (as an upload) and returns its url. */
    private static String upload(String name, byte[] content) throws IOException {
        // The same name under the backend's files path later serves the content back, so a
        // favourite's url can be fetched when it is sent.
        String url = server.baseUrl() + "files/" + name;
        Request put = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), content)).build();
        new OkHttpClient().newCall(put).execute().close();
        return url;
    }

    /** Adds a favourite of mine on the backend, as the chat's "收藏" does. */
    private static void favourite(int type, String title, String name, String url, String sizeKb) {
        // The backend takes a JSON array in the "data" form field, so the single entry is wrapped
        // in an array before posting.
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("name", name);
        o.addProperty("url", url);
        // Size is passed as a string in KB; for example, 1 plus 3071 gives 3072 KB, which the
        // storage page shows as 3.00MB.
        o.addProperty("size", sizeKb);
        JsonArray data = new JsonArray();
        data.add(o);
        // A code of 1 means the backend took the entry; the test stops here otherwise, rather than
        // later finding empty lists.
        assertEquals(1, post("/api/index/addCollection", AppConfig.getInstance().getToken(), "data", data.toString())
                .get("code").getAsInt());
    }

    /** Taps "收藏" on the Me tab (once the profile has loaded) and opens the favourites screen. */
    private static MyFavoritesActivity openFavourites(MainActivity main) {
        View me = null;
        // The Me tab's view is taken from whichever MainMyFragment the fragment manager holds; if
        // none is attached, me stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMyFragment) me = f.getView();
        }
        // Waits until AppConfig holds the user info, which the Me tab fills after it loads, before
        // tapping the entry.
        waitFor(() -> AppConfig.getInstance().getUserInfoBean() != null);
        viewWithText(me, "收藏").performClick();
        return launch(nextStarted(main));
    }

    /** Opens the chat with friend (after friend said hi). */
    private static ChatActivity openChat(MainActivity main, String friend) {
        // The friend says "hi" first so that a conversation row exists to tap;
        // failedDownloadSendsNothing later expects this "hi" to still be the latest message.
        ImStore.get().sendMessage(friend, V2TIMManager.getMessageManager().createTextMessage("hi"), me(), null);
        MainScialFragment conversations = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainScialFragment) conversations = (MainScialFragment) f;
        }
        // Runs main-looper tasks posted up to 1300 ms ahead, so delayed work in the conversation
        // list has run before its rows are searched.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        RecyclerView rows = ((ConversationLayout) conversations.getView().findViewById(R.id.m_conversation_list)).getConversationList();
        waitFor(() -> rowWith(rows, nickname(friend)) != null);
        rowWith(rows, nickname(friend)).performClick();
        return launch(nextStarted(main));
    }

    /** Opens the chat's "more" panel's "收藏". */
    private static MyFavoritesActivity openFromChat(ChatActivity chat) {
        // The more panel has to be opened first; the GridView is then found by type anywhere under
        // kit_more_groups.
        chat.findViewById(R.id.kit_more_btn).performClick();
        GridView more = (GridView) find(chat.findViewById(R.id.kit_more_groups), v -> v instanceof GridView);
        for (int i = 0; i < more.getCount(); i++) {
            // Items are matched by their toString, and the position is passed as both position and
            // id; there is no break, so every matching item is clicked.
            if (more.getAdapter().getItem(i).toString().equals("收藏")) more.performItemClick(null, i, i);
        }
        return launch(nextStarted(chat));
    }

    /** A w x h PNG image. */
    private static byte[] png(int w, int h) throws IOException {
        // Encodes a blank RGB image; only its size matters, since a test later tells images apart
        // by width.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The list of the favourites tab of type cls, once it shows a row with text (null: any row). */
    private static RecyclerView tab(Activity host, Class<? extends Fragment> cls, String text) {
        // A one-element array lets the polling lambda hand the list back, as a lambda cannot
        // assign a local.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : ((MyFavoritesActivity) host).getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not created yet are skipped; each tab holds its list
                // under rv_view, and the last matching fragment wins.
                if (cls.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_view);
            }
            // Keeps polling until the list has at least one attached row, since the adapter fills
            // after a query; a null text accepts any row.
            return list[0] != null && list[0].getChildCount() > 0 && (text == null || rowWith(list[0], text) != null);
        });
        return list[0];
    }

    /** The visible texts under view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE cuts off its whole subtree, so text inside a hidden parent is
        // never collected even if the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the list follows the on-screen layout order within
            // each group.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The row of list showing text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently attached as children are searched, so a row scrolled out of view
            // is not found.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The first view under root that test accepts, or null. */
    private static View find(View root, Predicate<View> test) {
        // Depth-first and pre-order: root is tested before its children, and the first child
        // subtree with a match wins.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The confirm dialog once it shows; checks its message. */
    private static AlertDialog confirm(String message) {
        // Waits for the latest dialog to be both an AlertDialog and showing; any other kind of
        // latest dialog keeps the wait going.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message must match one visible text of the dialog exactly.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(message));
        return dialog;
    }

    /** What friend's chat with me holds, newest first. */
    private static List<V2TIMMessage> history(String friend) {
        // Reads up to 20 messages of the C2C chat from the friend's side, so get(0) in the tests
        // is the last message sent to them.
        return ImStore.get().getHistoryMessageList(friend, V2TIMConversation.V2TIM_C2C, me(), 20, null);
    }

    @Test
    public void browseFavouritesByTypeAndForwardOneToAContact() throws IOException {
        // Seeds a type-4 entry and a type-2 entry backed by an uploaded file, then opens
        // favourites from the Me tab, where no chat is attached.
        MainActivity main = startSignedIn(newMobile());
        String friend = friend();
        favourite(4, "see you at nine", "see you at nine", "", "1");
        favourite(2, "notes.txt", "notes.txt", upload("notes.txt", "shopping list".getBytes()), "1");
        MyFavoritesActivity favourites = openFavourites(main);

        // The all tab must list both entries, while the text tab holds exactly the one type-4
        // entry.
        RecyclerView all = tab(favourites, MyAllFavoritesFragment.class, "see you at nine");
        assertTrue(rowWith(all, "notes.txt") != null);
        RecyclerView text = tab(favourites, MyTextFavoritesFragment.class, "see you at nine");
        assertEquals(1, text.getAdapter().getItemCount());

        // Opened without a chat, tapping a row's text opens the forward screen to pick a contact
        // instead of sending at once.
        rowWith(all, "see you at nine").findViewById(R.id.tv_content_txt).performClick();
        ForwardFavoritesMessageInfoActivity forward = launch(nextStarted(favourites));
        RecyclerView contacts = (RecyclerView) find(forward.findViewById(R.id.contact_list_view), v -> v instanceof RecyclerView);
        waitFor(() -> rowWith(contacts, nickname(friend)) != null);
        rowWith(contacts, nickname(friend)).findViewById(R.id.selectable_contact_item).performClick();
        // The confirm dialog names the chosen contact by nickname; its positive button sends.
        confirm("确定转发消息给：" + nickname(friend)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The forwarded text is now the newest message in the friend's chat, and the forward
        // screen closes after success.
        assertEquals("see you at nine", history(friend).get(0).getTextElem().getText());
        assertTrue(forward.isFinishing());
    }

    @Test
    public void putAFavouriteIntoTheCurrentChat() throws IOException {
        MainActivity main = startSignedIn(newMobile());
        String friend = friend();
        favourite(4, "see you at nine", "see you at nine", "", "1");
        favourite(2, "plan.txt", "plan.txt", upload("plan.txt", "the plan".getBytes()), "1");
        ChatActivity chat = openChat(main, friend);
        MyFavoritesActivity favourites = openFromChat(chat);
        // Opened from a chat, the favourites screen carries that chat's ChatInfo as "chatInfo", so
        // a tap goes straight to the confirm step for this friend.
        assertEquals(friend, ((ChatInfo) favourites.getIntent().getSerializableExtra("chatInfo")).getId());
        RecyclerView all = tab(favourites, MyAllFavoritesFragment.class, "plan.txt");
        // Tapping a file row's rl_other_view area selects the file entry; the file is then fetched
        // from its url before sending.
        rowWith(all, "plan.txt").findViewById(R.id.rl_other_view).performClick();
        confirm("确定转发消息给：" + nickname(friend)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The file arrives as a file message named like the favourite.
        assertEquals("plan.txt", history(friend).get(0).getFileElem().getFileName());
        assertTrue(favourites.isFinishing());

        // a text favourite too; both show in the open chat, and so does the friend's next message
        RecyclerView again = tab(openFromChat(chat), MyAllFavoritesFragment.class, "see you at nine");
        // A second trip through the chat's more panel sends the text favourite as well.
        rowWith(again, "see you at nine").findViewById(R.id.tv_content_txt).performClick();
        confirm("确定转发消息给：" + nickname(friend)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the text is the newest message before the friend replies, so the reply is
        // sent after both favourites.
        waitFor(() -> history(friend).get(0).getTextElem() != null);
        ImStore.get().sendMessage(friend, V2TIMManager.getMessageManager().createTextMessage("got them"), me(), null);
        // The open chat shows a file message as "[文件] " followed by the file name.
        waitFor(() -> texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("[文件] plan.txt", "see you at nine", "got them")));
    }

    @Test
    public void favouritesCountAndStorage() {
        MainActivity main = startSignedIn(newMobile());
        favourite(4, "a note", "a note", "", "1");
        // The url here is never fetched; only the size, 3071 KB, feeds the storage total.
        favourite(2, "big.zip", "big.zip", "http://x/big.zip", "3071");
        // The static forward only starts the activity from main; launch(nextStarted) then builds
        // the started one.
        CollectionDataActivity.forward(main);
        CollectionDataActivity data = launch(nextStarted(main));

        // pages[0] is the storage page and pages[1] the count page; both are filled from the
        // fragment manager on each poll.
        View[] pages = new View[2];
        waitFor(() -> {
            for (Fragment f : data.getSupportFragmentManager().getFragments()) {
                if (f instanceof CollectionSpaceFragment) pages[0] = f.getView();
                if (f instanceof CollectionNumFragment) pages[1] = f.getView();
            }
            // Waits until both pages have loaded their numbers: two favourites, and 1 + 3071 =
            // 3072 KB shown as 3.00MB.
            return pages[0] != null && pages[1] != null && texts(pages[1]).contains("已收藏个数：2")
                    && texts(pages[0]).contains("已收藏数据：3.00MB");
        });
        assertTrue(texts(pages[1]).contains("剩余收藏个数：198.0"));
        assertTrue(texts(pages[1]).contains("1个"));
        assertTrue(texts(pages[0]).contains("剩余收藏空间：197.00MB"));
    }

    @Test
    public void sameDayImagesShareOneRowAndTheTappedOneIsSent() throws IOException {
        MainActivity main = startSignedIn(newMobile());
        String friend = friend();
        // The older image is 3x2 and the newer 1x1, so the sent message's width tells which one
        // was tapped.
        favourite(1, "older", "older", upload("older.png", png(3, 2)), "1");
        favourite(1, "newer", "newer", upload("newer.png", png(1, 1)), "1");
        RecyclerView all = tab(openFromChat(openChat(main, friend)), MyAllFavoritesFragment.class, null);
        // Both images were added the same day, so they share a single row in the all tab.
        assertEquals(1, all.getAdapter().getItemCount());
        GridView images = all.getChildAt(0).findViewById(R.id.gv_img_view);
        assertEquals(2, images.getCount()); // newest first

        // The item view for position 1, the older image, is built straight from the adapter, and
        // its image is clicked.
        images.getAdapter().getView(1, null, images).findViewById(R.id.setting_opinion_item_img).performClick();
        confirm("确定转发消息给：" + nickname(friend)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Width 3 shows that the older, tapped image was sent rather than the newer one.
        assertEquals(3, history(friend).get(0).getImageElem().getImageList().get(0).getWidth());
    }

    @Test
    public void failedDownloadSendsNothing() {
        MainActivity main = startSignedIn(newMobile());
        String friend = friend();
        // Nothing was uploaded under gone.txt, so fetching this url fails when the favourite is
        // sent.
        favourite(2, "gone.txt", "gone.txt", server.baseUrl() + "files/gone.txt", "1");
        MyFavoritesActivity favourites = openFromChat(openChat(main, friend));
        RecyclerView all = tab(favourites, MyAllFavoritesFragment.class, "gone.txt");
        rowWith(all, "gone.txt").findViewById(R.id.rl_other_view).performClick();
        confirm("确定转发消息给：" + nickname(friend)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The newest message is still the friend's "hi" from openChat, so nothing was sent.
        assertEquals("hi", history(friend).get(0).getTextElem().getText());
        // After the failure the favourites screen stays open.
        assertFalse(favourites.isFinishing());
    }

    @Test
    public void failedQueryShowsTheEmptyView() {
        MainActivity main = startSignedIn(newMobile());
        favourite(4, "a note", "a note", "", "1");
        // Waits for the profile first, since openFavourites waits on it as well, then replaces the
        // token so the favourites query is the call that runs with "expired".
        waitFor(() -> AppConfig.getInstance().getUserInfoBean() != null);
        AppConfig.getInstance().setToken("expired");
        MyFavoritesActivity favourites = openFavourites(main);

        waitFor(() -> "查询数据失败".equals(ShadowToast.getTextOfLatestToast()));
        View all = null;
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAllFavoritesFragment) all = f.getView();
        }
        // On a failed query the all tab shows its refresh_empty view and hides the list.
        assertEquals(View.VISIBLE, all.findViewById(R.id.refresh_empty).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.rv_view).getVisibility());
    }
}
