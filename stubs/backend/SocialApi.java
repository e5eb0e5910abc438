package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend: moments (posts, likes, comments), favourites, group settings and red-packet
 * bans, group invitations and leavers, chat file lists, reports, feedback and the FAQ.
 * Friends and group members come from the IM stand-in through ImLink.
 */
class SocialApi {

    private static final String[][] FAQ = {
            {"如何添加好友？", "在通讯录页点击右上角“添加”，输入对方的手机号或ID搜索后发送好友申请。"},
            {"忘记登录密码怎么办？", "在登录页点击“忘记密码”，通过手机验证码设置新密码。"},
            {"如何设置支付密码？", "进入“我的-钱包”，首次使用时按提示设置6位数字支付密码。"},
            {"红包多久未领取会退回？", "红包和转账24小时内未被领取，剩余金额将退回到发送者的余额。"},
            {"如何修改朋友圈封面？", "在朋友圈页点击封面图片，选择新的图片即可。"},
    };

    static void routes(Map<String, BackendServer.Api> routes, Store s) {
        // ---- moments ----
        routes.put("/api/moments/add", r -> {
            Store.User me = r.me();
            Store.Moment mo = new Store.Moment();
            mo.content = r.str("content");
            for (String url : r.str("atlas").split(",")) {
                if (!url.trim().isEmpty()) mo.atlas.add(url.trim());
            }
            if (mo.content.isEmpty() && mo.atlas.isEmpty()) throw fail("请输入内容");
            mo.id = s.seq++;
            mo.userId = me.id;
            mo.type = r.num("type", mo.atlas.isEmpty() ? 0 : 1);
            mo.openType = r.num("open_type", 1);
            mo.friendIds.addAll(ids(r.str("friend_id")));
            mo.time = System.currentTimeMillis();
            s.moments.add(mo);
            return ok(m("dynamic_id", mo.id), "发布成功");
        });
        routes.put("/api/moments/dynamicList", r -> {
            Store.User me = r.me();
            boolean mine = r.num("is_my", 0) == 1;
            Collection<String> friends = s.friends(me.id);
            List<Object> list = new ArrayList<>();
            for (int i = s.moments.size() - 1; i >= 0; i--) {
                Store.Moment mo = s.moments.get(i);
                boolean own = mo.userId == me.id;
                boolean friend = friends.contains("" + mo.userId);
                boolean listed = mo.friendIds.contains("" + me.id);
                boolean visible = own || (!mine && friend && (mo.openType == 2 ? listed : mo.openType != 3 || !listed));
                if (visible && (!mine || own)) list.add(moment(s, mo, me.id));
            }
            return WalletApi.page(list, r);
        });
        routes.put("/api/moments/actionTop", r -> {
            Store.User me = r.me();
            Store.Moment mo = moment(s, r);
            if (mo.likes.remove((Integer) me.id)) return ok(m("is_top", 0), "已取消点赞");
            mo.likes.add(me.id);
            return ok(m("is_top", 1), "点赞成功");
        });
        routes.put("/api/moments/addComm", r -> {
            Store.User me = r.me();
            Store.Moment mo = moment(s, r);
            Store.Comment c = new Store.Comment();
            c.userId = me.id;
            c.content = r.str("content");
            if (c.content.isEmpty()) throw fail("请输入评论内容");
            c.replyUserId = r.num("reply_user_id", 0);
            c.time = System.currentTimeMillis();
            mo.comments.add(c);
            return ok(m(), "评论成功");
        });
        routes.put("/api/moments/delete", r -> {
            Store.User me = r.me();
            Store.Moment mo = moment(s, r);
            if (mo.userId != me.id) throw fail("只能删除自己的动态");
            s.moments.remove(mo);
            return ok(m(), "删除成功");
        });

        // ---- favourites ----
        routes.put("/api/index/addCollection", r -> {
            Store.User me = r.me();
            JsonElement data;
            try {
                data = JsonParser.parseString(r.str("data"));
            } catch (RuntimeException e) {
                throw fail("收藏内容不正确");
            }
            JsonArray items = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
            if (data.isJsonObject()) items.add(data);
            if (items.size() == 0) throw fail("收藏内容不正确");
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                Store.Fav f = new Store.Fav();
                f.id = s.seq++;
                f.userId = me.id;
                f.title = str(o, "title");
                f.name = str(o, "name");
                f.url = str(o, "url");
                f.size = str(o, "size");
                f.type = o.has("type") ? o.get("type").getAsInt() : 4;
                f.time = System.currentTimeMillis();
                s.favs.add(f);
            }
            return ok(m(), "收藏成功");
        });
        routes.put("/api/index/collectionList", r -> {
            int me = r.me().id, type = r.num("type", 0);
            List<Object> list = new ArrayList<>();
            for (int i = s.favs.size() - 1; i >= 0; i--) {
                Store.Fav f = s.favs.get(i);
                if (f.userId == me && (type == 0 || f.type == type)) {
                    list.add(m("id", f.id, "title", f.title, "name", f.name, "url", f.url, "size", f.size,
                            "type", f.type, "create_time", Store.time(f.time)));
                }
            }
            return m("list", list);
        });
        routes.put("/api/index/collectionView", r -> {
            int me = r.me().id;
            int[] num = new int[6], size = new int[6];
            for (Store.Fav f : s.favs) {
                if (f.userId != me || f.type < 1 || f.type > 5) continue;
                int kb = 0;
                try {
                    kb = (int) Math.ceil(Double.parseDouble(f.size.replaceAll("[^0-9.]", "")));
                } catch (NumberFormatException e) {
                    // no size given
                }
                num[f.type]++;
                size[f.type] += kb;
                num[0]++;
                size[0] += kb;
            }
            Map<String, Object> out = m("number", num[0], "size", size[0]);
            for (int t = 1; t <= 5; t++) {
                out.put("type" + t + "_num", num[t]);
                out.put("type" + t + "_size", size[t]);
            }
            return out;
        });

