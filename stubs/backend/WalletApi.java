package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: wallet (balance, pay password, bank cards, Alipay account, bills, recharge and
 * withdraw), red packets and transfers. Packet types: 1 one-to-one, 2 group ordinary, 3 group
 * lucky, 4 transfer, 5 group exclusive. Bill transaction types: 1 red packet sent, 2 transfer sent,
 * 3 transfer received, 4 withdraw, 5 recharge, 6 red packet received, 7 refund.
 * WeChat / Alipay payments only create an order that stays unpaid (no provider here); balance
 * payments (pay_type 3) take effect at once.
 */
class WalletApi {

    static void routes(Map<String, BackendServer.Api> routes, Store s) {
        // ---- pay password ----
        routes.put("/api/info/savepaypass", r -> {
            Store.User u = r.me();
            if (!u.payPass.isEmpty()) throw fail("已设置支付密码");
            u.payPass = payPass(r.str("pay_pass"), r.str("pay_pass"));
            return ok(m(), "支付密码设置成功");
        });
        routes.put("/api/info/savePayPasss", r -> {
            Store.User u = r.me();
            if (!u.payPass.equals(r.str("old_pay_pass"))) throw fail("原支付密码错误");
            u.payPass = payPass(r.str("pay_pass"), r.str("repay_pass"));
            return ok(m(), "支付密码修改成功");
        });
        routes.put("/api/info/savePayPasss2", r -> {
            Store.User u = r.me();
            String pass = payPass(r.str("pay_pass"), r.str("repay_pass"));
            if (!s.useSms("password", u.mobile, r.str("code"))) throw fail("验证码错误或已过期");
            u.payPass = pass;
            return ok(m(), "支付密码修改成功");
        });

        // ---- bank cards, Alipay ----
        routes.put("/api/info/addBank", r -> {
            Store.Bank b = new Store.Bank();
            b.userId = r.me().id;
            b.bankName = r.str("bank_name");
            b.bankNumber = r.str("bank_number");
            b.name = r.str("name");
            if (b.bankName.isEmpty() || b.bankNumber.isEmpty() || b.name.isEmpty()) throw fail("请填写完整的银行卡信息");
            b.id = s.seq++;
            s.banks.add(b);
            return ok(m("id", b.id), "添加成功");
        });
        routes.put("/api/info/bankList", r -> {
            int me = r.me().id;
            List<Object> list = new ArrayList<>();
            for (Store.Bank b : s.banks) {
                if (b.userId == me) list.add(m("id", b.id, "bank_name", b.bankName, "bank_number", b.bankNumber, "name", b.name));
            }
            return list;
        });
        routes.put("/api/info/bankDelete", r -> {
            int me = r.me().id;
            if (!s.banks.removeIf(b -> b.userId == me && ("" + b.id).equals(r.str("bank_id")))) throw fail("银行卡不存在");
            return ok(m(), "删除成功");
        });
        routes.put("/api/info/update_pay_account", r -> {
            Store.User u = r.me();
            if (r.str("alipay_account").isEmpty() || r.str("alipay_name").isEmpty()) throw fail("请填写支付宝账号和姓名");
            u.alipayAccount = r.str("alipay_account");
            u.alipayName = r.str("alipay_name");
            return ok(m("alipay_account", u.alipayAccount, "alipay_name", u.alipayName), "绑定成功");
        });

        // ---- money in and out ----
        routes.put("/api/order/createRechargeOrder", r -> {
            Store.User u = r.me();
            return order(s, u, "recharge", Store.cents(r.str("money")), r.num("pay_type", 0));
        });
        routes.put("/api/order/withdraw", r -> {
            Store.User u = r.me();
            long amount = Store.cents(r.str("amount"));
            checkPay(u, r.str("pay_pass"), amount);
            if (r.num("type", 1) == 1 && u.alipayAccount.isEmpty()) throw fail("请先绑定支付宝账号");
            u.wallet -= amount;
            s.bill(u.id, "余额提现", amount, 2, 4);
            return ok(m("amount", Store.yuan(amount), "wallet", Store.yuan(u.wallet)), "提现申请已提交");
        });
        routes.put("/api/info/lsList", r -> {
            int me = r.me().id, type = r.num("transaction_type", 0);
            List<Object> list = new ArrayList<>();
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                Store.Bill b = s.bills.get(i);
                if (b.userId == me && (type == 0 || b.transactionType == type)
                        && Store.inWindow(b.time, r.str("min_time"), r.str("max_time"))) {
                    list.add(m("title", b.title, "money", Store.yuan(b.money), "type", b.type,
                            "transaction_type", b.transactionType, "create_time", Store.time(b.time)));
                }
            }
            return page(list, r);
        });

