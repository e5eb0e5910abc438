package backend.im;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import backend.ImLink;

/**
 * Stand-in wiring: the backend stand-in reads friends and groups from the IM cloud stand-in of the
 * same process, acting in a group as its owner (the first member); and the IM cloud tells the
 * backend of the files, images, videos and links sent in chats (for the chat file lists).
 */
public class ImCloudLink implements ImLink {

    @Override
    public Collection<String> friends(String userId) {
        return ImStore.get().friendIDs(userId);
    }

    @Override
    public Collection<String> groupMembers(String groupId) {
        try {
            return ImStore.get().groupMemberIDs(groupId);
        } catch (ImException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public void addGroupMember(String groupId, String userId) {
        List<String> members = ImStore.get().groupMemberIDs(groupId);
        ImStore.get().inviteUserToGroup(members.get(0), groupId, Collections.singletonList(userId));
    }

    @Override
    public void setGroupProfile(String groupId, String name, String faceUrl) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        if (name != null) info.setGroupName(name);
        if (faceUrl != null) info.setFaceUrl(faceUrl);
        ImStore.get().setGroupInfo(ImStore.get().groupMemberIDs(groupId).get(0), info);
    }

    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    /** Reports a message sent (to receiver or in groupID) to the backend's chat file lists. */
    static void messageSent(String from, V2TIMMessage message, String receiver, String groupID) {
        BackendServer server = BackendServer.current();
        if (server == null) {
            return;
        }
        String to = groupID == null || groupID.isEmpty() ? receiver : null;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                server.recordChatFile(from, to, groupID, 2, new File(message.getImageElem().getPath()));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                server.recordChatFile(from, to, groupID, 2, new File(message.getVideoElem().getVideoPath()));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                server.recordChatFile(from, to, groupID, 3, new File(message.getFileElem().getPath()));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                Matcher link = LINK.matcher(message.getTextElem().getText());
                if (link.find()) {
                    server.store().addChatFile(from, to, groupID, 1, "", link.group(), "0");
                }
                break;
            default:
                break;
        }
    }
}
