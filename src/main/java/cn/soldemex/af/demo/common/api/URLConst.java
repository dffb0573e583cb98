/*
 * Holds the server endpoints the app calls, as relative paths joined to a base address fixed at
 * class load from AppConfig.isDebug(). A Url pairs a path with a Volley HTTP method chosen by the
 * chained get, post, put or delete call. When the full address is requested, it appends an
 * optional query string; AbsoluteUrl does the same but skips the base. App mostly holds bare path
 * strings plus one Url, while User holds ready-built Url objects. As shown, both base constants
 * hold the same address.
 */
package cn.soldemex.af.demo.common.api;

import android.text.TextUtils;

import com.android.volley.Request;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.volley.IUrl;

@SuppressWarnings("ALL")
public final class URLConst {
    public interface ReqTypeId {
    }

    /**
     * The private constructor keeps this class a namespace for constants; it is never
     * instantiated.
     */
    private URLConst() {
    }

    public static final String BASE_DEBUG = "http://api.demo.example/";
    public static final String BASE_RELEASE = "http://api.demo.example/";

    /**
     * BASE is computed once, when URLConst is first loaded, so a later change to the debug flag
     * does not alter any address.
     */
    public static final String BASE = AppConfig.isDebug() ? BASE_DEBUG
            : BASE_RELEASE;

    /**
     * Volley's Request.Method.GET is 0, so a Url built without a verb call reports GET from
     * getMethod.
     */
    public static class Url implements IUrl {
        protected String url;
        protected int method;
        /**
         * The static Url constants below are shared instances, so a query set on one stays
         * attached for every later user of that object until it is replaced.
         */
        protected String query;

        public Url(String url) {
            this.url = url;
        }

        /**
         * Each verb call sets the method and returns the same object, which lets it be chained
         * onto the constructor as in the declarations below; the last call wins.
         */
        public Url get() {
            this.method = Request.Method.GET;
            return this;
        }

        public Url post() {
            this.method = Request.Method.POST;
            return this;
        }

        public Url put() {
            this.method = Request.Method.PUT;
            return this;
        }

        public Url delete() {
            this.method = Request.Method.DELETE;
            return this;
        }

        @Override
        public String getUrl() {
            // With no query, INFO gives BASE followed by "app/member/user.do"; the path is
            // appended as is, with no separator added.
            return BASE + url + getQuery();
        }

        @Override
        public int getMethod() {
            return method;
        }

        /**
         * A null or empty query adds nothing, so the address is just the base plus the path.
         */
        protected String getQuery() {
            if (TextUtils.isEmpty(query)) {
                return "";
            }
            // The separator depends only on the path, not on BASE: path "a/b.do" with query "x=1"
            // gives "a/b.do?x=1", while "a/b.do?p=2" gives "a/b.do?p=2&x=1".
            return url.indexOf("?") >= 0 ? "&" + query : "?" + query;
        }

        @Override
        public void setQuery(String query) {
            // The query is replaced, not appended to; passing null or an empty string clears it.
            this.query = query;
        }
    }

    /**
     * For addresses that are already complete; method handling and query appending are inherited
     * from Url.
     */
    public static class AbsoluteUrl extends Url {

        public AbsoluteUrl(String url) {
            super(url);
        }

        @Override
        public String getUrl() {
            // The stored address is returned exactly as given, followed by the same query logic as
            // Url.
            return url + getQuery();
        }
    }

    /**
     * Most entries here are plain Strings with no method and no base address; they gain both only
     * once wrapped in a Url and given a verb.
     */
    public interface App {
        /**
         * The one entry built as a Url, fixed to POST and shared like the User constants.
         */
        Url SPALSH_CODE = new Url("app/homepage/getStartImg.do").post();
        /**
         * 分享有礼
         */
        String SharePrize = "app/game/getChoujiangShareObj.do";
        /**
         * 计算步数
         */
        String StepSetting = "app/phonemodel/toPhoneModel.do";
        /**
         * Paths are written without a leading slash because BASE already ends with one; a leading
         * slash would give a double slash in the joined address.
         */
        String BananaCate = "app/pictures/getBenner.do";
        /**
         * 申请开店
         */
        String apply_store = "app/member/apply_store.do";
        //修改企业信息
        String editCorp = "companys/edit.do";
        //---------------马拉松图布------------------
        /**
         * 马拉松首页
         */
        String TuBuIndex = "app/marathon/index";
        /**
         * 获取用户图片
         */
        String TuBuGetById = "app/userPicture/getById";
        /**
         * 分享
         */
        String TuBuShare = "app/userPicture/addShare";
        /**
         * 点赞
         */
        String TuBuChangeLike = "app/userPicture/changeLike";
        /**
         * 上传图片
         */
        String TuBuUploadPic = "app/userPicture/uploadPic";
        /**
         * 获取马拉松活动图片大全
         */
        String GetMarathonList = "app/marathon/picList";
        /**
         * 首页分享内容
         */
        String GetHomeShare = "app/share/share_words";
        //--------------- 问答系统--------------------------
        /**
         * 首页看一看（问答列表）
         */
        String getQuestionList = "app/question/getQuestionList.do";
        /**
         * 回答列表
         */
        String getAnswerList = "app/question/getAnswerList.do";
        /**
         * 问答详情
         */
        String getQuestionDetail = "app/question/getQuestionDetail.do";
        /**
         * 上传问题
         */
        String addQuestion = "app/question/addQuestion.do";
        String addAccessRecord = "app/mystore/addAccessRecord.do";
        /**
         * 上传回答
         */
        String addAnswer = "app/question/addAnswer.do";

