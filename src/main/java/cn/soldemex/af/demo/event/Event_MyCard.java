/*
 * Carries a card-field code plus up to three untyped payload slots (data, data1, data2), with
 * named codes 10 through 31 for the fields of a user card. Receivers read the code to tell which
 * field the event concerns and cast the payloads themselves.
 */
package cn.soldemex.af.demo.event;

public class Event_MyCard {

	public static final int Card_Head = 10;
	public static final int Card_NickName = 11;
	public static final int Card_Name = 12;
	public static final int Card_EMail = 13;
	public static final int Card_Sex = 14;
	public static final int Card_BirthDay = 15;
	public static final int Card_ComPany = 16;
	public static final int Card_School = 17;
	public static final int Card_SelfInfo = 18;
	public static final int Card_SelfValue = 19;
	public static final int Card_TuiGuang = 20;
	public static final int Card_SeekHelp = 21;
	public static final int Card_CardId = 22;
	public static final int Card_Tel = 23;
	public static final int Card_YouJiAddress = 24;
	public static final int Card_Children = 25;
	public static final int Card_ComPanyAddress = 26;
	public static final int Card_JiangRelation = 27;
	public static final int Card_Introducer = 28;
	public static final int Card_HasRelation = 29;
	public static final int Card_Familiarity = 30;
	public static final int Card_FamilyPhoto = 31;




	/**
	 * Left at 0 by the no-argument constructor, which matches none of the Card_ constants, so
	 * setCode must be called before the event means anything.
	 */
	protected int code;
	/**
	 * No payload type is fixed; a reader must check with instanceof before casting.
	 */
	protected Object data;
	protected Object data1;
	protected Object data2;

	public Object getData1() {
		return data1;
	}

	public void setData1(Object data1) {
		this.data1 = data1;
	}

	public Object getData2() {
		return data2;
	}

	public void setData2(Object data2) {
		this.data2 = data2;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	
	public Event_MyCard(int code) {
		super();
		this.code = code;
	}

	public Event_MyCard() {
		super();
	}

	public Event_MyCard(int code, Object data) {
		super();
		this.code = code;
		this.data = data;
	}
}
