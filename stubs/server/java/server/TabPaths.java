/*
 * The stand-in server's paths of the oldest generation (tab/ screens over api/HttpApi: plain forms answered
 * with plain JSON whose "result" is "0" for success; see AppServer): log-in and profile, the daily draw of
 * recommended members, member details, "what happened" posts and their comments, follows of me, search,
 * reports, sign cards, offline activities and socials with their companies.
 * The member is read by the form's userToken from the table "members" (rows shaped like info/PersonalItem:
 * id, petName, sex, age, height, edu, phone, password, userToken...). Other tables: timelines (id, member_id,
 * content, commentCount...), timelineComments, focus (memberId -> toMemberId), reports, signCards,
 * outlineActives, activeComments, loveActives (socials, with groups), activeJoins (memberId, activeId),
 * companies.
 */
package server;

import static server.Store.row;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TabPaths {

    private TabPaths() {
    }

    static void register(AppServer s) {
        s.path("3_4_9/clientLogin.do", c -> {
            Map<String, Object> member = c.store.find("members", "phone", c.str("loginName"));
            if (member == null || !c.str("password").equals(member.get("password"))) {
                throw new AppServer.Refusal("1", "用户名或密码错误");
            }
            member.putIfAbsent("userToken", UUID.randomUUID().toString());
            return row("userToken", member.get("userToken"), "member", profile(member));
        });
        s.path("3_4_9/clientPerfectInfo.do", c -> {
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
        s.path("3_4_9/completeRegister.do", c -> {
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
        s.path("3_4_9/findMyMemberInfo.do", c -> {
            member(c);
            Map<String, Object> found = known(c, "members", "id", c.str("memberId"));
            Map<String, Object> out = profile(found);
            out.put("isFocus", String.valueOf(focuses(c, member(c).get("id"), found.get("id"))));
            return out;
        });
        // the daily draw: members of the other sex, newest first, paged by pageNum / rowsPerPage
        s.path("4_0_8/dailyRecommondList.do", c -> {
            Map<String, Object> me = member(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : c.store.rows("members")) {
                if (!Store.same(m.get("id"), me.get("id")) && !Store.same(m.get("sex"), me.get("sex"))) {
                    found.add(profile(m));
                }
            }
            return row("recommendList", page(c, found));
        });
        s.path("3_4_9/memberFocusList.do", c -> {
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
            return row("memberList", page(c, found));
        });

        // "what happened" posts
        s.path("3_4_9/saveTimeLinePic.do", c -> {
            Map<String, Object> me = c.store.find("members", "id", c.str("memberId"));
            if (me == null) {
                throw new AppServer.Refusal("1", "请重新登录");
            }
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "内容不能为空");
            }
            Map<String, Object> post = c.store.insert("timelines", row("member_id", me.get("id"), "petName", me.get("petName"),
                    "sex", me.get("sex"), "edu", me.get("edu"), "content", c.str("content"), "commentCount", 0,
                    "praiseNumber", 0, "createTime", now()));
            return row("timeLineId", post.get("id"));
        });
        s.path("3_4_9/findTimlineInfo.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = c.store.find("timelines", "id", c.str("timeLineId"));
            if (post == null) {
                throw new AppServer.Refusal("1", "动态已删除");
            }
            Map<String, Object> author = c.store.find("members", "id", post.get("member_id"));
            Map<String, Object> company = author == null ? null : c.store.find("companies", "id", author.get("companyId"));
            boolean blocked = c.store.where("reports", "toId", me.get("id")).stream()
                    .anyMatch(r -> Store.same(r.get("memberId"), post.get("member_id")) && Store.same(r.get("flag"), 0));
            return row("status", author == null ? "1" : Store.text(author.getOrDefault("status", "1")),
                    "isBlackListRelation", blocked ? "1" : "0",
                    "isFocus", focuses(c, me.get("id"), post.get("member_id")),
                    "companyName", company == null ? "" : company.get("companyName"),
                    "timeLineInfo", post);
        });
        s.path("4_0_8/timeLineComment.do", c -> {
            member(c);
            known(c, "timelines", "id", c.str("timelineId"));
            List<Map<String, Object>> list = c.store.where("timelineComments", "timelineId", c.str("timelineId"));
            int size = c.num("rowsPerPage", 10);
            return row("list", list.size() > size ? list.subList(0, size) : list);
        });
        s.path("4_0_8/saveTimeLineComment.do", c -> {
            Map<String, Object> me = member(c);
            Map<String, Object> post = known(c, "timelines", "id", c.str("timeLineId"));
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "评论内容不能为空");
            }
            Map<String, Object> comment = c.store.insert("timelineComments", row("timelineId", post.get("id"),
                    "subject", c.str("content"), "fromId", me.get("id"), "fromPetName", me.get("petName"),
                    "toId", post.get("member_id"), "pid", c.str("pid"), "isReply", c.str("isReply"), "createTime", now()));
            post.put("commentCount", MatchmakerPaths.num(post.get("commentCount")) + 1);
            return row("commentId", comment.get("id"));
        });
        s.path("4_0_8/searchTimelineLoveActiveMemberOutlineActive.do", c -> {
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
            return row("petNameMemberList", page(c, byName), "ordernumberList", page(c, byNumber),
                    "companyNameMemberList", new ArrayList<>(),
                    "timelineList", page(c, containing(c.store.rows("timelines"), "content", key)),
                    "loveActiveList", page(c, containing(c.store.rows("loveActives"), "activeName", key)),
                    "outlineActiveList", page(c, containing(c.store.rows("outlineActives"), "activeName", key)));
        });

        // reports, blocks and sign cards
        s.path("4_0_8/saveReport.do", c -> {
            known(c, "members", "id", c.str("reportedMemberId"));
            c.store.insert("reports", row("memberId", c.str("reportMemberId"), "toId", c.str("reportedMemberId"),
                    "bType", c.str("bType"), "sType", c.str("sType"), "entityId", c.str("entityId"),
                    "description", c.str("description"), "time", now()));
            return row();
        });
        s.path("3_4_9/blackAndReport.do", c -> {
            Map<String, Object> me = c.store.find("members", "userToken", c.str("userToken"));
            if (c.str("toId").isEmpty()) {
                throw new AppServer.Refusal("1", "举报对象不存在");
            }
            c.store.insert("reports", row("memberId", me == null ? "" : me.get("id"), "toId", c.str("toId"),
                    "flag", c.str("flag"), "type", c.str("type"), "time", now()));
            return row();
        });
        s.path("3_4_9/significancePoint.do", c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> sign : c.store.where("signCards", "userToken", c.str("userToken"))) {
                if (today.equals(sign.get("date")) && Store.same(sign.get("signType"), c.str("signType"))) {
                    throw new AppServer.Refusal("1", "今天已签到");
                }
            }
            c.store.insert("signCards", row("userToken", c.str("userToken"), "signType", c.str("signType"), "date", today));
            return row("message", "签到成功");
        });

        // offline activities, socials and companies
        s.path("3_4_9/findOutlineActiveInfo.do", c -> {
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
        s.path("3_4_9/clientFindCompanyInfo.do", c -> {
            Map<String, Object> company = known(c, "companies", "id", c.str("lovecompanyId"));
            Object pics = company.get("pics");
            return row("companyInfo", company, "companyPicList", pics == null ? new ArrayList<>() : pics);
        });
        s.path("3_4_9/saveOutLineActiveComment.do", c -> {
            Map<String, Object> me = member(c);
            known(c, "outlineActives", "id", c.str("outlineActiveId"));
            c.store.insert("activeComments", row("memberId", me.get("id"), "outlineActiveId", c.str("outlineActiveId"),
                    "commentLevel", c.str("commentLevel"), "commentContent", c.str("commentContent"), "time", now()));
            return row();
        });
        s.path("3_4_9/queryAlreadyReportOutLineActiveList.do", c -> row("alreadyReportActiveList",
                page(c, actives(c, "outlineActives", true))));
        s.path("3_4_9/queryNoReportOutLineActiveList.do", c -> row("noReportActiveList",
                page(c, actives(c, "outlineActives", false))));
        s.path("3_4_9/queryAlreadyJoinLoveActiveList.do", c -> row("alreadyJoinLoveActiveList",
                page(c, actives(c, "loveActives", true))));
        s.path("3_4_9/queryNoJoinLoveActiveList.do", c -> row("noJoinLoveActiveList",
                page(c, actives(c, "loveActives", false))));
        s.path("3_4_9/queryActiveGroupInfor.do", c -> {
            member(c);
            return row("activeGroupInfor", known(c, "loveActives", "id", c.str("activeGroupId")));
        });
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
        return c.store.where("focus", "memberId", memberId).stream().anyMatch(f -> Store.same(f.get("toMemberId"), toMemberId));
    }

    /** The activities (or socials) the member joined, or those open to them, in their city when they have one. */
    private static List<Map<String, Object>> actives(AppServer.Call c, String table, boolean joined) {
        Map<String, Object> me = member(c);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : c.store.rows(table)) {
            boolean in = c.store.where("activeJoins", "memberId", me.get("id")).stream()
                    .anyMatch(j -> Store.same(j.get("activeId"), a.get("id")));
            boolean here = c.str("city_code").isEmpty() || a.get("city_code") == null || Store.same(a.get("city_code"), c.str("city_code"));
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

    /** The page that pageNum (from 1) and rowsPerPage (default 10) ask for. */
    private static <T> List<T> page(AppServer.Call c, List<T> all) {
        int size = c.num("rowsPerPage", 10);
        int from = Math.min(all.size(), (Math.max(1, c.num("pageNum", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> json(String text) {
        Map<String, Object> map = text.isEmpty() ? null
                : new Gson().<Map<String, Object>>fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    private static String now() {
        return MatchmakerPaths.now();
    }
}
