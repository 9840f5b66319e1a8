/*
 * The stand-in server's paths of the new activities, messages, "me" tab and unit workbench (see AppServer):
 * offline activities and companion posts (list, detail, sign-up and its review, comments, orders, the unpaid
 * Ping++ charge, refunds, sharing to the feed), group chats (create, join, members, names, leave, dissolve),
 * follows, fans and likes, my pictures, my work units, and the unit admin's workbench (unit detail, profile,
 * pictures, tags, member approval, admins, members' dating state, the unit's activities), and the praise of a
 * chat's question card.
 * Tables: "activities" (rows shaped like ActiveItem), "signUps" (outlineActiveId, userId, passFlag 0 waiting /
 * 1 passed / 2 refused, refund), "comments", "orders", "groups" and "groupUsers", "timelines", "topics",
 * "companies" (shaped like CompanyItem), "companyUsers" (companyId, userId, authStatus 0 waiting / 1 passed /
 * 2 refused, adminStatus 0 / 1 main / 2 assistant, defaultCompany...), "companyPics", and the shared
 * "users", "follows", "likes".
 */
package server;

import static server.Store.row;

import com.hyphenate.chat.EMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActivityPaths {

    private ActivityPaths() {
    }

    static void register(AppServer s) {
        // --- offline activities and companion posts ---
        s.path("5_12_5/queryOutlineActiveList.do", c -> {
            c.user();
            return row("outlineActiveList", c.page(activities(c, "2")),
                    "outlineActiveListPersonal", c.page(activities(c, "1")),
                    "marqueeAdvertiseList", List.of(), "listAdvertiseList", List.of());
        });
        s.path("5_12_5/queryUserJoinedOutlineActive.do", c -> {
            Object who = c.str("theUserId").isEmpty() ? c.user().get("userId") : c.str("theUserId");
            c.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> a : c.store.rows("activities")) {
                if (Store.same(a.get("createrId"), who) || signUp(c, a.get("outlineActiveId"), who) != null) {
                    mine.add(view(c, a));
                }
            }
            mine.sort(Comparator.comparing((Map<String, Object> a) -> Store.text(a.get("startTime"))).reversed());
            return row("myOutlineActiveList", c.page(mine));
        });
        s.path("5_00_1/queryCompanyOutlineActive.do", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : c.store.where("activities", "companyId", c.str("companyId"))) {
                list.add(view(c, a));
            }
            list.sort(Comparator.comparing((Map<String, Object> a) -> Store.text(a.get("startTime"))).reversed());
            return row("companyOutlineActiveList", c.page(list));
        });
        s.path("5_12_6/getOutlineActiveInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            Map<String, Object> mine = signUp(c, a.get("outlineActiveId"), me.get("userId"));
            long now = System.currentTimeMillis();
            String reportStatus;
            if (now > time(a.get("endTime"))) {
                reportStatus = "0";
            } else if (mine != null && Boolean.TRUE.equals(mine.get("refund"))) {
                reportStatus = "4";
            } else if (mine != null && num(mine.get("passFlag")) == 0) {
                reportStatus = "3";
            } else if (mine != null && num(mine.get("passFlag")) == 1) {
                reportStatus = now > time(a.get("expiryDate")) ? "-1" : "2";
            } else {
                reportStatus = now > time(a.get("expiryDate")) ? "-1" : "1";
            }
            List<Map<String, Object>> agreed = new ArrayList<>();
            for (Map<String, Object> up : c.store.where("signUps", "outlineActiveId", a.get("outlineActiveId"))) {
                Map<String, Object> u = c.store.find("users", "userId", up.get("userId"));
                if (num(up.get("passFlag")) == 1 && u != null) {
                    agreed.add(row("userId", u.get("userId"), "userName", u.get("nickname"), "portraitUrl", u.get("portraitUrl"),
                            "portraitShowStatus", u.get("portraitShowStatus")));
                }
            }
            Map<String, Object> group = c.store.find("groups", "outlineActiveId", a.get("outlineActiveId"));
            // a refund asked for shows its order and reason in the activity (the refund detail reads them there)
            Map<String, Object> info = view(c, a);
            Map<String, Object> paid = order(c, a.get("outlineActiveId"), me.get("userId"));
            if ("4".equals(reportStatus) && paid != null) {
                info.put("orderTime", paid.get("createTime"));
                info.put("refundMoney", paid.get("amount"));
                info.put("reason", mine.get("reason"));
            }
            return row("outlineActiveInfo", info, "reportStatus", reportStatus,
                    "status", mine != null && num(mine.get("passFlag")) == 1 ? 1 : 0, "systemTime", now,
                    "reason", mine == null ? "" : Store.text(mine.getOrDefault("reason", "")),
                    "isOutlineActiveAdmin", organiser(c, a, me) ? 1 : 0, "coding", "HD" + a.get("outlineActiveId"),
                    "userGroupVo", group == null ? null : groupInfo(group), "agreedReportUserList", agreed);
        });
        s.path("5_12_6/createOutlineAcitve.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("activeName").trim().isEmpty()) {
                throw new AppServer.Refusal("活动名称为空", "请输入活动名称");
            }
            if (c.str("startTime").isEmpty() || c.str("endTime").isEmpty()) {
                throw new AppServer.Refusal("时间为空", "请选择活动时间");
            }
            if (time(c.str("endTime")) < time(c.str("startTime"))) {
                throw new AppServer.Refusal("时间错误", "结束时间不能早于开始时间");
            }
            String id = c.store.newId();
            Map<String, Object> a = row("id", id, "outlineActiveId", id, "createrId", me.get("userId"),
                    "createName", me.get("nickname"), "createHeadUrl", me.get("portraitUrl"), "createHuanxinId", me.get("huanxinId"),
                    "companyId", me.get("companyId"), "createCompanyId", me.get("companyId"), "status", "0", "createTime", Store.now());
            for (String field : new String[]{"activeName", "activeCover", "activePics", "startTime", "endTime", "expiryDate",
                    "address", "provinceCode", "cityCode", "latitude", "longitude", "description", "activeFee", "activeFeeDescription"}) {
                a.put(field, c.str(field));
            }
            a.put("sexLimit", c.num("sexLimit", 0));
            a.put("identityType", c.num("identityType", 1));
            a.put("activeType", c.num("activeType", 0));
            if (Store.text(a.get("expiryDate")).isEmpty()) {
                a.put("expiryDate", a.get("startTime"));
            }
            c.store.insert("activities", a);
            // each activity has its group chat; the creator is its master
            Map<String, Object> group = newGroup(c, me, c.str("activeName"), c.str("activeCover"));
            group.put("outlineActiveId", id);
            return row();
        });
        s.path("5_12_5/deleteOutlineActive.do", c -> {
            Map<String, Object> a = activity(c);
            if (!Store.same(a.get("createrId"), c.user().get("userId"))) {
                throw new AppServer.Refusal("无权限", "只有发起人可以取消活动");
            }
            c.store.rows("activities").remove(a);
            c.store.delete("signUps", "outlineActiveId", a.get("outlineActiveId"));
            return row();
        });
        s.path("5_12_6/reportOutlineActive.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            if (Store.same(a.get("createrId"), me.get("userId"))) {
                throw new AppServer.Refusal("发起人", "您是活动发起人");
            }
            if (signUp(c, a.get("outlineActiveId"), me.get("userId")) != null) {
                throw new AppServer.Refusal("已报名", "您已报名此活动");
            }
            if (System.currentTimeMillis() > time(a.get("expiryDate"))) {
                throw new AppServer.Refusal("报名已截止", "报名已截止");
            }
            if (num(a.get("sexLimit")) != 0 && num(a.get("sexLimit")) != num(me.get("sex"))) {
                throw new AppServer.Refusal("性别不符", "此活动仅限" + (num(a.get("sexLimit")) == 1 ? "男" : "女") + "性参加");
            }
            if (paid(a)) {
                Map<String, Object> order = order(c, a.get("outlineActiveId"), me.get("userId"));
                if (order == null || !"1".equals(order.get("orderStatus"))) {
                    throw new AppServer.Refusal("未支付", "请先支付活动费用");
                }
            }
            // every sign-up waits for the organiser's review
            c.store.insert("signUps", row("outlineActiveId", a.get("outlineActiveId"), "userId", me.get("userId"),
                    "passFlag", 0, "createTime", Store.now()));
            return row("reportStatus", false, "groupJoin", 0, "accumpoints", 0);
        });
        s.path("5_12_5/deleteOutlineActiveReportUser.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            Object who = c.str("reportUserId").isEmpty() ? me.get("userId") : c.str("reportUserId");
            if (!Store.same(who, me.get("userId")) && !organiser(c, a, me)) {
                throw new AppServer.Refusal("无权限", "无权限");
            }
            Map<String, Object> up = signUp(c, a.get("outlineActiveId"), who);
            if (up == null) {
                throw new AppServer.Refusal("未报名", "未报名此活动");
            }
            // a refund asked for keeps its sign-up, whose state the activity shows
            if (!Boolean.TRUE.equals(up.get("refund"))) {
                c.store.rows("signUps").remove(up);
            }
            leaveActivityGroup(c, a, who);
            return row();
        });
        s.path("5_12_5/queryOutlineActiveWaitUserList.do", c -> {
            Map<String, Object> a = activity(c);
            if (!organiser(c, a, c.user())) {
                throw new AppServer.Refusal("无权限", "只有发起人可以审核成员");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> up : c.store.where("signUps", "outlineActiveId", a.get("outlineActiveId"))) {
                Map<String, Object> u = c.store.find("users", "userId", up.get("userId"));
                if (u != null && matches(u, up, c.str("memberNoOrActiveNumber"))) {
                    Map<String, Object> item = person(c, u);
                    item.put("id", up.get("id"));
                    item.put("outlineActiveId", a.get("outlineActiveId"));
                    item.put("passFlag", num(up.get("passFlag")));
                    item.put("activeNumber", up.get("id"));
                    list.add(item);
                }
            }
            return row("waitAgreeReportUserList", c.page(list));
        });
        s.path("5_12_5/checkOutlineActiveReport.do", c -> {
            Map<String, Object> a = activity(c);
            if (!organiser(c, a, c.user())) {
                throw new AppServer.Refusal("无权限", "只有发起人可以审核成员");
            }
            Map<String, Object> up = signUp(c, a.get("outlineActiveId"), c.str("checkUserId"));
            if (up == null) {
                throw new AppServer.Refusal("未报名", "该用户未报名此活动");
            }
            if (num(up.get("passFlag")) != 0) {
                throw new AppServer.Refusal("已审核", "该用户已审核");
            }
            int pass = c.num("passFlag", 0);
            if (pass != 1 && pass != 2) {
                throw new AppServer.Refusal("参数错误", "审核结果错误");
            }
            up.put("passFlag", pass);
            Map<String, Object> group = c.store.find("groups", "outlineActiveId", a.get("outlineActiveId"));
            if (pass == 1 && group != null) {
                join(c, group, c.str("checkUserId"));
            }
            return row();
        });
        s.path("5_12_5/queryOutlineActiveAgreedUserList.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            List<Map<String, Object>> list = new ArrayList<>();
            int men = 0;
            int women = 0;
            for (Map<String, Object> up : c.store.where("signUps", "outlineActiveId", a.get("outlineActiveId"))) {
                Map<String, Object> u = c.store.find("users", "userId", up.get("userId"));
                if (u == null || num(up.get("passFlag")) != 1) {
                    continue;
                }
                men += num(u.get("sex")) == 1 ? 1 : 0;
                women += num(u.get("sex")) == 2 ? 1 : 0;
                int sex = c.num("sex", 0);
                if ((sex == 0 || sex == num(u.get("sex"))) && matches(u, up, c.str("memberNoOrActiveNumber"))) {
                    Map<String, Object> item = person(c, u);
                    item.put("id", up.get("id"));
                    item.put("outlineActiveId", a.get("outlineActiveId"));
                    item.put("activeNumber", up.get("id"));
                    item.put("isFocus", c.store.related("follows", me.get("userId"), u.get("userId")));
                    list.add(item);
                }
            }
            return row("agreedReportUserList", c.page(list), "manNum", men, "womanNum", women, "reportedUserNum", men + women);
        });
        s.path("5_00_2/addOutlineActiveUserGroup.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            Map<String, Object> up = signUp(c, a.get("outlineActiveId"), me.get("userId"));
            if (!organiser(c, a, me) && (up == null || num(up.get("passFlag")) != 1)) {
                throw new AppServer.Refusal("未通过审核", "报名通过审核后才能进入群聊");
            }
            Map<String, Object> group = c.store.find("groups", "outlineActiveId", a.get("outlineActiveId"));
            if (group == null) {
                throw new AppServer.Refusal("群聊不存在", "此活动没有群聊");
            }
            join(c, group, me.get("userId"));
            return row();
        });
        // comments
        s.path("5_12_5/saveOutlineActiveComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            if (c.str("commentContent").trim().isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入留言内容");
            }
            c.store.insert("comments", row("outlineActiveId", a.get("outlineActiveId"), "userId", me.get("userId"),
                    "commentContent", c.str("commentContent"), "replyerId", c.str("replyerId"),
                    "replyerCommentId", c.str("replyerCommentId"), "commentTime", Store.now()));
            return row();
        });
        s.path("5_12_5/queryOutlineActiveCommentList.do", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : c.store.where("comments", "outlineActiveId", c.str("outlineActiveId"))) {
                Map<String, Object> u = c.store.find("users", "userId", comment.get("userId"));
                Map<String, Object> to = c.store.find("users", "userId", comment.get("replyerId"));
                Map<String, Object> item = new LinkedHashMap<>(comment);
                if (u != null) {
                    item.put("nickname", u.get("nickname"));
                    item.put("portraitUrl", u.get("portraitUrl"));
                    item.put("memberNo", u.get("memberNo"));
                    item.put("portraitShowStatus", u.get("portraitShowStatus"));
                }
                if (to != null) {
                    item.put("replyernickname", to.get("nickname"));
                    item.put("replyerportraitUrl", to.get("portraitUrl"));
                    item.put("replyermemberNo", to.get("memberNo"));
                }
                list.add(0, item);
            }
            return row("outlineActiveCommentList", c.num("searchAll", 0) == 1 ? list : c.page(list));
        });
        s.path("5_12_5/delOutlineActiveComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> comment = c.store.find("comments", "id", c.str("commentId"));
            if (comment == null) {
                throw new AppServer.Refusal("留言不存在", "留言已删除");
            }
            Map<String, Object> a = c.store.find("activities", "outlineActiveId", comment.get("outlineActiveId"));
            if (!Store.same(comment.get("userId"), me.get("userId")) && (a == null || !organiser(c, a, me))) {
                throw new AppServer.Refusal("无权限", "只能删除自己的留言");
            }
            c.store.rows("comments").remove(comment);
            return row();
        });
        // orders: the fee is paid through Ping++, whose stand-in never pays
        s.path("5_11_8/addOutlineActiveOrder.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = c.store.find("activities", "outlineActiveId", c.str("outlineactiveId"));
            if (a == null) {
                throw new AppServer.Refusal("活动不存在", "活动不存在");
            }
            Map<String, Object> order = order(c, a.get("outlineActiveId"), me.get("userId"));
            if (order == null) {
                String id = c.store.newId();
                order = c.store.insert("orders", row("id", id, "orderId", id, "outlineActiveId", a.get("outlineActiveId"),
                        "userId", me.get("userId"), "amount", a.get("activeFee"), "orderStatus", "0", "createTime", Store.now()));
            }
            return row("orderStatus", order.get("orderStatus"), "orderId", order.get("orderId"));
        });
        s.path("5_11_8/createCharge.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> order = c.store.find("orders", "orderId", c.str("orderId"));
            if (order == null || !Store.same(order.get("userId"), me.get("userId"))) {
                throw new AppServer.Refusal("订单不存在", "订单不存在");
            }
            if ("1".equals(order.get("orderStatus"))) {
                throw new AppServer.Refusal("订单已支付", "订单已支付");
            }
            if (!c.str("channel").equals("alipay") && !c.str("channel").equals("wx")) {
                throw new AppServer.Refusal("支付方式错误", "不支持的支付方式");
            }
            long cents;
            try {
                cents = Math.round(Double.parseDouble(Store.text(order.get("amount"))) * 100);
            } catch (NumberFormatException e) {
                throw new AppServer.Refusal("金额错误", "订单金额错误");
            }
            // The charge's credential is an empty object in this stub, whereas a charge that
            // Ping++ creates carries in its credential the chosen channel's payment parameters
            // (for alipay or wx), which the client passes on to that channel to pay.
            Map<String, Object> charge = row("id", "ch_" + c.store.newId(), "object", "charge", "livemode", false,
                    "paid", false, "app", "app_matchmake", "channel", c.str("channel"), "order_no", order.get("orderId"),
                    "amount", cents, "currency", "cny", "subject", c.str("outlineName"), "body", c.str("outlineName"),
                    "created", System.currentTimeMillis() / 1000, "credential", row());
            order.put("charge", charge);
            return row("charge", charge);
        });
        s.path("5_11_8/chargeSuccessOutlineActiveOrder.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> order = c.store.find("orders", "orderId", c.str("orderId"));
            if (order == null || !Store.same(order.get("userId"), me.get("userId"))) {
                throw new AppServer.Refusal("订单不存在", "订单不存在");
            }
            // the Ping++ stand-in never pays a charge, so no order is ever confirmed here
            throw new AppServer.Refusal("未支付", "订单未支付");
        });
        s.path("5_12_5/applicationForDrawback.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> a = activity(c);
            Map<String, Object> up = signUp(c, a.get("outlineActiveId"), me.get("userId"));
            if (up == null) {
                throw new AppServer.Refusal("未报名", "未报名此活动");
            }
            if (Boolean.TRUE.equals(up.get("refund"))) {
                throw new AppServer.Refusal("退款中", "已申请退款");
            }
            if (c.str("reason").trim().isEmpty()) {
                throw new AppServer.Refusal("原因为空", "请输入退款原因");
            }
            up.put("refund", true);
            up.put("reason", c.str("reason"));
            c.store.insert("refunds", row("outlineActiveId", a.get("outlineActiveId"), "userId", me.get("userId"),
                    "reason", c.str("reason"), "status", "0", "createTime", Store.now()));
            return row();
        });
        s.path("5_12_5/getTimelinePicListByUserId.do", c -> {
            c.user();
            List<Map<String, Object>> pics = new ArrayList<>();
            for (Map<String, Object> t : c.store.where("timelines", "userId", c.str("timelineUserId"))) {
                if (!Store.text(t.getOrDefault("sourceUrl", "")).isEmpty() || !Store.text(t.getOrDefault("videoUrl", "")).isEmpty()) {
                    pics.add(0, row("id", t.get("id"), "sourceUrl", t.get("sourceUrl"), "videoUrl", t.get("videoUrl")));
                }
            }
            int size = Math.max(1, c.num("rowsPerPage", 10));
            int from = Math.min(pics.size(), (Math.max(1, c.num("pageNo", 1)) - 1) * size);
            int to = Math.min(pics.size(), from + size);
            return row("timelineMapList", new ArrayList<>(pics.subList(from, to)), "total", pics.size(),
                    "hasNext", to < pics.size() ? "1" : "0");
        });

        // --- group chats ---
        s.path("5_12_5/createUserGroup.do", c -> {
            Map<String, Object> me = c.user();
            return row("userGroupVo", groupInfo(newGroup(c, me, me.get("nickname") + "的群聊", "")));
        });
        s.path("5_12_5/userAgreeAddUserGroup.do", c -> {
            Map<String, Object> group = group(c);
            if (!c.str("fromUserId").isEmpty() && member(c, group, c.str("fromUserId")) == null) {
                throw new AppServer.Refusal("邀请已失效", "邀请人已不在群聊中");
            }
            join(c, group, c.user().get("userId"));
            return row("userGroupVo", groupInfo(group));
        });
        s.path("5_00_1/getGroupInfo.do", c -> {
            Map<String, Object> group = group(c);
            Map<String, Object> mine = mustBeMember(c, group);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("groupUsers", "groupId", group.get("id"))) {
                Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
                if (u != null) {
                    list.add(row("userId", u.get("userId"), "userName", u.get("nickname"), "groupNickName", m.get("groupNickName"),
                            "portraitUrl", u.get("portraitUrl"), "portraitShowStatus", u.get("portraitShowStatus"),
                            "userGroupJoinId", m.get("id"), "groupHuanXinId", u.get("huanxinId")));
                }
            }
            return row("groupInfo", groupInfo(group), "listArr", list, "userGroupVo", membershipView(c, mine),
                    "groupUserCount", list.size(), "isDismiss", false,
                    "isOutlAGroupExit", group.get("outlineActiveId") == null ? 0 : 1);
        });
        s.path("5_00_1/getUserGroupByUserIdAndGroupId.do", c -> {
            Map<String, Object> group = group(c);
            Map<String, Object> mine = mustBeMember(c, group);
            return row("userGroupMap", row("groupNickName", mine.get("groupNickName"), "picPath", group.get("picPath"),
                    "groupName", group.get("groupName"),
                    "groupUserCount", String.valueOf(c.store.where("groupUsers", "groupId", group.get("id")).size())));
        });
        s.path("5_00_1/updateGroupInfo.do", c -> {
            Map<String, Object> group = group(c);
            if (!Boolean.TRUE.equals(mustBeMember(c, group).get("isMaster"))) {
                throw new AppServer.Refusal("无权限", "只有群主可以修改群名称");
            }
            if (c.str("groupName").trim().isEmpty()) {
                throw new AppServer.Refusal("群名称为空", "请输入群名称");
            }
            group.put("groupName", c.str("groupName").trim());
            return row();
        });
        s.path("5_00_1/updateGroupUserInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> mine = c.store.find("groupUsers", "id", c.str("userGroupId"));
            if (mine == null || !Store.same(mine.get("userId"), me.get("userId"))) {
                throw new AppServer.Refusal("不在群聊中", "您已不在此群聊中");
            }
            mine.put("groupNickName", c.str("groupNickName").trim());
            return row();
        });
        s.path("5_00_1/exitUserGroup.do", c -> {
            Map<String, Object> group = group(c);
            Map<String, Object> mine = mustBeMember(c, group);
            if (Boolean.TRUE.equals(mine.get("isMaster"))) {
                throw new AppServer.Refusal("群主", "群主不能退出群聊, 请解散群聊");
            }
            c.store.rows("groupUsers").remove(mine);
            // leaving an activity's group also leaves the activity
            if (group.get("outlineActiveId") != null) {
                Map<String, Object> up = signUp(c, group.get("outlineActiveId"), mine.get("userId"));
                c.store.rows("signUps").remove(up);
            }
            return row();
        });
        s.path("5_00_1/deleteUserGroup.do", c -> {
            Map<String, Object> group = group(c);
            if (!Boolean.TRUE.equals(mustBeMember(c, group).get("isMaster"))) {
                throw new AppServer.Refusal("无权限", "只有群主可以解散群聊");
            }
            c.store.delete("groupUsers", "groupId", group.get("id"));
            c.store.rows("groups").remove(group);
            return row();
        });
        s.path("5_00_1/deleteUsersFromGroup.do", c -> {
            Map<String, Object> group = group(c);
            if (!Boolean.TRUE.equals(mustBeMember(c, group).get("isMaster"))) {
                throw new AppServer.Refusal("无权限", "只有群主可以移除成员");
            }
            Map<String, Object> out = c.store.find("groupUsers", "id", c.str("groupUserId"));
            if (out == null || !Store.same(out.get("groupId"), group.get("id"))) {
                throw new AppServer.Refusal("不在群聊中", "该用户已不在群聊中");
            }
            c.store.rows("groupUsers").remove(out);
            return row();
        });
        s.path("5_12_5/findGroupUsersList.do", c -> {
            Map<String, Object> group = group(c);
            mustBeMember(c, group);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("groupUsers", "groupId", group.get("id"))) {
                Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
                if (u != null && Store.text(u.get("nickname")).contains(c.str("search"))) {
                    Map<String, Object> item = person(c, u);
                    item.put("groupNickName", m.get("groupNickName"));
                    item.put("isJoinGroup", 1);
                    list.add(item);
                }
            }
            return row("groupUsersList", c.page(list));
        });

        // the "true or false" question game card of a chat: one praise a member and question
        s.path("5_11_2/praiseTrueQuestion.do", c -> {
            Object me = c.user().get("userId");
            if (c.str("questionId").isEmpty()) {
                throw new AppServer.Refusal("题目不存在", "题目不存在");
            }
            for (Map<String, Object> p : c.store.where("questionPraises", "questionId", c.str("questionId"))) {
                if (Store.same(p.get("userId"), me)) {
                    throw new AppServer.Refusal("已点赞", "已经点过赞了");
                }
            }
            c.store.insert("questionPraises", row("questionId", c.str("questionId"), "userId", me));
            return row();
        });

        // --- follows, fans and likes ---
        s.path("5_12_5/getConcernUserList.do", c -> row("concernUserMapList",
                c.page(people(c, "follows", "userId", c.user().get("userId"), "targetId"))));
        s.path("5_12_5/getUserToConcernList.do", c -> {
            Object whose = c.str("toUserId").isEmpty() ? c.user().get("userId") : c.str("toUserId");
            c.user();
            return row("userToConcernMapList", c.page(people(c, "follows", "targetId", whose, "userId")));
        });
        s.path("5_12_5/likeMeUserList.do", c -> row("likeMeList",
                c.page(people(c, "likes", "targetId", c.user().get("userId"), "userId"))));
        s.path("5_12_5/myLikeUserList.do", c -> row("myLikeList",
                c.page(people(c, "likes", "userId", c.user().get("userId"), "targetId"))));

        // --- my work units ---
        s.path("5_00_2/getUserCompanyList.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> regular = new ArrayList<>();
            List<Map<String, Object>> waiting = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyUsers", "userId", me)) {
                Map<String, Object> company = c.store.find("companies", "companyId", m.get("companyId"));
                if (company != null && num(m.get("authStatus")) == 1) {
                    regular.add(companyView(c, company, m));
                } else if (company != null && num(m.get("authStatus")) == 0) {
                    waiting.add(companyView(c, company, m));
                }
            }
            return row("regularCompanyList", regular, "authCompanyList", waiting);
        });
        s.path("5_00_2/getUserManageCompanyList.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> managed = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyUsers", "userId", me)) {
                Map<String, Object> company = c.store.find("companies", "companyId", m.get("companyId"));
                if (company != null && num(m.get("adminStatus")) > 0) {
                    managed.add(companyView(c, company, m));
                }
            }
            return row("managerCompanyList", managed);
        });
        s.path("5_11_6/setDefaultCompany.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> chosen = membership(c, c.str("companyId"), me.get("userId"));
            if (chosen == null || num(chosen.get("authStatus")) != 1) {
                throw new AppServer.Refusal("未认证", "您未通过该单位的认证");
            }
            for (Map<String, Object> m : c.store.where("companyUsers", "userId", me.get("userId"))) {
                m.put("defaultCompany", m == chosen);
            }
            me.put("companyId", chosen.get("companyId"));
            me.put("isCompanyAdmin", num(chosen.get("adminStatus")) > 0 ? 1 : 0);
            Map<String, Object> company = c.store.find("companies", "companyId", chosen.get("companyId"));
            me.put("companyName", company == null ? "" : company.get("companyName"));
            return row("userMap", StartPaths.profile(me));
        });
        s.path("5_11_8/bowOutCompany.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> m = membership(c, c.str("companyId"), me.get("userId"));
            if (m == null) {
                throw new AppServer.Refusal("不在单位", "您不在该单位");
            }
            if (Boolean.TRUE.equals(m.get("defaultCompany"))) {
                throw new AppServer.Refusal("默认单位", "请先切换默认单位");
            }
            if (num(m.get("adminStatus")) == 1) {
                throw new AppServer.Refusal("主管理员", "主管理员不能退出单位");
            }
            c.store.rows("companyUsers").remove(m);
            return row();
        });

        // --- the unit admin's workbench ---
        s.path("5_00_1/getCompanyDetail.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> company = company(c);
            int waiting = 0;
            int total = 0;
            int single = 0;
            int married = 0;
            int male = 0;
            int female = 0;
            List<Map<String, Object>> masters = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyUsers", "companyId", company.get("companyId"))) {
                Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
                if (num(m.get("authStatus")) == 0) {
                    waiting++;
                } else if (num(m.get("authStatus")) == 1 && u != null) {
                    total++;
                    single += "ds".equals(state(u)) ? 1 : 0;
                    married += "yh".equals(state(u)) ? 1 : 0;
                    male += num(u.get("sex")) == 1 ? 1 : 0;
                    female += num(u.get("sex")) == 2 ? 1 : 0;
                    if (num(m.get("adminStatus")) == 1) {
                        masters.add(StartPaths.profile(u));
                    }
                }
            }
            Map<String, Object> mine = membership(c, company.get("companyId"), me.get("userId"));
            return row("company", companyView(c, company, mine), "companyPicList", pics(c, company.get("companyId")),
                    "waitAuthNumber", String.valueOf(waiting), "totalUserNumber", String.valueOf(total),
                    "singleUserNumber", String.valueOf(single), "marriedUserNumber", String.valueOf(married),
                    "companyMaleCount", male, "companyFeMaleCount", female, "masterManagerList", masters,
                    "companyAdminStatus", mine == null ? 0 : num(mine.get("adminStatus")),
                    "hasConcern", false, "tips", Store.text(company.getOrDefault("tips", "")), "appAdminPic", "");
        });
        s.path("5_00_1/updateCompanyDetail.do", c -> {
            Map<String, Object> company = managed(c);
            if (c.str("companyName").trim().isEmpty()) {
                throw new AppServer.Refusal("名称为空", "请输入单位名称");
            }
            for (String field : new String[]{"companyName", "provinceCode", "cityCode", "streetCode", "areaCode", "address",
                    "memberSize", "industry", "companyType", "description", "longitude", "latitude"}) {
                if (c.params.containsKey(field)) {
                    company.put(field, c.str(field));
                }
            }
            return row();
        });
        s.path("5_00_1/updateCompanyLogo.do", c -> {
            Map<String, Object> company = managed(c);
            if (c.str("logoUrl").isEmpty()) {
                throw new AppServer.Refusal("图片为空", "请选择单位图标");
            }
            company.put("logoUrl", c.str("logoUrl"));
            company.put("companyLogo", c.str("logoUrl"));
            return row();
        });
        s.path("5_00_1/updateCompanyTag.do", c -> {
            managed(c).put("companyTag", c.str("companyTag").trim());
            return row();
        });
        s.path("5_00_1/editCompanyPic.do", c -> {
            Map<String, Object> company = managed(c);
            for (String id : c.str("delIds").split(",")) {
                c.store.rows("companyPics").removeIf(p -> Store.same(p.get("id"), id) && Store.same(p.get("companyId"), company.get("companyId")));
            }
            for (String path : c.str("picFilePathArr").split(",")) {
                if (!path.trim().isEmpty()) {
                    c.store.insert("companyPics", row("companyId", company.get("companyId"), "picFilePath", path.trim()));
                }
            }
            return row("companyPicList", pics(c, company.get("companyId")));
        });
        s.path("5_12_2/getCompanyUserList.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> company = company(c);
            Map<String, Object> mine = membership(c, company.get("companyId"), me.get("userId"));
            if (mine == null || num(mine.get("authStatus")) != 1) {
                throw new AppServer.Refusal("不是成员", "您不是该单位的成员");
            }
            int adminStatus = num(mine.get("adminStatus"));
            Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
            for (String name : new String[]{"authCompanyList", "authAdminList", "dsUserList", "ytdUserList", "yhUserList",
                    "normalUserList", "masterManagerList", "assistantManagerList"}) {
                lists.put(name, new ArrayList<>());
            }
            for (Map<String, Object> m : c.store.where("companyUsers", "companyId", company.get("companyId"))) {
                Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
                if (u == null) {
                    continue;
                }
                Map<String, Object> item = memberItem(u, m);
                if (num(m.get("authStatus")) == 0) {
                    lists.get("authCompanyList").add(item);
                } else if (num(m.get("authStatus")) == 1) {
                    lists.get(state(u) + "UserList").add(item);
                    lists.get("normalUserList").add(item);
                    if (num(m.get("adminStatus")) == 1) {
                        lists.get("masterManagerList").add(item);
                    } else if (num(m.get("adminStatus")) == 2) {
                        lists.get("assistantManagerList").add(item);
                    } else if ("0".equals(Store.text(m.get("adminApply")))) {
                        lists.get("authAdminList").add(item);
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>(lists);
            answer.put("companyAdminStatus", adminStatus);
            return answer;
        });
        s.path("5_00_2/updateUserAuth.do", c -> {
            managed(c);
            Map<String, Object> m = membership(c, c.str("companyId"), c.str("authUserId"));
            if (m == null || num(m.get("authStatus")) != 0) {
                throw new AppServer.Refusal("已审核", "该申请已处理");
            }
            String status = c.str("authStatus");
            if (!"1".equals(status) && !"2".equals(status)) {
                throw new AppServer.Refusal("参数错误", "审核结果错误");
            }
            m.put("authStatus", Integer.parseInt(status));
            m.put("remark", c.str("remark"));
            m.put("managerName", c.str("managerName"));
            Map<String, Object> u = c.store.find("users", "userId", c.str("authUserId"));
            if ("1".equals(status) && u != null && Store.text(u.getOrDefault("companyId", "")).isEmpty()) {
                m.put("defaultCompany", true);
                u.put("companyId", m.get("companyId"));
                u.put("companyAuthStatus", "2");
            }
            return row("status", status);
        });
        s.path("5_00_1/updateComapnyAdminAuth.do", c -> {
            Map<String, Object> mine = membership(c, managed(c).get("companyId"), c.user().get("userId"));
            if (num(mine.get("adminStatus")) != 1) {
                throw new AppServer.Refusal("无权限", "只有主管理员可以审核管理员");
            }
            Map<String, Object> m = membership(c, c.str("companyId"), c.str("authUserId"));
            if (m == null || !"0".equals(Store.text(m.get("adminApply")))) {
                throw new AppServer.Refusal("已审核", "该申请已处理");
            }
            m.put("adminApply", c.str("authStatus"));
            if ("1".equals(c.str("authStatus"))) {
                m.put("adminStatus", 2);
            }
            return row();
        });
        s.path("5_00_1/appointComapnyAdmin.do", c -> {
            Map<String, Object> m = otherMember(c, true);
            if (num(m.get("adminStatus")) != 0) {
                throw new AppServer.Refusal("已是管理员", "该成员已是管理员");
            }
            m.put("adminStatus", 2);
            return row();
        });
        s.path("5_00_1/cancelComapnyAdmin.do", c -> {
            Map<String, Object> m = otherMember(c, true);
            if (num(m.get("adminStatus")) != 2) {
                throw new AppServer.Refusal("不是管理员", "该成员不是副管理员");
            }
            m.put("adminStatus", 0);
            return row();
        });
        s.path("5_00_2/delCompanyUser.do", c -> {
            Map<String, Object> m = otherMember(c, false);
            if (num(m.get("adminStatus")) == 1) {
                throw new AppServer.Refusal("主管理员", "不能取消主管理员的认证");
            }
            c.store.rows("companyUsers").remove(m);
            Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
            if (u != null && Store.same(u.get("companyId"), m.get("companyId"))) {
                u.put("companyId", "");
                u.put("companyAuthStatus", "0");
            }
            return row();
        });
        s.path("5_11_2/updateUserMakeFriendStatus.do", c -> {
            Map<String, Object> m = otherMember(c, false);
            m.put("makeFriendStatus", c.num("makeFriendStatus", 1));
            return row();
        });
        s.path("5_11_8/updateMakeFriendStatus.do", c -> {
            Map<String, Object> u = subject(c);
            String status = c.str("makeFriendStatus");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new AppServer.Refusal("参数错误", "交友状态错误");
            }
            u.put("makeFriendStatus", Integer.parseInt(status));
            u.put("makeFriendReason", c.str("reason"));
            // 恢复单身 also ends a marriage: the member is single again
            if ("1".equals(status)) {
                u.remove("marriageHistoryStatus");
            }
            return row();
        });
        s.path("5_11_8/updateMarriageHistoryStatus.do", c -> {
            Map<String, Object> u = subject(c);
            if (c.str("marriageHistoryStatus").isEmpty()) {
                throw new AppServer.Refusal("参数错误", "婚姻状态为空");
            }
            u.put("marriageHistoryStatus", c.str("marriageHistoryStatus"));
            return row();
        });
        s.path("5_12_7/getUserAuthInfo.do", c -> {
            managed(c);
            Map<String, Object> m = membership(c, c.str("companyId"), c.str("authUserId"));
            Map<String, Object> u = c.store.find("users", "userId", c.str("authUserId"));
            if (m == null || u == null) {
                throw new AppServer.Refusal("无申请", "该用户未申请认证");
            }
            Map<String, Object> item = memberItem(u, m);
            return row("authCompanyUserInfo", row("realName", item.get("realName"), "sex_name", item.get("sex_name"),
                    "age", num(u.get("age")), "departmentName", item.get("departmentName"), "telephone", item.get("telephone"),
                    "workEmail", item.get("workEmail"), "credentials", m.get("credentials")));
        });
    }

    // --- activities ---

    /** The activities of one identity type (2 official, 1 companion), filtered by the request's place, soonest first. */
    static List<Map<String, Object>> activities(AppServer.Call c, String identityType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : c.store.where("activities", "identityType", identityType)) {
            if ((c.str("cityCode").isEmpty() || Store.same(a.get("cityCode"), c.str("cityCode")))
                    && (c.str("startTime").isEmpty() || Store.text(a.get("startTime")).startsWith(c.str("startTime")))) {
                list.add(view(c, a));
            }
        }
        list.sort(Comparator.comparing(a -> Store.text(a.get("startTime"))));
        return list;
    }

    /** An activity as the app reads it: the stored row with its counts, state and the asker's follow of the creator. */
    static Map<String, Object> view(AppServer.Call c, Map<String, Object> a) {
        Map<String, Object> item = new LinkedHashMap<>(a);
        int passed = 0;
        List<Map<String, Object>> ups = c.store.where("signUps", "outlineActiveId", a.get("outlineActiveId"));
        for (Map<String, Object> up : ups) {
            passed += num(up.get("passFlag")) == 1 ? 1 : 0;
        }
        boolean ended = System.currentTimeMillis() > time(a.get("endTime"));
        item.put("reportCount", passed);
        item.put("allReportCount", ups.size());
        item.put("isEnd", ended ? "1" : "0");
        // 0 under review (status "0"), 1 before its start, 2 running, 3 ended
        item.put("outlineStatus", "0".equals(Store.text(a.get("status"))) ? 0 : ended ? 3
                : System.currentTimeMillis() < time(a.get("startTime")) ? 1 : 2);
        Map<String, Object> me = c.store.find("users", "userToken", c.str("userToken"));
        item.put("isFocus", me != null && c.store.related("follows", me.get("userId"), a.get("createrId")));
        return item;
    }

    /** The activity the request's outlineActiveId names; refuses when there is none. */
    private static Map<String, Object> activity(AppServer.Call c) {
        return c.store.require("activities", "outlineActiveId", c.str("outlineActiveId"), "活动不存在", "活动不存在或已取消");
    }

    private static Map<String, Object> signUp(AppServer.Call c, Object activityId, Object userId) {
        return c.store.find("signUps", "outlineActiveId", activityId, "userId", userId);
    }

    private static Map<String, Object> order(AppServer.Call c, Object activityId, Object userId) {
        return c.store.find("orders", "outlineActiveId", activityId, "userId", userId);
    }

    /** An official activity with a fee other than 0 is paid before the sign-up. */
    private static boolean paid(Map<String, Object> a) {
        String fee = Store.text(a.getOrDefault("activeFee", ""));
        try {
            return num(a.get("identityType")) == 2 && !fee.isEmpty() && Double.parseDouble(fee) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The creator, or an admin of the unit the activity belongs to. */
    private static boolean organiser(AppServer.Call c, Map<String, Object> a, Map<String, Object> me) {
        if (Store.same(a.get("createrId"), me.get("userId"))) {
            return true;
        }
        Map<String, Object> m = membership(c, a.get("companyId"), me.get("userId"));
        return m != null && num(m.get("adminStatus")) > 0;
    }

    private static boolean matches(Map<String, Object> u, Map<String, Object> up, String key) {
        return key.isEmpty() || Store.same(u.get("memberNo"), key) || Store.same(up.get("id"), key);
    }

    private static void leaveActivityGroup(AppServer.Call c, Map<String, Object> a, Object userId) {
        Map<String, Object> group = c.store.find("groups", "outlineActiveId", a.get("outlineActiveId"));
        if (group != null) {
            Map<String, Object> m = member(c, group, userId);
            if (m != null && !Boolean.TRUE.equals(m.get("isMaster"))) {
                c.store.rows("groupUsers").remove(m);
            }
        }
    }

    // --- groups ---

    private static Map<String, Object> newGroup(AppServer.Call c, Map<String, Object> me, String name, String pic) {
        String id = c.store.newId();
        Map<String, Object> group = c.store.insert("groups", row("id", id, "groupName", name, "huanxinGroupId", "hg" + id,
                "picPath", pic, "createrId", me.get("userId")));
        c.store.insert("groupUsers", row("groupId", id, "userId", me.get("userId"), "groupNickName", "", "isMaster", true));
        imMember(group, me);
        return group;
    }

    private static Map<String, Object> groupInfo(Map<String, Object> group) {
        return row("id", group.get("id"), "groupName", group.get("groupName"), "huanxinGroupId", group.get("huanxinGroupId"),
                "picPath", group.get("picPath"));
    }

    private static Map<String, Object> group(AppServer.Call c) {
        return c.store.require("groups", "id", c.str("groupId"), "群聊已解散", "群聊不存在或已解散");
    }

    private static Map<String, Object> member(AppServer.Call c, Map<String, Object> group, Object userId) {
        for (Map<String, Object> m : c.store.where("groupUsers", "groupId", group.get("id"))) {
            if (Store.same(m.get("userId"), userId)) {
                return m;
            }
        }
        return null;
    }

    private static Map<String, Object> mustBeMember(AppServer.Call c, Map<String, Object> group) {
        Map<String, Object> mine = member(c, group, c.user().get("userId"));
        if (mine == null) {
            throw new AppServer.Refusal("不在群聊中", "您已不在此群聊中");
        }
        return mine;
    }

    private static void join(AppServer.Call c, Map<String, Object> group, Object userId) {
        if (member(c, group, userId) == null) {
            c.store.insert("groupUsers", row("groupId", group.get("id"), "userId", userId, "groupNickName", "", "isMaster", false));
            imMember(group, c.store.find("users", "userId", userId));
        }
    }

    /** The IM service's group is this group: its push tells the IM of the group and of each member added. */
    private static void imMember(Map<String, Object> group, Map<String, Object> u) {
        if (u != null) {
            EMClient.getInstance().groupManager().pushGroupMember(Store.text(group.get("huanxinGroupId")),
                    Store.text(group.get("groupName")), Store.text(u.get("huanxinId")));
        }
    }

    private static Map<String, Object> membershipView(AppServer.Call c, Map<String, Object> m) {
        Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
        return row("id", m.get("id"), "userId", m.get("userId"), "huanxinId", u == null ? "" : u.get("huanxinId"),
                "groupNickName", m.get("groupNickName"), "groupId", m.get("groupId"), "isMaster", m.get("isMaster"),
                "userAgree", true, "createrAgree", true);
    }

    // --- people ---

    /** A member as the list rows read them, with the asker's follow relations. */
    private static Map<String, Object> person(AppServer.Call c, Map<String, Object> u) {
        Map<String, Object> item = StartPaths.profile(u);
        item.remove("userToken");
        item.put("nickName", u.get("nickname"));
        Map<String, Object> me = c.store.find("users", "userToken", c.str("userToken"));
        Object mine = me == null ? null : me.get("userId");
        boolean concern = c.store.related("follows", mine, u.get("userId"));
        boolean toMe = c.store.related("follows", u.get("userId"), mine);
        item.put("isConcern", concern);
        item.put("isConcernToMe", toMe);
        item.put("focusType", concern ? "1" : "0");
        item.put("concernToMeType", toMe ? "1" : "0");
        return item;
    }

    /** The members on the other side of a relation table's rows whose {@code field} is {@code value}, newest first. */
    private static List<Map<String, Object>> people(AppServer.Call c, String table, String field, Object value, String other) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> rows = c.store.where(table, field, value);
        for (Map<String, Object> r : rows) {
            Map<String, Object> u = c.store.find("users", "userId", r.get(other));
            if (u != null && Store.text(u.get("nickname")).contains(c.str("search"))) {
                Map<String, Object> item = person(c, u);
                if (!c.str("groupId").isEmpty()) {
                    Map<String, Object> group = c.store.find("groups", "id", c.str("groupId"));
                    item.put("isJoinGroup", group != null && member(c, group, u.get("userId")) != null ? 1 : 0);
                }
                // one row a member, with the count of its rows (the likes from one to the other)
                item.put("likeCount", rows.stream()
                        .filter(o -> Store.same(o.get(other), u.get("userId"))).count());
                list.removeIf(o -> Store.same(o.get("userId"), u.get("userId")));
                list.add(0, item);
            }
        }
        return list;
    }

    // --- units ---

    private static Map<String, Object> membership(AppServer.Call c, Object companyId, Object userId) {
        return c.store.find("companyUsers", "companyId", companyId, "userId", userId);
    }

    private static Map<String, Object> company(AppServer.Call c) {
        return c.store.require("companies", "companyId", c.str("companyId"), "单位不存在", "单位不存在");
    }

    /** The request's unit, where the asker is one of its admins; refuses otherwise. */
    private static Map<String, Object> managed(AppServer.Call c) {
        Map<String, Object> company = company(c);
        Map<String, Object> mine = membership(c, company.get("companyId"), c.user().get("userId"));
        if (mine == null || num(mine.get("adminStatus")) == 0) {
            throw new AppServer.Refusal("无权限", "您不是该单位的管理员");
        }
        return company;
    }

    /** The member operatedUserId of the request's unit (not the asker), the asker being its main admin (or any admin). */
    private static Map<String, Object> otherMember(AppServer.Call c, boolean mainAdminOnly) {
        Map<String, Object> company = managed(c);
        Map<String, Object> mine = membership(c, company.get("companyId"), c.user().get("userId"));
        if (mainAdminOnly && num(mine.get("adminStatus")) != 1) {
            throw new AppServer.Refusal("无权限", "只有主管理员可以设置管理员");
        }
        Map<String, Object> m = membership(c, company.get("companyId"), c.str("operatedUserId"));
        if (m == null || num(m.get("authStatus")) != 1 || m == mine) {
            throw new AppServer.Refusal("不是成员", "该用户不是本单位成员");
        }
        return m;
    }

    /** The member a dating or marriage change is for: searchUserId (by an admin of one of their units) or the asker. */
    private static Map<String, Object> subject(AppServer.Call c) {
        Map<String, Object> me = c.user();
        if (c.str("searchUserId").isEmpty() || Store.same(c.str("searchUserId"), me.get("userId"))) {
            return me;
        }
        Map<String, Object> u = c.store.find("users", "userId", c.str("searchUserId"));
        if (u == null) {
            throw new AppServer.Refusal("用户不存在", "用户不存在");
        }
        for (Map<String, Object> m : c.store.where("companyUsers", "userId", u.get("userId"))) {
            Map<String, Object> mine = membership(c, m.get("companyId"), me.get("userId"));
            if (mine != null && num(mine.get("adminStatus")) > 0) {
                return u;
            }
        }
        throw new AppServer.Refusal("无权限", "您不是该成员单位的管理员");
    }

    /** Which member list a member is in: married ("yh", marriage status 4), single ("ds", open to dating) or "ytd". */
    private static String state(Map<String, Object> u) {
        if ("4".equals(Store.text(u.get("marriageHistoryStatus")))) {
            return "yh";
        }
        return u.get("makeFriendStatus") == null || num(u.get("makeFriendStatus")) == 1 ? "ds" : "ytd";
    }

    private static Map<String, Object> memberItem(Map<String, Object> u, Map<String, Object> m) {
        int sex = num(u.get("sex"));
        return row("id", u.get("userId"), "nickname", u.get("nickname"), "userName", u.get("nickname"),
                "realName", m.getOrDefault("realName", u.get("realName")), "memberNo", u.get("memberNo"),
                "portraitUrl", u.get("portraitUrl"), "headFilePath", u.get("portraitUrl"),
                "age", Store.text(u.getOrDefault("age", "")), "sex_name", sex == 1 ? "男" : sex == 2 ? "女" : "",
                "departmentName", m.get("departmentName"), "telephone", m.getOrDefault("telephone", u.get("phone")),
                "workEmail", m.get("workEmail"), "credentials", m.get("credentials"),
                "adminStatus", num(m.get("adminStatus")), "isCompanyAdmin", num(m.get("adminStatus")) > 0 ? 1 : 0,
                "makeFriendStatus", m.get("makeFriendStatus") == null ? 1 : num(m.get("makeFriendStatus")));
    }

    /** A unit as the app reads it (CompanyItem), with the asker's default flag and its main admins' names. */
    private static Map<String, Object> companyView(AppServer.Call c, Map<String, Object> company, Map<String, Object> mine) {
        Map<String, Object> item = new LinkedHashMap<>(company);
        item.put("id", company.get("companyId"));
        item.put("defaultCompany", mine != null && Boolean.TRUE.equals(mine.get("defaultCompany")));
        item.put("isDefault", mine != null && Boolean.TRUE.equals(mine.get("defaultCompany")) ? "1" : "0");
        item.put("companyAdminAuthStatus", mine == null ? "0" : String.valueOf(num(mine.get("adminStatus"))));
        List<Map<String, Object>> masters = new ArrayList<>();
        for (Map<String, Object> m : c.store.where("companyUsers", "companyId", company.get("companyId"))) {
            Map<String, Object> u = c.store.find("users", "userId", m.get("userId"));
            if (num(m.get("adminStatus")) == 1 && u != null) {
                masters.add(row("managerName", m.getOrDefault("realName", u.get("nickname"))));
            }
        }
        item.put("masterManagerList", masters);
        return item;
    }

    private static List<Map<String, Object>> pics(AppServer.Call c, Object companyId) {
        List<Map<String, Object>> pics = new ArrayList<>();
        for (Map<String, Object> p : c.store.where("companyPics", "companyId", companyId)) {
            pics.add(row("id", p.get("id"), "companyId", companyId, "picFilePath", p.get("picFilePath"), "picUrl", p.get("picFilePath")));
        }
        return pics;
    }

    // --- values ---

    static int num(Object value) {
        try {
            return (int) Double.parseDouble(Store.text(value).trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A time as the app writes it ("yyyy-MM-dd HH:mm[:ss]" or a day), in ms; far in the future when unset. */
    private static long time(Object value) {
        String text = value == null ? "" : Store.text(value).trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text).getTime();
            } catch (java.text.ParseException e) {
                // the next pattern
            }
        }
        return Long.MAX_VALUE;
    }
}
