/*
 * Lists the pay keyboard's keys. The ten digit keys carry their digit as the value, and cancel,
 * delete and long-press delete carry a value naming the action. Each constant's ActionEnum tells
 * the key handler what to do with it.
 */
package com.bribero.kaicaibao.payui;

/**
 * 支付密码键盘的按键: 动作类型和数字键的值
 */
public enum KeyboardEnum {
	zero(ActionEnum.add, "0"), one(ActionEnum.add, "1"), two(ActionEnum.add, "2"),
	three(ActionEnum.add, "3"), four(ActionEnum.add, "4"), five(ActionEnum.add, "5"),
	sex(ActionEnum.add, "6"), seven(ActionEnum.add, "7"), eight(ActionEnum.add, "8"),
	nine(ActionEnum.add, "9"),
	cancel(ActionEnum.cancel, "cancel"),
	del(ActionEnum.delete, "del"),
	longdel(ActionEnum.longClick, "longdel");

	/**
	 * 按键动作
	 */
	public enum ActionEnum {
		add, delete, cancel, sure, longClick
	}

	private ActionEnum type;
	private String value;

	private KeyboardEnum(ActionEnum type, String value) {
		this.type = type;
		this.value = value;
	}

	public ActionEnum getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
