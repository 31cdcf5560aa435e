// Stand-in of the app's server, for tests and the start command: the HTTP endpoints of HttpModel and the static files.
package com.bribero.stubserver;

import com.bribero.stubserver.Model.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

/**
 * Answers every POST of HttpModel from the state in memory (seeded from seed.json) and serves GET of the files
 * under static/. Replies are {"status":"200","info":...,"data":...}; a call that needs a user and lacks a valid
 * userId/userSessionId header answers status "401". SMS codes are written to the log as "SMS to phone: code".
 */
public class StubServer {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final double RECHARGE_MIN = 10, RECHARGE_MAX = 5000, WITHDRAW_FEE = 2;

	final Seed seed;
	final File dir;
	final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
	final Map<String, String[]> sms = new HashMap<>(); // phone or orderNo -> {code, purpose}
	final Map<String, Order> orders = new HashMap<>();
	final Map<String, String[]> bindHash = new HashMap<>(); // userId -> {hash, time} of the last bind code
	final Map<String, byte[]> uploads = new HashMap<>(); // path -> avatar bytes
	final Random rnd = new Random();
	HttpServer http;
	String lastSms;
	int seq;

	static class Order { String no, kind, userId, loanId; double amount; }

	static class Req {
		Map<String, String> params = new HashMap<>();
		Map<String, byte[]> files = new HashMap<>();
		String userId, session;
		String get(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
	}

	static class AuthFail extends RuntimeException { }

	StubServer(File dir) throws IOException {
		this.dir = dir;
		try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
			seed = GSON.fromJson(r, Seed.class);
		}
		int c = 0;
		for (int i = 0; i < seed.users.size(); i++) {
			User u = seed.users.get(i);
			if (u.id == null) u.id = String.valueOf(i + 1);
			for (Coupon cp : u.coupons) if (cp.id == null) cp.id = String.valueOf(++c);
			for (Investment inv : u.investments) loan(inv.loanId).records.add(record(u, inv));
		}
		for (Loan l : seed.loans) l.records.sort((a, b) -> b.actionTime.compareTo(a.actionTime));
		routes();
	}

	/** Starts the server on a free port of 127.0.0.1, with the data of stubs/server (or -Dstubserver.dir). */
	public static StubServer start() throws IOException {
		StubServer server = new StubServer(new File(System.getProperty("stubserver.dir", "stubs/server")));
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.http.createContext("/", server::serve);
		server.http.start();
		System.out.println("Stub server at " + server.baseUrl());
		return server;
	}

	public static void main(String[] a) throws IOException { start(); }

	public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
	public void stop() { http.stop(0); }
	public synchronized String lastSmsCode() { return lastSms; }
	public synchronized String smsCode(String phoneOrOrderNo) { String[] c = sms.get(phoneOrOrderNo); return c == null ? null : c[0]; }
	public synchronized User user(String phone) { for (User u : seed.users) if (u.phone.equals(phone)) return u; return null; }
	public synchronized Loan loan(String id) { for (Loan l : seed.loans) if (l.id.equals(id)) return l; return null; }
	public synchronized Version latest() { return seed.latest; }
	public synchronized double experienceMoney(User u) { double m = 0; for (Coupon c : u.coupons) if ("exp".equals(c.type) && "0".equals(state(c))) m += d(c.coupon); return m; }

	// ---------------------------------------------------------------- HTTP

