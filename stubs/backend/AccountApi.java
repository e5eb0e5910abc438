/*
 * Registers the account handlers into the shared path-to-handler map: each lambda reads request
 * fields, checks and changes users, sessions, devices and SMS codes in the shared Store, and
 * returns envelope data or an Ok, or throws a Fail. Registration and the code-based login or reset
 * each need an SMS code requested first for that mobile through the matching sms path. Password
 * login fails with code 1009 when the device identifier is not already among the user's devices,
 * while SMS login adds the device. Both password-change paths drop every session of that user.
 * Nearby users are sorted by rounded great-circle distance in metres.
 */
package backend;

import backend.im.ImStore;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: app config, agreements, SMS codes, register / login / forgot password,
 * the user's data and devices, profile settings, uploads, user search and people nearby.
 */
class AccountApi {

    /** The IM app id handed out in /api/other/system (tx_im_sdk_appid). */
    static final String IM_SDK_APPID = "1400000000";

    static void routes(Map<String, BackendServer.Api> routes, Store s) {
        routes.put("/api/other/system", r -> m("sitename", "IM", "logo", "", "im_type", "1",
                "domain", "http://" + r.host + "/", "pay_type", "1,2,3", "wx_appid", "wx0000000000000000",
                "wx_mchid", "0000000000", "ali_appid", "2021000000000000", "ali_alipay_public_key", "",
                "tx_im_sdk_appid", IM_SDK_APPID, "tx_im_identifier", "administrator", "group_num_top", "10",
                "add_group_num_top", "500", "reds_money_top", "200", "accounts_money_top", "50000"));
        routes.put("/api/login/getClause", r -> "<h3>用户协议</h3><p>使用本应用即表示您同意遵守本协议。</p>");
        routes.put("/api/login/getPrivavcyAgreement", r -> "<h3>隐私政策</h3><p>我们仅为提供服务而保存您的手机号和资料。</p>");
        routes.put("/api/login/get_open", r -> m("status", "2000"));
        routes.put("/api/im/version", r -> {
            throw fail("已是最新版本");
        });
        routes.put("/api/other/getAliOssConfig", r -> {
            r.me();
            return m("accessKeyId", "LOCAL" + s.hex(8), "accessKeySecret", s.hex(16), "securityToken", s.hex(16),
                    "endPoint", "http://" + r.host, "bucketName", "oss");
        });

        // ---- SMS codes ----
        routes.put("/api/other/registersms", r -> {
            String mobile = mobile(r);
            if (s.userByMobile(mobile) != null) throw fail("该手机号已注册");
            s.newSms("register", mobile);
            return ok(m(), "验证码发送成功");
        });
        routes.put("/api/other/loginsms", r -> {
            String mobile = mobile(r);
            if (s.userByMobile(mobile) == null) throw fail("该手机号未注册");
            s.newSms("login", mobile);
            return ok(m(), "验证码发送成功");
        });
        routes.put("/api/other/passsms", r -> {
            String mobile = mobile(r);
            if (s.userByMobile(mobile) == null) throw fail("该手机号未注册");
            s.newSms("password", mobile);
            return ok(m(), "验证码发送成功");
        });

        // ---- accounts ----
        routes.put("/api/login/register", r -> {
            String mobile = mobile(r);
            if (s.userByMobile(mobile) != null) throw fail("该手机号已注册");
            String password = password(r);
            if (!s.useSms("register", mobile, r.str("code"))) throw fail("验证码错误或已过期");
            Store.User u = new Store.User();
            u.id = ++s.nextUserId;
            u.mobile = mobile;
            u.password = password;
            u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.userSig = s.hex(32);
            s.users.put(u.id, u);
            ImStore.get().importAccount("" + u.id, u.nickname, u.headPortrait);
            s.addDevice(u, r.str("identifier"), r.str("device_name"));
            return ok(m(), "注册成功");
        });
        routes.put("/api/login/login", r -> {
            Store.User u = s.userByMobile(r.str("mobile"));
            if (u == null || !u.password.equals(r.str("password"))) throw fail("手机号或密码错误");
            if (!u.devices.containsKey(r.str("identifier"))) {
                throw new BackendServer.Fail(1009, "当前设备为新设备，请使用短信验证码登录");
            }
            return ok(user(u, s.newToken(u, r.str("identifier"))), "登录成功");
        });
        routes.put("/api/login/mobile", r -> {
            Store.User u = s.userByMobile(r.str("mobile"));
            if (u == null) throw fail("该手机号未注册");
            if (!s.useSms("login", u.mobile, r.str("code"))) throw fail("验证码错误或已过期");
            s.addDevice(u, r.str("identifier"), r.str("device_name"));
            return ok(user(u, s.newToken(u, r.str("identifier"))), "登录成功");
        });
        routes.put("/api/login/forgetpass", r -> {
            Store.User u = s.userByMobile(r.str("mobile"));
            if (u == null) throw fail("该手机号未注册");
            String password = password(r);
            if (!s.useSms("password", u.mobile, r.str("code"))) throw fail("验证码错误或已过期");
            u.password = password;
            s.sessions.values().removeIf(x -> x.userId == u.id);
            return ok(user(u, null), "密码修改成功");
        });
        routes.put("/api/info/savePass2", r -> {
            Store.User u = r.me();
            if (!u.password.equals(r.str("old_password"))) throw fail("原密码错误");
            u.password = password(r);
            s.sessions.values().removeIf(x -> x.userId == u.id);
            return ok(m(), "密码修改成功，请重新登录");
        });
        routes.put("/api/info/data", r -> user(r.me(), r.token));

        // ---- devices ----
        routes.put("/api/login/device_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Device d : r.me().devices.values()) {
                list.add(m("identifier", d.identifier, "device_name", d.name, "create_time", "" + d.time));
            }
            return list;
        });
        routes.put("/api/login/delete_device", r -> {
            Store.User u = r.me();
            String id = r.str("identifier");
            if (u.devices.remove(id) == null) throw fail("设备不存在");
            s.sessions.values().removeIf(x -> x.userId == u.id && x.identifier.equals(id));
            return ok(new ArrayList<>(), "删除成功");
        });

        // ---- profile ----
        routes.put("/api/info/savenick", r -> {
            String v = r.str("nickname");
            if (v.isEmpty()) throw fail("昵称不能为空");
            r.me().nickname = v;
            return ok(m(), "修改成功");
        });
        routes.put("/api/info/savesex", r -> {
            int sex = r.num("sex", -1);
            if (sex < 0 || sex > 2) throw fail("性别不正确");
            r.me().sex = sex;
            return ok(m(), "修改成功");
        });
        routes.put("/api/info/savesign", r -> {
            r.me().sign = r.str("sign");
            return ok(m(), "修改成功");
        });
        routes.put("/api/info/saveBirthday", r -> {
            r.me().birthday = r.str("birthday");
            return ok(m(), "修改成功");
        });
        routes.put("/api/info/savehead", r -> {
            String v = r.str("head_portrait");
            if (v.isEmpty()) throw fail("请上传头像");
            r.me().headPortrait = v;
            return ok(m(), "修改成功");
        });
        routes.put("/api/info/auth", r -> {
            String name = r.str("real_name"), card = r.str("card_id");
            if (name.isEmpty() || name.equals("null") || card.isEmpty() || card.equals("null")) {
                throw fail("请填写姓名和身份证号");
            }
            Store.User u = r.me();
            u.realName = name;
            u.cardId = card;
            u.isAuth = 1;
            return ok(m(), "认证成功");
        });
        routes.put("/api/info/saveSearchMyConfig", r -> {
            Store.User u = r.me();
            u.adoptId = r.num("is_adopt_id_search", u.adoptId);
            u.adoptMobile = r.num("is_adopt_mobile_search", u.adoptMobile);
            return ok(m(), "设置成功");
        });
        routes.put("/api/info/saveMomentsBackground", r -> {
            r.me().momentsBackground = r.str("moments_background");
            return ok(m(), "设置成功");
        });
        routes.put("/api/info/savemessagebackground", r -> {
            r.me().messageBackground = r.str("message_background");
            return ok(m(), "设置成功");
        });
        routes.put("/api/info/savePosition", r -> {
            Store.User u = r.me();
            try {
                u.lng = Double.valueOf(r.str("lng"));
                u.lat = Double.valueOf(r.str("lat"));
            } catch (NumberFormatException e) {
                throw fail("位置不正确");
            }
            return ok(m(), "位置已更新");
        });
        routes.put("/api/other/upimgfile", BackendServer::upload);
        routes.put("/api/other/upvideofile", BackendServer::upload);

        // ---- finding people ----
        routes.put("/api/im/searchuser", r -> {
            r.me();
            String k = r.str("keyword");
            List<Object> list = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if ((u.adoptMobile == 1 && u.mobile.equals(k)) || (u.adoptId == 1 && k.equals("" + u.id))) {
                    list.add(m("id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                            "mobile", u.mobile, "sex", u.sex, "sign", u.sign));
                }
            }
            return list;
        });
        routes.put("/api/info/nearbyList", r -> {
            Store.User me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            if (me.lat == null) return list;
            for (Store.User u : s.users.values()) {
                if (u == me || u.lat == null) continue;
                list.add(m("id", u.id, "user_id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                        "sex", u.sex, "sign", u.sign, "distance", distance(me, u)));
            }
            list.sort((a, b) -> Integer.compare((Integer) a.get("distance"), (Integer) b.get("distance")));
            return list;
        });
    }

    /** The UserInfoBean of /api/info/data and the logins. */
    static Map<String, Object> user(Store.User u, String token) {
        return m("id", u.id, "token", token, "userSig", u.userSig, "mobile", u.mobile, "nickname", u.nickname,
                "head_portrait", u.headPortrait, "sign", u.sign, "sex", u.sex, "birthday", u.birthday,
                "wallet", Store.yuan(u.wallet), "pay_pass", u.payPass, "is_pay_pass", u.payPass.isEmpty() ? 0 : 1,
                "is_auth", u.isAuth, "real_name", u.realName, "card_id", u.cardId,
                "alipay_account", u.alipayAccount, "alipay_name", u.alipayName,
                "is_adopt_id_search", u.adoptId, "is_adopt_mobile_search", u.adoptMobile,
                "moments_background", u.momentsBackground, "message_background", u.messageBackground);
    }

    private static String mobile(BackendServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("\\d{11}")) throw fail("请输入正确的手机号");
        return mobile;
    }

    private static String password(BackendServer.Req r) {
        String p = r.str("password");
        if (p.isEmpty()) throw fail("请输入密码");
        if (!p.equals(r.str("repassword"))) throw fail("两次输入的密码不一致");
        return p;
    }

    /** Great-circle distance in metres. */
    private static int distance(Store.User a, Store.User b) {
        double r = 6371000, dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(h)));
    }
}
