/*
 * Builds its own input bar on LinearLayout from one inflated layout, where the kit's InputLayout
 * extends InputLayoutUI; the face and "more" panels here are plain views swapped into one frame by
 * their tag, not fragments.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitVideoAndImgCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageTopCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's InputLayout: the input bar of the chat (text with faces and
 * @-mentions, hold-to-talk voice notes, photos, camera, video, files, audio / video calls) and
 * the "more" panel: group live (through the app's start listener) and the app's entries (red
 * packet, location, transfer, mic, card, favourites, shake, invite).
 */
public class InputLayout extends LinearLayout {

    private EditText mTextInput;
    private TextView mSendButton;
    private TextView mMoreButton;
    private FrameLayout mMoreGroups;
    private ChatInfo mChatInfo;
    private MessageHandler mMessageHandler;
    private onStartActivityListener mStartActivityListener;
    private MoreOnClickListenerInterface mMoreOnClickListener;
    private IMessageTopCallBack mMessageTopCallBack;
    private final List<String> mAtUserList = new ArrayList<>();
    private boolean mAudioCall;
    private boolean mVideoCall;
    private MediaRecorder mRecorder;
    private File mRecordFile;
    private long mRecordStart;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.kit_chat_input_layout, this);
        mTextInput = findViewById(R.id.kit_chat_message_input);
        mSendButton = findViewById(R.id.kit_send_btn);
        mMoreButton = findViewById(R.id.kit_more_btn);
        mMoreGroups = findViewById(R.id.kit_more_groups);
        TextView faceButton = findViewById(R.id.kit_face_btn);
        TextView voiceButton = findViewById(R.id.kit_voice_btn);
        TextView voiceInput = findViewById(R.id.kit_voice_input);

        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && isGroup() && mStartActivityListener != null) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                mSendButton.setVisibility(empty ? GONE : VISIBLE);
                mMoreButton.setVisibility(empty ? VISIBLE : GONE);
                if (empty) {
                    mAtUserList.clear();
                }
            }
        });
        mTextInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mMoreGroups.setVisibility(GONE);
            }
        });
        mSendButton.setOnClickListener(v -> sendText());
        faceButton.setOnClickListener(v -> togglePanel(faceView()));
        voiceButton.setOnClickListener(v -> {
            boolean voice = voiceInput.getVisibility() != VISIBLE;
            voiceInput.setVisibility(voice ? VISIBLE : GONE);
            mTextInput.setVisibility(voice ? GONE : VISIBLE);
            voiceButton.setText(voice ? "⌨" : "🎤");
            mMoreGroups.setVisibility(GONE);
        });
        // Handles only press, release and cancel: release sends the note and cancel drops it. The
        // kit's layout also cancels a recording when the finger slides up, which this listener
        // does not do.
        voiceInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
                voiceInput.setText("松开 发送");
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(event.getAction() == MotionEvent.ACTION_UP);
                voiceInput.setText("按住 说话");
            }
            return true;
        });
        mMoreButton.setOnClickListener(v -> togglePanel(moreView()));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public EditText getInputText() {
        return mTextInput;
    }

    private boolean isGroup() {
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private void sendText() {
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        MessageInfo info;
        if (isGroup() && !mAtUserList.isEmpty()) {
            info = MessageInfoUtil.buildTextAtMessage(new ArrayList<>(mAtUserList), text);
        } else {
            info = MessageInfoUtil.buildTextMessage(text);
        }
        sendMessage(info);
        if (mMessageTopCallBack != null) {
            mMessageTopCallBack.callBlackTop(text, V2TIMManager.getInstance().getLoginUser(),
                    TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname(), String.valueOf(MessageInfo.MSG_TYPE_TEXT));
        }
        mAtUserList.clear();
        mTextInput.setText("");
    }

    private void sendMessage(MessageInfo info) {
        if (info != null && mMessageHandler != null) {
            mMessageHandler.sendMessage(info);
        }
    }

    /**
     * Records the microphone into a new file of the kit's folder until stopRecord.
     */
    private void startRecord() {
        // Records with a MediaRecorder of its own into a "record" folder under the app's files
        // dir, where the kit's layout records through AudioPlayer's startRecord.
        AudioPlayer.getInstance().stopPlay();
        File dir = new File(getContext().getFilesDir(), "record");
        dir.mkdirs();
        mRecordFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        try (FileOutputStream out = new FileOutputStream(mRecordFile)) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(out.getFD());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = SystemClock.uptimeMillis();
        } catch (Exception e) {
            TUIKitLog.w("InputLayout", "startRecord failed", e);
            mRecorder = null;
            ToastUtil.toastShortMessage("录音失败");
        }
    }

    /**
     * Ends the recording; send: the voice note goes out, unless it is under a second.
     */
    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        int duration = (int) (SystemClock.uptimeMillis() - mRecordStart);
        try {
            mRecorder.stop();
        } catch (Exception e) {
            TUIKitLog.w("InputLayout", "stopRecord failed", e);
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && duration < 1000) {
            ToastUtil.toastShortMessage("说话时间太短");
            send = false;
        }
        if (send) {
            sendMessage(MessageInfoUtil.buildAudioMessage(mRecordFile.getAbsolutePath(), duration));
        } else {
            mRecordFile.delete();
        }
    }

    private void togglePanel(View panel) {
        if (mMoreGroups.getVisibility() == VISIBLE && mMoreGroups.getChildCount() > 0
                && mMoreGroups.getChildAt(0).getTag() == panel.getTag()) {
            mMoreGroups.setVisibility(GONE);
            return;
        }
        mMoreGroups.removeAllViews();
        mMoreGroups.addView(panel);
        mMoreGroups.setVisibility(VISIBLE);
    }

    /**
     * Builds the face panel as a view, where the kit's layout shows a FaceFragment in the panel.
     * The empty onCustomFaceClick drops custom faces, which the kit's layout sends as custom face
     * messages.
     */
    private View faceView() {
        View view = FaceFragment.createFaceView(LayoutInflater.from(getContext()), new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                int index = mTextInput.getSelectionStart();
                Editable editable = mTextInput.getText();
                if (index <= 0) {
                    return;
                }
                if (editable.charAt(index - 1) == ']') {
                    int start = editable.toString().lastIndexOf('[', index - 1);
                    if (start >= 0 && FaceManager.isFaceChar(editable.subSequence(start, index).toString())) {
                        editable.delete(start, index);
                        return;
                    }
                }
                editable.delete(index - 1, index);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = Math.max(mTextInput.getSelectionStart(), 0);
                mTextInput.getText().insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(mTextInput, mTextInput.getText().toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
            }

            @Override
            public void onSend() {
                sendText();
            }
        });
        view.setTag("face");
        return view;
    }

    /**
     * Fills the "more" panel with text-only grid cells and no icons, where the kit's layout shows
     * a fragment of icon-and-title action units.
     */
    private View moreView() {
        final List<String> names = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        addAction(names, actions, "相册", () -> pick("image/*", uri -> sendMessage(MessageInfoUtil.buildImageMessage(uri, true))));
        addAction(names, actions, "拍照", () -> capture(CameraActivity.BUTTON_STATE_ONLY_CAPTURE));
        addAction(names, actions, "录像", () -> capture(258));
        addAction(names, actions, "文件", () -> pick("*/*", uri -> sendMessage(MessageInfoUtil.buildFileMessage(uri))));
        if (mAudioCall && !isGroup()) {
            addAction(names, actions, "语音通话", () -> call(TRTCAVCallImpl.TYPE_AUDIO_CALL));
        }
        if (mVideoCall && !isGroup()) {
            addAction(names, actions, "视频通话", () -> call(TRTCAVCallImpl.TYPE_VIDEO_CALL));
        }
        if (isGroup() && mStartActivityListener != null) {
            addAction(names, actions, "群直播", mStartActivityListener::handleStartGroupLiveActivity);
        }
        if (mMoreOnClickListener != null) {
            final MoreOnClickListenerInterface l = mMoreOnClickListener;
            addAction(names, actions, "红包", l::redEnvelopes);
            addAction(names, actions, "位置", l::sendLocation);
            if (!isGroup()) {
                addAction(names, actions, "转账", l::transfer);
            }
            if (isGroup()) {
                addAction(names, actions, "上麦", l::servingSheat);
            }
            addAction(names, actions, "名片", l::businessCard);
            addAction(names, actions, "收藏", l::favorites);
            addAction(names, actions, "震一震", l::shock);
            addAction(names, actions, "邀请入群", l::inviteGroupChat);
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, 24, 0, 24);
                view.setText(names.get(position));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            mMoreGroups.setVisibility(GONE);
            actions.get(position).run();
        });
        grid.setTag("more");
        return grid;
    }

    private static void addAction(List<String> names, List<Runnable> actions, String name, Runnable action) {
        names.add(name);
        actions.add(action);
    }

    private void capture(int type) {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("camera_type", type);
        CameraActivity.mCallBack = new IUIKitVideoAndImgCallBack() {
            @Override
            public void onImageSuccess(Object data) {
                sendMessage(MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(data.toString()), true));
            }

            @Override
            public void onVideoSuccess(Object data) {
                sendMessage(buildVideoMessage(data.toString()));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        getContext().startActivity(intent);
    }

    private static MessageInfo buildVideoMessage(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            return MessageInfoUtil.buildVideoMessage(FileUtil.saveBitmap("JCamera", frame), videoPath,
                    frame.getWidth(), frame.getHeight(), duration == null ? 0 : Long.parseLong(duration));
        } catch (Exception e) {
            TUIKitLog.w("InputLayout", "buildVideoMessage failed", e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void pick(String type, PickFragment.Callback callback) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.type = type;
        fragment.callback = callback;
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(fragment, "kit_pick").commitAllowingStateLoss();
    }

    /**
     * Adds "@name " at the cursor; the message sent then mentions the user id.
     */
    public void updateInputText(String names, String ids) {
        if (TextUtils.isEmpty(names) || TextUtils.isEmpty(ids)) {
            return;
        }
        for (String id : ids.split(" ")) {
            if (!TextUtils.isEmpty(id) && !mAtUserList.contains(id)) {
                mAtUserList.add(id);
            }
        }
        int index = Math.max(mTextInput.getSelectionStart(), 0);
        mTextInput.getText().insert(index, names + " ");
        mTextInput.setSelection(Math.min(index + names.length() + 1, mTextInput.getText().length()));
    }

    /**
     * Offers audio calls in the "more" panel of a one-to-one chat.
     */
    public boolean enableAudioCall() {
        mAudioCall = true;
        return true;
    }

    /**
     * Offers video calls in the "more" panel of a one-to-one chat.
     */
    public boolean enableVideoCall() {
        mVideoCall = true;
        return true;
    }

    private void call(int type) {
        TRTCAVCallImpl.sharedInstance(getContext()).call(mChatInfo.getId(), type, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String callId) {
                ToastUtil.toastShortMessage("已呼叫，等待对方接听");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("呼叫失败: " + desc);
            }
        });
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    public void setMoreOnClickListener(MoreOnClickListenerInterface listener) {
        mMoreOnClickListener = listener;
    }

    public void setMessageTopCallBlack(IMessageTopCallBack callBack) {
        mMessageTopCallBack = callBack;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    /**
     * The app's "more" panel entries.
     */
    public interface MoreOnClickListenerInterface {
        void redEnvelopes();

        void sendLocation();

        void transfer();

        void servingSheat();

        void businessCard();

        void favorites();

        void shock();

        void inviteGroupChat();
    }

    /**
     * The app's: told the text of a pinned message.
     */
    public interface OnMessageTopInterface {
        void messageResult(String messageTop);
    }

    /**
     * Picks a file with the system picker and hands back its Uri.
     */
    public static class PickFragment extends Fragment {

        String type;
        Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (type == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(type);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && callback != null) {
                callback.onPicked(data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        interface Callback {
            void onPicked(Uri uri);
        }
    }
}
