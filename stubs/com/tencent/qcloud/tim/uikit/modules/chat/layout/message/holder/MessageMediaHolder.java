/*
 * Builds the bubble content in code for image, voice, video and file messages, and as extra text
 * for any other type, emptying the bubble frame first on each bind. Images load from the local
 * data path when that file exists, otherwise from the first image in the image element, at most
 * 140 dp per side. Voice plays the local file if there is one, otherwise it asks the SDK for a
 * URL. Video asks for a URL and opens PlayVideoActivity in a new task, and a failed request shows
 * a toast. textView gives padded 15 sp text, white for own messages and black for others.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.component.video.PlayVideoActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

/**
 * Stand-in part of the chat kit's message list: image, voice, video and file messages.
 */
public class MessageMediaHolder extends MessageContentHolder {

    public MessageMediaHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        msgContentFrame.removeAllViews();
        final Context context = rootView.getContext();
        final V2TIMMessage timMessage = msg.getTimMessage();
        switch (msg.getMsgType()) {
            case MessageInfo.MSG_TYPE_IMAGE: {
                ImageView image = new ImageView(context);
                int size = (int) (140 * context.getResources().getDisplayMetrics().density);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(size);
                image.setMaxHeight(size);
                addMessageContentView(image);
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (!TextUtils.isEmpty(msg.getDataPath()) && new File(msg.getDataPath()).exists()) {
                    GlideEngine.loadImage(image, msg.getDataPath());
                } else if (timMessage.getImageElem() != null && !timMessage.getImageElem().getImageList().isEmpty()) {
                    V2TIMImageElem.V2TIMImage timImage = timMessage.getImageElem().getImageList().get(0);
                    GlideEngine.loadImage(image, timImage.getUrl());
                }
                break;
            }
            case MessageInfo.MSG_TYPE_AUDIO: {
                int duration = timMessage.getSoundElem() == null ? 0 : timMessage.getSoundElem().getDuration();
                TextView audio = textView(context, "[语音] " + duration + "''", msg.isSelf());
                audio.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(msg.getDataPath()) && new File(msg.getDataPath()).exists()) {
                        AudioPlayer.getInstance().startPlay(msg.getDataPath(), null);
                        return;
                    }
                    timMessage.getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage("语音获取失败");
                        }

                        @Override
                        public void onSuccess(String url) {
                            AudioPlayer.getInstance().startPlay(url, null);
                        }
                    });
                });
                addMessageContentView(audio);
                break;
            }
            case MessageInfo.MSG_TYPE_VIDEO: {
                TextView video = textView(context, "[视频] 点击播放", msg.isSelf());
                video.setOnClickListener(v -> timMessage.getVideoElem().getVideoUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("视频获取失败");
                    }

                    @Override
                    public void onSuccess(String url) {
                        Intent intent = new Intent(context, PlayVideoActivity.class);
                        intent.putExtra("url", url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }));
                addMessageContentView(video);
                break;
            }
            case MessageInfo.MSG_TYPE_FILE: {
                String name = timMessage.getFileElem() == null ? "" : timMessage.getFileElem().getFileName();
                addMessageContentView(textView(context, "[文件] " + name, msg.isSelf()));
                break;
            }
            default:
                addMessageContentView(textView(context, String.valueOf(msg.getExtra()), msg.isSelf()));
                break;
        }
    }

    static TextView textView(Context context, String text, boolean self) {
        TextView view = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(15);
        view.setTextColor(self ? Color.WHITE : Color.BLACK);
        view.setText(text);
        return view;
    }
}