        // ---- red packets and transfers ----
        routes.put("/api/im/oneReds", r -> send(s, r, 1, "", r.str("take_user_id"), Store.cents(r.str("money")), 1));
        routes.put("/api/im/transfer", r -> send(s, r, 4, "", r.str("take_user_id"), Store.cents(r.str("money")), 1));
        routes.put("/api/im/ptGroupReds", r -> {
            int number = r.num("number", 0);
            // one packet for one member is an exclusive packet
            String ids = r.str("receive_user_id").replace(",", " ").trim();
            int type = number == 1 && !ids.isEmpty() && !ids.contains(" ") ? 5 : 2;
            return send(s, r, type, r.str("group_id"), r.str("receive_user_id"), Store.cents(r.str("money")), number);
        });
        routes.put("/api/im/sqGroupReds", r ->
                send(s, r, 3, r.str("group_id"), r.str("receive_user_id"), Store.cents(r.str("money")), r.num("number", 0)));
        routes.put("/api/im/getReds", r -> claim(s, r));
        routes.put("/api/im/getRedsList", r -> {
            Store.User me = r.me();
            Store.Packet p = packet(s, r);
            s.expire(p);
            Store.User from = s.users.get(p.senderId);
            long mine = 0, left = 0, max = -1;
            for (Store.Claim c : p.claims) {
                if (c.userId == me.id) mine = c.money;
                max = Math.max(max, c.money);
            }
            for (long x : p.shares) left += x;
            boolean luck = p.type == 3 && p.claims.size() == p.number;
            List<Object> list = new ArrayList<>();
            for (Store.Claim c : p.claims) {
                Store.User u = s.users.get(c.userId);
                list.add(m("get_user_id", u.id, "nickname", u.nickname, "head_portrait", u.headPortrait,
                        "money", Store.yuan(c.money), "get_time", Store.time(c.time),
                        "is_max", luck && c.money == max ? 1 : 0));
            }
            return m("reds_id", "" + p.id, "user_id", from.id, "nickname", from.nickname, "head_portrait", from.headPortrait,
                    "title", p.title, "type", p.type, "status", p.status, "group_id", p.groupId,
                    "total", Store.yuan(p.total), "balance", Store.yuan(left), "number", p.number,
                    "received_number", p.claims.size(), "leftCount", p.shares.size(),
                    "my_get_money", BigDecimal.valueOf(mine, 2), "create_time", Store.time(p.time), "list", list);
        });
        routes.put("/api/info/getRedsList", r -> {
            int me = r.me().id, type = r.num("type", 0);
            String group = r.str("group_id");
            long total = 0;
            List<Object> list = new ArrayList<>();
            for (Store.Packet p : newestFirst(s)) {
                s.expire(p);
                if (p.senderId != me || p.type == 4 || (!group.isEmpty() && !group.equals(p.groupId))
                        || (type != 0 && p.type != (type == 1 ? 5 : type))
                        || !Store.inWindow(p.time, r.str("start_time"), r.str("end_time"))) {
                    continue;
                }
                total += p.total;
                list.add(m("reds_id", "" + p.id, "title", p.title, "type", p.type, "status", p.status,
                        "received_number", p.claims.size(), "number", p.number, "total", Store.yuan(p.total),
                        "create_time", Store.time(p.time)));
            }
            return m("total", Store.yuan(total), "number", list.size(), "list", list);
        });
        routes.put("/api/info/receivedRedsList", r -> {
            int me = r.me().id, type = r.num("type", 0);
            String group = r.str("group_id");
            long total = 0;
            int maxNum = 0;
            List<Object> list = new ArrayList<>();
            for (Store.Packet p : newestFirst(s)) {
                if ((!group.isEmpty() && !group.equals(p.groupId)) || (type != 0 && p.type != (type == 1 ? 5 : type))) continue;
                long max = 0;
                for (Store.Claim c : p.claims) max = Math.max(max, c.money);
                for (Store.Claim c : p.claims) {
                    if (c.userId != me || !Store.inWindow(c.time, r.str("start_time"), r.str("end_time"))) continue;
                    boolean luck = p.type == 3 && p.claims.size() == p.number && c.money == max;
                    if (luck) maxNum++;
                    total += c.money;
                    Store.User from = s.users.get(p.senderId);
                    list.add(m("reds_id", "" + p.id, "nickname", from.nickname, "head_portrait", from.headPortrait,
                            "title", p.title, "type", p.type, "money", Store.yuan(c.money),
                            "get_time", Store.time(c.time), "is_max", luck ? 1 : 0));
                }
            }
            return m("total", Store.yuan(total), "number", list.size(), "max_num", maxNum, "list", list);
        });
        routes.put("/api/im/noGetRedsList", r -> {
            Store.User me = r.me();
            String group = r.str("group_id");
            List<Object> list = new ArrayList<>();
            for (Store.Packet p : newestFirst(s)) {
                s.expire(p);
                if (!group.equals(p.groupId) || p.status != 1 || p.shares.isEmpty() || claimed(p, me.id)
                        || (!p.receivers.isEmpty() && !p.receivers.contains(me.id))) {
                    continue;
                }
                Store.User from = s.users.get(p.senderId);
                list.add(m("reds_id", "" + p.id, "type", p.type, "is_get", 0, "user_id", from.id,
                        "nickname", from.nickname, "head_portrait", from.headPortrait, "title", p.title,
                        "create_time", Store.time(p.time)));
            }
            return list;
        });
    }

    /** Creates a red packet or transfer paid from the balance, or an unpaid order for WeChat / Alipay. */
    private static Object send(Store s, BackendServer.Req r, int type, String groupId, String receivers, long total, int number) {
        Store.User me = r.me();
        if (number < 1) throw fail("红包个数不正确");
        if (total < number) throw fail("单个红包金额不能低于0.01元");
        Store.Packet p = new Store.Packet();
        for (String id : receivers.split(",")) {
            if (!id.trim().isEmpty()) {
                Store.User u = s.user(id.trim());
                if (u == null) throw fail("接收用户不存在");
                p.receivers.add(u.id);
            }
        }
        if ((type == 1 || type == 4) && (p.receivers.isEmpty() || p.receivers.contains(me.id))) throw fail("接收用户不正确");
        if (!groupId.isEmpty()) {
            if (s.group(groupId).banSend.contains(me.id)) throw fail("您已被禁止在本群发红包");
            Collection<String> members = s.members(groupId);
            if (members != null && !members.contains("" + me.id)) throw fail("您不是本群成员");
        }
        int payType = r.num("pay_type", 3);
        if (payType != 3) return order(s, me, type == 4 ? "transfer" : "reds", total, payType);
        checkPay(me, r.str("pay_pass"), total);
        me.wallet -= total;
        s.bill(me.id, type == 4 ? "转账" : "发红包", total, 2, type == 4 ? 2 : 1);
        p.id = s.seq++;
        p.senderId = me.id;
        p.type = type;
        p.groupId = groupId;
        p.title = r.str("title").isEmpty() ? (type == 4 ? "转账" : "恭喜发财，大吉大利") : r.str("title");
        p.total = total;
        p.number = number;
        p.time = System.currentTimeMillis();
        if (type == 3) {
            // lucky packet: random shares, each at least one cent
            long left = total;
            for (int i = number; i > 1; i--) {
                long most = Math.max(1, Math.min(left - (i - 1), left / i * 2));
                long share = 1 + (long) (s.random.nextDouble() * most);
                share = Math.min(share, left - (i - 1));
                p.shares.add(share);
                left -= share;
            }
            p.shares.add(left);
        } else {
            for (int i = 0; i < number; i++) p.shares.add(total / number + (i < total % number ? 1 : 0));
        }
        s.packets.put(p.id, p);
        return ok(m("reds_id", "" + p.id, "title", p.title, "money", BigDecimal.valueOf(total, 2)), "支付成功");
    }

    /** Takes one share; the server lock makes this atomic. */
    private static Object claim(Store s, BackendServer.Req r) {
        Store.User me = r.me();
        Store.Packet p = packet(s, r);
        s.expire(p);
        String what = p.type == 4 ? "转账" : "红包";
        if (p.status == 2) throw fail("该" + what + "已过期");
        if ((p.type == 1 || p.type == 4) && p.senderId == me.id) throw fail("不能领取自己的" + what);
        if (!p.receivers.isEmpty() && !p.receivers.contains(me.id)) throw fail("该" + what + "不是发给您的");
        if (!p.groupId.isEmpty()) {
            if (s.group(p.groupId).banGet.contains(me.id)) throw fail("您已被禁止领取本群红包");
            Collection<String> members = s.members(p.groupId);
            if (members != null && !members.contains("" + me.id)) throw fail("您不是本群成员");
        }
        if (claimed(p, me.id)) throw fail("您已领取过该" + what);
        if (p.shares.isEmpty()) throw new BackendServer.Fail(2022, "手慢了，" + what + "已被领完");
        Store.Claim c = new Store.Claim();
        c.userId = me.id;
        c.money = p.shares.remove(0);
        c.time = System.currentTimeMillis();
        p.claims.add(0, c);
        me.wallet += c.money;
        s.bill(me.id, p.type == 4 ? "收到转账" : "领取红包", c.money, 1, p.type == 4 ? 3 : 6);
        return ok(m("reds_id", "" + p.id, "title", p.title, "money", BigDecimal.valueOf(c.money, 2)),
                p.type == 4 ? "已收款" : "领取成功");
    }

    /** An unpaid payment order with the fields the WeChat / Alipay SDK calls read. */
    private static Object order(Store s, Store.User u, String kind, long money, int payType) {
        if (payType != 1 && payType != 2) throw fail("支付方式不正确");
        Store.Order o = new Store.Order();
        o.id = s.seq++;
        o.userId = u.id;
        o.kind = kind;
        o.money = money;
        o.payType = payType;
        o.time = System.currentTimeMillis();
        s.orders.put(o.id, o);
        String nonce = s.hex(8), trade = "L" + o.id;
        String sign = payType == 2
                ? "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + trade + "&total_amount=" + Store.yuan(money) + "&sign=" + s.hex(16)
                : s.hex(16);
        return m("order_id", o.id, "out_trade_no", trade, "money", BigDecimal.valueOf(money, 2),
                "appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "wx" + trade,
                "noncestr", nonce, "timestamp", "" + o.time / 1000, "sign", sign);
    }

    private static String payPass(String pass, String again) {
        if (!pass.matches("\\d{6}")) throw fail("支付密码为6位数字");
        if (!pass.equals(again)) throw fail("两次输入的支付密码不一致");
        return pass;
    }

    private static void checkPay(Store.User u, String pass, long amount) {
        if (u.payPass.isEmpty()) throw fail("请先设置支付密码");
        if (!u.payPass.equals(pass)) throw fail("支付密码错误");
        if (u.wallet < amount) throw fail("余额不足");
    }

    private static Store.Packet packet(Store s, BackendServer.Req r) {
        Store.Packet p = s.packets.get(r.num("reds_id", -1));
        if (p == null) throw fail("红包不存在");
        return p;
    }

    private static boolean claimed(Store.Packet p, int userId) {
        for (Store.Claim c : p.claims) {
            if (c.userId == userId) return true;
        }
        return false;
    }

    private static List<Store.Packet> newestFirst(Store s) {
        List<Store.Packet> list = new ArrayList<>(s.packets.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** The page (from 1) of size limit (default 20) the request asks for. */
    static <T> List<T> page(List<T> all, BackendServer.Req r) {
        int page = Math.max(1, r.num("page", 1)), limit = Math.max(1, r.num("limit", 20));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
