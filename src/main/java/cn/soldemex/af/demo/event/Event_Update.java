/*
 * Event object for broadcasting refresh requests: an int code says what must be reloaded, and two
 * untyped slots, data and data1, carry any payload. Fragment_TeamShare receives it through a
 * greenrobot EventBus @Subscribe method and switches on the code, so each constant must keep a
 * value distinct from every other one in this class.
 */
package cn.soldemex.af.demo.event;

public class Event_Update {
	// 刷新足迹的最新状态列表

	public static final int Update_NewUpdataStep = 2001;

	public static final int Update_TuBuPic = 500;
	public static final int Update_ShareTuBuPic = 501;

	//背景音乐数据
	public static final int Update_MusicList = 3001;

	//播放单例初始化完成并准备播放
	public static final int Update_InitMusicServiceOk = 3002;

	public static final int Update_AddCommentSucess = 11;
	public static final int Update_AddQuestionSucess = 12;

	//完成学习单词的自评后，会触发这个事件
	public static final int Update_ReviewFinish = 4003;

	//我要添加新单词了，会触发这个事件
	public static final int Update_IAddNewWordSucess = 4002;

	//刷新是否有了跑群
	public static final int UpdateHasUserTeam = 0;

	// 更新消息状态
	public static final int UpdateMsgStatus = 1;

	// 刷新消息列表
	public static final int UpdateMsgList = 2;

	// 刷新我的成员列表
	public static final int UpdateMyMemberList = 3;

	// 刷新群详情
	public static final int UpdateTeamDetail = 4;
	// 刷新群分享
	public static final int UpdateTeamShare = 5;
	// 刷新群分享的赞数
	public static final int UpdateTeamShareZan = 6;
	// 刷新群分享所有数据
	public static final int UpdateTeamShareAllData = 7;

	// 添加了孩子数据
	public static final int UpdateCard_AddChildren = 8;
	//刷新了个人信息
	public static final int UpdateCard_UserInfo = 9;
	//刷新了首页数据
	public static final int UpdateCard_HomeData = 10;

	/**
	 * Subscribers switch on this plain int. For example, UpdateTeamShareZan is 6, and the shown
	 * subscriber expects an Entity_TeamShareZan in data for it.
	 */
	protected int code;
	protected Object data, data1;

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

	public Event_Update(int code) {
		super();
		this.code = code;
	}

	public Event_Update(int code, Object data) {
		super();
		this.code = code;
		this.data = data;
	}

	public Event_Update(int code, Object data, Object data1) {
		super();
		this.code = code;
		this.data = data;
		this.data1 = data1;
	}

	public Event_Update() {
		super();
	}

	public Object getData1() {
		return data1;
	}

	public void setData1(Object data1) {
		this.data1 = data1;
	}

	/**
	 * Returns the constant 0, the value of UpdateHasUserTeam, and does not read any instance's
	 * code.
	 */
	public static int getUpdateHasUserTeam() {
		return UpdateHasUserTeam;
	}
}
