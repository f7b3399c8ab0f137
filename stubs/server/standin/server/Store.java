// Stand-in backend: the in-memory data of the stand-in server, seeded with a little data.
// Routes read and change it; tests read it (lastCode; a test alone may set an order paid) through the public members.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    public static class City {
        public String cityCode, cityName, province, provinceCode;
    }

    /** Serialised as the app's Community bean. */
    public static class Community {
        public String communityId, communityName, communityPhone, province, provinceCode, city, cityCode,
                area, areaCode, regionId, secretKey, deviceKeys;
    }

    public static class House {
        public String houseId, communityId, buildingNum, unitNum, houseNum, serialNum;
    }

    public static class User {
        public String id, phone, nickName, gender, headProtrait, gid, token, appKey, realName, idCardNum,
                createTime;
        public int integralNum, type = 1;
    }

    /** A user's tie to a house: baseIdentity 1 owner/2 family/3 tenant/4 nanny; houseType 1 pending/2 approved/3 rejected. */
    public static class Binding {
        public String id, userId, houseId;
        public int baseIdentity, houseType;
    }

    public static class Banner {
        public transient String communityId;
        public String name, address, picUrl;
        public int type, sort;
    }

    public static class Version {
        public String id, versionName, versionCode, downloadUrl, updateContent, updateTime;
        public int status, type, updateType;
    }

    /** A dictionary entry (repair service types are dictType "serve_type"). */
    public static class Dict {
        public String id, dictType, dictCode, dictValue, name, remark, createTime;
    }

    public static class Rubbish {
        public String id, name;
        public int type;
    }

    public static class Repair {
        public String id, serialNum, userId, communityId, houseId, dictType, dictValue, descrip, picUrl,
                repairTime, actualTime, results, remark, evaluation, evaluationTime, phone, repairer;
        public int status, score, feelScore, relevantScore, serveScore, resultScore;
    }

    public static class Complaint {
        public String id, baseId, houseId, picUrl, ifAnonymous, results, phone, createTime;
    }

    public static class Feedback {
        public String id, baseId, content, createTime;
    }

    public static class Visit {
        public String id, baseId, communityId, houseId, releaseType, validTime, serialNum, createTime;
        public int propertyVisitorType, validNumber;
    }

    public static class Bill {
        public String id, houseId, communityId, year, name, dictCode, payableMoney, discountMoney,
                paidInMoney, endTime, countFormulaId;
        public int month, status, cycle = 1, pushMode = 1;
    }

    /** An order at the payment-provider stand-in: it stays unpaid; only a test sets it paid. */
    public static class PayOrder {
        public String merOrderId, billId, baseId, msgType, amount, createTime;
        public int type;
        public boolean paid;
    }

    public static class Charger {
        public String id, appId, name, communityId, devaddress, devtypeid, devname;
        /** One digit per port: 0 free, 1 busy. */
        public String portstatur;
        /** The money sent with the last charge started on it. */
        public String money;
    }

    public static class Goods {
        public transient String communityId;
        public String id, name, represent, info, price, url, address;
        public int type;
    }

    public static class Order {
        public String id, tId, phone, name, skuName, picPath, num, payment, status, statusStr, createTime;
    }

    /** status 0 unused/1 used/2 deleted. */
    public static class Ticket {
        public String id, userId, name, couponCode, couponMoney, remark, endTime;
        public int couponId, status, ifOverdue;
    }

    public static class Point {
        public long id, userId;
        public String name, operatingTime, createTime;
        public int integralNum, incomeOrSpending, integralType, fromType;
    }

    /** baseId null = for everyone in the community. */
    public static class Message {
        public String id, communityId, baseId, dictCode, dictValue, name, content, type, houseId, createTime;
        public int ifUrgent;
    }

    public static class Group {
        public String id, groupId, communityId, name, protrait;
    }

    /** A person at the face-device cloud: the face image (JPEG) uploaded and the devices bound. */
    public static class FacePerson {
        public String guid, name, token, deviceKeys;
        public byte[] image;
    }

    public final List<City> cities = new ArrayList<>();
    public final List<Community> communities = new ArrayList<>();
    public final List<House> houses = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final List<Binding> bindings = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<Dict> dicts = new ArrayList<>();
    public final List<Rubbish> rubbish = new ArrayList<>();
    public final List<Repair> repairs = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    public final List<Charger> chargers = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Point> points = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** "userId:messageId" of every message a user has read. */
    public final Set<String> readMessages = new HashSet<>();
    public final List<Group> groups = new ArrayList<>();
    /** The face-device cloud: tokens it issued and the persons it keeps. */
    public final Set<String> faceTokens = new HashSet<>();
    public final List<FacePerson> facePersons = new ArrayList<>();
    /** Uploaded files by name (the last part of their URL). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The SMS gateway: phone -> the code sent last and not used yet. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    /** Root URL of the server, for the URLs of uploaded and seeded files. */
    public final String baseUrl;

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        seed();
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    // ---- SMS gateway ----

    /** Makes a 6-digit code for the phone and "sends" it (prints it). */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The code sent to the phone and not used yet, or null: what the user reads in his SMS. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Uses up the code sent to the phone; a wrong or used code is refused. */
    public synchronized void useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone)))
            throw new Refused("验证码错误");
        codes.remove(phone);
    }

    // ---- look-ups ----

    public synchronized User user(String id) {
        for (User u : users)
            if (u.id.equals(id))
                return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users)
            if (u.phone.equals(phone))
                return u;
        return null;
    }

    /** The user or Refused when the id is unknown. */
    User needUser(String id) {
        User u = id == null ? null : user(id);
        if (u == null)
            throw new Refused("用户不存在");
        return u;
    }

    public synchronized Community community(String id) {
        for (Community c : communities)
            if (c.communityId.equals(id))
                return c;
        return null;
    }

    public synchronized FacePerson facePerson(String guid) {
        for (FacePerson p : facePersons)
            if (p.guid.equals(guid))
                return p;
        return null;
    }

    public synchronized House house(String id) {
        for (House h : houses)
            if (h.houseId.equals(id))
                return h;
        return null;
    }

    public synchronized List<Binding> bindingsOf(String userId) {
        List<Binding> list = new ArrayList<>();
        for (Binding b : bindings)
            if (b.userId.equals(userId))
                list.add(b);
        return list;
    }

    public synchronized Binding binding(String userId, String houseId) {
        for (Binding b : bindings)
            if (b.userId.equals(userId) && b.houseId.equals(houseId))
                return b;
        return null;
    }

    public synchronized Bill bill(String id) {
        for (Bill b : bills)
            if (b.id.equals(id))
                return b;
        return null;
    }

    public synchronized Charger charger(String devaddress) {
        for (Charger c : chargers)
            if (c.devaddress.equals(devaddress))
                return c;
        return null;
    }

    public synchronized User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.gender = "1";
        u.createTime = Json.now();
        users.add(u);
        return u;
    }

    public synchronized Binding bind(String userId, String houseId, int baseIdentity, int houseType) {
        Binding b = new Binding();
        b.id = newId();
        b.userId = userId;
        b.houseId = houseId;
        b.baseIdentity = baseIdentity;
        b.houseType = houseType;
        bindings.add(b);
        return b;
    }

    public synchronized Message message(String communityId, String baseId, String dictCode, String type,
                                        String name, String content, String houseId) {
        Message m = new Message();
        m.id = newId();
        m.communityId = communityId;
        m.baseId = baseId;
        m.dictCode = dictCode;
        m.dictValue = dictValue("push_message", dictCode);
        m.type = type;
        m.name = name;
        m.content = content;
        m.houseId = houseId;
        m.createTime = Json.now();
        messages.add(m);
        return m;
    }

    public synchronized String dictValue(String dictType, String dictCode) {
        for (Dict d : dicts)
            if (d.dictType.equals(dictType) && d.dictCode.equals(dictCode))
                return d.dictValue;
        return null;
    }

    public synchronized void addPoints(User u, int num, String name, int fromType) {
        Point p = new Point();
        p.id = Long.parseLong(newId());
        p.userId = Long.parseLong(u.id);
        p.name = name;
        p.integralNum = Math.abs(num);
        p.incomeOrSpending = num >= 0 ? 1 : 2;
        p.integralType = 1;
        p.fromType = fromType;
        p.operatingTime = p.createTime = Json.now();
        points.add(p);
        u.integralNum += num;
    }

    // ---- seed ----

    private void seed() {
        city("330100", "杭州市");
        city("330200", "宁波市");
        Community c1 = community("1001", "金域华府", "0571-88880001", "330100", "西湖区", "330106",
                "Jinyu|", "A1B2C3D4E5F60718", "DEV-1001");
        Community c2 = community("1002", "翠苑小区", "0571-88880002", "330100", "拱墅区", "330105",
                "Cuiyuan|", "0F1E2D3C4B5A6978", "DEV-1002");
        Community c3 = community("1003", "银湖花园", "0574-88880003", "330200", "鄞州区", "330212",
                "Yinhu|", "9A8B7C6D5E4F3021", "");
        houses(c1, new String[]{"1", "2"}, new String[]{"1", "2"}, new String[]{"101", "102", "201", "202"});
        houses(c2, new String[]{"3"}, new String[]{"1"}, new String[]{"101", "102", "201"});
        houses(c3, new String[]{"A"}, new String[]{"1"}, new String[]{"101", "102"});
        for (House h : houses) {
            bill(h, "1", 300, 0, 2);
            bill(h, "2", 300, 10, 0);
            bill(h, "3", 300, 0, 0);
        }

        banner("1001", "社区春季义诊", "https://www.community.example/news/1.html", 1);
        banner("1001", "垃圾分类知识", "https://www.community.example/news/2.html", 2);
        banner("1002", "翠苑邻里节", "https://www.community.example/news/3.html", 1);
        banner("1003", "银湖花园停水通知", "https://www.community.example/news/4.html", 1);

        Version v = new Version();
        v.id = "1";
        v.versionName = "1.0";
        v.versionCode = "1";
        v.type = 1;
        v.status = 1;
        v.updateType = 0;
        v.updateContent = "首个版本";
        v.updateTime = "2024-01-01 00:00:00";
        v.downloadUrl = "https://www.app-vendor.example/download/app.apk";
        versions.add(v);

        dict("serve_type", "1", "水电维修");
        dict("serve_type", "2", "门窗维修");
        dict("serve_type", "3", "公共设施");
        dict("serve_type", "4", "其他");
        dict("push_message", "1", "房屋审核");
        dict("push_message", "2", "缴费提醒");
        dict("push_message", "4", "通知公告");
        dict("push_message", "5", "社区活动");
        dict("push_message", "6", "报事进度");

        String[][] junk = {{"报纸", "1"}, {"塑料瓶", "1"}, {"易拉罐", "1"}, {"旧衣服", "1"}, {"废电池", "2"},
                {"过期药品", "2"}, {"荧光灯管", "2"}, {"剩饭", "3"}, {"果皮", "3"}, {"菜叶", "3"},
                {"卫生纸", "4"}, {"烟头", "4"}, {"陶瓷碗", "4"}};
        for (String[] j : junk) {
            Rubbish r = new Rubbish();
            r.id = newId();
            r.name = j[0];
            r.type = Integer.parseInt(j[1]);
            rubbish.add(r);
        }

        goods("1001", "有机蔬菜礼盒", "当季蔬菜 5 斤装", "59.90");
        goods("1001", "家政保洁 2 小时", "专业保洁上门", "99.00");
        goods("1001", "桶装饮用水", "18.9L 送水上门", "20.00");
        goods("1002", "社区团购大米", "东北大米 10 斤", "45.00");

        charger("1001", "CHG-1", "1号充电桩", "00010001", "0000100000");
        charger("1001", "CHG-2", "2号充电桩", "00010002", "0000");
        charger("1003", "CHG-3", "银湖充电桩", "00030001", "00000000");

        for (Community c : communities) {
            Group g = new Group();
            g.id = newId();
            g.groupId = "group-" + c.communityId;
            g.communityId = c.communityId;
            g.name = c.communityName + "业主群";
            g.protrait = "";
            groups.add(g);
        }

        // demo user: approved owner of the first house of the first community, one pending family member
        User demo = newUser("13800000000");
        demo.nickName = "演示用户";
        User family = newUser("13800000001");
        family.nickName = "家人";
        bind(demo.id, "1001-1-1-101", 1, 2);
        bind(family.id, "1001-1-1-101", 2, 1);
        addPoints(demo, 100, "首次登录", 1);
        addPoints(demo, 20, "APP开门", 4);
        ticket(demo, 1, "物业费抵扣券", "10.00", 3);
        ticket(demo, 2, "洗车优惠券", "5.00", 30);
        order(demo.phone, "有机蔬菜礼盒", "5 斤装", "59.90", "WAIT_BUYER_PAY", "待付款");
        order(demo.phone, "桶装饮用水", "18.9L", "20.00", "WAIT_SELLER_SEND_GOODS", "待发货");
        order(demo.phone, "家政保洁 2 小时", "2 小时", "99.00", "TRADE_SUCCESS", "交易成功");

        Repair r1 = repair(demo, "1001-1-1-101", "1", "厨房水龙头漏水", 1);
        r1.actualTime = Json.now();
        r1.results = "已更换水龙头";
        repair(demo, "1001-1-1-101", "3", "楼道灯不亮", 0);

        message("1001", null, "4", "3", "停水通知", "<p>本周六 9:00-12:00 小区停水检修。</p>", null);
        message("1001", null, "5", "7", "小区业委会投票", "<p>请业主参与电梯改造投票。</p>", "1001-1-1-101");
        message("1001", demo.id, "2", "2", "物业费缴费提醒", "<p>您有物业费待缴纳。</p>", "1001-1-1-101");
        message("1002", null, "4", "3", "消防演练", "<p>下周三下午消防演练。</p>", null);
        message("1003", null, "4", "3", "银湖花园停水通知", "<p>明日 8:00-18:00 银湖花园停水。</p>", null);
    }

    private void city(String code, String name) {
        City c = new City();
        c.cityCode = code;
        c.cityName = name;
        c.province = "浙江省";
        c.provinceCode = "330000";
        cities.add(c);
    }

    private Community community(String id, String name, String phone, String cityCode, String area,
                                String areaCode, String regionId, String secretKey, String deviceKeys) {
        Community c = new Community();
        c.communityId = id;
        c.communityName = name;
        c.communityPhone = phone;
        c.province = "浙江省";
        c.provinceCode = "330000";
        c.cityCode = cityCode;
        for (City city : cities)
            if (city.cityCode.equals(cityCode))
                c.city = city.cityName;
        c.area = area;
        c.areaCode = areaCode;
        c.regionId = regionId;
        c.secretKey = secretKey;
        c.deviceKeys = deviceKeys;
        communities.add(c);
        return c;
    }

    private void houses(Community c, String[] buildings, String[] units, String[] rooms) {
        for (String b : buildings)
            for (String u : units)
                for (String r : rooms) {
                    House h = new House();
                    h.houseId = c.communityId + "-" + b + "-" + u + "-" + r;
                    h.communityId = c.communityId;
                    h.buildingNum = b;
                    h.unitNum = u;
                    h.houseNum = r;
                    h.serialNum = "FW" + c.communityId + b + u + r;
                    houses.add(h);
                }
    }

    private void bill(House h, String month, double payable, double discount, int status) {
        Bill b = new Bill();
        b.id = newId();
        b.houseId = h.houseId;
        b.communityId = h.communityId;
        b.year = "2025";
        b.month = Integer.parseInt(month);
        b.name = "物业费";
        b.dictCode = "1";
        b.countFormulaId = "1";
        b.payableMoney = Json.money(payable);
        b.discountMoney = Json.money(discount);
        b.paidInMoney = Json.money(payable - discount);
        b.status = status;
        b.endTime = String.format("2025-%02d-28", b.month);
        bills.add(b);
    }

    private void banner(String communityId, String name, String address, int sort) {
        Banner b = new Banner();
        b.communityId = communityId;
        b.name = name;
        b.address = address;
        b.picUrl = baseUrl + "files/banner" + (banners.size() + 1) + ".png";
        b.type = 1;
        b.sort = sort;
        banners.add(b);
    }

    private void dict(String type, String code, String value) {
        Dict d = new Dict();
        d.id = newId();
        d.dictType = type;
        d.dictCode = code;
        d.dictValue = value;
        d.name = value;
        d.createTime = "2024-01-01 00:00:00";
        dicts.add(d);
    }

    private void goods(String communityId, String name, String represent, String price) {
        Goods g = new Goods();
        g.id = newId();
        g.communityId = communityId;
        g.name = name;
        g.represent = represent;
        g.info = represent;
        g.price = price;
        g.url = baseUrl + "files/goods" + g.id + ".png";
        g.address = "pages/goods/detail?id=" + g.id;
        g.type = 1;
        goods.add(g);
    }

    private void charger(String communityId, String appId, String name, String devaddress, String ports) {
        Charger c = new Charger();
        c.id = newId();
        c.appId = appId;
        c.name = name;
        c.communityId = communityId;
        c.devaddress = devaddress;
        c.devtypeid = "1";
        c.devname = name;
        c.portstatur = ports;
        chargers.add(c);
    }

    private void ticket(User u, int couponId, String name, String money, int days) {
        Ticket t = new Ticket();
        t.id = newId();
        t.userId = u.id;
        t.couponId = couponId;
        t.name = name;
        t.couponCode = "CP" + t.id;
        t.couponMoney = money;
        t.remark = "满 50 元可用";
        t.endTime = Json.today(days);
        tickets.add(t);
    }

    private void order(String phone, String name, String sku, String payment, String status, String statusStr) {
        Order o = new Order();
        o.id = newId();
        o.tId = "T" + o.id;
        o.phone = phone;
        o.name = name;
        o.skuName = sku;
        o.picPath = baseUrl + "files/order" + o.id + ".png";
        o.num = "1";
        o.payment = payment;
        o.status = status;
        o.statusStr = statusStr;
        o.createTime = Json.now();
        orders.add(o);
    }

    public Repair repair(User u, String houseId, String serviceCode, String descrip, int status) {
        Repair r = new Repair();
        r.id = newId();
        r.serialNum = "BS" + r.id;
        r.userId = u.id;
        r.houseId = houseId;
        House h = house(houseId);
        r.communityId = h == null ? null : h.communityId;
        for (Dict d : dicts)
            if (d.dictType.equals("serve_type") && (d.dictCode.equals(serviceCode) || d.id.equals(serviceCode))) {
                r.dictType = d.id;
                r.dictValue = d.dictValue;
            }
        r.descrip = descrip;
        r.repairTime = Json.now();
        r.status = status;
        repairs.add(r);
        return r;
    }

    // ---- for the older screens' calls (OldRoutes) ----

    /** userId -> password, set by register / reset / change. */
    public final Map<String, String> passwords = new HashMap<>();
    /** Phones whose SMS code was checked by forgetPwd and that may now set a new password once. */
    public final Set<String> resetPhones = new HashSet<>();
    /** repair id -> title given by the older repair form. */
    public final Map<String, String> repairTitles = new HashMap<>();
}
