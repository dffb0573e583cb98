/*
 * Maps an integer editor type to a freshly built user-card edit fragment. getFragment switches
 * over the FragmentType_ constants 0 through 21 and calls the matching fragment's static
 * newInstance with the Entity_UserCard to edit. It returns the result as a Fragment_BaseEdit. The
 * constants are a numbering of their own, separate from the Card_ codes in Event_MyCard.
 */
package cn.soldemex.af.demo.fragment;

import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_AddPhoto;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_BaseEdit;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Familiarity;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_HaveRelation;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Introducer;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyAddress;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyBirthday;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyChildren;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyCompany;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyEmail;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyGender;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyGeneralize;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHead;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHelp;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHomeAddress;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyIdCard;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyIntroduction;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyName;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyNickName;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MySchool;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyTel;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyValue;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Relation;

/**
 * Description: fragment 通用工具类
 */
public class FragmentUtil {
	
	/**
	 * Editor type ids passed to getFragment. Each value from 0 to 21 has exactly one case there,
	 * so adding a type means adding both a constant and a case.
	 */
	public static final int FragmentType_MyHead=0;
	public static final int FragmentType_MyNickName=1;
	public static final int FragmentType_MyName=2;
	public static final int FragmentType_MyEmail=3;
	public static final int FragmentType_MyGender=4;
	public static final int FragmentType_MyBirthday=5;
	public static final int FragmentType_MyCompany=6;
	public static final int FragmentType_MyAddress=7;
	public static final int FragmentType_MySchool=8;
	public static final int FragmentType_MyIntroduction=9;
	public static final int FragmentType_MyValue=10;
	public static final int FragmentType_MyGeneralize=11;
	public static final int FragmentType_MyHelp=12;
	public static final int FragmentType_MyIdCard=13;
	public static final int FragmentType_MyTel=14;
	public static final int FragmentType_MyHomeAddress=15;
	public static final int FragmentType_MyChildren=16;
	public static final int FragmentType_Relation=17;
	public static final int FragmentType_Introducer=18;
	public static final int FragmentType_HaveRelation=19;
	public static final int FragmentType_Familiarity=20;
	public static final int FragmentType_AddPhoto=21;

	
	
	/**
	 * Returns a new fragment on each call. canEdit and step reach only the MySchool factory; for
	 * every other type they are ignored. For example, getFragment(FragmentType_MyTel, false, 3,
	 * card) builds the same kind of fragment as getFragment(FragmentType_MyTel, true, 0, card).
	 */
	public static Fragment_BaseEdit getFragment(int type, boolean canEdit,int step, Entity_UserCard entity_UserCard){
		switch (type) {
		// Every branch passes true as the first newInstance argument whatever canEdit holds, so
		// that argument cannot be set to false through this method.
		case FragmentType_MyHead:
			return Fragment_UserInfo_MyHead.newInstance(true,entity_UserCard);
		case FragmentType_MyNickName:
			return Fragment_UserInfo_MyNickName.newInstance(true, entity_UserCard);
		case FragmentType_MyName:
			return Fragment_UserInfo_MyName.newInstance(true, entity_UserCard);
		case FragmentType_MyGender:
			return Fragment_UserInfo_MyGender.newInstance(true, entity_UserCard);
		case FragmentType_MyBirthday:
			return Fragment_UserInfo_MyBirthday.newInstance(true, entity_UserCard);
		case FragmentType_MyCompany:
			return Fragment_UserInfo_MyCompany.newInstance(true, entity_UserCard);
		case FragmentType_MyAddress:
			return Fragment_UserInfo_MyAddress.newInstance(true, entity_UserCard);
		case FragmentType_MyEmail:
			return Fragment_UserInfo_MyEmail.newInstance(true, entity_UserCard);				
		case FragmentType_MySchool:
			// This is the only factory called in the four-argument form: it receives the caller's
			// canEdit and step besides the fixed true and the entity.
			return Fragment_UserInfo_MySchool.newInstance(true, canEdit, step, entity_UserCard);
		case FragmentType_MyHelp:
			return Fragment_UserInfo_MyHelp.newInstance(true, entity_UserCard);
			
		case FragmentType_MyGeneralize:
			return Fragment_UserInfo_MyGeneralize.newInstance(true, entity_UserCard);
		case FragmentType_MyIdCard:
			return Fragment_UserInfo_MyIdCard.newInstance(true, entity_UserCard);
		case FragmentType_MyTel:
			return Fragment_UserInfo_MyTel.newInstance(true, entity_UserCard);
		case FragmentType_MyHomeAddress:
			return Fragment_UserInfo_MyHomeAddress.newInstance(true, entity_UserCard);
		case FragmentType_MyChildren:
			return Fragment_UserInfo_MyChildren.newInstance(true, entity_UserCard);
		// The case order does not follow the numeric order of the constants; each case is matched
		// by value, so reordering the cases has no effect.
		case FragmentType_MyValue:
			return Fragment_UserInfo_MyValue.newInstance(true, entity_UserCard);
		case FragmentType_MyIntroduction:
			return Fragment_UserInfo_MyIntroduction.newInstance(true, entity_UserCard);
			
		case FragmentType_Relation:
			return Fragment_UserInfo_Relation.newInstance(true, entity_UserCard);
		case FragmentType_Introducer:
			return Fragment_UserInfo_Introducer.newInstance(true, entity_UserCard);
		case FragmentType_HaveRelation:
			return Fragment_UserInfo_HaveRelation.newInstance(true, entity_UserCard);
		case FragmentType_Familiarity:
			return Fragment_UserInfo_Familiarity.newInstance(true, entity_UserCard);
		case FragmentType_AddPhoto:
			return Fragment_AddPhoto.newInstance(true, entity_UserCard);
		// Reached for any type outside 0 through 21, such as 22 or -1, and leads to the null
		// return below.
		default:
			break;
		}
		// Null means no editor exists for the given type, so callers must check for null before
		// using the result.
		return null;
	}

}
