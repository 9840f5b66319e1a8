/*
 * The stand-in server's paths of the oldest generation (tab/ screens over api/HttpApi: plain forms answered
 * with plain JSON whose "result" is "0" for success; see AppServer): sign-up by SMS code (printed to the log),
 * log-in, profile and phone binding, the daily draw of recommended members and its search, member details,
 * follows, dislikes, visits and blocks, "what happened" posts with their praises and comments, search,
 * reports, sign cards, gifts received, group chats, offline activities and socials (sign-up, leaving,
 * members, ratings) with their companies.
 * The member is read by the form's userToken from the table "members" (rows shaped like info/PersonalItem:
 * id, petName, sex, age, height, edu, phone, password, userToken...). Other tables: codes (phone, code),
 * timelines (id, member_id, content, commentCount, praiseNumber...), timelineComments, praises, focus
 * (memberId -> toMemberId), dislikes, memberVisits, reports (flag 0 blocks, 1 reports), signCards, gifts,
 * outlineActives, activeComments, loveActives (socials), activeJoins (memberId, activeId), companies, groups
 * (group chats) and groupMembers.
 */
package server;

import static server.Store.row;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

final class TabPaths {

    private TabPaths() {
    }

    static void register(AppServer s) {
        s.oldPath("3_4_9/clientLogin.do", c -> {
            Map<String, Object> member = c.store.find("members", "phone", c.str("loginName"));
            if (member == null || !c.str("password").equals(member.get("password"))) {
                throw new AppServer.Refusal("1", "用户名或密码错误");
            }
            member.putIfAbsent("userToken", UUID.randomUUID().toString());
            return row("userToken", member.get("userToken"), "member", profile(member));
        });
        // sign-up: an SMS code to the phone (printed to the log; the answer's "code" only names the sending),
        // then the phone, the code and a password
        s.oldPath("3_4_9/existLoginName.do", c -> c.store.find("members", "phone", c.str("loginName")) == null
                ? row() : row("result", "1", "message", "该手机号已注册"));
        s.oldPath("3_4_9/sendVerifyCode.do", c -> {
            if (!c.str("phoneNum").matches("1\\d{10}")) {
                throw new AppServer.Refusal("1", "请输入正确的手机号");
            }
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            c.store.delete("codes", "phone", c.str("phoneNum"));
            Map<String, Object> sent = c.store.insert("codes",
                    row("phone", c.str("phoneNum"), "code", code, "type", "tab"));
            System.out.println("[server] SMS code for " + c.str("phoneNum") + ": " + code);
            return row("code", sent.get("id"));
        });
        s.oldPath("3_4_9/clientRegister.do", c -> {
            if (c.store.find("members", "phone", c.str("phone")) != null) {
                throw new AppServer.Refusal("1", "该手机号已注册");
            }
            checkCode(c, c.str("phone"), c.str("phoneCode"));
            if (c.str("password").length() < 6) {
                throw new AppServer.Refusal("1", "密码至少6位");
            }
            Map<String, Object> member = c.store.insert("members", row("phone", c.str("phone"),
                    "password", c.str("password"),
                    "userToken", UUID.randomUUID().toString()));
            member.put("huanxinId", "zy_" + member.get("id"));
            return row("userToken", member.get("userToken"), "member", profile(member));
        });
        s.oldPath("4_0_9/bindMobile.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> other = c.store.find("members", "phone", c.str("phone"));
            if (other != null && other != me) {
                throw new AppServer.Refusal("1", "该手机号已绑定其他账号");
            }
            checkCode(c, c.str("phone"), c.str("phoneCode"));
            me.put("phone", c.str("phone"));
            me.put("password", c.str("passWord"));
            return row();
        });
        s.oldPath("3_4_9/updateBasicData.do", c -> row("welcomeBg", ""));
        s.oldPath("3_4_9/updateBasicDataInfo.do", c -> row());
        s.oldPath("3_4_9/sharePath.do", c -> row("shareUrl", c.address() + "/share/" + c.str("sharePath") + "?id="
                + (c.str("id").isEmpty() ? c.str("activeGroupId") : c.str("id"))));
        s.oldPath("3_4_9/clientPerfectInfo.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> sent = json(c.str("member"));
            sent.remove("id");
            sent.remove("userToken");
            sent.remove("password");
            me.putAll(sent);
            if (!c.str("materequest").isEmpty()) {
                me.put("materequest", json(c.str("materequest")));
            }
            return row("member", profile(me));
        });
        s.oldPath("3_4_9/completeRegister.do", c -> {
            Map<String, Object> me = member(c);
            if (!c.str("sex").isEmpty()) {
                me.put("sex", c.str("sex"));
            }
            me.put("companyId", c.str("companyId"));
            for (String id : c.str("activeGroupIds").split(",")) {
                if (!id.isEmpty()) {
                    c.store.insert("activeJoins", row("memberId", me.get("id"), "activeId", id));
                }
            }
            return row();
        });
        s.oldPath("3_4_9/findMyMemberInfo.do", c -> {
            member(c);
            Map<String, Object> found = known(c, "members", "id", c.str("memberId"));
            Map<String, Object> out = profile(found);
            out.put("isFocus", String.valueOf(focuses(c, member(c).get("id"), found.get("id"))));
            return out;
        });
        // the daily draw: members of the other sex, newest first, paged by pageNum / rowsPerPage
        s.oldPath("4_0_8/dailyRecommondList.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : c.store.rows("members")) {
                boolean disliked = c.store.where("dislikes", "memberId", me.get("id")).stream()
                        .anyMatch(d -> Store.same(d.get("toMemberId"), m.get("id")));
                if (!Store.same(m.get("id"), me.get("id")) && !Store.same(m.get("sex"), me.get("sex")) && !disliked) {
                    found.add(profile(m));
                }
            }
            return row("recommendList", c.page(found, "pageNum", "rowsPerPage", 10));
        });
        s.oldPath("3_4_9/memberFocusList.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            // mark 1: who follows me; otherwise whom I follow
            boolean followers = "1".equals(c.str("mark"));
            for (Map<String, Object> f : c.store.where("focus", followers ? "toMemberId" : "memberId", me.get("id"))) {
                Map<String, Object> m = c.store.find("members", "id", f.get(followers ? "memberId" : "toMemberId"));
                if (m != null) {
                    found.add(profile(m));
                }
            }
            return row("memberList", c.page(found, "pageNum", "rowsPerPage", 10));
        });

        // follows, dislikes, visits, blocks
        // follow (or, with a mark other than 1, unfollow) a member
        s.oldPath("3_4_9/clientMemberFocus.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "members", "id", c.str("focusID"));
            c.store.rows("focus").removeIf(f -> Store.same(f.get("memberId"), me.get("id"))
                    && Store.same(f.get("toMemberId"), c.str("focusID")));
            if (c.str("mark").isEmpty() || "1".equals(c.str("mark"))) {
                c.store.insert("focus", row("memberId", me.get("id"), "toMemberId", c.str("focusID")));
            }
            return row();
        });
        s.oldPath("4_0_5/getMemberFocusList.do", c -> {
            Map<String, Object> me = member(c);
            boolean followers = "1".equals(c.str("mark"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : c.store.where("focus", followers ? "toMemberId" : "memberId", me.get("id"))) {
                Map<String, Object> m = c.store.find("members", "id", f.get(followers ? "memberId" : "toMemberId"));
                if (m != null) {
                    Map<String, Object> out = profile(m);
                    out.put("memberId", m.get("id"));
                    found.add(out);
                }
            }
            return row("memberFocus", c.page(found, "pageNum", "rowsPerPage", 10));
        });
        s.oldPath("3_4_9/disLikeMember.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "members", "id", c.str("disLikeMemberId"));
            c.store.insert("dislikes", row("memberId", me.get("id"), "toMemberId", c.str("disLikeMemberId")));
            return row();
        });
        s.oldPath("3_4_9/clickOther.do", c -> {
            Map<String, Object> me = member(c);
            c.store.insert("memberVisits", row("memberId", me.get("id"), "toMemberId", c.str("toId"), "time", Store.now()));
            return row();
        });
        s.oldPath("3_4_9/isChatBlack.do", c -> {
            Map<String, Object> me = member(c);
            return row("isBlack", String.valueOf(blocked(c, me.get("id"), c.str("black_memberId"))
                    || blocked(c, c.str("black_memberId"), me.get("id"))));
        });
        s.oldPath("3_4_9/queryRelationForMessage.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> other = known(c, "members", "id", c.str("toMemberId"));
            Map<String, Object> company = c.store.find("companies", "id", other.get("companyId"));
            return row("isFocus", String.valueOf(focuses(c, me.get("id"), other.get("id"))),
                    "toHuanxinId", other.getOrDefault("huanxinId", "zy_" + other.get("id")),
                    "loveCompanyAdmin",
                    company != null && Store.same(company.get("adminId"), other.get("id")) ? "1" : "0");
        });
        // the draw's own search: members of the other sex matching the wishes given (empty: any)
        s.oldPath("3_4_9/lotLuckWant.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : c.store.rows("members")) {
                if (!Store.same(m.get("id"), me.get("id")) && !Store.same(m.get("sex"), me.get("sex"))
                        && wanted(c, m, "city_code", "city_code") && wanted(c, m, "province_code", "province_code")
                        && wanted(c, m, "edu", "edu") && wanted(c, m, "income", "income")
                        && wanted(c, m, "marriageHistory", "marriageHistory") && wanted(c, m, "industry", "industry")
                        && within(c.str("age"), m.get("age")) && within(c.str("height"), m.get("height"))) {
                    found.add(profile(m));
                }
            }
            return row("searchList", c.page(found, "pageNum", "rowsPerPage", 10));
        });
        s.oldPath("4_0_8/searchMoreMember.do", c -> {
            member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : c.store.rows("members")) {
                if (!c.str("keyword").isEmpty() && Store.text(m.get("petName")).contains(c.str("keyword"))) {
                    Map<String, Object> out = profile(m);
                    out.put("memberId", m.get("id"));
                    found.add(out);
                }
            }
            return row("listArr", c.page(found, "pageNum", "rowsPerPage", 10));
        });

        // "what happened" posts
        s.oldPath("3_4_9/saveTimeLinePic.do", c -> {
            Map<String, Object> me = c.store.find("members", "id", c.str("memberId"));
            if (me == null) {
                throw new AppServer.Refusal("1", "请重新登录");
            }
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "内容不能为空");
            }
            Map<String, Object> post = c.store.insert("timelines", row("member_id", me.get("id"),
                    "petName", me.get("petName"),
                    "sex", me.get("sex"), "edu", me.get("edu"), "content", c.str("content"), "commentCount", 0,
                    "praiseNumber", 0, "createTime", Store.now()));
            return row("timeLineId", post.get("id"));
        });
        s.oldPath("3_4_9/findTimlineInfo.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = c.store.find("timelines", "id", c.str("timeLineId"));
            if (post == null) {
                throw new AppServer.Refusal("1", "动态已删除");
            }
            Map<String, Object> author = c.store.find("members", "id", post.get("member_id"));
            Map<String, Object> company = author == null ? null : c.store.find("companies", "id",
                    author.get("companyId"));
            boolean blocked = c.store.where("reports", "toId", me.get("id")).stream()
                    .anyMatch(r -> Store.same(r.get("memberId"), post.get("member_id"))
                            && Store.same(r.get("flag"), 0));
            return row("status", author == null ? "1" : Store.text(author.getOrDefault("status", "1")),
                    "isBlackListRelation", blocked ? "1" : "0",
                    "isFocus", focuses(c, me.get("id"), post.get("member_id")),
                    "companyName", company == null ? "" : company.get("companyName"),
                    "timeLineInfo", post);
        });
        s.oldPath("4_0_8/timeLineComment.do", c -> {
            member(c);
            known(c, "timelines", "id", c.str("timelineId"));
            List<Map<String, Object>> list = c.store.where("timelineComments", "timelineId", c.str("timelineId"));
            int size = c.num("rowsPerPage", 10);
            return row("list", list.size() > size ? list.subList(0, size) : list);
        });
        s.oldPath("4_0_8/saveTimeLineComment.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = known(c, "timelines", "id", c.str("timeLineId"));
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "评论内容不能为空");
            }
            Map<String, Object> comment = c.store.insert("timelineComments", row("timelineId", post.get("id"),
                    "subject", c.str("content"), "fromId", me.get("id"), "fromPetName", me.get("petName"),
                    "toId", post.get("member_id"), "pid", c.str("pid"), "isReply", c.str("isReply"),
                    "createTime", Store.now()));
            post.put("commentCount", MatchmakerPaths.num(post.get("commentCount")) + 1);
            return row("commentId", comment.get("id"));
        });
        s.oldPath("4_0_8/searchTimelineLoveActiveMemberOutlineActive.do", c -> {
            member(c);
            String key = c.str("keyword");
            List<Map<String, Object>> byName = new ArrayList<>();
            List<Map<String, Object>> byNumber = new ArrayList<>();
            for (Map<String, Object> m : c.store.rows("members")) {
                Map<String, Object> found = profile(m);
                found.put("memberId", m.get("id"));
                if (!key.isEmpty() && Store.text(m.get("petName")).contains(key)) {
                    byName.add(found);
                }
                if (!key.isEmpty() && key.equals(m.get("memberNo"))) {
                    byNumber.add(found);
                }
            }
            // posts found, under the names the search's post rows read (timelineId, memberId)
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> t : containing(c.store.rows("timelines"), "content", key)) {
                Map<String, Object> found = new LinkedHashMap<>(t);
                found.put("timelineId", t.get("id"));
                found.put("memberId", t.get("member_id"));
                posts.add(found);
            }
            return row("petNameMemberList", c.page(byName, "pageNum", "rowsPerPage", 10), "ordernumberList", c.page(byNumber, "pageNum", "rowsPerPage", 10),
                    "companyNameMemberList", new ArrayList<>(),
                    "timelineList", c.page(posts, "pageNum", "rowsPerPage", 10),
                    "loveActiveList", c.page(containing(c.store.rows("loveActives"), "activeName", key), "pageNum", "rowsPerPage", 10),
                    "outlineActiveList", c.page(containing(c.store.rows("outlineActives"), "activeName", key), "pageNum", "rowsPerPage", 10));
        });

        s.oldPath("3_4_9/memberTimeLine.do", c -> {
            member(c);
            return row("item", cursor(c, c.store.where("timelines", "member_id", c.str("memberId"))));
        });
        s.oldPath("3_4_9/deleteTimelineById.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = known(c, "timelines", "id", c.str("timelineId"));
            if (!Store.same(post.get("member_id"), me.get("id"))) {
                throw new AppServer.Refusal("1", "只能删除自己的动态");
            }
            c.store.rows("timelines").remove(post);
            c.store.delete("timelineComments", "timelineId", post.get("id"));
            return row("count", String.valueOf(c.store.where("timelines", "member_id", me.get("id")).size()));
        });
        s.oldPath("3_4_9/praise.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = known(c, "timelines", "id", c.str("timelineId"));
            boolean praised = c.store.where("praises", "timelineId", post.get("id")).stream()
                    .anyMatch(p -> Store.same(p.get("memberId"), me.get("id")));
            if (praised) {
                throw new AppServer.Refusal("1", "已赞过");
            }
            c.store.insert("praises", row("timelineId", post.get("id"), "memberId", me.get("id")));
            post.put("praiseNumber", MatchmakerPaths.num(post.get("praiseNumber")) + 1);
            return row("praiseNumber", String.valueOf(post.get("praiseNumber")));
        });
        // comments on my posts, newest first
        s.oldPath("4_0_8/queryNewCommentList.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> comment : c.store.where("timelineComments", "toId", me.get("id"))) {
                if (!Store.same(comment.get("fromId"), me.get("id"))) {
                    found.add(0, comment);
                }
            }
            return row("listArr", cursor(c, found));
        });
        s.oldPath("4_0_5/getMemberGifts.do", c -> {
            member(c);
            return row("listArr", cursor(c, c.store.where("gifts", "toMemberId", c.str("memberId"))));
        });

        // reports, blocks and sign cards
        s.oldPath("4_0_8/saveReport.do", c -> {
            known(c, "members", "id", c.str("reportedMemberId"));
            c.store.insert("reports", row("memberId", c.str("reportMemberId"), "toId", c.str("reportedMemberId"),
                    "bType", c.str("bType"), "sType", c.str("sType"), "entityId", c.str("entityId"),
                    "description", c.str("description"), "time", Store.now()));
            return row();
        });
        s.oldPath("3_4_9/blackAndReport.do", c -> {
            Map<String, Object> me = c.store.find("members", "userToken", c.str("userToken"));
            if (c.str("toId").isEmpty()) {
                throw new AppServer.Refusal("1", "举报对象不存在");
            }
            c.store.insert("reports", row("memberId", me == null ? "" : me.get("id"), "toId", c.str("toId"),
                    "flag", c.str("flag"), "type", c.str("type"), "time", Store.now()));
            return row();
        });
        // the sign calendar: this month's days with a sign card, and those signed twice
        s.oldPath("3_4_9/getSignRecordsForMonth.do", c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Map<Integer, Integer> signs = new TreeMap<>();
            for (Map<String, Object> sign : c.store.where("signCards", "userToken", c.str("userToken"))) {
                if (String.valueOf(sign.get("date")).startsWith(today.substring(0, 8))) {
                    signs.merge(Integer.parseInt(String.valueOf(sign.get("date")).substring(8)), 1, Integer::sum);
                }
            }
            List<String> days = new ArrayList<>();
            List<String> twice = new ArrayList<>();
            for (Map.Entry<Integer, Integer> day : signs.entrySet()) {
                days.add(String.valueOf(day.getKey()));
                if (day.getValue() > 1) {
                    twice.add(String.valueOf(day.getKey()));
                }
            }
            return row("giftVersion", "0", "giftList", new ArrayList<>(), "curDate", today, "signDays", String.join(",", days),
                    "serSignDays", String.join(",", twice));
        });
        s.oldPath("3_4_9/significancePoint.do", c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> sign : c.store.where("signCards", "userToken", c.str("userToken"))) {
                if (today.equals(sign.get("date")) && Store.same(sign.get("signType"), c.str("signType"))) {
                    throw new AppServer.Refusal("1", "今天已签到");
                }
            }
            c.store.insert("signCards", row("userToken", c.str("userToken"), "signType", c.str("signType"),
                    "date", today));
            return row("message", "签到成功");
        });

        // group chats: a member's groups (an IM group each) and their members (members, huanxinIds: comma lists)
        s.oldPath("4_0_7/createGroupInfo.do", c -> {
            Map<String, Object> me = member(c);
            if (c.str("groupName").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "请输入群名称");
            }
            Map<String, Object> group = c.store.insert("groups", row("groupName", c.str("groupName"),
                    "groupPetName", me.get("petName"), "ownerId", me.get("id"), "maxCount", c.num("maxCount", 100),
                    "createTime", Store.now()));
            group.put("huanxinGroupId", "g_" + group.get("id"));
            c.store.insert("groupMembers", row("groupId", group.get("id"), "memberId", me.get("id"),
                    "huanxinId", me.get("huanxinId")));
            addMembers(c, group, me);
            return row("groupId", group.get("id"), "huanxinGroupId", group.get("huanxinGroupId"));
        });
        s.oldPath("4_0_7/findMyGroupList.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> in : c.store.where("groupMembers", "memberId", me.get("id"))) {
                Map<String, Object> group = c.store.find("groups", "id", in.get("groupId"));
                if (group != null) {
                    groups.add(group);
                }
            }
            return row("groupList", groups);
        });
        s.oldPath("4_0_7/getGroupInfo.do", c -> {
            member(c);
            Map<String, Object> group = known(c, "groups", "id", c.str("groupId"));
            return row("groupInfo", group, "listArr", c.store.where("groupMembers", "groupId", group.get("id")));
        });
        s.oldPath("4_0_7/addMembersToGroup.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> group = known(c, "groups", "id", c.str("groupId"));
            if (Arrays.asList(c.str("members").split(",")).contains(Store.text(me.get("id")))) {
                return row("result", "2", "message", "添加人与被添加人一样");
            }
            int room = MatchmakerPaths.num(group.get("maxCount"))
                    - c.store.where("groupMembers", "groupId", group.get("id")).size();
            if (c.str("members").split(",").length > room) {
                return row("result", "3", "message", "添加的人超出限制", "outnumber", String.valueOf(room));
            }
            addMembers(c, group, me);
            return row();
        });
        s.oldPath("4_0_7/deleteMembersFromGroup.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> group = known(c, "groups", "id", c.str("groupId"));
            if (!Store.same(group.get("ownerId"), me.get("id"))) {
                throw new AppServer.Refusal("1", "只有群主可以删除成员");
            }
            known(c, "groupMembers", "id", c.str("groupMemberId"));
            c.store.delete("groupMembers", "id", c.str("groupMemberId"));
            return row();
        });
        s.oldPath("4_0_7/exitGroup.do", c -> {
            member(c);
            Map<String, Object> in = known(c, "groupMembers", "id", c.str("groupMemberId"));
            if (!Store.same(in.get("groupId"), c.str("groupId"))) {
                throw new AppServer.Refusal("1", "记录不存在");
            }
            c.store.delete("groupMembers", "id", in.get("id"));
            return row();
        });
        s.oldPath("4_0_7/deleteGroup.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> group = known(c, "groups", "id", c.str("groupId"));
            if (!Store.same(group.get("ownerId"), me.get("id"))) {
                throw new AppServer.Refusal("1", "只有群主可以解散群");
            }
            c.store.delete("groups", "id", group.get("id"));
            c.store.delete("groupMembers", "groupId", group.get("id"));
            return row();
        });

        // offline activities, socials and companies
        s.oldPath("3_4_9/findOutlineActiveInfo.do", c -> {
            Map<String, Object> active = known(c, "outlineActives", "id", c.str("outlineActiveId"));
            List<Map<String, Object>> companies = new ArrayList<>();
            for (Object id : String.valueOf(active.getOrDefault("companyIds", "")).split(",")) {
                Map<String, Object> company = c.store.find("companies", "id", id);
                if (company != null) {
                    companies.add(company);
                }
            }
            return row("outLineActiveVo", active, "outActiveInviteCompanyList", companies);
        });
        s.oldPath("3_4_9/clientFindCompanyInfo.do", c -> {
            Map<String, Object> company = known(c, "companies", "id", c.str("lovecompanyId"));
            Object pics = company.get("pics");
            return row("companyInfo", company, "companyPicList", pics == null ? new ArrayList<>() : pics);
        });
        s.oldPath("3_4_9/saveOutLineActiveComment.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "outlineActives", "id", c.str("outlineActiveId"));
            c.store.insert("activeComments", row("memberId", me.get("id"), "outlineActiveId", c.str("outlineActiveId"),
                    "commentLevel", c.str("commentLevel"), "commentContent", c.str("commentContent"), "time", Store.now()));
            return row();
        });
        s.oldPath("3_4_9/queryAlreadyReportOutLineActiveList.do", c -> row("alreadyReportActiveList",
                c.page(actives(c, "outlineActives", true), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/queryNoReportOutLineActiveList.do", c -> row("noReportActiveList",
                c.page(actives(c, "outlineActives", false), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/queryAlreadyJoinLoveActiveList.do", c -> row("alreadyJoinLoveActiveList",
                c.page(actives(c, "loveActives", true), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/queryNoJoinLoveActiveList.do", c -> row("noJoinLoveActiveList",
                c.page(actives(c, "loveActives", false), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/joinOutlineActiveRequest.do", c -> join(c, "outlineActives", c.str("outlineActiveId")));
        s.oldPath("3_4_9/joinActiveGroupRequest.do", c -> join(c, "loveActives", c.str("activeGroupId")));
        s.oldPath("3_4_9/exitLoveActive.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "loveActives", "id", c.str("loveActiveId"));
            c.store.rows("activeJoins").removeIf(j -> Store.same(j.get("memberId"), me.get("id"))
                    && Store.same(j.get("activeId"), c.str("loveActiveId")));
            return row();
        });
        s.oldPath("3_4_9/queryMyOutLineActiveList.do", c -> row("myOutLineActiveList",
                c.page(actives(c, "outlineActives", true), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/queryMyActiveGroup.do", c -> row("activeGroupList", c.page(actives(c, "loveActives", true), "pageNum", "rowsPerPage", 10)));
        s.oldPath("3_4_9/queryOutLineActiveJoinMemberList.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "outlineActives", "id", c.str("active_id"));
            List<Map<String, Object>> joined = new ArrayList<>();
            boolean in = false;
            for (Map<String, Object> j : c.store.where("activeJoins", "activeId", c.str("active_id"))) {
                Map<String, Object> m = c.store.find("members", "id", j.get("memberId"));
                if (m != null) {
                    joined.add(profile(m));
                }
                in |= Store.same(j.get("memberId"), me.get("id"));
            }
            boolean appraised = c.store.where("activeComments", "outlineActiveId", c.str("active_id")).stream()
                    .anyMatch(a -> Store.same(a.get("memberId"), me.get("id")));
            return row("outLineActiveJoinMemberList", c.page(joined, "pageNum", "rowsPerPage", 10), "relation", in ? "1" : "0",
                    "appraise", appraised ? "1" : "0");
        });
        s.oldPath("3_4_9/queryActiveGroupInfor.do", c -> {
            member(c);
            return row("activeGroupInfor", known(c, "loveActives", "id", c.str("activeGroupId")));
        });
    }

    private static void checkCode(AppServer.Call c, String phone, String code) {
        Map<String, Object> sent = c.store.find("codes", "phone", phone);
        if (sent == null || !Store.same(sent.get("code"), code)) {
            throw new AppServer.Refusal("1", "验证码错误");
        }
        c.store.delete("codes", "phone", phone);
    }

    private static void addMembers(AppServer.Call c, Map<String, Object> group, Map<String, Object> me) {
        String[] huanxinIds = c.str("huanxinIds").split(",");
        String[] members = c.str("members").split(",");
        for (int i = 0; i < members.length; i++) {
            Map<String, Object> m = members[i].isEmpty() ? null : c.store.find("members", "id", members[i]);
            boolean in = m != null && c.store.where("groupMembers", "groupId", group.get("id")).stream()
                    .anyMatch(g -> Store.same(g.get("memberId"), m.get("id")));
            if (m != null && !in && m != me) {
                c.store.insert("groupMembers", row("groupId", group.get("id"), "memberId", m.get("id"),
                        "huanxinId", i < huanxinIds.length ? huanxinIds[i] : m.get("huanxinId")));
            }
        }
    }

    /** The member signs up for an activity or social (once). */
    private static Map<String, Object> join(AppServer.Call c, String table, String id) {
        Map<String, Object> me = member(c);
        known(c, table, "id", id);
        if (c.store.where("activeJoins", "memberId", me.get("id")).stream()
                .anyMatch(j -> Store.same(j.get("activeId"), id))) {
            throw new AppServer.Refusal("1", "您已报名");
        }
        c.store.insert("activeJoins", row("memberId", me.get("id"), "activeId", id, "sex", c.str("sex"),
                "time", Store.now()));
        return row();
    }

    /** A blackAndReport with flag 0 blocks (flag 1 reports). */
    private static boolean blocked(AppServer.Call c, Object memberId, Object toId) {
        return c.store.where("reports", "memberId", memberId).stream()
                .anyMatch(r -> Store.same(r.get("toId"), toId) && Store.same(r.get("flag"), 0));
    }

    private static boolean wanted(AppServer.Call c, Map<String, Object> member, String param, String field) {
        return c.str(param).isEmpty() || Store.same(member.get(field), c.str(param));
    }

    /** Whether the value lies in the range "min-max" asked for (empty: any). */
    private static boolean within(String range, Object value) {
        String[] ends = range.split("-");
        if (range.isEmpty() || ends.length != 2) {
            return true;
        }
        int v = MatchmakerPaths.num(value);
        return v >= MatchmakerPaths.num(ends[0]) && v <= MatchmakerPaths.num(ends[1]);
    }

    /** The rows after itemId (the last one the screen holds; 0 for the first), rowsPerPage of them. */
    private static List<Map<String, Object>> cursor(AppServer.Call c, List<Map<String, Object>> all) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            from = Store.same(all.get(i).get("id"), c.str("itemId")) ? i + 1 : from;
        }
        int size = c.num("rowsPerPage", 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The member the form's userToken names; refuses when there is none. */
    private static Map<String, Object> member(AppServer.Call c) {
        Map<String, Object> me = c.store.find("members", "userToken", c.str("userToken"));
        if (me == null || c.str("userToken").isEmpty()) {
            throw new AppServer.Refusal("1", "登录已过期");
        }
        return me;
    }

    private static Map<String, Object> known(AppServer.Call c, String table, String field, String value) {
        Map<String, Object> row = c.store.find(table, field, value);
        if (row == null) {
            throw new AppServer.Refusal("1", "记录不存在");
        }
        return row;
    }

    /** A member as others see it: the row without password and token. */
    private static Map<String, Object> profile(Map<String, Object> member) {
        Map<String, Object> out = new LinkedHashMap<>(member);
        out.remove("password");
        out.remove("userToken");
        return out;
    }

    private static boolean focuses(AppServer.Call c, Object memberId, Object toMemberId) {
        return c.store.where("focus", "memberId", memberId).stream()
                .anyMatch(f -> Store.same(f.get("toMemberId"), toMemberId));
    }

    /** The activities (or socials) the member joined, or those open to them, in their city when they have one. */
    private static List<Map<String, Object>> actives(AppServer.Call c, String table, boolean joined) {
        Map<String, Object> me = member(c);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : c.store.rows(table)) {
            boolean in = c.store.where("activeJoins", "memberId", me.get("id")).stream()
                    .anyMatch(j -> Store.same(j.get("activeId"), a.get("id")));
            boolean here = c.str("city_code").isEmpty() || a.get("city_code") == null
                    || Store.same(a.get("city_code"), c.str("city_code"));
            boolean named = c.str("keyword").isEmpty() || Store.text(a.get("activeName")).contains(c.str("keyword"));
            if (in == joined && (joined || here && named)) {
                found.add(a);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> containing(List<Map<String, Object>> rows, String field, String key) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (!key.isEmpty() && Store.text(r.get(field)).contains(key)) {
                found.add(r);
            }
        }
        return found;
    }

    private static Map<String, Object> json(String text) {
        Map<String, Object> map = text.isEmpty() ? null
                : new Gson().<Map<String, Object>>fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

}
