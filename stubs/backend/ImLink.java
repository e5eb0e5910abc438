package backend;

import java.util.Collection;

/**
 * The backend stand-in's view of the IM stand-in's state (friends live only in the IM, and groups
 * are created only there). Set with BackendServer.setImLink; without it the backend sees no
 * friends and does not check group membership.
 */
public interface ImLink {

    /** User ids (as strings) that are friends of userId. */
    Collection<String> friends(String userId);

    /** Member user ids of the group; empty when the group does not exist. */
    Collection<String> groupMembers(String groupId);

    /** Puts userId into the group (an invitation taken effect). */
    void addGroupMember(String groupId, String userId);

    /** Group name and/or face url changed through the backend (null = unchanged). */
    void setGroupProfile(String groupId, String name, String faceUrl);
}