        /**
         * 问答系统增加浏览量
         */
        String questionAddViews = "app/question/addViews.do";
        /**
         * 增加分享记录
         */
        String addShareRecord = "app/mystore/addShareRecord.do";
        /**
         * 获取企业详情
         */
        String getCorpDetailById = "companys/getById.do";
        /**
         * 单词列表
         */
        String GetWordsList = "app/word/myWordList";
        /**
         * Paths ending in .do and paths without an extension are both sent exactly as written;
         * nothing adds or strips a suffix.
         */
        String saveBusinessCard = "app/businesscard/saveBusinessCard.do";

        /**
         * 单词解析
         */
        String wordParsing = "app/word/wordParsingV2";

        /**
         * 更新单词
         */
        String changeWord = "app/word/changeWord";

        /**
         * 添加例句
         */
        String addSentence = "app/word/addSentence";

        /**
         * 删除例句
         */
        String delSentence = "app/word/delSentence";

        String GetMessageList = "app/message/getMessageList.do";

        /**
         * 获取自己的队伍列表
         */
        String GetMyTeamList = "app/team/getMyTeamList.do";

        String GetTeamList = "app/team/getTeamList.do";

        String GetTeamDetail = "app/team/getTeamDetail.do";

        /**
         * 我所在的队伍
         */
        String GetUserTeam = "app/team/getUserTeam.do";

        /**
         * 获取自己未读消息列表
         */
        String GetUnreadMessage = "app/message/getUnreadMessage.do";

        /**
         * 复习计划卡片内容
         */
        String ReviewList = "app/myvocabulary/reviewList";

        String getHongxinMsg = "app/homepage/getHongxinMsg.do";

        String giveHongCoin = "app/myvocabulary/giveHongCoin";

        /**
         * 获取首页列表
         */
        String homepage = "app/homepage/v2_1/list.do";

        /**
         * 查看是否考过试，考试成绩是多少
         */
        String testPaper = "app/exam/testPaper";
        /**
         * Despite its name, this is a relative path like the rest, resolved against BASE, not a
         * full address.
         */
        String musicUrl = "app/video/toYinpin.do";

        String updatePageViews = "app/statistics/updateViews.do";

        String studyCount = "app/myvocabulary/allStudyMessageV2";

        /**
         * 首页 互动
         */
        String praiseHongxinMsg = "app/homepage/praiseHongxinMsg.do";

        /**
         * 多个单独给我发测试题的人获取红币
         */
        String giveTestHongbi = "app/myvocabulary/give_test_hongbi";

        /**
         * 上传文件
         */
        String fileupload = "app/fileupload/upload.do";

        /**
         * 首页去签到
         */
        String memberSign = "app/memberSign/memberSign.do";

        /**
         * 会员中心签到
         */
        String toMonthSign = "app/memberSign/toMonthSign.do";

        String addJiYuShareCount = "app/homepage/addMsgShareCount.do";

        /**
         * 首页行业对接
         */
        String GoodsHomePage = "goods/goodsHomePage.do";

        /**
         * The goods/ paths sit directly under BASE, without the app/ segment most entries use.
         */
        String GoodsList = "goods/list.do";

        String HomeData_5 = "goods/list_2.do";

        /**
         * 首页中小学教育列表
         */
        String getEduPage = "app/education/getEduPage.do";

        /**
         * 首页中小学教育列表(List<List<>>)
         */
        String getEduList = "app/education/getEduList.do";

        /**
         * 教育视频
         */
        String getVideoList = "app/video/getVideoList.do";

