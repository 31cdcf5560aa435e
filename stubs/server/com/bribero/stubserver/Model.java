// Stand-in of the app's server, for tests and the start command: its state in memory, read from seed.json.
package com.bribero.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The shapes of seed.json; the same objects are the server's state afterwards. */
public class Model {
	public static class Version { public int versionCode; public String url; }
	public static class Invite { public String rebate, specialImg, specialUrl, shareTitle, shareDesc; public double reward; }
	public static class Bank { public String name, code; }
	public static class Banner { public String url, htmlUrl, htmlTitle; }
	public static class News { public String id, title, url, time; }
	public static class Message { public String id, title, content, time; }
	public static class Link { public String title, url; }
	public static class InvestRecord { public String investorName, investAmount, actionTime; }

	public static class Loan {
		public String id, title, category, rate, repaymentType, interestWay, newbie;
		public int months;
		public double amount, remaining, min;
		public boolean repaid;
		public List<Link> urlArr;
		public List<InvestRecord> records = new ArrayList<>();
	}

	public static class Card { public String bankName, bankCode, bankNum, bankAddress, province, city; }

	/** type: xj (cash), interest, withdraw, exp (experience money). */
	public static class Coupon { public String id, type, coupon, limitations, expirationTime; public boolean used; }

	/** bonus: the interest coupon's extra rate; exp: paid with experience money. */
	public static class Investment { public String loanId, time; public double amount, bonus; public boolean exp; }

	/** type: 3 recharge, 4 withdraw, 6 buy, 38 earnings. */
	public static class Row { public String type, record, time; public double amount; }

	public static class User {
		public String id, phone, password, pin, nickName, realName, idCard, memberLevel, recommender, regTime, avatar, session;
		public double balance, reward;
		public Card card;
		public List<Coupon> coupons = new ArrayList<>();
		public List<Investment> investments = new ArrayList<>();
		public List<Row> rows = new ArrayList<>();
		public Set<String> readNews = new LinkedHashSet<>(), readMessages = new LinkedHashSet<>();
		public List<String> feedback = new ArrayList<>();
	}

	public static class Seed {
		public Version latest;
		public String serverPhone;
		public Invite invite;
		public List<Link> tabs, help;
		public List<Bank> banks;
		public List<Banner> banners;
		public List<News> news;
		public List<Message> messages;
		public List<Loan> loans;
		public List<User> users;
	}
}
