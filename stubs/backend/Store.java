package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app backend's database: every account, session, SMS code, wallet, red packet,
 * moment and group setting lives here in memory, nothing is persisted. The server handles one
 * request at a time while holding this object's lock; the public methods below take the same lock,
 * so the IM stand-in may call them from its own threads.
 */
public class Store {

    public static class User {
        public int id;
        public String mobile, password, userSig;
        public String nickname = "", headPortrait = "", sign = "", birthday = "";
        public String realName = "", cardId = "", payPass = "";
        public String alipayAccount = "", alipayName = "", momentsBackground = "", messageBackground = "";
        public int sex, isAuth, adoptId = 1, adoptMobile = 1;
        /** balance in cents */
        public long wallet;
        public Double lng, lat;
        final Map<String, Device> devices = new LinkedHashMap<>();
    }

    static class Device {
        String identifier, name;
        long time;
    }

    static class Session {
        int userId;
        String identifier;
    }

    static class Sms {
        String code;
        long expires;
    }

    static class Bank {
        int id, userId;
        String bankName, bankNumber, name;
    }

    static class Bill {
        int userId, type, transactionType;
        String title;
        long money, time;
    }

    static class Order {
        int id, userId, payType;
        String kind;
        long money, time;
        boolean paid;
    }

    static class Packet {
        int id, senderId, type, number, status = 1;
        String groupId = "", title;
        long total, time;
        Set<Integer> receivers = new HashSet<>();
        List<Long> shares = new ArrayList<>();
        List<Claim> claims = new ArrayList<>();
    }

    static class Claim {
        int userId;
        long money, time;
    }

    static class Moment {
        int id, userId, type, openType;
        String content;
        long time;
        List<String> atlas = new ArrayList<>();
        Set<String> friendIds = new HashSet<>();
        List<Integer> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        int userId, replyUserId;
        String content;
        long time;
    }

    static class Fav {
        int id, userId, type;
        String title, name, url, size;
        long time;
    }

    static class Group {
        Map<String, Integer> flags = new LinkedHashMap<>();
        Set<Integer> banSend = new HashSet<>(), banGet = new HashSet<>();
    }

    static class Invite {
        int id, userId, inviterId;
        String groupId;
        long time;
    }

    static class Exit {
        int userId;
        String groupId;
        long time;
    }

    static class ChatFile {
        int id, fileType;
        String fromId, toId, groupId, name, url, size;
        long time;
    }

    static class Upload {
        byte[] bytes;
        String type;
    }