        /**
         * 添加分享记录
         */
        String addShareCount = "app/education/addShareCount.do";
        /**
         * 中小学留学详情
         */
        String getEduDetail = "app/education/getEduDetail.do";
        /**
         * 点赞
         */
        String eduPraise = "app/education/eduPraise.do";
        /**
         * 获取点赞和评论
         */
        String getPraiseAndReplay = "app/praise_replay/getPraiseAndReplay.do";
        String registerSubuser = "app/subuser/registerSubuser";

        /**
         * 用户登录状态
         */
        String findUserState = "app/subuser/findUserState";

        /**
         * 商城页面
         */
        String getGoodsTypeList = "app/store/getGoodsTypeList.do";

        /**
         * 商城点击商品
         */
        String getStoreList = "app/store/getStoreList.do";

        /**
         * 商城详情
         */
        String getStoreDetail = "app/store/getStoreDetail.do";

        /**
         * Also lacks the app/ prefix, so it resolves to BASE plus "mystore/toMyStore.do", unlike
         * the app/mystore paths above.
         */
        String toMyStore = "mystore/toMyStore.do";

        String getComment = "goods/getComment.do";

        String getOrderWords = "goods/getOrderWords.do";

        String getGoodsByType = "app/store/getGoodsByType.do";

        /**
         * 还款验证
         */
        String repaycheck = "goods/repaycheck.do";

        String delOrder = "goods/delOrder.do";

        String GetTeamMember = "app/team/getTeamMember.do";

        /**
         * 获取扫码人信息
         */
        String getUserByPhone = "app/message/getUserByPhone.do";

        String addVideoView = "app/video/addViews.do";

        /**
         * 我的名片
         */
        String editBusinessCard = "app/businesscard/editBusinessCard.do";

        /**
         * 号码查询履历表
         */
        String findSignById = "app/marathon/findSignById";

        /**
         * 小伙伴我的名片
         */
        String getBusinessCardInfo = "app/businesscard/getBusinessCardInfo.do";

        /**
         * 申请好友
         */
        String applyFriend = "app/businesscard/applyFriend.do";

        String agreeApply = "app/businesscard/agreeApply.do";

        String refuseApply = "app/businesscard/refuseApply.do";

        String getFriendApplyList = "app/businesscard/getFriendApplyList.do";

        /**
         * 同行1  发布分享
         */
        String PubShare = "app/team/pubShare.do";

        /**
         * 同行2  四周活动列表
         */
        String GetTeamShare = "app/team/getTeamShare.do";

        String AddTeamShareViews = "app/team/addTeamShareViews.do";

        String AddTeamViews = "app/team/addTeamViews.do";

        /**
         * 同行5  分享点赞
         */
        String TeamSharePraise = "app/team/teamSharePraise.do";

        /**
         * 同行6  同行成员点赞
         */
        String TeamMemberPraise = "app/team/teamMemberPraise.do";

        /**
         * 同行7  申请加入队伍
         */
        String ApplyTeam = "app/message/applyTeam.do";

        /**
         * 同行8  消息处理
         */
        String MsgHandle = "app/message/msgHandle.do";

        /**
         * 同行9  设置小秘书
         */
        String SetHelper = "app/team/setHelper.do";

        String InviteMember = "app/message/inviteMember.do";
        /**
         * 发布公告
         */
        String PubNotice = "app/team/pubNotice.do";
        /**
         * 保存队伍
         */
        String SaveTeam = "app/team/saveTeam.do";
        /**
         * 更改队伍信息
         */
        String UpdateTeamInfo = "app/team/updateTeamInfo.do";


        /**
         * 告诉服务器我已经阅读了消息
         */
        String ReadMessage = "app/message/readMessage.do";

        /**
         * A String, not a Url, so it has no method until a caller wraps it.
         */
        String APPLY_CODE = "app/signupuserInterface/homepage4signup.do";
    }

    /**
     * Every entry here is a Url whose method is fixed when the interface is loaded.
     */
    public interface User {
        /**
         * A query added with setQuery is joined with "?" here, since this path contains none.
         */
        Url LOGIN_CODE = new Url("sendCode").get();
        Url LOGIN_WITH_CODE = new Url("app/member/login.do").post();
        /**
         * LOGIN_WITH_CODE and this constant share path and method but are separate instances, so a
         * query set on one does not affect the other.
         */
        Url LOGIN_WITH_PWD = new Url("app/member/login.do").post();
        Url REG = new Url("app/member/save.do").post();
        Url REG_CODE = new Url("app/member/getCode_2.do").post();
        Url INFO = new Url("app/member/user.do").get();
        Url LOGOUT = new Url("logout").post();
        Url FORGOT_PWD = new Url("forget").post();
        Url CHANGE_PWD = new Url("app/member/updatePwd.do").post();
    }

}