	void serve(HttpExchange ex) throws IOException {
		byte[] out;
		String type = "application/json;charset=utf-8";
		int code = 200;
		try {
			synchronized (this) {
				String path = ex.getRequestURI().getPath();
				Map<String, String> query = form(ex.getRequestURI().getRawQuery());
				if ("GET".equals(ex.getRequestMethod())) {
					out = file(path, query);
					if (out == null) { code = 404; out = "not found".getBytes(); type = "text/plain"; }
					else type = mime(path);
				} else {
					Req r = new Req();
					r.params.putAll(query);
					r.userId = ex.getRequestHeaders().getFirst("userId");
					r.session = ex.getRequestHeaders().getFirst("userSessionId");
					byte[] body = ex.getRequestBody().readAllBytes();
					String ct = ex.getRequestHeaders().getFirst("Content-Type");
					if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
					else r.params.putAll(form(new String(body, StandardCharsets.UTF_8)));
					Function<Req, Map<String, Object>> h = routes.get(path);
					Map<String, Object> reply;
					if (h == null) reply = m("status", "404", "info", "no such endpoint", "data", null);
					else try { reply = h.apply(r); } catch (AuthFail e) { reply = m("status", "401", "info", "登录已失效，请重新登录", "data", null); }
					out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
					String log = new String(out, StandardCharsets.UTF_8);
					System.out.println("POST " + path + " " + r.params + " -> " + (log.length() > 300 ? log.substring(0, 300) + "..." : log));
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = 500; out = String.valueOf(e).getBytes(StandardCharsets.UTF_8); type = "text/plain";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream o = ex.getResponseBody()) { o.write(out); }
	}

	static Map<String, String> form(String q) {
		Map<String, String> p = new HashMap<>();
		if (q == null || q.isEmpty()) return p;
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i < 0) p.put(URLDecoder.decode(kv, StandardCharsets.UTF_8), "");
			else p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return p;
	}

	/** Text parts go to r.params, file parts (with a filename) to r.files. */
	static void multipart(byte[] b, String boundary, Req r) {
		if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int i = indexOf(b, sep, 0);
		while (i >= 0) {
			int start = i + sep.length;
			if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
			int head = indexOf(b, "\r\n\r\n".getBytes(), start);
			int next = indexOf(b, sep, head);
			if (head < 0 || next < 0) break;
			String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(b, head + 4, next - 2);
			String name = attr(headers, "name");
			if (attr(headers, "filename") != null) r.files.put(name, content);
			else if (name != null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
			i = next;
		}
	}

	static String attr(String headers, String key) {
		int i = headers.indexOf(" " + key + "=\"");
		if (i < 0) i = headers.indexOf(";" + key + "=\"");
		if (i < 0) return null;
		int a = i + key.length() + 3;
		return headers.substring(a, headers.indexOf('"', a));
	}

	static int indexOf(byte[] b, byte[] x, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= b.length - x.length; i++) {
			for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** A file of static/ (a path without extension also finds its .html), or an uploaded avatar. Opening a
	 * news page with ?reader=userId marks that news read for the user. */
	byte[] file(String path, Map<String, String> query) throws IOException {
		if (uploads.containsKey(path)) return uploads.get(path);
		File root = new File(dir, "static");
		File f = new File(root, path);
		if (!f.isFile()) f = new File(root, path + ".html");
		if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) return null;
		User reader = byId(query.get("reader"));
		if (reader != null) for (News n : seed.news) if (n.url.equals(path)) reader.readNews.add(n.id);
		return Files.readAllBytes(f.toPath());
	}

	static String mime(String path) {
		if (path.endsWith(".png")) return "image/png";
		if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
		return "text/html;charset=utf-8";
	}

	// ---------------------------------------------------------------- helpers

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> ok(Object data) { return m("status", "200", "info", "成功", "data", data); }

	/** A business failure: status "200", the client's result flag "0" and errMsg. */
	static Map<String, Object> fail(String flag, String errMsg) { return ok(m(flag, "0", "errMsg", errMsg)); }

	/** One page of a list by page/pageShow (all when they are missing), with totalNum. */
	static Map<String, Object> page(List<?> all, Req r) {
		int page = Math.max(1, i(r.get("page"), 1)), size = i(r.get("pageShow"), all.size());
		int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + Math.max(size, 0));
		Map<String, Object> reply = ok(new ArrayList<>(all.subList(from, to)));
		reply.put("totalNum", String.valueOf(all.size()));
		return reply;
	}

	static int i(String v, int def) { try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return def; } }
	static double d(String v) { try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return Double.NaN; } }
	static double round(double v) { return Math.round(v * 100) / 100.0; }
	static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
	static String grouped(double v) { return new DecimalFormat("#,##0.00").format(v); }
	static boolean has(String v) { return v != null && !v.isEmpty(); }
	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
	static String today() { return now().substring(0, 10); }
	static String mask(String phone) { return phone.substring(0, 3) + "****" + phone.substring(7); }
	static String tail(String num) { return num.substring(0, 4) + " **** **** " + num.substring(num.length() - 4); }

	/** A plain number for the client's numeric fields: 45 or 45.5, not 45.0. */
	static Number num(double v) { BigDecimal b = BigDecimal.valueOf(round(v)); return b.signum() == 0 || b.stripTrailingZeros().scale() <= 0 ? (Number) b.longValue() : b.stripTrailingZeros(); }

	User byId(String id) { for (User u : seed.users) if (u.id.equals(id)) return u; return null; }

	/** The user of the userId/userSessionId headers, or AuthFail (status 401). */
	User me(Req r) { User u = opt(r); if (u == null) throw new AuthFail(); return u; }

	User opt(Req r) { User u = byId(r.userId); return u != null && has(u.session) && u.session.equals(r.session) ? u : null; }

	String sendSms(String key, String purpose, String phone) {
		String code = String.format("%06d", rnd.nextInt(1000000));
		sms.put(key, new String[] {code, purpose});
		lastSms = code;
		System.out.println("SMS to " + phone + ": " + code);
		return code;
	}

	/** True (and the code is used up) when code is the one sent for key and purpose. */
	boolean takeCode(String key, String purpose, String code) {
		String[] c = sms.get(key);
		if (c == null || !c[1].equals(purpose) || !c[0].equals(code)) return false;
		sms.remove(key);
		return true;
	}

	Order order(String kind, User u, String loanId, double amount) {
		Order o = new Order();
		o.no = (kind.equals("invest") ? "I" : "R") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
		o.kind = kind; o.userId = u.id; o.loanId = loanId; o.amount = amount;
		orders.put(o.no, o);
		return o;
	}

	/** "0" usable, "1" used, "2" expired. */
	static String state(Coupon c) { return c.used ? "1" : c.expirationTime.compareTo(today()) < 0 ? "2" : "0"; }

	static String check(User u) { return u.card != null && has(u.realName) ? "2" : has(u.realName) ? "1" : "0"; }

	/** "1" raising, "4" full and held, "5" repaid. */
	String status(Investment inv) { Loan l = loan(inv.loanId); return l.repaid ? "5" : l.remaining <= 0 ? "4" : "1"; }

	double interest(Investment inv) { Loan l = loan(inv.loanId); return round(inv.amount * (d(l.rate) + inv.bonus) / 100 / 12 * l.months); }

	static double progress(Loan l) { double p = Math.floor((l.amount - l.remaining) / l.amount * 10000) / 100; return l.remaining > 0 ? Math.min(p, 99.99) : 100; }

	static String wan(double v) { return BigDecimal.valueOf(v).divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString(); }

	static InvestRecord record(User u, Investment inv) { InvestRecord r = new InvestRecord(); r.investorName = mask(u.phone); r.investAmount = money(inv.amount); r.actionTime = inv.time; return r; }

	List<User> friends(User u) { List<User> f = new ArrayList<>(); for (User x : seed.users) if (u.phone.equals(x.recommender)) f.add(x); f.sort((a, b) -> b.regTime.compareTo(a.regTime)); return f; }

	String avatarUrl(User u) { return has(u.avatar) ? baseUrl() + "/" + u.avatar : null; }

	void row(User u, String type, String record, double amount) { Row r = new Row(); r.type = type; r.record = record; r.amount = amount; r.time = now(); u.rows.add(0, r); }

	Bank bankByName(String name) { for (Bank b : seed.banks) if (b.name.equals(name)) return b; return null; }

	// ---------------------------------------------------------------- endpoints

	void routes() {
		// login, register, forgotten password
		routes.put("/login/index", r -> {
			User u = user(r.get("userMobile"));
			if (u == null) return fail("loginResult", "该手机号未注册");
			if (!u.password.equals(r.get("userPwd"))) return fail("loginResult", "手机号或密码错误");
			u.session = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
			return ok(m("loginResult", "1", "userID", u.id, "userSessionId", u.session, "isPinPass", has(u.pin) ? "1" : "0", "errMsg", ""));
		});
		routes.put("/login/get_reg_code", r -> {
			String phone = r.get("userMobile");
			if (!phone.matches("1[3-9]\\d{9}")) return fail("sendResult", "手机号格式不正确");
			if (user(phone) != null) return fail("sendResult", "该手机号已注册");
			sendSms(phone, "reg", phone);
			return ok(m("sendResult", "1", "errMsg", ""));
		});
		routes.put("/login/register", r -> {
			String phone = r.get("userMobile"), pwd = r.get("userPwd"), rec = r.get("recommendUserMobile");
			if (user(phone) != null) return fail("regResult", "该手机号已注册");
			if (pwd.length() < 6 || pwd.length() > 16) return fail("regResult", "密码为6-16位");
			if (has(rec) && user(rec) == null) return fail("regResult", "推荐人不存在");
			if (!takeCode(phone, "reg", r.get("userVcode"))) return fail("regResult", "验证码错误");
			User u = new User();
			u.id = String.valueOf(seed.users.size() + 1); u.phone = phone; u.password = pwd; u.memberLevel = "VIP0"; u.regTime = today();
			if (has(rec)) { u.recommender = rec; u.reward = seed.invite.reward; }
			seed.users.add(u);
			return ok(m("regResult", "1", "errMsg", ""));
		});
		routes.put("/Forgotpassword/sendVcode", r -> {
			String phone = r.get("mobile");
			if (user(phone) == null) return fail("sendResult", "该手机号未注册");
			sendSms(phone, "reset", phone);
			return ok(m("sendResult", "1", "errMsg", ""));
		});
		routes.put("/Forgotpassword/resetUserPwd", r -> {
			User u = user(r.get("mobile"));
			String pwd = r.get("userNewPwd");
			if (u == null) return fail("resetResult", "该手机号未注册");
			if (pwd.length() < 6 || pwd.length() > 16) return fail("resetResult", "密码为6-16位");
			if (!takeCode(u.phone, "reset", r.get("vcode"))) return fail("resetResult", "验证码错误");
			u.password = pwd;
			return ok(m("resetResult", "1", "errMsg", ""));
		});

		// start, home tab, products
		routes.put("/index/checkVersion", r -> ok(m("isUpdate", seed.latest.versionCode > i(r.get("versionCode"), 0) ? "1" : "0",
				"url", baseUrl() + "/" + seed.latest.url, "versionCode", String.valueOf(seed.latest.versionCode))));
		routes.put("/index/index", r -> {
			Loan f = null;
			for (Loan l : seed.loans) if (l.remaining > 0 && !l.repaid) { f = l; break; }
			List<Object> banners = new ArrayList<>();
			for (Banner b : seed.banners) banners.add(m("url", b.url, "htmlUrl", has(b.htmlUrl) ? baseUrl() + "/" + b.htmlUrl : "", "htmlTitle", b.htmlTitle));
			Map<String, Object> reply = ok(f == null ? null : m("loanId", f.id, "loanCategory", f.category, "loanTitle", f.title,
					"loanInterestRate", f.rate, "loanDuration", f.months + "个月", "loanNeed", money(f.remaining), "investorCount", String.valueOf(f.records.size())));
			reply.put("banner", banners);
			reply.put("serverPhone", seed.serverPhone);
			return reply;
		});
		routes.put("/products/productList", r -> {
			List<Object> list = new ArrayList<>();
			for (Loan l : seed.loans) list.add(m("loanId", l.id, "loanCategory", l.category, "loanTitle", l.title, "loanInterestRate", l.rate,
					"loanDuration", l.months + "个月", "biddingProgress", num(progress(l)).toString(),
					"availableAmount", l.remaining > 0 ? wan(l.remaining) : "已售罄", "isNewPersonality", l.newbie));
			return page(list, r);
		});
		routes.put("/products/product", r -> {
			Loan l = loan(r.get("loanId"));
			if (l == null) return m("status", "200", "info", "标的不存在", "data", null);
			User u = opt(r);
			Map<String, Object> reply = page(l.records, r);
			reply.put("record", reply.remove("data"));
			reply.put("data", m("loanId", l.id, "loanTitle", l.title, "loanCategory", l.category, "loanInterestRate", l.rate,
					"loanDurationNumber", String.valueOf(l.months), "loanDuration", l.months + "个月", "biddingProgress", num(progress(l)),
					"availableAmount", wan(l.remaining), "investorCount", String.valueOf(l.records.size()), "repaymentType", l.repaymentType,
					"interestWay", l.interestWay, "borrowMin", money(l.min), "loanBorrowMoney", money(l.amount)));
			reply.put("urlArr", l.urlArr != null ? l.urlArr : seed.tabs);
			reply.put("userExperienceMoney", money(u == null ? 0 : experienceMoney(u)));
			return reply;
		});

		// invite tab
		routes.put("/Invitation/index", r -> {
			User u = opt(r);
			double reward = 0;
			List<User> f = u == null ? new ArrayList<>() : friends(u);
			for (User x : f) reward += x.reward;
			return ok(m("friendNum", String.valueOf(f.size()), "rewardMoney", money(reward), "rebate", seed.invite.rebate,
					"specialImg", seed.invite.specialImg, "specialUrl", baseUrl() + "/" + seed.invite.specialUrl + (u == null ? "" : "?from=" + u.phone),
					"shareTitle", seed.invite.shareTitle, "shareDesc", seed.invite.shareDesc));
		});
		routes.put("/Invitation/invitedFriends", r -> {
			List<Object> list = new ArrayList<>();
			for (User x : friends(me(r))) list.add(m("userName", mask(x.phone), "regTime", x.regTime, "status", x.investments.isEmpty() ? "已注册" : "已投资"));
			return page(list, r);
		});
		routes.put("/Invitation/getReward", r -> {
			List<Object> list = new ArrayList<>();
			double total = 0;
			for (User x : friends(me(r))) if (x.reward > 0) {
				total += x.reward;
				list.add(m("userName", mask(x.phone), "addTime", x.regTime, "rewardMoney", money(x.reward)));
			}
			Map<String, Object> reply = page(list, r);
			reply.put("count", reply.get("totalNum"));
			reply.put("totalMoney", money(total));
			return reply;
		});

		// my tab and its lists
		routes.put("/home/homepage", r -> {
			User u = me(r);
			double held = 0, profit = 0;
			int count = 0, coupons = 0, news = 0, msgs = 0;
			for (Investment inv : u.investments) if (!"5".equals(status(inv))) { count++; if (!inv.exp) held += inv.amount; }
			for (Row row : u.rows) if ("38".equals(row.type)) profit += row.amount;
			for (Coupon c : u.coupons) if ("0".equals(state(c))) coupons++;
			for (News n : seed.news) if (!u.readNews.contains(n.id)) news++;
			for (Message n : seed.messages) if (!u.readMessages.contains(n.id)) msgs++;
			String avatar = avatarUrl(u);
			return ok(m("userName", has(u.nickName) ? u.nickName : mask(u.phone), "memberLevel", u.memberLevel, "totalMoney", money(u.balance + held),
					"allProfit", money(profit), "accountBalance", money(u.balance), "totalInvestmentNum", String.valueOf(count),
					"totalCouponNum", String.valueOf(coupons), "totalInformationNum", String.valueOf(news + msgs),
					"totalInnerMsgNum", String.valueOf(msgs), "totalSystemNoticeNum", String.valueOf(news),
					"avatar", avatar == null ? "" : avatar, "check", check(u)));
		});
		routes.put("/home/myInvestment", r -> {
			User u = me(r);
			List<Object> list = new ArrayList<>();
			for (Investment inv : u.investments) {
				String st = status(inv);
				if (!st.equals(r.get("status"))) continue;
				Loan l = loan(inv.loanId);
				double in = interest(inv);
				list.add(m("loanTitle", l.title, "loanDuration", l.months + "个月", "investTimeLine", inv.time.substring(0, 10),
						"loanInterestRate", inv.bonus > 0 ? l.rate + "+" + num(inv.bonus) : l.rate, "investmentAmount", money(inv.amount),
						"notArrivalInterest", money("5".equals(st) ? 0 : in), "arrivalInterest", money("5".equals(st) ? in : 0), "status", st));
			}
			return page(list, r);
		});
		routes.put("/home/hbCoupons", r -> {
			List<Object> list = new ArrayList<>();
			for (Coupon c : me(r).coupons) if (c.type.equals(r.get("couponType")))
				list.add(m("id", c.id, "couponType", c.type, "coupon", c.coupon, "limitations", c.limitations, "expirationTime", c.expirationTime, "couponStatus", state(c)));
			return page(list, r);
		});
		routes.put("/home/detailed", r -> {
			List<Object> list = new ArrayList<>();
			for (Row row : me(r).rows) if (r.get("recordType").isEmpty() || row.type.equals(r.get("recordType")))
				list.add(m("record", row.record, "actionTime", row.time, "changeAmount", money(row.amount), "recordType", row.type,
						"changeColorType", row.type.equals("3") || row.type.equals("38") ? "1" : row.type.equals("4") ? "2" : "3"));
			return page(list, r);
		});
		routes.put("/home/newsBulletin", r -> {
			User u = me(r);
			List<Object> list = new ArrayList<>();
			for (int k = seed.news.size() - 1; k >= 0; k--) {
				News n = seed.news.get(k);
				list.add(m("id", n.id, "title", n.title, "url", n.url + "?reader=" + u.id, "isRead", u.readNews.contains(n.id) ? "1" : "0",
						"addTime", n.time, "day", n.time.substring(0, 10), "time", n.time.substring(11, 16)));
			}
			return page(list, r);
		});
		routes.put("/home/systemMessageList", r -> {
			User u = me(r);
			List<Object> list = new ArrayList<>();
			for (int k = seed.messages.size() - 1; k >= 0; k--) {
				Message n = seed.messages.get(k);
				list.add(m("id", n.id, "title", n.title, "content", n.content, "isRead", u.readMessages.contains(n.id) ? "1" : "0",
						"addTime", n.time, "day", n.time.substring(0, 10), "time", n.time.substring(11, 16)));
			}
			Map<String, Object> reply = page(list, r);
			for (Object o : (List<?>) reply.get("data")) u.readMessages.add((String) ((Map<?, ?>) o).get("id"));
			return reply;
		});

		// account
		routes.put("/personal/index", r -> {
			User u = me(r);
			String avatar = avatarUrl(u);
			return ok(m("nickName", has(u.nickName) ? u.nickName : "未设置", "userMobile", mask(u.phone),
					"idCard", has(u.idCard) ? u.idCard.substring(0, 4) + "**********" + u.idCard.substring(14) : "未认证",
					"bankCard", u.card == null ? "未绑定" : u.card.bankName + " 尾号" + u.card.bankNum.substring(u.card.bankNum.length() - 4),
					"pinPass", has(u.pin) ? "已设置" : "未设置", "check", u.card != null ? "1" : "0", "avatar", avatar == null ? "0" : avatar));
		});
		routes.put("/personal/checkpass", r -> me(r).password.equals(r.get("pass")) ? ok(m("checkResult", "1", "errMsg", "")) : fail("checkResult", "登录密码错误"));
		routes.put("/personal/updatepass", r -> {
			User u = me(r);
			String pwd = r.params.getOrDefault("newPwd", "");
			if (!u.password.equals(r.params.get("userPwd"))) return fail("updateResult", "原密码错误");
			if (pwd.length() < 6 || pwd.length() > 16) return fail("updateResult", "密码为6-16位");
			u.password = pwd;
			return ok(m("updateResult", "1", "errMsg", ""));
		});
		routes.put("/personal/updatetransactionpass", r -> {
			User u = me(r);
			if (!r.get("tPass").matches("\\d{6}")) return fail("updateResult", "交易密码为6位数字");
			u.pin = r.get("tPass");
			return ok(m("updateResult", "1", "errMsg", ""));
		});
		routes.put("/personal/updatenickname", r -> {
			User u = me(r);
			String name = r.params.getOrDefault("nickName", "");
			if (name.trim().isEmpty() || name.length() > 10) return fail("updateResult", "昵称为1-10个字符");
			u.nickName = name;
			return ok(m("updateResult", "1", "errMsg", "", "nickName", name));
		});
		routes.put("/personal/updateavatar", r -> {
			User u = me(r);
			byte[] img = r.files.get("avatar");
			if (img == null || img.length == 0) return fail("updateResult", "请选择头像");
			u.avatar = "avatar/" + u.id + "-" + (++seq) + ".png";
			uploads.put("/" + u.avatar, img);
			return ok(m("updateResult", "1", "errMsg", "", "avatar", avatarUrl(u)));
		});
		routes.put("/personal/checkIdentityBindBank", r -> {
			User u = me(r);
			List<Object> banks = new ArrayList<>();
			for (Bank b : seed.banks) banks.add(m("name", b.name, "code", b.code));
			Card c = u.card;
			return ok(m("result", has(u.realName) ? "1" : "0", "userMobile", mask(u.phone),
					"userInfo", m("realName", has(u.realName) ? u.realName : "", "idCard", has(u.idCard) ? u.idCard : ""), "bankList", banks,
					"bankInfo", m("bankName", c == null ? "" : c.bankName, "bankAddress", c == null ? "" : c.bankAddress, "bannNum", c == null ? "" : tail(c.bankNum))));
		});
		routes.put("/personal/sendCode", r -> {
			User u = me(r);
			if (u.card != null) return fail("sendResult", "已绑定银行卡");
			sendSms(u.phone, "bind", u.phone);
			String[] h = {Long.toHexString(rnd.nextLong()), String.valueOf(System.currentTimeMillis())};
			bindHash.put(u.id, h);
			return ok(m("sendResult", "1", "errMsg", "", "hash", h[0], "time", h[1]));
		});
		routes.put("/personal/identityBindBank", r -> {
			User u = me(r);
			String realName = r.get("realName"), idCard = r.get("idCard"), bankNum = r.get("bankNum").replace(" ", "");
			Bank bank = bankByName(r.get("bankName"));
			String[] h = bindHash.get(u.id);
			if (u.card != null) return fail("identityStatus", "已绑定银行卡");
			if (!has(u.realName) && realName.length() < 2) return fail("identityStatus", "请输入真实姓名");
			if (!has(u.realName) && !idCard.matches("\\d{17}[\\dXx]")) return fail("identityStatus", "身份证号格式有误");
			if (bank == null) return fail("identityStatus", "请选择开户银行");
			if (!has(r.get("province")) || !has(r.get("bankAddress"))) return fail("identityStatus", "请填写开户地区和支行");
			if (!bankNum.matches("\\d{16,19}")) return fail("identityStatus", "银行卡号有误");
			if (h == null || !h[0].equals(r.get("hash")) || !h[1].equals(r.get("time")) || !takeCode(u.phone, "bind", r.get("vcode")))
				return fail("identityStatus", "验证码错误");
			bindHash.remove(u.id);
			if (!has(u.realName)) { u.realName = realName; u.idCard = idCard.toUpperCase(); }
			Card c = new Card();
			c.bankName = bank.name; c.bankCode = bank.code; c.bankNum = bankNum; c.bankAddress = r.get("bankAddress");
			c.province = r.get("province"); c.city = r.get("city");
			u.card = c;
			return ok(m("identityStatus", "1", "errMsg", ""));
		});

		// invest
		routes.put("/investment/userInvest", r -> {
			User u = me(r);
			Loan l = loan(r.get("loanId"));
			if (l == null) return m("status", "200", "info", "标的不存在", "data", null, "coupons", null);
			List<Object> coupons = new ArrayList<>();
			for (Coupon c : u.coupons) if ((c.type.equals("xj") || c.type.equals("interest")) && "0".equals(state(c)))
				coupons.add(m("id", c.id, "coupon", c.coupon, "couponType", c.type.equals("xj") ? "0" : "3", "limitations", c.limitations, "expirationTime", c.expirationTime));
			Map<String, Object> reply = ok(m("loanId", l.id, "loanTitle", l.title, "loanDuration", l.months + "个月", "loanInterestRate", l.rate,
					"userAmount", grouped(u.balance), "availableAmount", num(l.remaining), "check", check(u), "loanCategory", l.category,
					"experienceMoney", money(experienceMoney(u))));
			reply.put("coupons", coupons.isEmpty() ? null : coupons);
			return reply;
		});
		routes.put("/investment/investSendVcode", r -> {
			User u = me(r);
			Loan l = loan(r.get("loanId"));
			double amount = i(r.get("amount"), -1);
			if (l == null || l.repaid) return fail("sendResult", "标的不存在");
			if (l.category.equals("4")) return fail("sendResult", "体验标请使用体验金投资");
			if (l.remaining <= 0) return fail("sendResult", "该标已满");
			if (amount < l.min) return fail("sendResult", "起投金额为" + num(l.min) + "元");
			if (amount > l.remaining) return fail("sendResult", "超过可投金额");
			if (l.category.equals("5") && amount % 100 != 0) return fail("sendResult", "众筹标须按份(100元)投资");
			if (amount > u.balance) return fail("sendResult", "账户余额不足");
			Order o = order("invest", u, l.id, amount);
			sendSms(o.no, "invest", u.phone);
			return ok(m("sendResult", "1", "orderNo", o.no, "errMsg", ""));
		});
		routes.put("/investment/investRepeatSendVcode", r -> resend(me(r), r.get("orderNo"), "invest"));
		routes.put("/investment/selectCoupon", r -> {
			String type = r.get("couponType").equals("3") ? "interest" : r.get("couponType").equals("0") ? "xj" : "";
			double money = d(r.get("money"));
			List<Object> list = new ArrayList<>();
			for (Coupon c : me(r).coupons) if (c.type.equals(type) && "0".equals(state(c)) && (Double.isNaN(money) || d(c.limitations) <= money))
				list.add(m("id", c.id, "coupon", c.coupon, "couponType", r.get("couponType"), "limitations", c.limitations, "expirationTime", c.expirationTime));
			return page(list, r);
		});
		routes.put("/investment/investMoney", this::invest);

		// recharge
		routes.put("/recharge/index", r -> {
			Card c = me(r).card;
			if (c == null) return m("status", "200", "info", "请先绑定银行卡", "data", m("bankName", "", "bankNum", "", "bankLimitSign", "", "bankLimitDay", "", "bankCode", ""));
			return ok(m("bankName", c.bankName, "bankNum", tail(c.bankNum), "bankLimitSign", num(RECHARGE_MAX) + "元", "bankLimitDay", num(RECHARGE_MAX * 10) + "元", "bankCode", c.bankCode));
		});
		routes.put("/Recharge/sendVcode", r -> {
			User u = me(r);
			String text = r.get("money");
			double money = d(text);
			if (u.card == null) return fail("sendResult", "请先绑定银行卡");
			if (!text.matches("\\d+(\\.\\d{1,2})?") || money < RECHARGE_MIN) return fail("sendResult", "最低充值金额为" + num(RECHARGE_MIN) + "元");
			if (money > RECHARGE_MAX) return fail("sendResult", "快捷充值单笔限额" + num(RECHARGE_MAX) + "元");
			Order o = order("recharge", u, null, money);
			sendSms(o.no, "recharge", u.phone);
			return ok(m("sendResult", "1", "orderNo", o.no, "errMsg", ""));
		});
		routes.put("/Recharge/repeatSendVcode", r -> resend(me(r), r.get("orderNo"), "recharge"));
		routes.put("/Recharge/pay", r -> {
			User u = me(r);
			Order o = orders.get(r.get("orderNo"));
			if (o == null || !o.kind.equals("recharge") || !o.userId.equals(u.id)) return fail("payResult", "订单不存在");
			if (!takeCode(o.no, "recharge", r.get("vcode"))) return fail("payResult", "验证码错误");
			orders.remove(o.no);
			u.balance = round(u.balance + o.amount);
			row(u, "3", "快捷充值", o.amount);
			return ok(m("payResult", "1", "errMsg", "", "chargeAmount", money(o.amount), "userAmount", money(u.balance)));
		});

		// withdraw
		routes.put("/withdraw/index", r -> {
			User u = me(r);
			Card c = u.card;
			int n = 0;
			for (Coupon cp : u.coupons) if (cp.type.equals("withdraw") && "0".equals(state(cp))) n++;
			return ok(m("bankCode", c == null ? "" : c.bankCode, "bankName", c == null ? "" : c.bankName, "bankNum", c == null ? "" : tail(c.bankNum),
					"userAmountFormat", grouped(u.balance), "userAmount", money(u.balance),
					"withdrawBox", n > 0 ? "您有" + n + "张提现券，本次免手续费" : "手续费" + num(WITHDRAW_FEE) + "元/笔"));
		});
		routes.put("/withdraw/apply", r -> {
			User u = me(r);
			double money = d(r.get("money"));
			if (u.card == null) return fail("applyResult", "请先绑定银行卡");
			if (!has(u.pin)) return fail("applyResult", "请先设置交易密码");
			if (!u.pin.equals(r.get("userPinPwd"))) return fail("applyResult", "交易密码错误");
			if (!(money > WITHDRAW_FEE)) return fail("applyResult", "提现金额不能低于" + num(WITHDRAW_FEE) + "元");
			if (money > u.balance) return fail("applyResult", "提现金额不能大于账户余额");
			Coupon free = null;
			for (Coupon c : u.coupons) if (c.type.equals("withdraw") && "0".equals(state(c))) { free = c; break; }
			if (free != null) free.used = true;
			u.balance = round(u.balance - money);
			row(u, "4", free != null ? "提现(使用提现券)" : "提现(手续费" + num(WITHDRAW_FEE) + "元)", money);
			String deadLine = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
			return ok(m("applyResult", "1", "errMsg", "", "money", money(money), "bankName", u.card.bankName, "bankNum", tail(u.card.bankNum), "deadLine", "预计" + deadLine + "前到账"));
		});

		// help
		routes.put("/help/index", r -> page(seed.help, r));
		routes.put("/help/feedback", r -> {
			User u = me(r);
			String content = r.params.getOrDefault("content", "");
			if (content.codePointCount(0, content.length()) < 5) return fail("submitResult", "最少输入5个字");
			u.feedback.add(content);
			return ok(m("submitResult", "1", "errMsg", ""));
		});
	}

	Map<String, Object> resend(User u, String orderNo, String kind) {
		Order o = orders.get(orderNo);
		if (o == null || !o.kind.equals(kind) || !o.userId.equals(u.id)) return fail("sendResult", "订单不存在，请重新获取验证码");
		sendSms(o.no, kind, u.phone);
		return ok(m("sendResult", "1", "orderNo", o.no, "errMsg", ""));
	}

	/** /investment/investMoney: an order's amount (or the experience money for a category "4" loan) goes from the
	 * balance to the loan, with the chosen coupon; records the investment, the loan's record and a statement row. */
	Map<String, Object> invest(Req r) {
		User u = me(r);
		Loan l = loan(r.get("loanId"));
		if (l == null || l.repaid) return fail("investResult", "标的不存在");
		Investment inv = new Investment();
		inv.loanId = l.id; inv.time = now();
		String reward = "";
		double cashback = 0;
		if (l.category.equals("4")) {
			double exp = experienceMoney(u);
			if (exp <= 0) return fail("investResult", "您没有可用的体验金");
			if (d(r.get("amount")) != exp) return fail("investResult", "体验金金额有误");
			if (exp > l.remaining) return fail("investResult", "超过可投金额");
			for (Coupon c : u.coupons) if (c.type.equals("exp") && "0".equals(state(c))) c.used = true;
			inv.amount = exp; inv.exp = true;
		} else {
			Order o = orders.get(r.get("orderNo"));
			if (o == null || !o.kind.equals("invest") || !o.userId.equals(u.id)) return fail("investResult", "订单不存在，请重新获取验证码");
			if (!o.loanId.equals(l.id) || d(r.get("amount")) != o.amount) return fail("investResult", "投资信息与订单不符");
			if (o.amount > l.remaining) return fail("investResult", "超过可投金额");
			if (o.amount > u.balance) return fail("investResult", "账户余额不足");
			Coupon coupon = null;
			if (has(r.get("cashboxId"))) {
				for (Coupon c : u.coupons) if (c.id.equals(r.get("cashboxId"))) coupon = c;
				if (coupon == null || !(coupon.type.equals("xj") || coupon.type.equals("interest")) || !"0".equals(state(coupon)))
					return fail("investResult", "优惠券不可用");
				if (d(coupon.limitations) > o.amount) return fail("investResult", "投资满" + coupon.limitations + "元才可使用该优惠券");
			}
			if (!takeCode(o.no, "invest", r.get("vcode"))) return fail("investResult", "验证码错误");
			orders.remove(o.no);
			inv.amount = o.amount;
			u.balance = round(u.balance - o.amount);
			if (coupon != null) {
				coupon.used = true;
				if (coupon.type.equals("interest")) { inv.bonus = d(coupon.coupon); reward = "加息券+" + coupon.coupon + "%"; }
				else { cashback = d(coupon.coupon); reward = "现金券返现" + coupon.coupon + "元"; }
			}
		}
		l.remaining = round(l.remaining - inv.amount);
		u.investments.add(0, inv);
		l.records.add(0, record(u, inv));
		row(u, "6", (inv.exp ? "体验金投资" : "投资") + l.title, inv.amount);
		if (cashback > 0) { u.balance = round(u.balance + cashback); row(u, "38", "现金券返现", cashback); }
		return ok(m("investResult", "1", "errMsg", "", "borrowTitle", l.title, "amount", money(inv.amount), "interest", money(interest(inv)),
				"borrowRate", num(d(l.rate) + inv.bonus) + "%", "borrowDuration", l.months + "个月", "borrowReward", reward, "borrowCategory", l.category));
	}
}
