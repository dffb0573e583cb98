/*
 * Deprecated holder for a single image URL, with the same shape as Entity_HomeRecomment.
 */
package cn.soldemex.af.demo.entity.mainPage;

@Deprecated
public class Entity_HotShop {

	protected String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
