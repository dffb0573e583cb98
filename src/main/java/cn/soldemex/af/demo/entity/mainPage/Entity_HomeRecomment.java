/*
 * Deprecated holder for one image URL String, null until set, with a getter and setter.
 */
package cn.soldemex.af.demo.entity.mainPage;

@Deprecated
public class Entity_HomeRecomment {

	protected String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