        // ---- group settings (groups themselves live in the IM) ----
        routes.put("/api/group/getGroupSystem", r -> {
            r.me();
            return groupSystem(s, groupId(r));
        });
        routes.put("/api/group/saveGroupSystem", r -> {
            r.me();
            String id = groupId(r);
            Store.Group g = s.group(id);
            for (String f : Store.GROUP_FLAGS) {
                if (r.p.containsKey(f)) g.flags.put(f, r.num(f, g.flags.get(f)) == 1 ? 1 : 0);
            }
            return ok(groupSystem(s, id), "设置成功");
        });
        routes.put("/api/group/getBanGroupUser", r -> {
            r.me();
            Store.Group g = s.group(groupId(r));
            Set<Integer> all = new java.util.TreeSet<>(g.banSend);
            all.addAll(g.banGet);
            List<Object> list = new ArrayList<>();
            for (int id : all) {
                Store.User u = s.users.get(id);
                list.add(m("user_id", "" + id, "user_name", u == null ? "" : u.nickname,
                        "head_portrait", u == null ? "" : u.headPortrait,
                        "ban_send", g.banSend.contains(id) ? 1 : 0, "ban_get", g.banGet.contains(id) ? 1 : 0));
            }
            return list;
        });
        routes.put("/api/group/banGroupUser", r -> {
            r.me();
            Store.Group g = s.group(groupId(r));
            g.banSend.clear();
            g.banGet.clear();
            for (String id : ids(r.str("ban_send_user_id"))) g.banSend.add(Integer.valueOf(id));
            for (String id : ids(r.str("ban_get_user_id"))) g.banGet.add(Integer.valueOf(id));
            return ok(m(), "设置成功");
        });
        routes.put("/api/group/saveGroupBase", r -> groupProfile(s, r, r.str("Name"), r.str("FaceUrl")));
        routes.put("/api/group/saveGroupBase2", r -> groupProfile(s, r, r.str("Name"), ""));
        routes.put("/api/group/saveGroupBase3", r -> groupProfile(s, r, "", r.str("FaceUrl")));

