package backend.im;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import backend.ImLink;

/**
 * Stand-in wiring: the backend stand-in reads friends and groups from the IM cloud stand-in of the
 * same process, acting in a group as its owner (the first member).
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
}
