/*
 * Wraps one nested message object, which carries an id, title, description, image, view count,
 * praise count and flag, share count and share info. Getters on both classes return values as
 * stored, with no defaults. The outer object stays null-safe only if msg was set.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import cn.soldemex.af.demo.home.ShareInfo;

public class Entity_JiYu {
	protected Entity_Msg msg;

	public Entity_Msg getMsg() {
		// Returns null when no message was set, so callers must check before reading its fields.
		return msg;
	}

	public void setMsg(Entity_Msg msg) {
		this.msg = msg;
	}

	/**
	 * Static nested class, so a message can be built on its own without an enclosing Entity_JiYu
	 * instance.
	 */
	public static class Entity_Msg {
		private String msg_id;

		public String getMsg_id() {
			return msg_id;
		}

		public void setMsg_id(String msg_id) {
			this.msg_id = msg_id;
		}

		private String title;
		/**
		 * Here views is an int, while Entity_HomePageNew keeps its views as a String.
		 */
		private int views;
		private String image;
		private String desc;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public int getViews() {
			return views;
		}

		public void setViews(int views) {
			this.views = views;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		private int praise_num;
		/**
		 * The praise flag is held as a string, not a boolean; nothing here limits its values, so
		 * it must be compared as text.
		 */
		private String has_praise;
		private int share_count;
		protected ShareInfo share;

		public ShareInfo getShare() {
			return share;
		}

		public void setShare(ShareInfo share) {
			this.share = share;
		}

		public String getHas_praise() {
			return has_praise;
		}

		public void setHas_praise(String has_praise) {
			this.has_praise = has_praise;
		}

		public int getShare_count() {
			return share_count;
		}

		public void setShare_count(int share_count) {
			this.share_count = share_count;
		}

		public int getPraise_num() {
			return praise_num;
		}

		public void setPraise_num(int praise_num) {
			this.praise_num = praise_num;
		}

	}
}