        // ---- invitations and leavers ----
        routes.put("/api/group/addInvite", r -> {
            Store.User me = r.me();
            String id = groupId(r);
            Set<String> invitees = ids(r.str("invitees_id"));
            if (invitees.isEmpty()) throw fail("请选择邀请的好友");
            for (String u : invitees) {
                if (s.user(u) == null) throw fail("用户不存在");
            }
            if (s.group(id).flags.get("is_add_friend_agree") == 1) {
                // the group asks the owner to confirm invitations
                for (String u : invitees) {
                    Store.Invite in = new Store.Invite();
                    in.id = s.seq++;
                    in.groupId = id;
                    in.userId = Integer.parseInt(u);
                    in.inviterId = me.id;
                    in.time = System.currentTimeMillis();
                    s.invites.add(in);
                }
                return ok(m(), "邀请已发送，等待群主确认");
            }
            if (s.im == null) throw fail("群组服务不可用");
            for (String u : invitees) s.im.addGroupMember(id, u);
            return ok(m(), "邀请成功");
        });
        routes.put("/api/group/inviteList", r -> {
            r.me();
            String id = groupId(r);
            List<Object> list = new ArrayList<>();
            for (Store.Invite in : s.invites) {
                if (!in.groupId.equals(id)) continue;
                Store.User u = s.users.get(in.userId), by = s.users.get(in.inviterId);
                list.add(m("invite_id", in.id, "user_id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                        "iconUrl", u.headPortrait, "inviter_id", by.id, "inviter_name", by.nickname,
                        "create_time", Store.time(in.time)));
            }
            return WalletApi.page(list, r);
        });
        routes.put("/api/group/agree", r -> {
            r.me();
            Store.Invite in = null;
            for (Store.Invite x : s.invites) {
                if (("" + x.id).equals(r.str("invite_id"))) in = x;
            }
            if (in == null) throw fail("邀请不存在");
            if (r.num("type", 1) != 1) {
                s.invites.remove(in);
                return ok(m(), "已拒绝");
            }
            if (s.im == null) throw fail("群组服务不可用");
            s.im.addGroupMember(in.groupId, "" + in.userId);
            s.invites.remove(in);
            return ok(m(), "已同意");
        });
        routes.put("/api/group/groupOutList", r -> {
            r.me();
            String id = groupId(r);
            List<Object> list = new ArrayList<>();
            for (int i = s.exits.size() - 1; i >= 0; i--) {
                Store.Exit e = s.exits.get(i);
                Store.User u = s.users.get(e.userId);
                if (e.groupId.equals(id) && u != null) {
                    list.add(m("user_id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                            "create_time", Store.time(e.time)));
                }
            }
            return WalletApi.page(list, r);
        });

        // ---- chat files (recorded by the IM stand-in through Store.addChatFile) ----
        routes.put("/api/im/oneFileList", r -> {
            String me = "" + r.me().id, other = r.str("to_user_id");
            List<Object> list = new ArrayList<>();
            for (int i = s.files.size() - 1; i >= 0; i--) {
                Store.ChatFile f = s.files.get(i);
                boolean pair = (f.fromId.equals(me) && f.toId.equals(other)) || (f.fromId.equals(other) && f.toId.equals(me));
                if (pair && f.groupId.isEmpty() && f.fileType == r.num("file_type", f.fileType)) list.add(file(f));
            }
            return WalletApi.page(list, r);
        });
        routes.put("/api/im/groupFileList", r -> {
            r.me();
            String id = groupId(r);
            List<Object> list = new ArrayList<>();
            for (int i = s.files.size() - 1; i >= 0; i--) {
                Store.ChatFile f = s.files.get(i);
                if (f.groupId.equals(id) && f.fileType == r.num("file_type", f.fileType)) list.add(file(f));
            }
            return WalletApi.page(list, r);
        });
        routes.put("/api/im/delFile", r -> {
            r.me();
            Set<String> ids = ids(r.str("file_id"));
            if (!s.files.removeIf(f -> ids.contains("" + f.id))) throw fail("文件不存在");
            return ok(m(), "删除成功");
        });

        // ---- chat backgrounds (pictures the server offers) ----
        routes.put("/api/im/backgroundList", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (String path : s.backgrounds) list.add(m("background", "http://" + r.host + path));
            return list;
        });

        // ---- reports, feedback, FAQ ----
        routes.put("/api/im/addOneReport", r -> report(s, r, "friend_id"));
        routes.put("/api/im/addGroupReport", r -> report(s, r, "group_id"));
        routes.put("/api/users/feed_back", r -> {
            Store.User me = r.me();
            if (r.str("content").isEmpty()) throw fail("请输入反馈内容");
            s.feedback.add(Map.of("user_id", "" + me.id, "name", r.str("name"), "mobile", r.str("mobile"),
                    "content", r.str("content"), "img", r.str("img"), "create_time", Store.time(System.currentTimeMillis())));
            return ok(m(), "提交成功，感谢您的反馈");
        });
        routes.put("/api/index/getQuestionList", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FAQ.length; i++) list.add(m("id", i + 1, "title", FAQ[i][0]));
            return WalletApi.page(list, r);
        });
        routes.put("/api/index/getQuestionDetail", r -> {
            int i = r.num("question_id", 0);
            if (i < 1 || i > FAQ.length) throw fail("问题不存在");
            return m("id", i, "title", FAQ[i - 1][0], "content", FAQ[i - 1][1]);
        });
    }

    private static Map<String, Object> moment(Store s, Store.Moment mo, int me) {
        Store.User u = s.users.get(mo.userId);
        List<Object> tops = new ArrayList<>(), comms = new ArrayList<>();
        for (int id : mo.likes) tops.add(m("user_id", "" + id, "nickname", s.users.get(id).nickname));
        for (Store.Comment c : mo.comments) {
            Store.User reply = s.users.get(c.replyUserId);
            comms.add(m("user_id", c.userId, "nickname", s.users.get(c.userId).nickname, "content", c.content,
                    "reply_user_id", c.replyUserId, "reply_user_name", reply == null ? "" : reply.nickname,
                    "create_time", Store.time(c.time)));
        }
        return m("dynamic_id", mo.id, "user_id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                "content", mo.content, "type", mo.type, "atlas", mo.atlas, "open_type", mo.openType,
                "create_time", Store.time(mo.time), "is_top", mo.likes.contains(me) ? 1 : 0,
                "top_list", tops, "comm_list", comms);
    }

    private static Store.Moment moment(Store s, BackendServer.Req r) {
        for (Store.Moment mo : s.moments) {
            if (("" + mo.id).equals(r.str("moments_id"))) return mo;
        }
        throw fail("动态不存在");
    }

    private static Map<String, Object> groupSystem(Store s, String id) {
        Map<String, Object> out = m("group_id", id);
        out.putAll(s.group(id).flags);
        return out;
    }

    private static Object groupProfile(Store s, BackendServer.Req r, String name, String face) {
        r.me();
        String id = groupId(r);
        if (name.isEmpty() && face.isEmpty()) throw fail("请输入群名称或上传群头像");
        if (s.im == null) throw fail("群组服务不可用");
        s.im.setGroupProfile(id, name.isEmpty() ? null : name, face.isEmpty() ? null : face);
        return ok(m(), "修改成功");
    }

    private static Object report(Store s, BackendServer.Req r, String target) {
        Store.User me = r.me();
        if (r.str(target).isEmpty() || r.str("report_type").isEmpty()) throw fail("请选择举报原因");
        s.reports.add(Map.of("user_id", "" + me.id, target, r.str(target), "report_type", r.str("report_type"),
                "report_desc", r.str("report_desc"), "create_time", Store.time(System.currentTimeMillis())));
        return ok(m(), "举报成功，我们会尽快处理");
    }

    private static Map<String, Object> file(Store.ChatFile f) {
        return m("id", f.id, "name", f.name, "url", f.url, "size", f.size, "file_type", f.fileType,
                "user_id", f.fromId, "create_time", Store.time(f.time));
    }

    private static String groupId(BackendServer.Req r) {
        if (r.str("group_id").isEmpty()) throw fail("群组不存在");
        return r.str("group_id");
    }

    private static Set<String> ids(String csv) {
        Set<String> out = new HashSet<>();
        for (String x : csv.split(",")) {
            if (x.trim().matches("\\d+")) out.add(x.trim());
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