    static final long DAY = 24L * 3600 * 1000;
    static final String[] GROUP_FLAGS = {"is_base_info", "is_open", "is_top", "is_invite", "is_add_friend",
            "is_user_info", "is_get_reds", "is_intercept_broadcast", "is_qr_code", "is_add_friend_agree",
            "is_chat_top", "is_look_reds", "is_ban"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<Bank> banks = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Packet> packets = new LinkedHashMap<>();
    final List<Moment> moments = new ArrayList<>();
    final List<Fav> favs = new ArrayList<>();
    final Map<String, Group> groups = new HashMap<>();
    final List<Invite> invites = new ArrayList<>();
    final List<Exit> exits = new ArrayList<>();
    final List<ChatFile> files = new ArrayList<>();
    final List<String> backgrounds = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    ImLink im;
    int nextUserId = 100000;
    int seq = 1;

    // ---- used by the IM stand-in and by tests ----

    public synchronized User user(String id) {
        try {
            return users.get(Integer.valueOf(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** True when sig is the userSig /api/info/data handed out for this user id. */
    public synchronized boolean checkUserSig(String userId, String sig) {
        User u = user(userId);
        return u != null && u.userSig.equals(sig);
    }

    /** The reports made so far (user_id, friend_id or group_id, report_type, report_desc, create_time). */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** The feedback sent so far (user_id, name, mobile, content, img, create_time). */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Last SMS code sent to this mobile (any purpose), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Records a file, image/video or link message for the chat file lists (file_type 1 link, 2 image/video, 3 file; size in bytes). */
    public synchronized void addChatFile(String fromId, String toId, String groupId, int fileType, String name, String url, String size) {
        ChatFile f = new ChatFile();
        f.id = seq++;
        f.fromId = fromId;
        f.toId = toId == null ? "" : toId;
        f.groupId = groupId == null ? "" : groupId;
        f.fileType = fileType;
        f.name = name;
        f.url = url;
        f.size = size;
        f.time = System.currentTimeMillis();
        files.add(f);
    }

    /** Records that a member left or was removed from a group (for /api/group/groupOutList). */
    public synchronized void recordGroupExit(String groupId, String userId) {
        Exit e = new Exit();
        e.groupId = groupId;
        e.userId = Integer.parseInt(userId);
        e.time = System.currentTimeMillis();
        exits.add(e);
    }

    // ---- helpers for the handlers (called with the lock held) ----

    String newSms(String purpose, String mobile) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        sms.put(purpose + ":" + mobile, s);
        lastSms.put(mobile, s.code);
        System.out.println("[backend] SMS " + purpose + " code for " + mobile + ": " + s.code);
        return s.code;
    }

    /** Checks and consumes the code. */
    boolean useSms(String purpose, String mobile, String code) {
        Sms s = sms.get(purpose + ":" + mobile);
        if (s == null || code == null || s.expires < System.currentTimeMillis() || !s.code.equals(code.trim())) {
            return false;
        }
        sms.remove(purpose + ":" + mobile);
        return true;
    }

    String newToken(User u, String identifier) {
        String token = hex(16);
        Session s = new Session();
        s.userId = u.id;
        s.identifier = identifier;
        sessions.put(token, s);
        return token;
    }

    void addDevice(User u, String identifier, String name) {
        if (u.devices.containsKey(identifier)) return;
        Device d = new Device();
        d.identifier = identifier;
        d.name = name == null ? "" : name;
        d.time = System.currentTimeMillis();
        u.devices.put(identifier, d);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    void bill(int userId, String title, long money, int type, int transactionType) {
        Bill b = new Bill();
        b.userId = userId;
        b.title = title;
        b.money = money;
        b.type = type;
        b.transactionType = transactionType;
        b.time = System.currentTimeMillis();
        bills.add(b);
    }

    Group group(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            g = new Group();
            for (String f : GROUP_FLAGS) g.flags.put(f, 0);
            // 1 = every member may, 0 = only the owner and admins
            for (String f : new String[]{"is_open", "is_invite", "is_add_friend", "is_user_info", "is_get_reds", "is_qr_code", "is_look_reds"}) {
                g.flags.put(f, 1);
            }
            groups.put(groupId, g);
        }
        return g;
    }

    Collection<String> friends(int userId) {
        return im == null ? Collections.emptyList() : im.friends("" + userId);
    }

    /** Null when the IM link is not set, so membership is unknown. */
    Collection<String> members(String groupId) {
        return im == null ? null : im.groupMembers(groupId);
    }

    /** Ends a red packet or transfer after a day and refunds what nobody took. */
    void expire(Packet p) {
        if (p.status != 1 || System.currentTimeMillis() - p.time < DAY) return;
        p.status = 2;
        long left = 0;
        for (long s : p.shares) left += s;
        p.shares.clear();
        if (left > 0) {
            users.get(p.senderId).wallet += left;
            bill(p.senderId, p.type == 4 ? "转账退款" : "红包退款", left, 1, 7);
        }
    }

    static long cents(String s) {
        try {
            long c = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
            if (c > 0) return c;
        } catch (RuntimeException e) {
            // falls through
        }
        throw new BackendServer.Fail(0, "金额不正确");
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String time(long ms) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    /** Parses "yyyy-MM-dd H:mm[:ss]" or "yyyy-MM-dd"; null when blank or unreadable. */
    static Long parseTime(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        try {
            return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm[:ss]"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    /** True when t lies in [min, max]; max given to the minute includes that whole minute. */
    static boolean inWindow(long t, String min, String max) {
        Long a = parseTime(min), b = parseTime(max);
        if (b != null) {
            int n = max.trim().length();
            b += n <= 10 ? DAY : n <= 16 ? 60000 : 1000;
        }
        return (a == null || t >= a) && (b == null || t < b);
    }
}
