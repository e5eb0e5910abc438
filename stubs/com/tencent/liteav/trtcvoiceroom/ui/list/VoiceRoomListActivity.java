package com.tencent.liteav.trtcvoiceroom.ui.list;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice room list screen: one row per room of the voice room stand-in, its name
 * and member count. The room screens themselves are not rebuilt, so rows open nothing.
 */
public class VoiceRoomListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<>();
        TRTCVoiceRoom.sharedInstance(this).getRoomInfoList(TRTCVoiceRoom.getRoomIds(), (code, msg, list) -> {
            for (TRTCVoiceRoomDef.RoomInfo info : list) {
                rows.add(info.roomName + " (" + info.memberCount + ")");
            }
        });
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }
}
