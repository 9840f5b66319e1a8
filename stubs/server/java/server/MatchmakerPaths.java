/*
 * The stand-in server's paths of the old matchmaker parts (see AppServer), read by the old layer's member
 * (users.userToken): the customer side (public-welfare matchmakers' pages, follows and tips, matchmaker shops,
 * their packages and favourites, package orders, meeting ratings and appeals), the shop side (the shop,
 * bound matchmakers, customer resources, service packages and their matchmakers' prices, service meetings,
 * comments and replies, the account: deposit, top-up, withdrawal to a bank card, bank cards, bills, the
 * payment password), the public-welfare matchmaker's sign-up, own page, certification, single-people
 * resources and tips, and points (tasks, check-in, the points mall and its vouchers).
 * Payment stays unpaid: orders and charges are created, nothing marks them paid; a balance changes only by
 * the calls that move it (balance payment, deposit refund, withdrawal), each checked against the payment
 * password (users.paymentPassword).
 * Tables: shops, shopFavorites, packageFavorites, matchmakers (id, userId, shopId, nickname, phone,
 * serviceStatus, isShopkeeper), shopPackages (shopId, packageId...), matchmakerPackages (a matchmaker's offer
 * of a shop package at a price), shopResources, publicResources, customerOrders (status unpaid, serving,
 * finishApplied, finished), orderMeets, meetComments, appeals, rewardOrders, recharges, depositPayments,
 * shares, charges, accounts (userId, availableBalance, depositBalance, depositLevel), bankCards, withdrawals, bills
 * (userId, time, type, amount), publicAuths, finishedTasks / gainedTasks (userId, taskType), signIns, vouchers,
 * pointRecords (userId, type as shown, points, createTime: each change of the points);
 * data.json: basePackages, pointTasks, pointGoods, checkInRule, depositLevels, paymentChannels, withdrawalRule,
 * banks.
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
import java.util.UUID;

final class MatchmakerPaths {

    private static final String UNKNOWN = "不存在";
    /** A package order's states, in order (its orderStatus is the index + 1). */
    private static final List<String> ORDER_STATES = Arrays.asList("unpaid", "serving", "finishApplied", "finished");

    private MatchmakerPaths() {
    }

    static void register(AppServer s) {
        customer(s);
        shop(s);
        money(s);
        publicMatchmaker(s);
        points(s);
    }

    // ---- customer side: public-welfare matchmakers, shops, orders ----

    private static void customer(AppServer s) {
        s.oldPath("5_11_4/getPublicMatchmakerDetail.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> hn = known(c, "users", "userId", c.str("toUserId"));
            List<Map<String, Object>> resources = c.store.where("publicResources", "userId", hn.get("userId"));
            return row("detail", row("realName", hn.get("realName"), "memberNo", hn.get("memberNo"),
                    "signature", hn.get("signature"), "portraitUrl", hn.get("portraitUrl"),
                    "huanxinId", hn.get("huanxinId"),
                    "isFocus", String.valueOf(c.store.related("follows", me.get("userId"), hn.get("userId"))),
                    "fans", String.valueOf(c.store.where("follows", "targetId", hn.get("userId")).size()),
                    "rewards", String.valueOf(c.store.where("rewardOrders", "toUserId", hn.get("userId")).stream()
                            .filter(o -> "paid".equals(o.get("status"))).count()),
                    "maleCount", String.valueOf(resources.stream().filter(r -> Store.same(r.get("sex"), "1")).count()),
                    "femaleCount",
                    String.valueOf(resources.stream().filter(r -> Store.same(r.get("sex"), "2")).count())));
        });
        s.oldPath("5_10_0/getOtherHnResource.do", c -> {
            c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("publicResources", "userId", c.str("toUserId"))) {
                if (c.str("sex").isEmpty() || Store.same(r.get("sex"), c.str("sex"))) {
                    found.add(r);
                }
            }
            return row("resourceList", c.page(found));
        });
        s.oldPath("5_10_0/submitUserRewardOrder.do", c -> {
            Map<String, Object> me = c.user();
            known(c, "users", "userId", c.str("toUserId"));
            Map<String, Object> order = c.store.insert("rewardOrders", row("id", c.store.newId(),
                    "userId", me.get("userId"), "nickname", me.get("nickname"), "toUserId", c.str("toUserId"),
                    "amount", c.str("amount"), "remark", c.str("remark"), "status", "unpaid", "time", Store.now()));
            return row("order", row("orderId", order.get("id"), "amount", order.get("amount")));
        });
        s.oldPath("5_10_0/createUserRewardCharge.do", c -> charge(c, own(c, "rewardOrders", c.str("orderId"))));
        // the client's word that a tip was paid is not taken: only the payment service could say so
        s.oldPath("5_10_0/rewardOrderPaySuccess.do", c -> {
            own(c, "rewardOrders", c.str("orderId"));
            throw new AppServer.Refusal("1", "未收到支付结果");
        });
        s.oldPath("5_11_4/getRecommendPublicMatchmakerList.do", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : c.store.where("users", "publicMatchmakerAuthStatus", "1")) {
                list.add(row("id", u.get("userId"), "userId", u.get("userId"), "realName", u.get("realName"),
                        "portraitUrl", u.get("portraitUrl"), "signature", u.get("signature"),
                        "huanxinId", u.get("huanxinId"),
                        "resourceList", c.store.where("publicResources", "userId", u.get("userId"))));
            }
            return row("matchmakerList", list);
        });
        s.oldPath("5_10_0/getOtherPublicMatchmakerRewardStatisticsList.do", c -> {
            c.user();
            return row("statisticsList", c.page(tipGivers(c, c.str("toUserId"))));
        });

        s.oldPath("5_10_3/getMatchmakerShop.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> shop = known(c, "shops", "id", c.str("shopId"));
            Map<String, Object> info = new LinkedHashMap<>(shop);
            info.put("shopFavoriteCount", c.store.where("shopFavorites", "shopId", shop.get("id")).size());
            for (Map<String, Object> f : c.store.where("shopFavorites", "shopId", shop.get("id"))) {
                if (Store.same(f.get("userId"), me.get("userId"))) {
                    info.put("shopFavoriteId", f.get("id"));
                }
            }
            List<Map<String, Object>> up = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("shopResources", "shopId", shop.get("id"))) {
                if (Store.same(r.get("status"), 1)) {
                    up.add(resource(c, r));
                }
            }
            return row("matchmakerShop", info,
                    "shopPackageList", c.store.where("shopPackages", "shopId", shop.get("id")),
                    "shopResourceList", up);
        });
        s.oldPath("5_10_2/getShopMatchmakerList.do", c -> {
            c.user();
            List<Map<String, Object>> serving = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("matchmakers", "shopId", c.str("shopId"))) {
                if (Store.same(m.get("serviceStatus"), 1)) {
                    serving.add(matchmaker(m));
                }
            }
            return row("shopMatchmakerList", c.page(serving));
        });
        s.oldPath("5_10_3/saveMatchmakerShopFavorite.do", c -> {
            Map<String, Object> me = c.user();
            known(c, "shops", "id", c.str("shopId"));
            for (Map<String, Object> f : c.store.where("shopFavorites", "shopId", c.str("shopId"))) {
                if (Store.same(f.get("userId"), me.get("userId"))) {
                    throw new AppServer.Refusal("1", "已收藏");
                }
            }
            return row("shopFavoriteId", c.store.insert("shopFavorites",
                    row("shopId", c.str("shopId"), "userId", me.get("userId"))).get("id"));
        });
        s.oldPath("5_10_3/delMatchmakerShopFavorite.do", c -> {
            own(c, "shopFavorites", c.str("shopFavoriteId"));
            c.store.delete("shopFavorites", "id", c.str("shopFavoriteId"));
            return row();
        });
        s.oldPath("5_10_3/queryMatchmakerShopFavoriteList.do", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : c.store.where("shopFavorites", "userId", c.user().get("userId"))) {
                Map<String, Object> shop = c.store.find("shops", "id", f.get("shopId"));
                if (shop != null) {
                    Map<String, Object> out = new LinkedHashMap<>(shop);
                    out.put("shopFavoriteId", f.get("id"));
                    out.put("shopFavoriteCount", c.store.where("shopFavorites", "shopId", shop.get("id")).size());
                    list.add(out);
                }
            }
            return row("shopFavoriteList", list);
        });
        s.oldPath("5_10_0/saveMatchmakerPackageFavorite.do", c -> {
            Map<String, Object> me = c.user();
            shopPackage(c, c.str("shopId"), c.str("packageId"));
            return row("packageFavoriteId", c.store.insert("packageFavorites", row("shopId", c.str("shopId"),
                    "packageId", c.str("packageId"), "userId", me.get("userId"))).get("id"));
        });
        s.oldPath("5_10_3/delMatchmakerPackageFavorite.do", c -> {
            own(c, "packageFavorites", c.str("packageFavoriteId"));
            c.store.delete("packageFavorites", "id", c.str("packageFavoriteId"));
            return row();
        });
        s.oldPath("5_10_3/queryMatchmakerPackageFavoriteList.do", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : c.store.where("packageFavorites", "userId", c.user().get("userId"))) {
                Map<String, Object> pack = findPackage(c, f.get("shopId"), f.get("packageId"));
                if (pack != null) {
                    Map<String, Object> out = new LinkedHashMap<>(pack);
                    out.put("packageFavoriteId", f.get("id"));
                    list.add(out);
                }
            }
            return row("packageFavoriteList", list);
        });
        // the matchmaker home: the packages of the shops in the city asked for (all where none is asked)
        s.oldPath("5_10_5/matchmakerIndex.do", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> shop : c.store.rows("shops")) {
                if (c.str("cityCode").isEmpty() || Store.same(shop.get("cityCode"), c.str("cityCode"))) {
                    for (Map<String, Object> p : c.store.where("shopPackages", "shopId", shop.get("id"))) {
                        Map<String, Object> out = new LinkedHashMap<>(p);
                        out.put("id", p.get("packageId"));
                        list.add(out);
                    }
                }
            }
            return row("matchmakerPackageList", list);
        });

        // package orders: a matchmaker's package (matchmakerPackages.id) ordered at its price, then charged
        s.oldPath("5_10_0/submitCustomerOrder.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> offer = known(c, "matchmakerPackages", "id", c.str("packageRelationId"));
            Map<String, Object> pack = c.store.find("shopPackages", "packageId", offer.get("packageId"));
            Map<String, Object> shop = c.store.find("shops", "id", offer.get("shopId"));
            if (!sameAmount(offer.get("preparePrice"), c.str("amount"))) {
                throw new AppServer.Refusal("1", "订单金额有误");
            }
            Map<String, Object> order = c.store.insert("customerOrders", row("id", c.store.newId(),
                    "userId", me.get("userId"), "matchmakerId", offer.get("matchmakerId"),
                    "shopId", offer.get("shopId"), "packageId", offer.get("packageId"),
                    "shopName", shop == null ? "" : shop.get("shopName"),
                    "packageName", pack == null ? "" : pack.get("packageName"),
                    "packagePrice", pack == null ? "" : pack.get("packagePrice"),
                    "packagePreparePrice", offer.get("preparePrice"),
                    "orderAmount", c.str("amount"), "userNickname", c.str("userNickname"),
                    "userMobilePhone", c.str("userMobilePhone"), "userRemark", c.str("userRemark"),
                    "status", "unpaid", "createMillis", System.currentTimeMillis(), "time", Store.now()));
            return row("order", row("orderId", order.get("id"), "orderAmount", order.get("orderAmount")));
        });
        s.oldPath("5_10_0/getCustomerOrderSecondCountDown.do", c -> {
            Map<String, Object> order = own(c, "customerOrders", c.str("orderId"));
            long left = 900 - (System.currentTimeMillis() - ((Number) order.get("createMillis")).longValue()) / 1000;
            return row("secondCountDown", Math.max(0, left));
        });
        s.oldPath("5_10_0/createCustomerCharge.do", c -> charge(c, own(c, "customerOrders", c.str("orderId"))));
        // orders by state: orderStatus 1 unpaid, 2 serving, 3 finish applied for (waiting for the customer), 0 all
        s.oldPath("5_00_1/getCustomerOrderList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : c.store.where("customerOrders", "userId", me.get("userId"))) {
                Map<String, Object> out = new LinkedHashMap<>(o);
                out.put("orderStatus", ORDER_STATES.indexOf(o.get("status")) + 1);
                if (c.num("orderStatus", 0) == 0 || Store.same(out.get("orderStatus"), c.str("orderStatus"))) {
                    found.add(out);
                }
            }
            return row("orderList", c.page(found));
        });
        s.oldPath("5_00_1/applyFinishCustomerOrder.do", c -> {
            c.user();
            Map<String, Object> order = known(c, "customerOrders", "id", c.str("orderId"));
            if (!"serving".equals(order.get("status"))) {
                throw new AppServer.Refusal("1", "订单状态有误");
            }
            order.put("status", "finishApplied");
            return row();
        });
        s.oldPath("5_00_1/confirmFinishCustomerOrder.do", c -> {
            Map<String, Object> order = own(c, "customerOrders", c.str("orderId"));
            if (!"finishApplied".equals(order.get("status"))) {
                throw new AppServer.Refusal("1", "订单状态有误");
            }
            // type 1 agrees to finish the order, any other refuses and service goes on
            order.put("status", "1".equals(c.str("type")) ? "finished" : "serving");
            return row();
        });
        s.oldPath("5_00_1/deleteCustomerOrder.do", c -> {
            Map<String, Object> order = own(c, "customerOrders", c.str("orderId"));
            if (!"unpaid".equals(order.get("status")) && !"finished".equals(order.get("status"))) {
                throw new AppServer.Refusal("1", "服务中的订单不能删除");
            }
            c.store.delete("customerOrders", "id", order.get("id"));
            return row();
        });
        s.oldPath("5_10_0/confirmUserOrderMeet.do", c -> {
            own(c, "customerOrders", c.str("orderId"));
            Map<String, Object> meet = known(c, "orderMeets", "id", c.str("orderMeetId"));
            if (!Store.same(meet.get("orderId"), c.str("orderId"))) {
                throw new AppServer.Refusal("1", "约见记录" + UNKNOWN);
            }
            meet.put("confirmed", true);
            return row();
        });
        s.oldPath("5_00_1/addOrderMeetComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> meet = known(c, "orderMeets", "id", c.str("orderMeetId"));
            Map<String, Object> order = known(c, "customerOrders", "id", meet.get("orderId"));
            if (!c.store.where("meetComments", "orderMeetId", meet.get("id")).isEmpty()) {
                throw new AppServer.Refusal("1", "已评价");
            }
            c.store.insert("meetComments", row("meetCommentId", c.store.newId(), "orderMeetId", meet.get("id"),
                    "shopId", order.get("shopId"), "packageId", order.get("packageId"),
                    "matchmakerId", order.get("matchmakerId"), "userId", me.get("userId"),
                    "nickname", me.get("nickname"), "commentStar", c.num("commentStar", 0),
                    "commentLevel", c.num("commentLevel", 0), "commentContent", c.str("commentContent"), "time", Store.now()));
            return row();
        });
        s.oldPath("5_10_0/saveUserOrderMeetAppeal.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> meet = known(c, "orderMeets", "id", c.str("orderMeetId"));
            if (!Store.same(meet.get("orderId"), c.str("orderId"))) {
                throw new AppServer.Refusal("1", "约见记录" + UNKNOWN);
            }
            c.store.insert("appeals", row("orderId", c.str("orderId"), "orderMeetId", c.str("orderMeetId"),
                    "userId", me.get("userId"), "appealContent", c.str("appealContent"), "time", Store.now()));
            return row();
        });
    }

    // ---- shop side ----

    private static void shop(AppServer s) {
        // the shop: opened by a matchmaker (who becomes its shopkeeper) and audited; its details
        s.oldPath("5_10_0/saveMatchmakerShop.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("shopName").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "请填写店铺名称");
            }
            Map<String, Object> shop = me.get("shopId") == null ? null : c.store.find("shops", "id", me.get("shopId"));
            if (shop == null) {
                shop = c.store.insert("shops", row("userId", me.get("userId"), "level", 0, "auditStatus", "0"));
                me.put("shopId", shop.get("id"));
                c.store.insert("matchmakers", row("userId", me.get("userId"), "shopId", shop.get("id"),
                        "nickname", me.get("nickname"), "phone", me.get("phone"), "serviceStatus", 1,
                        "isShopkeeper", 1));
            }
            for (String field : new String[] {"shopName", "contactPerson", "contactPhone", "provinceCode", "cityCode",
                    "sex", "shopLogo"}) {
                shop.put(field, c.str(field));
            }
            shop.put("auditStatus", "0");
            return row("shopId", shop.get("id"));
        });
        s.oldPath("5_10_2/getMatchmakerShopInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> shop = known(c, "shops", "id", c.str("shopId").isEmpty() ? myShop(c) : c.str("shopId"));
            Map<String, Object> info = new LinkedHashMap<>(shop);
            Map<String, Object> account = c.store.find("accounts", "userId", shop.get("userId"));
            info.put("depositBalance", account == null ? "0" : money(dbl(account.get("depositBalance"))));
            info.put("depositLevel", account == null ? 0 : num(account.get("depositLevel")));
            info.put("shopFavoriteCount", c.store.where("shopFavorites", "shopId", shop.get("id")).size());
            info.put("isShopkeeper", Store.same(shop.get("userId"), me.get("userId")) ? 1 : 0);
            return row("matchmakerShopMap", info, "marqueeAdvertiseList", new ArrayList<>());
        });
        s.oldPath("5_10_5/getMatchmakerInfo.do", c -> {
            c.user();
            Map<String, Object> m = known(c, "matchmakers", "userId", c.str("matchmakerUserId"));
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Map<String, Object> rel : c.store.where("matchmakerPackages", "matchmakerId", m.get("id"))) {
                Map<String, Object> pack = findPackage(c, rel.get("shopId"), rel.get("packageId"));
                if (pack != null) {
                    Map<String, Object> out = new LinkedHashMap<>(pack);
                    out.put("matchmakerPackageRelationId", rel.get("id"));
                    out.put("preparePrice", rel.get("preparePrice"));
                    packages.add(out);
                }
            }
            List<Map<String, Object>> resources = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("shopResources", "matchmakerId", m.get("id"))) {
                if (Store.same(r.get("status"), 1)) {
                    resources.add(resource(c, r));
                }
            }
            return row("matchmakerInfo", matchmaker(m), "matchmakerPackageList", packages,
                    "matchmakerResourceList", resources);
        });
        s.oldPath("5_10_2/saveMatchmakerInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> m = known(c, "matchmakers", "userId", me.get("userId"));
            for (String field : new String[] {"nickname", "portraitUrl", "birthday", "provinceCode", "cityCode",
                    "description"}) {
                if (c.params.containsKey(field)) {
                    m.put(field, c.str(field));
                    me.put(field, c.str(field));
                }
            }
            return row();
        });
        s.oldPath("5_10_3/selectShopMatchmakerList.do", c -> {
            c.user();
            List<Map<String, Object>> serving = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("matchmakers", "shopId", c.str("shopId"))) {
                if (Store.same(m.get("serviceStatus"), 1)) {
                    serving.add(matchmaker(m));
                }
            }
            return row("shopMatchmakerList", serving);
        });
        s.oldPath("5_10_2/getMatchmakerList4Shopkeeper.do", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("matchmakers", "shopId", myShop(c))) {
                list.add(matchmaker(m));
            }
            return row("matchmakerList", c.page(list));
        });
        s.oldPath("5_10_2/changeMatchmakerServiceStatus.do", c -> {
            Map<String, Object> m = shopMatchmaker(c, c.str("matchmakerId"));
            m.put("serviceStatus", c.num("serviceStatus", 0));
            return row();
        });
        s.oldPath("5_10_2/unbindMatchmaker.do", c -> {
            Map<String, Object> m = shopMatchmaker(c, c.str("matchmakerId"));
            if (Store.same(m.get("isShopkeeper"), 1)) {
                throw new AppServer.Refusal("1", "店主不能解绑");
            }
            m.remove("shopId");
            m.put("bindStatus", 0);
            return row();
        });
        s.oldPath("5_10_2/getMatchmakerInfoByPhone.do", c -> {
            c.user();
            Map<String, Object> m = known(c, "matchmakers", "phone", c.str("phone"));
            return row("matchmakerInfo", row("id", m.get("id"), "nickname", m.get("nickname"),
                    "portraitUrl", m.get("portraitUrl"), "bindStatus", m.get("shopId") == null ? 0 : 1));
        });
        s.oldPath("5_10_2/bindMatchmaker.do", c -> {
            Object shopId = myShop(c);
            Map<String, Object> m = known(c, "matchmakers", "id", c.str("matchmakerId"));
            if (m.get("shopId") != null) {
                throw new AppServer.Refusal("1", "该红娘已绑定店铺");
            }
            m.put("shopId", shopId);
            m.put("bindStatus", 1);
            m.putIfAbsent("serviceStatus", 1);
            m.putIfAbsent("isShopkeeper", 0);
            return row();
        });

        // customer resources
        s.oldPath("5_10_3/queryShopMatchmakerResource.do", c -> {
            c.user();
            List<String> edus = c.str("edus").isEmpty() ? null : Arrays.asList(c.str("edus").split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("shopResources", "shopId", c.str("shopId"))) {
                int age = num(r.get("age"));
                if ((c.str("status").isEmpty() || Store.same(r.get("status"), c.str("status")))
                        && (c.str("sex").isEmpty() || Store.same(r.get("sex"), c.str("sex")))
                        && (c.str("minAge").isEmpty() || age >= c.num("minAge", 0))
                        && (c.str("maxAge").isEmpty() || age <= c.num("maxAge", 200))
                        && (edus == null || edus.contains(Store.text(r.get("edu"))))) {
                    found.add(resource(c, r));
                }
            }
            return row("shopResourceList", c.page(found));
        });
        s.oldPath("5_10_3/updateMatchmakerShopResourceStatus.do", c -> {
            c.user();
            resource(c, c.str("matchmakerShopResourceId")).put("status", c.num("status", 0));
            return row();
        });
        s.oldPath("5_10_3/getMatchmakerShopResourceInfo.do", c -> {
            c.user();
            return row("matchmakerShopResourceInfo",
                    resource(c, resource(c, c.str("matchmakerShopResourceId"))));
        });
        s.oldPath("5_10_3/changeShopResourceMatchmaker.do", c -> {
            c.user();
            Map<String, Object> r = resource(c, c.str("matchmakerShopResourceId"));
            Map<String, Object> m = known(c, "matchmakers", "id", c.str("matchmakerId"));
            if (!Store.same(m.get("shopId"), r.get("shopId"))) {
                throw new AppServer.Refusal("1", "该红娘不属于本店");
            }
            r.put("matchmakerId", m.get("id"));
            return row();
        });
        s.oldPath("5_10_3/saveMatchmakerShopResource.do", c -> {
            c.user();
            Map<String, Object> sent = new Gson().fromJson(c.str("resourceInfoJsonString"),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (sent == null || Store.text(sent.get("realName")).isEmpty()) {
                throw new AppServer.Refusal("1", "请填写姓名");
            }
            sent.remove("matchmakerNickname");
            Object id = sent.get("matchmakerShopResourceId");
            Map<String, Object> r = id == null ? null : c.store.find("shopResources", "matchmakerShopResourceId", id);
            if (r == null) {
                r = c.store.insert("shopResources", row("matchmakerShopResourceId", c.store.newId(), "status", 0));
                sent.remove("matchmakerShopResourceId");
            }
            r.putAll(sent);
            return row("matchmakerShopResourceId", r.get("matchmakerShopResourceId"));
        });

        // service packages
        s.oldPath("5_10_2/shopkeeperQueryMatchmakerPackageList.do", c -> packages(c, false));
        s.oldPath("5_10_2/shopassistantQueryMatchmakerPackageList.do", c -> packages(c, true));
        s.oldPath("5_10_2/queryCanRelationMatchmakerList.do", c -> {
            c.user();
            List<Map<String, Object>> free = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("matchmakers", "shopId", c.str("shopId"))) {
                if (relation(c, c.str("packageId"), m.get("id")) == null) {
                    free.add(row("matchmakerId", m.get("id"), "matchmakerUserId", m.get("userId"),
                            "nickname", m.get("nickname"), "portraitUrl", m.get("portraitUrl")));
                }
            }
            return row("canRelationMatchmakerList", free);
        });
        s.oldPath("5_10_2/saveRelationMatchmaker.do", c -> {
            c.user();
            Map<String, Object> pack = shopPackage(c, c.str("shopId"), c.str("packageId"));
            Map<String, Object> m = known(c, "matchmakers", "id", c.str("matchmakerId"));
            if (!Store.same(m.get("shopId"), c.str("shopId")) || relation(c, c.str("packageId"), m.get("id")) != null) {
                throw new AppServer.Refusal("1", "不能关联该红娘");
            }
            c.store.insert("matchmakerPackages", row("id", c.store.newId(), "shopId", c.str("shopId"),
                    "packageId", pack.get("packageId"), "matchmakerId", m.get("id"),
                    "preparePrice", pack.get("packagePrice")));
            return row();
        });
        s.oldPath("5_10_0/saveMatchmakerPackage.do", c -> {
            c.user();
            known(c, "shops", "id", c.str("shopId"));
            for (String id : c.str("packageIds").split(",")) {
                Map<String, Object> base = null;
                for (Map<String, Object> b : ref(c, "basePackages")) {
                    base = Store.same(b.get("packageId"), id) ? b : base;
                }
                if (base == null) {
                    throw new AppServer.Refusal("1", "套餐" + UNKNOWN);
                }
                if (findPackage(c, c.str("shopId"), id) == null) {
                    base.put("shopId", c.str("shopId"));
                    c.store.insert("shopPackages", base);
                }
            }
            return row();
        });
        s.oldPath("5_10_0/setMatchmakerPackagePreparePrice.do", c -> {
            c.user();
            Map<String, Object> offer = known(c, "matchmakerPackages", "id", c.str("matchmakerPackageId"));
            if (c.num("preparePrice", -1) <= 0) {
                throw new AppServer.Refusal("1", "请设置定价");
            }
            offer.put("preparePrice", c.str("preparePrice"));
            return row();
        });
        s.oldPath("5_10_0/removeMatchmakerPackage.do", c -> {
            c.user();
            known(c, "matchmakerPackages", "id", c.str("matchmakerPackageId"));
            c.store.delete("matchmakerPackages", "id", c.str("matchmakerPackageId"));
            return row();
        });
        s.oldPath("5_10_2/deleteShopPackage.do", c -> {
            c.user();
            Map<String, Object> pack = shopPackage(c, c.str("shopId"), c.str("packageId"));
            c.store.rows("shopPackages").remove(pack);
            c.store.rows("matchmakerPackages").removeIf(m -> Store.same(m.get("shopId"), c.str("shopId"))
                    && Store.same(m.get("packageId"), c.str("packageId")));
            return row();
        });

        // service meetings of an order, comments on them and the shop's replies
        s.oldPath("5_10_0/saveUserOrderMeet.do", c -> {
            c.user();
            Map<String, Object> order = known(c, "customerOrders", "id", c.str("orderId"));
            if ("finished".equals(order.get("status"))) {
                throw new AppServer.Refusal("1", "订单已结束");
            }
            if (c.str("orderMeetTime").isEmpty()) {
                throw new AppServer.Refusal("1", "约见日期未填");
            }
            Map<String, Object> meet = c.store.insert("orderMeets", row("orderId", order.get("id"),
                    "orderMeetAddress", c.str("orderMeetAddress"), "orderMeetTime", c.str("orderMeetTime"),
                    "orderMeetTarget", c.str("orderMeetTarget")));
            return row("orderMeetId", meet.get("id"));
        });
        for (String count : new String[] {"getMatchmakerShopPackageCommentCount", "getMatchmakerShopCommentCount",
                "getMatchmakerCommentCount"}) {
            s.oldPath("5_10_3/" + count + ".do", MatchmakerPaths::commentCount);
        }
        for (String list : new String[] {"getMatchmakerShopPackageCommentList", "getMatchmakerShopCommentList",
                "getMatchmakerCommentList"}) {
            s.oldPath("5_10_3/" + list + ".do", MatchmakerPaths::commentList);
        }
        s.oldPath("5_10_3/replyComment.do", c -> {
            c.user();
            Map<String, Object> m = known(c, "meetComments", "meetCommentId", c.str("meetCommentId"));
            if (c.str("replyContent").trim().isEmpty()) {
                throw new AppServer.Refusal("1", "请输入回复内容");
            }
            m.put("replyContent", c.str("replyContent"));
            return row();
        });
    }

    // ---- the matchmaker's account ----

    private static void money(AppServer s) {
        s.oldPath("5_10_0/getMatchmakerAccountInfo.do", c -> row("accountInfo", account(c)));
        s.oldPath("5_11_4/getPublicMatchmakerAccountInfo.do", c -> row("accountInfo", account(c)));
        s.oldPath("5_10_0/getDepositLevelList.do", c -> row("depositLevelList", ref(c, "depositLevels")));
        s.oldPath("5_10_0/getPaymentChannelList.do", c -> row("paymentChannelList", ref(c, "paymentChannels")));
        s.oldPath("5_11_4/getPreferredMatchmakerBankCard.do", c -> {
            List<Map<String, Object>> cards = c.store.where("bankCards", "userId", c.user().get("userId"));
            return cards.isEmpty() ? row() : row("bankCard", cards.get(0));
        });
        s.oldPath("5_11_4/getMatchmakerBankCardList.do", c -> row("bankCardList",
                c.store.where("bankCards", "userId", c.user().get("userId"))));
        s.oldPath("5_10_0/getMatchmakerBankList.do", c -> row("bankList", ref(c, "banks")));
        s.oldPath("5_10_0/addBankCard.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> bank = null;
            for (Map<String, Object> b : ref(c, "banks")) {
                bank = Store.same(b.get("openBankCode"), c.str("openBankCode")) ? b : bank;
            }
            if (bank == null || !c.str("bankCardNo").matches("\\d{12,19}")) {
                throw new AppServer.Refusal("1", "请填写正确的银行卡信息");
            }
            Map<String, Object> card = c.str("bankCardId").isEmpty() ? null : own(c, "bankCards", c.str("bankCardId"));
            if (card == null) {
                card = c.store.insert("bankCards", row("userId", me.get("userId")));
            }
            card.putAll(bank);
            for (String field : new String[] {"bankCardNo", "subBankName", "provinceCode", "cityCode"}) {
                card.put(field, c.str(field));
            }
            if ("1".equals(c.str("defaultCard")) || "true".equals(c.str("defaultCard"))) {
                preferCard(c, card);
            }
            return row("bankCardId", card.get("id"));
        });
        s.oldPath("5_10_0/setDefaultBankCard.do", c -> {
            preferCard(c, own(c, "bankCards", c.str("bankCardId")));
            return row();
        });
        s.oldPath("5_11_4/deleteBankCard.do", c -> {
            own(c, "bankCards", c.str("bankCardId"));
            c.store.delete("bankCards", "id", c.str("bankCardId"));
            return row();
        });
        // the payment password (the same for a shop matchmaker and a public-welfare one)
        for (String kind : new String[] {"Matchmaker", "PublicMatchmaker"}) {
            s.oldPath("5_10_0/init" + kind + "PaymentPassword.do", c -> {
                Map<String, Object> me = c.user();
                if (me.get("paymentPassword") != null) {
                    throw new AppServer.Refusal("1", "支付密码已设置");
                }
                return setPassword(me, c.str("password"));
            });
            s.oldPath("5_10_0/check" + kind + "PaymentPassword.do", c -> {
                payer(c);
                return row();
            });
            s.oldPath("5_10_0/update" + kind + "PaymentPassword.do", c -> {
                Map<String, Object> me = c.user();
                if (!c.str("oldPassword").equals(me.get("paymentPassword"))) {
                    throw new AppServer.Refusal("1", "原支付密码错误");
                }
                return setPassword(me, c.str("newPassword"));
            });
            s.oldPath("5_10_0/retrieve" + kind + "PaymentPassword.do", c -> {
                Map<String, Object> me = c.user();
                StartPaths.checkCode(c, me.get("phone"));
                return setPassword(me, c.str("password"));
            });
        }
        s.oldPath("5_10_0/checkVerifyCode.do", c -> {
            c.user();
            Map<String, Object> sent = c.store.find("codes", "phone", c.str("phone"));
            if (sent == null || !Store.same(sent.get("code"), c.str("verifyCode"))) {
                throw new AppServer.Refusal("验证码错误", "验证码错误");
            }
            return row();
        });
        s.oldPath("5_10_0/payMatchmakerDeposit.do", c -> {
            Map<String, Object> me = c.user();
            if (amount(c) <= 0) {
                throw new AppServer.Refusal("1", "金额有误");
            }
            return charge(c, c.store.insert("depositPayments", row("userId", me.get("userId"),
                    "amount", c.str("amount"), "status", "unpaid", "time", Store.now())));
        });
        s.oldPath("5_10_0/rechargeMatchmakerAccount.do", c -> {
            Map<String, Object> me = c.user();
            if (amount(c) <= 0) {
                throw new AppServer.Refusal("1", "请输入充值金额");
            }
            return charge(c, c.store.insert("recharges", row("userId", me.get("userId"), "amount", c.str("amount"),
                    "status", "unpaid", "time", Store.now())));
        });
        s.oldPath("5_10_0/payMatchmakerDepositByBalance.do", c -> {
            Map<String, Object> account = payer(c);
            double amount = amount(c);
            if (amount <= 0 || amount > dbl(account.get("availableBalance"))) {
                throw new AppServer.Refusal("1", "余额不足");
            }
            account.put("availableBalance", dbl(account.get("availableBalance")) - amount);
            account.put("depositBalance", dbl(account.get("depositBalance")) + amount);
            for (Map<String, Object> level : ref(c, "depositLevels")) {
                if (dbl(account.get("depositBalance")) >= dbl(level.get("amount"))) {
                    account.put("depositLevel", level.get("level"));
                }
            }
            bill(c, account, "保证金缴纳", -amount);
            return row();
        });
        s.oldPath("5_10_0/returnDeposit.do", c -> {
            Map<String, Object> account = payer(c);
            double amount = amount(c);
            if (amount <= 0 || amount > dbl(account.get("depositBalance"))) {
                throw new AppServer.Refusal("1", "提现金额不能大于保证金余额");
            }
            account.put("depositBalance", dbl(account.get("depositBalance")) - amount);
            account.put("availableBalance", dbl(account.get("availableBalance")) + amount);
            bill(c, account, "保证金退还", amount);
            return row();
        });
        s.oldPath("5_10_0/addMatchmakerWithdrawals.do", MatchmakerPaths::withdraw);
        s.oldPath("5_10_0/addPublicMatchmakerWithdrawals.do", MatchmakerPaths::withdraw);
        s.oldPath("5_10_0/getMatchmakerAccountDetail.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            List<Map<String, Object>> bills = new ArrayList<>(c.store.where("bills", "userId", me.get("userId")));
            bills.sort((a, b) -> Store.text(b.get("time")).compareTo(Store.text(a.get("time"))));
            for (Map<String, Object> b : bills) {
                String t = Store.text(b.get("time"));
                String month = t.substring(0, 4) + "年" + Integer.parseInt(t.substring(5, 7)) + "月";
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) months.computeIfAbsent(month,
                        k -> row("month", k, "detailList", new ArrayList<>())).get("detailList");
                list.add(b);
            }
            return row("accountDetail", new ArrayList<>(months.values()));
        });
    }

    // ---- the public-welfare matchmaker's own parts ----

    private static void publicMatchmaker(AppServer s) {
        s.oldPath("5_11_4/updatePublicMatchmaker.do", c -> {
            Map<String, Object> me = c.user();
            for (String field : new String[] {"realName", "signature", "portraitUrl"}) {
                if (c.params.containsKey(field)) {
                    me.put(field, c.str(field));
                }
            }
            return row();
        });
        s.oldPath("5_11_4/getPublicMatchmakerAuthInfo.do", c -> {
            Map<String, Object> auth = c.store.find("publicAuths", "userId", c.user().get("userId"));
            return auth == null ? row("authAuditStatus", "-1")
                    : row("authAuditStatus", auth.get("authAuditStatus"), "matchmakerAuthAuditMap", auth);
        });
        s.oldPath("5_11_4/applyPublicMatchmakerAuth.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> auth = c.store.find("publicAuths", "userId", me.get("userId"));
            if (auth == null) {
                auth = c.store.insert("publicAuths", row("userId", me.get("userId")));
            }
            for (String field : new String[] {"realName", "idNo", "cardPositive", "cardNegative", "handHeld",
                    "householdRegister"}) {
                auth.put(field, c.str(field));
                auth.remove(field + "RefuseReason");
            }
            auth.put("authAuditStatus", "0");
            me.put("publicMatchmakerAuthStatus", "0");
            return row();
        });
        s.oldPath("5_11_4/getPublicMatchmakerResourceList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("publicResources", "userId", me.get("userId"))) {
                if (c.str("sex").isEmpty() || Store.same(r.get("sex"), c.str("sex"))) {
                    found.add(r);
                }
            }
            return row("resourceList", c.page(found));
        });
        s.oldPath("5_11_4/getPublicMatchmakerResource.do", c -> row("resource", own(c, "publicResources", c.str("id"))));
        s.oldPath("5_11_4/addPublicMatchmakerResource.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> resource = c.store.insert("publicResources", row("userId", me.get("userId")));
            return row("id", saveResource(c, resource).get("id"));
        });
        s.oldPath("5_11_4/updatePublicMatchmakerResource.do", c -> {
            saveResource(c, own(c, "publicResources", c.str("id")));
            return row();
        });
        s.oldPath("5_11_4/deletePublicMatchmakerResource.do", c -> {
            own(c, "publicResources", c.str("id"));
            c.store.delete("publicResources", "id", c.str("id"));
            return row();
        });
        s.oldPath("5_10_2/getPublicMatchmakerRewardStatisticsList.do", c ->
                row("statisticsList", c.page(tipGivers(c, c.user().get("userId")))));
        s.oldPath("5_10_2/getPublicMatchmakerAccountDetail.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : paidRewards(c, "toUserId", me.get("userId"), c.str("year"))) {
                list.add(row("orderId", o.get("id"), "type", 1, "nickname", o.get("nickname"),
                        "amount", o.get("amount"), "remark", o.get("remark"), "time", o.get("time")));
            }
            for (Map<String, Object> w : c.store.where("withdrawals", "userId", me.get("userId"))) {
                if (Store.text(w.get("time")).startsWith(c.str("year"))) {
                    list.add(row("orderId", w.get("id"), "type", 2, "amount", w.get("amount"), "time", w.get("time")));
                }
            }
            list.sort((a, b) -> Store.text(b.get("time")).compareTo(Store.text(a.get("time"))));
            return row("accountDetail", c.page(list));
        });
        s.oldPath("5_10_2/getPublicMatchmakerWithdrawalsBillDetail.do",
                c -> row("billMap", own(c, "withdrawals", c.str("orderId"))));
        s.oldPath("5_11_4/getUserRewardBillDetail.do", c -> row("billMap", own(c, "rewardOrders", c.str("orderId"))));
        s.oldPath("5_10_2/getPublicMatchmakerRewardBillDetail.do", c -> {
            Map<String, Object> tip = known(c, "rewardOrders", "id", c.str("orderId"));
            if (!Store.same(tip.get("toUserId"), c.user().get("userId"))) {
                throw new AppServer.Refusal("1", "记录" + UNKNOWN);
            }
            return row("billMap", tip);
        });
        // a public-welfare matchmaker signs up with a phone and the SMS code the server printed
        s.oldPath("5_10_2/registerPublicMatchmaker.do", c -> {
            if (c.store.find("users", "phone", c.str("phone")) != null) {
                throw new AppServer.Refusal("手机号已注册", "该手机号已注册, 请直接登录");
            }
            if (c.str("realName").trim().isEmpty() || c.str("password").isEmpty()) {
                throw new AppServer.Refusal("1", "请填写姓名和密码");
            }
            StartPaths.checkCode(c, c.str("phone"));
            String id = c.store.newId();
            Map<String, Object> user = c.store.insert("users", row("id", id, "userId", id, "phone", c.str("phone"),
                    "password", c.str("password"), "realName", c.str("realName"), "nickname", c.str("realName"),
                    "sex", c.num("sex", 0), "huanxinId", "zy_" + id, "publicMatchmakerStatus", "1",
                    "publicMatchmakerAuthStatus", "-1", "userToken", UUID.randomUUID().toString()));
            return row("userToken", user.get("userToken"));
        });
        s.oldPath("5_10_0/getUserRewardRecord.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> given = paidRewards(c, "userId", me.get("userId"), c.str("year"));
            double total = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : given) {
                total += dbl(o.get("amount"));
                list.add(row("id", o.get("id"), "payAmount", o.get("amount"), "createTime", o.get("time"),
                        "payChannel", Store.text(o.getOrDefault("channel", ""))));
            }
            return row("rewardRecord", row("nickname", me.get("nickname"), "portraitUrl", me.get("portraitUrl"),
                    "totalAmount", money(total), "rewardList", c.page(list)));
        });
    }

    // ---- points: tasks, check-in, the mall ----

    private static void points(AppServer s) {
        s.oldPath("5_10_5/queryAccumpointsTaskList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Map<String, Object> task : ref(c, "pointTasks")) {
                if (!done(c, "gainedTasks", me, task.get("taskType"))) {
                    task.put("isFinishTask", done(c, "finishedTasks", me, task.get("taskType")) ? 1 : 0);
                    tasks.add(task);
                }
            }
            return row("points", Store.text(me.getOrDefault("points", 0)), "accumpointsTaskList", tasks);
        });
        s.oldPath("5_10_5/gainAccumpointsTask.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> task = null;
            for (Map<String, Object> t : ref(c, "pointTasks")) {
                task = Store.same(t.get("taskType"), c.str("taskType")) ? t : task;
            }
            if (task == null || !done(c, "finishedTasks", me, task.get("taskType"))) {
                throw new AppServer.Refusal("1", "任务未完成");
            }
            if (done(c, "gainedTasks", me, task.get("taskType"))) {
                throw new AppServer.Refusal("1", "已领取");
            }
            c.store.insert("gainedTasks", row("userId", me.get("userId"), "taskType", task.get("taskType")));
            me.put("points", num(me.get("points")) + num(task.get("taskScore")));
            record(c, me, String.valueOf(task.get("taskName")), num(task.get("taskScore")));
            return row("points", Store.text(me.get("points")));
        });
        s.oldPath("5_10_5/getSignRecordsForMonth.do", c -> {
            Map<String, Object> me = c.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Map<String, Object> rule = c.store.data.get("checkInRule") == null ? row() : refRow(c, "checkInRule");
            int gained = 0;
            int flag = 2;
            if ("1".equals(c.str("type"))) {
                boolean signed = c.store.where("signIns", "userId", me.get("userId")).stream()
                        .anyMatch(r -> today.equals(r.get("date")));
                if (!signed) {
                    gained = num(rule.get("points"));
                    c.store.insert("signIns", row("userId", me.get("userId"), "date", today, "points", gained));
                    c.store.insert("finishedTasks", row("userId", me.get("userId"), "taskType", 101));
                    me.put("points", num(me.get("points")) + gained);
                    record(c, me, "每日签到", gained);
                    flag = 3;
                }
            }
            StringBuilder days = new StringBuilder();
            StringBuilder points = new StringBuilder();
            for (Map<String, Object> r : c.store.where("signIns", "userId", me.get("userId"))) {
                String date = Store.text(r.get("date"));
                if (date.startsWith(today.substring(0, 7))) {
                    days.append(days.length() == 0 ? "" : ",").append(Integer.parseInt(date.substring(8)));
                    points.append(points.length() == 0 ? "" : ",").append(Store.text(r.get("points")));
                }
            }
            return row("signflag", flag, "accumpoints", gained, "content", rule.get("content"), "curDate", today,
                    "signDays", days.toString(), "signPoints", points.toString());
        });
        s.oldPath("5_10_5/getAccumpointsExchangeGoodsList.do", c -> row("goodsList", ref(c, "pointGoods")));
        s.oldPath("5_10_4/exchangeGoods.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> goods = null;
            for (Map<String, Object> g : ref(c, "pointGoods")) {
                goods = Store.same(g.get("id"), c.str("goodsId")) ? g : goods;
            }
            if (goods == null) {
                throw new AppServer.Refusal("1", "商品" + UNKNOWN);
            }
            if (num(me.get("points")) < num(goods.get("points"))) {
                return row("result", "fail", "message", List.of("1", "积分不足"), "errorCode", -1);
            }
            me.put("points", num(me.get("points")) - num(goods.get("points")));
            record(c, me, "兑换" + goods.get("name"), -num(goods.get("points")));
            Date end = new Date(System.currentTimeMillis() + num(goods.get("days")) * 86_400_000L);
            c.store.insert("vouchers", row("userId", me.get("userId"), "type", goods.get("type"),
                    "name", goods.get("name"), "days", goods.get("days"), "time", Store.now(),
                    "endTime", new SimpleDateFormat("yyyy-MM-dd").format(end)));
            return row();
        });
        s.oldPath("5_10_4/getUserAccumpointsVoucherList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> v : c.store.where("vouchers", "userId", me.get("userId"))) {
                boolean ofType = c.str("type").isEmpty() || Store.same(v.get("type"), c.str("type"));
                if (!Boolean.TRUE.equals(v.get("used")) && ofType) {
                    found.add(v);
                }
            }
            return row("voucherList", found);
        });
        s.oldPath("5_10_4/useAccumpointsVoucher.do", c -> {
            Map<String, Object> v = own(c, "vouchers", c.str("voucherId"));
            if (Boolean.TRUE.equals(v.get("used"))) {
                throw new AppServer.Refusal("1", "该券已使用");
            }
            v.put("used", true);
            v.put("toUserId", c.str("toUserId"));
            return row();
        });
        s.oldPath("5_10_4/deleteAccumpointsVoucher.do", c -> {
            own(c, "vouchers", c.str("voucherId"));
            c.store.delete("vouchers", "id", c.str("voucherId"));
            return row();
        });
        // the points record, newest first, one group a month
        s.oldPath("5_10_4/getAccumpointsDetail.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, List<Map<String, Object>>> months = new LinkedHashMap<>();
            List<Map<String, Object>> records = c.store.where("pointRecords", "userId", me.get("userId"));
            for (int i = records.size() - 1; i >= 0; i--) {
                Map<String, Object> r = records.get(i);
                String time = Store.text(r.get("createTime"));
                months.computeIfAbsent(time.substring(0, Math.min(7, time.length())), k -> new ArrayList<>())
                        .add(row("type", r.get("type"), "createTime", time, "points", Store.text(r.get("points"))));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            months.forEach((month, details) -> groups.add(row("month", month, "detailList", details)));
            return row("pointsDetail", row("userPoints", Store.text(me.getOrDefault("points", 0)),
                    "groupList", groups));
        });
    }

    // ---- helpers ----

    /** The row of the table whose field is the value; refuses when there is none. */
    static Map<String, Object> known(AppServer.Call c, String table, String field, Object value) {
        Map<String, Object> row = c.store.find(table, field, value);
        if (row == null) {
            throw new AppServer.Refusal("1", "记录" + UNKNOWN);
        }
        return row;
    }

    /** The row with this id that belongs to the member (its userId); refuses otherwise. */
    private static Map<String, Object> own(AppServer.Call c, String table, String id) {
        Map<String, Object> row = known(c, table, "id", id);
        if (!Store.same(row.get("userId"), c.user().get("userId"))) {
            throw new AppServer.Refusal("1", "记录" + UNKNOWN);
        }
        return row;
    }

    /** An unpaid charge for the order, as the Ping++ client takes it; nothing here pays it. */
    private static Map<String, Object> charge(AppServer.Call c, Map<String, Object> order) {
        if (!"unpaid".equals(order.get("status"))) {
            throw new AppServer.Refusal("1", "订单状态有误");
        }
        String channel = c.str("channel");
        if (channel.isEmpty()) {
            throw new AppServer.Refusal("1", "请选择支付方式");
        }
        Map<String, Object> charge = c.store.insert("charges", row("id", "ch_" + c.store.newId(), "object", "charge",
                "order_no", order.get("id"), "channel", channel,
                "amount", order.getOrDefault("orderAmount", order.get("amount")),
                "paid", false, "livemode", false));
        return row("charge", charge);
    }

    private static Object myShop(AppServer.Call c) {
        Object shopId = c.user().get("shopId");
        if (shopId == null) {
            throw new AppServer.Refusal("1", "您还没有店铺");
        }
        return shopId;
    }

    private static Map<String, Object> shopMatchmaker(AppServer.Call c, String id) {
        Map<String, Object> m = known(c, "matchmakers", "id", id);
        if (!Store.same(m.get("shopId"), myShop(c))) {
            throw new AppServer.Refusal("1", "该红娘不属于本店");
        }
        return m;
    }

    private static Map<String, Object> matchmaker(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put("matchmakerId", m.get("id"));
        out.put("matchmakerUserId", m.get("userId"));
        return out;
    }

    /** The shop's customer resource of that id; refuses when there is none. */
    private static Map<String, Object> resource(AppServer.Call c, String id) {
        return known(c, "shopResources", "matchmakerShopResourceId", id);
    }

    private static Map<String, Object> resource(AppServer.Call c, Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> m = c.store.find("matchmakers", "id", r.get("matchmakerId"));
        out.put("matchmakerNickname", m == null ? "" : m.get("nickname"));
        return out;
    }

    private static Map<String, Object> findPackage(AppServer.Call c, Object shopId, Object packageId) {
        return c.store.find("shopPackages", "shopId", shopId, "packageId", packageId);
    }

    private static Map<String, Object> shopPackage(AppServer.Call c, String shopId, String packageId) {
        Map<String, Object> p = findPackage(c, shopId, packageId);
        if (p == null) {
            throw new AppServer.Refusal("1", "套餐" + UNKNOWN);
        }
        return p;
    }

    private static Map<String, Object> relation(AppServer.Call c, Object packageId, Object matchmakerId) {
        return c.store.find("matchmakerPackages", "packageId", packageId, "matchmakerId", matchmakerId);
    }

    /** The shop's packages with their matchmakers (all, or only the asking assistant's), and the base packages it
     * has not. */
    private static Map<String, Object> packages(AppServer.Call c, boolean mine) {
        Map<String, Object> me = c.user();
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> p : c.store.where("shopPackages", "shopId", c.str("shopId"))) {
            List<Map<String, Object>> matchmakers = new ArrayList<>();
            for (Map<String, Object> rel : c.store.where("matchmakerPackages", "packageId", p.get("packageId"))) {
                Map<String, Object> m = c.store.find("matchmakers", "id", rel.get("matchmakerId"));
                if (Store.same(rel.get("shopId"), c.str("shopId")) && m != null
                        && (!mine || Store.same(m.get("userId"), me.get("userId")))) {
                    matchmakers.add(row("matchmakerId", m.get("id"), "matchmakerUserId", m.get("userId"),
                            "nickname", m.get("nickname"), "portraitUrl", m.get("portraitUrl"),
                            "matchmakerPackageId", rel.get("id"), "preparePrice", rel.get("preparePrice")));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>(p);
            out.put("matchmakerList", matchmakers);
            related.add(out);
        }
        List<Map<String, Object>> can = new ArrayList<>();
        for (Map<String, Object> base : ref(c, "basePackages")) {
            if (findPackage(c, c.str("shopId"), base.get("packageId")) == null) {
                can.add(base);
            }
        }
        return row("alreadyRelatedPackageList", related, "canRelatedPackageList", can);
    }

    private static List<Map<String, Object>> comments(AppServer.Call c, String level) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<String> matchmakers = Arrays.asList(c.str("matchmakerIds").split(","));
        for (Map<String, Object> m : c.store.rows("meetComments")) {
            if ((c.str("shopId").isEmpty() || Store.same(m.get("shopId"), c.str("shopId")))
                    && (c.str("packageId").isEmpty() || Store.same(m.get("packageId"), c.str("packageId")))
                    && (c.str("matchmakerId").isEmpty() || Store.same(m.get("matchmakerId"), c.str("matchmakerId")))
                    && (c.str("matchmakerIds").isEmpty() || matchmakers.contains(Store.text(m.get("matchmakerId"))))
                    && (level.isEmpty() || Store.same(m.get("commentLevel"), level))) {
                found.add(m);
            }
        }
        return found;
    }

    /** The comments' counts in all and by level (1 good, 2 average, 3 bad). */
    private static Map<String, Object> commentCount(AppServer.Call c) {
        c.user();
        int[] count = new int[4];
        for (Map<String, Object> m : comments(c, "")) {
            count[0]++;
            int level = num(m.get("commentLevel"));
            if (level >= 1 && level <= 3) {
                count[level]++;
            }
        }
        return row("commentCount", row("totalCount", count[0], "goodCount", count[1], "averageCount", count[2],
                "badCount", count[3]));
    }

    /** A page of the comments (of the level asked), grouped by customer and package. */
    private static Map<String, Object> commentList(AppServer.Call c) {
        c.user();
        Map<Object, Map<String, Object>> byPackage = new LinkedHashMap<>();
        for (Map<String, Object> m : c.page(comments(c, c.str("commentLevel")))) {
            Map<String, Object> pack = findPackage(c, m.get("shopId"), m.get("packageId"));
            Map<String, Object> group = byPackage.computeIfAbsent(m.get("userId") + "/" + m.get("packageId"), k -> row(
                    "packageName", pack == null ? "" : pack.get("packageName"), "userId", m.get("userId"),
                    "nickname", m.get("nickname"), "meetCommentList", new ArrayList<>()));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) group.get("meetCommentList");
            Map<String, Object> one = new LinkedHashMap<>(m);
            one.put("orderMeetNum", list.size() + 1);
            list.add(one);
        }
        return row("commentList", new ArrayList<>(byPackage.values()));
    }

    /** Who tipped the matchmaker (paid tips), with their totals, the most generous first. */
    private static List<Map<String, Object>> tipGivers(AppServer.Call c, Object matchmaker) {
        Map<Object, Map<String, Object>> byGiver = new LinkedHashMap<>();
        for (Map<String, Object> o : paidRewards(c, "toUserId", matchmaker, "")) {
            Map<String, Object> giver = byGiver.computeIfAbsent(Store.text(o.get("userId")),
                    k -> row("id", k, "nickname", o.get("nickname"), "totalAmount", 0.0));
            giver.put("totalAmount", dbl(giver.get("totalAmount")) + dbl(o.get("amount")));
        }
        List<Map<String, Object>> list = new ArrayList<>(byGiver.values());
        list.sort((a, b) -> Double.compare(dbl(b.get("totalAmount")), dbl(a.get("totalAmount"))));
        for (Map<String, Object> giver : list) {
            giver.put("totalAmount", money(dbl(giver.get("totalAmount"))));
        }
        return list;
    }

    /** Makes the card the member's preferred one (the first of their cards). */
    private static void preferCard(AppServer.Call c, Map<String, Object> card) {
        for (Map<String, Object> other : c.store.where("bankCards", "userId", card.get("userId"))) {
            other.put("isDefault", false);
        }
        card.put("isDefault", true);
        c.store.rows("bankCards").remove(card);
        c.store.rows("bankCards").add(0, card);
    }

    private static Map<String, Object> setPassword(Map<String, Object> me, String password) {
        if (!password.matches("\\d{6}")) {
            throw new AppServer.Refusal("1", "支付密码为6位数字");
        }
        me.put("paymentPassword", password);
        me.put("hasPaymentPassword", true);
        return row();
    }

    /** The member's account (one per member, opened empty on first use). */
    private static Map<String, Object> account(AppServer.Call c) {
        Map<String, Object> me = c.user();
        Map<String, Object> account = c.store.find("accounts", "userId", me.get("userId"));
        if (account == null) {
            account = c.store.insert("accounts", row("userId", me.get("userId"), "availableBalance", 0,
                    "depositBalance", 0, "depositLevel", 0));
        }
        Map<String, Object> out = new LinkedHashMap<>(refRow(c, "withdrawalRule"));
        out.putAll(account);
        for (String field : new String[] {"availableBalance", "depositBalance"}) {
            out.put(field, money(dbl(account.get(field))));
        }
        out.put("bankCardCount", c.store.where("bankCards", "userId", me.get("userId")).size());
        out.put("canWithdrawal", dbl(account.get("availableBalance")) >= dbl(out.get("withdrawalMin")));
        out.put("canReturnDeposit", dbl(account.get("depositBalance")) > 0);
        return out;
    }

    /** The paying member's account, once the payment password sent matches theirs. */
    private static Map<String, Object> payer(AppServer.Call c) {
        Map<String, Object> me = c.user();
        if (me.get("paymentPassword") == null) {
            throw new AppServer.Refusal("1", "请先设置支付密码");
        }
        if (!c.str("password").equals(me.get("paymentPassword"))) {
            throw new AppServer.Refusal("1", "支付密码错误");
        }
        account(c);
        return c.store.find("accounts", "userId", me.get("userId"));
    }

    private static Map<String, Object> withdraw(AppServer.Call c) {
        Map<String, Object> card = known(c, "bankCards", "id", c.str("bankCardId"));
        Map<String, Object> account = payer(c);
        if (!Store.same(card.get("userId"), account.get("userId"))) {
            throw new AppServer.Refusal("1", "银行卡" + UNKNOWN);
        }
        double amount = amount(c);
        Map<String, Object> rule = refRow(c, "withdrawalRule");
        if (amount < dbl(rule.get("withdrawalMin")) || amount > dbl(rule.get("withdrawalLimit"))
                || amount > dbl(account.get("availableBalance"))) {
            throw new AppServer.Refusal("1", "提现金额有误");
        }
        double fee = Math.round(amount * dbl(rule.get("withdrawalPoundageRatio"))) / 100.0;
        account.put("availableBalance", dbl(account.get("availableBalance")) - amount);
        c.store.insert("withdrawals", row("userId", account.get("userId"), "bankCardId", card.get("id"),
                "amount", money(amount), "fee", money(fee), "actualAmount", money(amount - fee),
                "rate", Store.text(rule.get("withdrawalPoundageRatio")) + "%", "status", "processing", "time", Store.now()));
        bill(c, account, "余额提现", -amount);
        return row();
    }

    private static void bill(AppServer.Call c, Map<String, Object> account, String type, double amount) {
        c.store.insert("bills", row("userId", account.get("userId"), "time", Store.now(), "type", type,
                "amount", (amount > 0 ? "+" : "") + money(amount)));
    }

    private static List<Map<String, Object>> paidRewards(AppServer.Call c, String field, Object userId, String year) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : c.store.where("rewardOrders", field, userId)) {
            if ("paid".equals(o.get("status")) && Store.text(o.get("time")).startsWith(year)) {
                found.add(o);
            }
        }
        return found;
    }

    private static Map<String, Object> saveResource(AppServer.Call c, Map<String, Object> r) {
        if (c.str("realName").isEmpty()) {
            throw new AppServer.Refusal("1", "请填写姓名");
        }
        for (String field : new String[] {"realName", "portraitUrl", "sex", "birthday", "height", "edu", "provinceCode",
                "cityCode", "companyType", "description", "pics"}) {
            if (c.params.containsKey(field)) {
                r.put(field, c.str(field));
            }
        }
        return r;
    }

    private static boolean done(AppServer.Call c, String table, Map<String, Object> me, Object taskType) {
        return c.store.where(table, "userId", me.get("userId")).stream()
                .anyMatch(r -> Store.same(r.get("taskType"), taskType));
    }

    /** Copies of a reference list of data.json, whole numbers without ".0". */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> ref(AppServer.Call c, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : c.store.list(name)) {
            out.add(plain((Map<String, Object>) item));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> refRow(AppServer.Call c, String name) {
        Object value = c.store.data.get(name);
        return value == null ? row() : plain((Map<String, Object>) value);
    }

    private static Map<String, Object> plain(Map<String, Object> item) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : item.entrySet()) {
            Object v = e.getValue();
            boolean whole = v instanceof Double && (Double) v == Math.rint((Double) v);
            copy.put(e.getKey(), whole ? (Object) ((Double) v).longValue() : v);
        }
        return copy;
    }

    private static double amount(AppServer.Call c) {
        try {
            return Double.parseDouble(c.str("amount"));
        } catch (NumberFormatException e) {
            throw new AppServer.Refusal("1", "金额有误");
        }
    }

    private static boolean sameAmount(Object a, String b) {
        try {
            return Math.abs(Double.parseDouble(Store.text(a)) - Double.parseDouble(b)) < 0.005;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A line of the member's points record ("pointRecords": userId, type as shown, points, createTime). */
    static void record(AppServer.Call c, Map<String, Object> me, String type, int points) {
        c.store.insert("pointRecords", row("userId", me.get("userId"), "type", type, "points", points,
                "createTime", Store.now()));
    }

    static int num(Object value) {
        try {
            return (int) Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount as the app shows it: whole yuan without decimals, else two. */
    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

}
